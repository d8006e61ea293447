package io.flutter.plugins.webviewflutter;

import java.util.function.Consumer;

/** Stand-in for webview_flutter's JavaScriptChannel: posts each message on to its receiver. */
public class JavaScriptChannel {
    public final String channelName;
    public final Consumer<String> receiver;

    public JavaScriptChannel(String channelName, Consumer<String> receiver) {
        this.channelName = channelName;
        this.receiver = receiver;
    }

    /**
     * Delivers at once on the calling thread; the plugin's channel posts each message to a handler
     * first.
     */
    public static void postMessage(JavaScriptChannel channel, String message) {
        channel.receiver.accept(message);
    }
}

package io.flutter.plugin.common;

/** Stand-in for Flutter's EventChannel: only the event sink that the Flutter side hands in. */
public class EventChannel {
    public interface EventSink {
        void success(Object event);

        void error(String errorCode, String errorMessage, Object errorDetails);
    }
}

package io.flutter.plugin.common;

/** Stand-in for Flutter's MethodChannel: only the Result that the Flutter side hands in. */
public class MethodChannel {
    public interface Result {
        void success(Object result);

        void error(String errorCode, String errorMessage, Object errorDetails);
    }
}

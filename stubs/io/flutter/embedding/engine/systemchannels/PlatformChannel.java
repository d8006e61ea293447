package io.flutter.embedding.engine.systemchannels;

/** Stand-in for Flutter's PlatformChannel: only its DeviceOrientation values. */
public class PlatformChannel {
    /**
     * No encoded names or fromValue here, unlike Flutter's enum.
     */
    public enum DeviceOrientation {
        PORTRAIT_UP,
        PORTRAIT_DOWN,
        LANDSCAPE_LEFT,
        LANDSCAPE_RIGHT
    }
}

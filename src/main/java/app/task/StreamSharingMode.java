/*
 * Enumeration with a single stream-sharing mode value.
 */
package app.task;

public enum StreamSharingMode {
    STREAM_SHARING
}

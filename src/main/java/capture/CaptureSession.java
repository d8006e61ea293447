/*
 * Holds a capture session's lifecycle state, a lock object, and an opener that can be flagged as
 * stopped.
 */
package capture;

public class CaptureSession {
    public enum State { UNINITIALIZED, INITIALIZED, GET_SURFACE, OPENING, OPENED, CLOSED, RELEASING, RELEASED }

    public static class Opener {
        public boolean stopped;

        public void stop() {
            this.stopped = true;
        }
    }

    public final Object lock = new Object();
    public final Opener opener = new Opener();
    public State state = State.UNINITIALIZED;

    public void finishClose() {
        // Moves straight to CLOSED without checking the current state.
        this.state = State.CLOSED;
    }
}

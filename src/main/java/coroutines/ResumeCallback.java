/*
 * Callback that resumes a waiting caller with a result value.
 */
package coroutines;

public interface ResumeCallback {
    void resume(Object value);
}

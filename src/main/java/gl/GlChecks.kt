/*
 * State checks that throw IllegalStateException when the initialized flag does not match the
 * expected value, or when called off the given GL thread.
 */
package gl

object GlChecks
{
    fun checkInitialized(initialized: Boolean, expected: Boolean)
    {
        check(initialized == expected) { if (expected) "OpenGlRenderer is not initialized" else "OpenGlRenderer is already initialized" }
    }

    fun checkThread(glThread: Thread?)
    {
        // Compares thread identity, so a null thread always fails the check.
        check(glThread === Thread.currentThread()) { "Method call must be on the GL thread" }
    }
}

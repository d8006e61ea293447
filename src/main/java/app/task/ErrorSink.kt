/*
 * Functional interface that reports a session error together with the session it occurred in.
 */
package app.task

fun interface ErrorSink
{
    fun report(session: Session, error: SessionError)
}

/*
 * Enumerates session errors; the single value signals that the surface needs a reset.
 */
package app.task

enum class SessionError
{
    SESSION_ERROR_SURFACE_NEEDS_RESET
}

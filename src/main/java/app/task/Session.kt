/*
 * Session that only records that it was released; the release reason is ignored.
 */
package app.task

class Session
{
    var released = false

    fun release(reason: Any?)
    {
        released = true
    }
}

/*
 * Forwards warning messages to Android logging under the given tag.
 */
package log

object Log
{
    fun warn(tag: String, message: String)
    {
        android.util.Log.w(tag, message)
    }
}

/*
 * Tracks a surface with a termination future, a lock, a closed flag and a use count. Every
 * construction also increments a process-wide instance counter.
 */
package app.task

import java.util.concurrent.Future
import java.util.concurrent.atomic.AtomicInteger

class DeferrableSurface(val terminated: Future<*>)
{
    val lock = Any()
    var closed = false
    var useCount = 0

    init {
        surfaceCount.incrementAndGet()
    }

    fun notifyTerminated(totalSurfaces: Int, message: String, usedSurfaces: Int)
    {
        // Logs at debug level: the message, then the totals in brackets, then this object's string
        // form.
        android.util.Log.d("DeferrableSurface", "$message[total_surfaces=$totalSurfaces, used_surfaces=$usedSurfaces]($this)")
    }

    companion object
    {
        val surfaceCount = AtomicInteger()
        val useCounter = AtomicInteger()
    }
}

/*
 * Wraps one fixed surface. createSurface records the callback and returns that same surface,
 * ignoring the executor.
 */
package effect

import android.view.Surface
import java.util.concurrent.Executor
import output.Callback

class OutputConfig(private val surface: Surface)
{
    var callback: Callback? = null

    fun createSurface(executor: Executor, callback: Callback): Surface
    {
        this.callback = callback
        return surface
    }
}

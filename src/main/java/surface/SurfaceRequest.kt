/*
 * Records a requested surface size and preview flag, plus the surface and release callback
 * supplied later.
 */
package surface

import android.util.Size
import android.view.Surface
import java.util.concurrent.Executor
import work.TransformListener

class SurfaceRequest(val resolution: Size, val isPreview: Boolean)
{
    val lock = Any()
    var transformListener: TransformListener? = null
    var listenerExecutor: Executor? = null
    var transformInfo: Any? = null
    var surface: Surface? = null
    var onSurfaceReleased: Runnable? = null

    fun provideSurface(surface: Surface, executor: Executor, callback: Runnable)
    {
        this.surface = surface
        // Wraps the callback, so running onSurfaceReleased only hands it to the given executor and
        // does not call it on the current thread.
        onSurfaceReleased = Runnable { executor.execute(callback) }
    }
}

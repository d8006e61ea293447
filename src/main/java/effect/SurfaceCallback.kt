/*
 * Runnable that detaches the texture's frame listener, runs a dispatch runnable for the surface
 * and texture, and then decrements the session's pending frame count.
 */
package effect

import android.graphics.SurfaceTexture
import android.view.Surface
import app.task.DispatchRunnable
import surface.SurfaceRequest

class SurfaceCallback(val session: CameraSession, val request: SurfaceRequest, val texture: SurfaceTexture, val surface: Surface) : Runnable
{
    override fun run()
    {
        texture.setOnFrameAvailableListener(null)
        DispatchRunnable(-1, surface, texture).run()
        session.pendingFrames--
    }
}

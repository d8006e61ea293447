/*
 * Runnable that detaches the texture's frame listener, runs a dispatch runnable on the surface and
 * texture, and then decrements the session's request count.
 */
package recorder

import android.graphics.SurfaceTexture
import android.view.Surface
import app.task.DispatchRunnable

class RecorderCallback(val session: RecorderSession, val texture: SurfaceTexture, val surface: Surface) : Runnable
{
    override fun run()
    {
        texture.setOnFrameAvailableListener(null)
        DispatchRunnable(-1, surface, texture).run()
        session.requestCount--
    }
}

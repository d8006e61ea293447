/*
 * Holds the executor, renderer and frame handler for a camera session, and maps output configs to
 * surfaces in insertion order. On each frame-available callback it latches the newest frame into
 * the signalling texture.
 */
package effect

import android.graphics.SurfaceTexture
import android.os.Handler
import android.view.Surface
import androidx.camera.core.processing.OpenGlRenderer
import java.util.concurrent.Executor

class CameraSession(val executor: Executor, val renderer: OpenGlRenderer, val frameHandler: Handler) : SurfaceTexture.OnFrameAvailableListener
{
    val outputs = LinkedHashMap<OutputConfig, Surface>()
    var pendingFrames = 0

    override fun onFrameAvailable(surfaceTexture: SurfaceTexture)
    {
        surfaceTexture.updateTexImage()
    }
}

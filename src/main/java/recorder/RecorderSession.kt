/*
 * Session holding an executor, a renderer and a frame handler, with separate preview and record
 * textures and a request counter. It maps output configs to surfaces in insertion order, and each
 * frame-available callback updates the signalling texture to its newest frame.
 */
package recorder

import android.graphics.SurfaceTexture
import android.os.Handler
import android.view.Surface
import androidx.camera.core.processing.OpenGlRenderer
import effect.OutputConfig
import java.util.concurrent.Executor

class RecorderSession(val executor: Executor, val renderer: OpenGlRenderer, val frameHandler: Handler) : SurfaceTexture.OnFrameAvailableListener
{
    val outputs = LinkedHashMap<OutputConfig, Surface>()
    var requestCount = 0
    var previewTexture: SurfaceTexture? = null
    var recordTexture: SurfaceTexture? = null

    override fun onFrameAvailable(surfaceTexture: SurfaceTexture)
    {
        surfaceTexture.updateTexImage()
    }
}

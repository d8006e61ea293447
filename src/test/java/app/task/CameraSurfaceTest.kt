/*
 * Robolectric tests of DispatchRunnable kinds that link camera and recorder sessions to output
 * surfaces, surface requests and results, and that handle capture matchers, error sinks and
 * surface release. go runs one DispatchRunnable synchronously. The executor ex only queues work,
 * so a test runs queued tasks itself when it needs their effect.
 */
package app.task

import android.graphics.SurfaceTexture
import android.hardware.camera2.TotalCaptureResult
import android.os.Handler
import android.os.Looper
import android.util.Size
import android.view.Surface
import androidx.camera.core.processing.OpenGlRenderer
import capture.Matcher
import capture.Tracker
import effect.CameraSession
import effect.OutputConfig
import function.ResultSink
import java.util.concurrent.Executor
import java.util.concurrent.atomic.AtomicReference
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadow.api.Shadow
import org.robolectric.util.ReflectionHelpers
import recorder.RecorderSession
import surface.SurfaceRequest

@RunWith(RobolectricTestRunner::class)
class CameraSurfaceTest
{
    private fun go(k: Int, t: Any?, a: Any?) = DispatchRunnable(k, t, a).run()

    private val q = ArrayList<Runnable>()
    // Queues instead of running, so surfaceProvided can check state both before and after the
    // listener task runs.
    private val ex = Executor { q += it }
    private val h = Handler(Looper.getMainLooper())

    private fun req(p: Boolean) = SurfaceRequest(Size(4, 3), p)

    @Test
    fun outputSurfaces()
    {
        val g = OpenGlRenderer()
        val s = Surface(SurfaceTexture(0))
        val c = OutputConfig(s)
        val cs = CameraSession(ex, g, h)
        go(6, cs, c)
        // Kind 6 sets a kind-1 callback bound to the camera session and records the surface under
        // the config.
        assertEquals(listOf(1, cs, s), listOf(c.callback!!.kind, c.callback!!.session, cs.outputs[c]))
        val rs = RecorderSession(ex, g, h)
        go(10, rs, c)
        // Kind 10 replaces the callback with a kind-2 one for the recorder session. The renderer
        // shared by both sessions ends with two entries for s.
        assertEquals(listOf(2, rs, s, s, s), listOf(c.callback!!.kind, c.callback!!.session, rs.outputs[c]) + g.outputSurfaces)
    }

    @Test
    fun surfaceProvided()
    {
        val cs = CameraSession(ex, OpenGlRenderer().apply { init() }, h)
        val r = req(true).apply { transformInfo = 5 }
        go(7, cs, r)
        val l = r.transformListener!!
        // Kind 7 installs a kind-2 transform listener that uses ex as its executor and raises
        // pendingFrames to 1. transformInfo reaches the listener only after the single queued task
        // runs.
        assertEquals(listOf(2, cs, r, ex, 1), listOf(l.kind, l.session, l.request, r.listenerExecutor, cs.pendingFrames))
        q.single().run()
        assertEquals(5, l.transformInfo)
        assertTrue(r.surface!!.isValid)
    }

    @Test
    fun rendererMustBeReadyOnItsThread()
    {
        val o = OpenGlRenderer()
        // o is initialised on another thread, so it is set up but not on the test thread. Both
        // that renderer and an uninitialised one must throw, and no surface is attached to the
        // request.
        Thread(o::init).apply { start(); join() }
        val r = req(true)
        listOf(OpenGlRenderer(), o).forEach { assertThrows(IllegalStateException::class.java) { go(7, CameraSession(ex, it, h), r) } }
        assertNull(r.surface)
    }

    @Test
    fun recorderTextures()
    {
        val rs = RecorderSession(ex, OpenGlRenderer().apply { init() }, h)
        val (p, v) = listOf(req(true), req(false))
        go(9, rs, p)
        go(9, rs, v)
        val t = listOf(rs.previewTexture, rs.recordTexture)
        // Reads the framework texture's private handler field: only the record texture, from the
        // request created with false, has a frame handler.
        assertEquals(listOf(false, true), t.map { ReflectionHelpers.getField<Any?>(it, "mOnFrameAvailableHandler") != null })
        // Both requests must be counted, and the record request must receive a valid surface.
        assertTrue(rs.requestCount == 2 && v.surface!!.isValid)
    }

    @Test
    fun resultSunk()
    {
        val c = OutputConfig(Surface(SurfaceTexture(0)))
        var got: Any? = null
        // Kind 8 completes the referenced sink with a result whose config is c.
        go(8, c, AtomicReference(ResultSink { got = it.config }))
        assertSame(c, got)
    }

    @Test
    fun matchersRemoved()
    {
        val t = Tracker()
        val n = Matcher { false }
        t.pending += listOf(Matcher { true }, n)
        // Kind 27 tests each pending matcher against the capture result and removes those that
        // return true, leaving only n.
        go(27, t, Shadow.newInstanceOf(TotalCaptureResult::class.java))
        assertEquals(setOf(n), t.pending)
    }

    @Test
    fun resetReported()
    {
        val s = Session()
        var got: Any? = null
        // Kind 28 reports the session to the sink together with the surface-reset error.
        go(28, ErrorSink { a, b -> got = listOf(a, b) }, s)
        assertEquals(listOf(s, SessionError.SESSION_ERROR_SURFACE_NEEDS_RESET), got)
    }

    @Test
    fun released()
    {
        val t = SurfaceTexture(0)
        val s = Surface(t)
        // Kind -1 releases the surface, after which it must be invalid.
        go(-1, s, t)
        assertFalse(s.isValid)
    }
}

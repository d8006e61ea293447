/*
 * Robolectric tests of DispatchRunnable kinds that answer Flutter method calls and event streams
 * for the scanner, device orientation, texture info, fonts and JavaScript channels. Rec records
 * each success as its value and each error as a code and message pair, so each test compares a
 * single list of everything sent. Rec serves as both a method result and an event sink, and
 * CompressTest reuses it.
 */
package app.task

import android.graphics.Typeface
import font.FontCallback
import io.flutter.embedding.engine.systemchannels.PlatformChannel.DeviceOrientation
import io.flutter.plugin.common.EventChannel
import io.flutter.plugin.common.MethodChannel
import io.flutter.plugins.webviewflutter.JavaScriptChannel
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import orientation.Codec
import preview.TextureInfo
import reply.Reply
import scanner.*

@RunWith(RobolectricTestRunner::class)
class FlutterAnswersTest
{
    // Records results in arrival order; the details argument of error is dropped.
    class Rec : MethodChannel.Result, EventChannel.EventSink
    {
        val got = ArrayList<Any?>()

        override fun success(result: Any?)
        {
            got.add(result)
        }

        override fun error(c: String?, m: String?, d: Any?)
        {
            got.add(listOf(c, m))
        }
    }

    private fun d(k: Int, t: Any?, a: Any?) = DispatchRunnable(k, t, a).run()

    private val bc = "MOBILE_SCANNER_BARCODE_ERROR"

    @Test
    fun repliesSucceed()
    {
        val r = Rec()
        val l = arrayListOf(1)
        // Kind 14 answers through the Reply's wrapped result and kind 24 answers directly; a null
        // result is skipped without error.
        d(14, Reply(r), l)
        d(24, r, "s")
        d(24, null, "x")
        assertEquals(listOf(l, "s"), r.got)
    }

    @Test
    fun streamSendsEventOrErrorWhenSinkSet()
    {
        val r = Rec()
        // Kind 15 sends an event and kind 16 an error with the barcode code. Streams without a
        // sink send nothing.
        d(15, Stream(r), "e")
        d(16, Stream(r), "m")
        d(15, Stream(null), "e")
        d(16, Stream(null), "m")
        assertEquals(listOf("e", listOf(bc, "m")), r.got)
    }

    @Test
    fun orientationSentAsDistinctNames()
    {
        val r = Rec()
        val all = DeviceOrientation.values()
        // Every orientation must be encoded, and the set size check shows that no two orientations
        // share a name.
        all.forEach { d(17, OrientationStream(r), it) }
        assertEquals(all.map(Codec::encode), r.got)
        assertEquals(all.size, r.got.toSet().size)
    }

    @Test
    fun textureInfoMap()
    {
        val r = Rec()
        // The integer texture id must arrive as a Long, with width and height nested under size.
        d(18, r, TextureInfo(7, 640.0, 480.0, "PORTRAIT_UP", true, 90, 1, 2, null))
        val m = mapOf("textureId" to 7L, "size" to mapOf("width" to 640.0, "height" to 480.0),
                      "naturalDeviceOrientation" to "PORTRAIT_UP", "handlesCropAndRotation" to true,
                      "sensorOrientation" to 90, "currentTorchState" to 1, "numberOfCameras" to 2,
                      "cameraDirection" to null)
        assertEquals(listOf(m), r.got)
    }

    @Test
    fun pendingResultAnsweredThenCleared()
    {
        val r = Rec()
        val s = Scanner(r)
        // Kind 19 sends an error with the barcode code and leaves pendingResult null.
        d(19, s, "m")
        assertNull(s.pendingResult)
        // With nothing pending, kind 21 adds nothing.
        d(21, s, listOf(0))
        s.pendingResult = r
        val l = listOf(mapOf("rawValue" to "x"))
        // With r pending, kind 21 answers with a barcode event map and clears it. Kind 19 on "n"
        // then has nothing pending, so it adds nothing either.
        d(21, s, l)
        assertNull(s.pendingResult)
        d(19, s, "n")
        assertEquals(listOf(listOf(bc, "m"), mapOf("name" to "barcode", "data" to l)), r.got)
    }

    @Test
    fun startErrorsByException()
    {
        val r = Rec()
        // Each scanner exception type maps to its own error code and message, and any other
        // exception gets the generic pair.
        listOf(AlreadyStartedException(), CameraException(), NoCameraException(), Exception())
            .forEach { d(20, it, r) }
        val p = "MOBILE_SCANNER_"
        assertEquals(listOf(listOf(p + "ALREADY_STARTED_ERROR", "The scanner was already started."),
                            listOf(p + "CAMERA_ERROR", "An error occurred when opening the camera."),
                            listOf(p + "NO_CAMERA_ERROR", "No cameras available."),
                            listOf(p + "GENERIC_ERROR", "An unknown error occurred.")), r.got)
    }

    @Test
    fun fontCallbackToldOfTypeface()
    {
        var got: Typeface? = null
        // Kind 22 hands the typeface to the callback unchanged.
        d(22, FontCallback { got = it }, Typeface.MONOSPACE)
        assertSame(Typeface.MONOSPACE, got)
    }

    @Test
    fun jsChannelPostsMessage()
    {
        val g = ArrayList<String>()
        // Kind 26 posts the message to the channel's handler.
        d(26, JavaScriptChannel("c") { g.add(it) }, "hi")
        assertEquals(listOf("hi"), g)
    }
}

/*
 * Robolectric tests that wrap a capture session, result completers, a latch, a stream-sharing
 * config or a camera presence source in a SessionDelegate. Each test fires one callback and
 * asserts the target's resulting fields. The presence tests share src(), which starts from cameras
 * 0 and 1 and is then told of 1 and 2, so each update adds camera 2 and removes camera 0.
 */
package app.camera.session

import app.task.*
import capture.*
import capture.CaptureSession.State.*
import concurrent.ResultCompleter
import java.util.concurrent.*
import options.CameraKeys.*
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import streamsharing.*

@RunWith(RobolectricTestRunner::class)
class CameraBehavioursTest
{
    @Test
    fun captureSessionFailure()
    {
        val x = Exception()
        // Whatever the starting state, onResult followed by onFailure must stop the opener. Only
        // OPENED moves on, to CLOSED; RELEASING, paired with a cancellation rather than a plain
        // exception, keeps its state just as OPENING and RELEASED do.
        for ((st, t) in listOf(OPENED to x, OPENING to x, RELEASED to x, RELEASING to CancellationException()))
        {
            val s = CaptureSession()
            s.state = st
            SessionDelegate(1, s).also { it.onResult(null) }.onFailure(t)
            assertEquals(true to if (st == OPENED) CLOSED else st, s.opener.stopped to s.state)
        }
    }

    @Test
    fun completer()
    {
        val e = Exception()
        // The third completer throws e from complete, so onResult must turn that throw into an
        // exceptional completion. getNow then throws, and the mapping unwraps its cause, which
        // gives the expected v, e, e.
        val c = listOf(ResultCompleter(), ResultCompleter(), object : ResultCompleter()
        {
            override fun complete(v: Any?) = throw e
        })
        SessionDelegate(6, c[0]).onResult("v")
        SessionDelegate(6, c[1]).onFailure(e)
        SessionDelegate(6, c[2]).onResult("v")
        assertEquals(listOf("v", e, e),
            c.map { runCatching { it.getNow(null) }.run { getOrNull() ?: exceptionOrNull()?.cause } })
    }

    @Test
    fun latchCountsDown()
    {
        // Kind 14 without a target builds its own latch; each of onResult, onDone and onCancelled
        // on its own must bring the count to zero.
        for (f in listOf<(SessionDelegate) -> Unit>({ it.onResult(null) }, { it.onDone() }, { it.onCancelled(null) }))
            assertEquals(0L, (SessionDelegate(14).also(f).target as CountDownLatch).count)
    }

    @Test
    fun streamSharingConfig()
    {
        val m = MutableConfig()
        val o = { k: OptionKey -> m.getOption(k, null) }
        val d = SessionDelegate(m)
        // The generated name must be the StreamSharing canonical name, a hyphen and a UUID;
        // fromString throws if the suffix is not a UUID.
        val n = o(TARGET_NAME) as String
        java.util.UUID.fromString(n.removePrefix(StreamSharing::class.java.canonicalName + "-"))
        val c = d.createCameraConfig() as StreamSharingConfig
        // The name is changed after createCameraConfig, yet the config keeps returning n, so the
        // config does not read through to m.
        m.putOption(TARGET_NAME, "x")
        assertEquals(listOf(m, StreamSharingMode.STREAM_SHARING, StreamSharing::class.java, n), listOf(d.builder,
            o(CameraConfig.CAPTURE_TYPE), o(TARGET_CLASS), c.getOption(TARGET_NAME, null)))
        // A second delegate over m keeps a name that is already set instead of generating a new
        // one.
        SessionDelegate(m)
        assertEquals("x", o(TARGET_NAME))
        m.putOption(TARGET_CLASS, String::class.java)
        // A target class other than StreamSharing makes construction throw.
        assertThrows(IllegalArgumentException::class.java) { SessionDelegate(m) }
    }

    private fun id(s: String) = camera.CameraIdentifier(listOf(s), null)

    private val was = listOf("0", "1")
    private val now = listOf("1", "2")

    // An active source that already holds cameras 0 and 1 as identifiers and as ids, so each
    // update is compared against that state.
    private fun src() = CameraPresenceSource().apply {
        active.set(true)
        cameraFactory = CameraFactory()
        cameras = was.map(::id)
        cameraIds += was
    }

    @Test
    fun presenceAppliesChange()
    {
        val s = src()
        s.cameraRepository = CameraRepository()
        val got = mutableListOf<Any>()
        s.dependentListeners += DependentListener { got.add(it) }
        s.changeListeners.add { a, b -> got.add(listOf(a, b)) }
        SessionDelegate(0, s).onCamerasUpdated(now.map(::id))
        // Expected, in order: repository ids 1 and 2; the dependent listener given those ids; the
        // change listener given added {2} and removed {0}; then the source's new identifiers and
        // id set.
        assertEquals(listOf(now, now, listOf(setOf(id("2")), setOf(id("0"))), now.map(::id), now.toSet()),
            listOf(s.cameraRepository.cameraIds) + got + listOf(s.cameras, s.cameraIds))
    }

    @Test
    fun presenceRollback()
    {
        val s = src()
        val log = mutableListOf<Any>()
        s.cameraRepository = CameraRepository()
        for (k in 1..2) s.dependentListeners += DependentListener { log += k to it }
        s.changeListeners.add { _, _ -> throw Exception() }
        SessionDelegate(0, s).onCamerasUpdated(now.map(::id))
        // A throwing change listener rolls the update back. Listeners 1 then 2 receive the new
        // ids, then 2 then 1 receive the old ones in reverse order, and the repository and the id
        // set return to 0 and 1.
        assertEquals(listOf(1 to now, 2 to now, 2 to was, 1 to was, was, was.toSet()),
            log + listOf(s.cameraRepository.cameraIds, s.cameraIds))
    }

    @Test
    fun presenceRefresh()
    {
        val s = src()
        var n = 0
        s.refreshCallback = refresh.RefreshCallback { n++ }
        val f = object : CameraFactory()
        {
            override fun update(c: List<String>) = throw Exception()
        }
        val d = SessionDelegate(0, s)
        // The three rounds are: active with a throwing factory, inactive, and active with no
        // factory. Six calls over these rounds must refresh exactly three times.
        for ((a, cf) in listOf(true to f, false to f, true to null))
        {
            s.active.set(a)
            s.cameraFactory = cf
            d.onCamerasUpdated(null)
            d.onError(null)
        }
        assertEquals(3, n)
    }
}

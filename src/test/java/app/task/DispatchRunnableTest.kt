/*
 * Robolectric tests of DispatchRunnable kinds that register and remove lifecycle observers,
 * release sessions, report surface termination, add LiveData sources, run jobs against latches,
 * bind requests to tokens and activate pending requests. Each test builds a target and an
 * argument, runs one DispatchRunnable synchronously through go, and checks the resulting state,
 * log or thrown exception.
 */
package app.task

import activity.ObserverWrapper
import activity.Registrar
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import java.util.concurrent.CompletableFuture
import java.util.concurrent.CountDownLatch
import livedata.MediatorLiveData
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog
import request.Controller
import request.Manager
import request.Request
import request.Token
import work.Job
import work.Receiver
import wrapper.Wrapper

@RunWith(RobolectricTestRunner::class)
class DispatchRunnableTest
{
    private fun go(k: Int, t: Any?, a: Any?) = DispatchRunnable(k, t, a).run()

    @Test
    fun observers()
    {
        val h = Fragment()
        val g = Registrar()
        // Kind 25 adds one kind-0 observer wrapper holding the registrar and the fragment.
        go(25, h, g)
        val o = h.lifecycle.observers().single() as ObserverWrapper
        assertEquals(listOf(0, g, h), listOf(o.kind, o.registrar, o.host))
        // Kind 0, given a subscriber on the same lifecycle, removes that wrapper again.
        go(0, Subscriber(h.lifecycle), o)
        assertTrue(h.lifecycle.observers().isEmpty())
        val p = Publisher()
        val l = object : Listener {}
        // Kind 1 registers the listener with the publisher.
        go(1, p, l)
        assertEquals(listOf(l), p.observers())
    }

    @Test
    fun lastSubscriberReleasesSession()
    {
        val s = Session()
        val r = Registry(s, 1)
        val (a, b) = List(2) { Subscriber(Fragment().lifecycle) }
        r.subscribers += listOf(a, b)
        // The two-argument constructor releases the session only when the last subscriber leaves.
        // After a leaves, s stays live; after b leaves, the session and surface are cleared.
        DispatchRunnable(r, a).run()
        assertEquals(listOf(false, s, 1), listOf(s.released, r.session, r.surface))
        DispatchRunnable(r, b).run()
        assertEquals(listOf(true, null, null), listOf(s.released, r.session, r.surface))
    }

    @Test
    fun terminationNotifiedOrThrown()
    {
        val d = DeferrableSurface(CompletableFuture.completedFuture(0))
        // The expected total is one less than the count read after creating d, while the use count
        // is expected unchanged.
        val n = DeferrableSurface.surfaceCount.get() - 1
        val u = DeferrableSurface.useCounter.get()
        go(3, d, null)
        assertEquals("Surface terminated[total_surfaces=$n, used_surfaces=$u]($d)", ShadowLog.getLogsForTag("DeferrableSurface").last().msg)
        val f = DeferrableSurface(CompletableFuture.failedFuture<Any>(Exception()))
        // A failed future makes kind 3 log the argument as the stack trace and throw a message
        // with the surface's closed flag and use count.
        val e = assertThrows(IllegalArgumentException::class.java) { go(3, f, "st") }
        assertEquals("DeferrableSurface $f [closed: false, use_count: 0] terminated with unexpected exception.", e.message)
        assertEquals("Unexpected surface termination for $f\nStack Trace:\nst", ShadowLog.getLogsForTag("DeferrableSurface").last().msg)
    }

    @Test
    fun addSource()
    {
        val m = MediatorLiveData()
        val (a, b) = List(2) { LiveData() }
        go(4, m, a)
        // A source added while the mediator has no active observer gets no observer of its own.
        assertTrue(a.observers.isEmpty())
        m.observeForever {}
        go(4, m, b)
        val s = m.sources
        // Both sources must sit in the map in insertion order, a first and linked to b last. A
        // value set on b must then be forwarded to the mediator.
        assertEquals(listOf(2, a, b, s.end), listOf(s.size, s.start!!.key, s.end!!.key, s.start!!.next))
        b.setValue(7)
        assertEquals(7, m.value)
        // A null source and re-adding a with a different observer must both throw.
        val n = assertThrows(NullPointerException::class.java) { go(4, m, null) }
        assertEquals("source cannot be null", n.message)
        val e = assertThrows(IllegalArgumentException::class.java) { go(4, m, a) }
        assertEquals("This source was already added with the different observer", e.message)
    }

    @Test
    fun latchCountedDownEvenWhenJobThrows()
    {
        val c = CountDownLatch(2)
        var ran = false
        // Kind 5 runs the job and counts the latch down. The second call shows that the latch
        // still reaches 0 when the job throws.
        go(5, Job { ran = true }, c)
        assertTrue(ran && c.count == 1L)
        assertThrows(IllegalStateException::class.java) { go(5, Job { error("") }, c) }
        assertEquals(0, c.count)
    }

    @Test
    fun wrapperMustHoldReceiver()
    {
        // Kind 11 casts the wrapped value to Receiver, so a wrapped String must fail the cast.
        go(11, null, Wrapper(object : Receiver {}))
        assertThrows(ClassCastException::class.java) { go(11, null, Wrapper("")) }
    }

    @Test
    fun bindSetsTokenThenDone()
    {
        val s = ArrayList<Token?>()
        lateinit var r: Request
        // Both lambdas record r.token. The expected null then t means one runs before the token is
        // bound and the other after.
        r = Request { s += r.token }
        val t = Token({ s += r.token }, null, null)
        go(12, r, t)
        assertEquals(listOf(null, t), s)
    }

    @Test
    fun pendingRequestActivated()
    {
        // Three cases: a ref to a Controller built with false, no ref, and a ref to one built with
        // true. Key 1 must survive only in the last case.
        for ((c, kept) in listOf(Token.Ref(Controller(false)) to false, null to false, Token.Ref(Controller(true)) to true))
        {
            val m = Manager()
            val done = ArrayList<String>()
            // Each request records its name only when it runs while the manager's lock is held.
            val (o, r) = listOf("o", "r").map { Request { if (Thread.holdsLock(m)) done += it } }
            r.token = Token({}, c, 1)
            m.active += o
            m.pending += r
            m.keys += 1
            go(13, m, r)
            // r must run before o, both under the lock, and both must end up active with nothing
            // pending.
            assertEquals(listOf("r", "o"), done)
            assertEquals(listOf(setOf(o, r), setOf<Any>(), kept), listOf(m.active, m.pending, 1 in m.keys))
        }
    }
}

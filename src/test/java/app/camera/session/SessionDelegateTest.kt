/*
 * Robolectric tests of SessionDelegate helpers: network transport names, batch counting, choosing
 * a cipher provider, child view offsets, menu callbacks, event-store providers, a data-store
 * transform and component registrar discovery. Helpers build shadowed platform objects, so each
 * case sets only the inputs under test. The provider test changes the global Security provider
 * list and restores it in finally, so later tests see the list unchanged.
 */
package app.camera.session

import android.content.pm.ServiceInfo
import android.net.NetworkCapabilities
import android.os.Bundle
import app.camera.util.ChildLayout
import app.camera.util.ChildLayoutParams
import app.task.model.ComponentEntry
import com.google.mlkit.common.internal.MlKitComponentDiscoveryService
import crypto.EngineSource
import datastore.InMemoryStore
import events.EventStore
import events.EventStoreConfig
import events.SchemaManager
import java.security.GeneralSecurityException
import java.security.Provider
import java.security.Security
import javax.crypto.Cipher
import menu.MenuCallback
import menu.MenuModel
import menu.SubMenuModel
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowNetworkCapabilities
import widget.MenuPresenter

@RunWith(RobolectricTestRunner::class)
class SessionDelegateTest
{
    private val ctx = RuntimeEnvironment.getApplication()

    // Adds each given transport id and, unless net is false, capability 12. The edge-case test
    // shows that without that capability the result is none.
    private fun caps(vararg t: Int, net: Boolean = true): NetworkCapabilities
    {
        val c = ShadowNetworkCapabilities.newInstance()
        t.forEach { shadowOf(c).addTransportType(it) }
        if (net) shadowOf(c).addCapability(12)
        return c
    }

    @Test
    fun networkTransportsListsEachKind()
    {
        // Five distinct transport ids must give five names, one for each.
        assertEquals(listOf("wifi", "ethernet", "vpn", "mobile", "bluetooth"), SessionDelegate.getNetworkTransports(caps(2, 0, 4, 3, 1)))
    }

    @Test
    fun networkTransportsEdgeCases()
    {
        // A null capabilities object reports none rather than failing.
        assertEquals(listOf("none"), SessionDelegate.getNetworkTransports(null))
        // A transport without capability 12 still counts as none.
        assertEquals(listOf("none"), SessionDelegate.getNetworkTransports(caps(1, net = false)))
        // Transport id 5 on its own is also reported as wifi.
        assertEquals(listOf("wifi"), SessionDelegate.getNetworkTransports(caps(5)))
        // With the capability present but no transport, the result is other.
        assertEquals(listOf("other"), SessionDelegate.getNetworkTransports(caps()))
    }

    @Test
    fun countBatchesCountsTheTrailingPartialBatch()
    {
        // The expected results match rounding up. 5 items in batches of 2 give 3 because the last
        // batch holds one item; 6 in batches of 3 give exactly 2; 0 items give 0.
        assertEquals(listOf(3, 2, 0), listOf(5 to 2, 6 to 3, 0 to 3).map { SessionDelegate.countBatches(it.first, it.second) })
    }

    @Test
    fun bestProviderSkipsBrokenOneAndKeepsFirstError()
    {
        val errs = mutableListOf<Exception>()
        // The engine source records each failed lookup before rethrowing it, so errs counts
        // failures across both calls.
        val d = SessionDelegate(0, EngineSource { n, p -> runCatching { Cipher.getInstance(n, p) }.onFailure { errs.add(it as Exception) }.getOrThrow() })
        // Registers a provider under that name with no services, so any cipher lookup against it
        // fails and the delegate has to move past it.
        Security.addProvider(object : Provider("AndroidOpenSSL", "1", "") {})
        try {
            assertEquals("Conscrypt", (d.createWithBestProvider("AES/GCM/NoPadding") as Cipher).provider.name)
            val e = assertThrows(GeneralSecurityException::class.java) { d.createWithBestProvider("No/Such") }
            assertEquals("No good Provider found.", e.message)
            // Three failed lookups in total, and the thrown exception must carry errs[1] as its
            // cause rather than the latest failure.
            assertEquals(3, errs.size)
            assertSame(errs[1], e.cause)
        } finally {
            // Removing the provider in finally keeps the global Security list unchanged for later
            // tests, even when an assertion fails.
            Security.removeProvider("AndroidOpenSSL")
        }
    }

    @Test
    fun childOffsets()
    {
        val g = ChildLayout(ctx)
        g.setPadding(0, 7, 0, 9)
        val lp = ChildLayoutParams(10, 30).apply { topMargin = 2; bottomMargin = 3; insets.set(0, 4, 0, 5) }
        val c = android.view.View(ctx)
        g.addView(c, lp)
        g.layout(0, 0, 100, 200)
        c.layout(0, 50, 10, 80)
        val d = SessionDelegate(0, g)
        assertSame(c, d.getChildView(0))
        // parentStart 7 equals the top padding, and parentEnd 191 is the height of 200 minus the
        // bottom padding of 9.
        assertEquals(7, d.parentStart)
        assertEquals(191, d.parentEnd)
        // 44 matches child top 50 less top margin 2 and top inset 4; 88 matches child bottom 80
        // plus bottom margin 3 and bottom inset 5.
        assertEquals(44, d.getTopOffset(c))
        assertEquals(88, d.getBottomOffset(c))
    }

    @Test
    fun menuCallback()
    {
        val seen = mutableListOf<Any>()
        val cb = object : MenuCallback
        {
            override fun onMenuVisibilityChanged(menu: MenuModel, closing: Boolean)
            {
                seen.addAll(listOf(menu, closing))
            }

            override fun canCollapseItem(menu: MenuModel) = true
        }
        val root = MenuModel()
        val sub = SubMenuModel(SubMenuModel(root, 1), 2)
        val p = MenuPresenter(MenuModel(), cb)
        val d = SessionDelegate(0, p)
        // A visibility change on a submenu nested two levels deep must close the root, and the
        // callback must receive the submenu itself, not the root.
        d.onMenuVisibilityChanged(sub, true)
        assertTrue(root.closed)
        assertEquals(listOf(sub, true), seen)
        // The presenter's own menu cannot collapse, while a submenu defers to the callback; once
        // the callback is removed, the answer is false.
        assertFalse(d.canCollapseItem(p.menu))
        assertTrue(d.canCollapseItem(sub))
        p.callback = null
        assertFalse(d.canCollapseItem(sub))
        // With no callback set, a visibility change must still complete without throwing.
        d.onMenuVisibilityChanged(MenuModel(), false)
    }

    @Test
    fun providers()
    {
        val sm = SchemaManager()
        // Kind 20 wraps the schema manager, and kind 1 over that delegate yields an EventStore
        // with that manager, the default config and both clocks set.
        val s = SessionDelegate(1, SessionDelegate(20, sm)).get() as EventStore
        assertSame(sm, s.schemaManager)
        assertSame(EventStoreConfig.DEFAULT, s.config)
        assertNotNull(s.wallClock)
        assertNotNull(s.uptimeClock)
    }

    @Test
    fun valueStoreTransformUpdatesStore()
    {
        val st = InMemoryStore("a")
        val d = SessionDelegate(0, st)
        var r: Any? = null
        // The transform appends b to the stored a. The new value must reach both the store and the
        // collector, and the delegate must expose the store's own data object.
        d.collectFlow({ "${it}b" }, { r = it })
        assertSame(st.data, d.data)
        assertEquals("ab", st.data.value)
        assertEquals("ab", r)
    }

    @Test
    fun componentRegistrarsFromMetaData()
    {
        val reg = "com.google.firebase.components.ComponentRegistrar"
        // Only the entry with the components prefix and the registrar class as its value may
        // survive: c.D has a different value and e.F has a different prefix.
        val si = ServiceInfo().apply {
            packageName = ctx.packageName
            name = MlKitComponentDiscoveryService::class.java.name
            metaData = Bundle().apply {
                putString("com.google.firebase.components:a.B", reg)
                putString("com.google.firebase.components:c.D", "x")
                putString("other:e.F", reg)
            }
        }
        shadowOf(ctx.packageManager).addOrUpdateService(si)
        val l = SessionDelegate(26, ctx).componentRegistrars.map { it as ComponentEntry }
        // The single surviving entry must be named a.B, taken from the key after the prefix, and
        // have type 4.
        assertEquals(listOf(4 to "a.B"), l.map { it.type to it.name })
    }

    @Test
    fun componentRegistrarsWithoutService()
    {
        // No discovery service is registered here, so the lookup logs both messages and returns an
        // empty list.
        assertTrue(SessionDelegate(26, ctx).componentRegistrars.isEmpty())
        val m = ShadowLog.getLogsForTag("ComponentDiscovery").map { it.msg }
        assertEquals(listOf("Application info not found.", "Could not retrieve metadata, returning empty list of registrars."), m)
    }
}

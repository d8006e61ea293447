/*
 * Robolectric tests that use SessionDelegate as a view over a scan result, as a singleton over
 * sign-in storage, and as the sender of a sign-in request. The scan test compares every public
 * field of each source object with the matching delegate object by reflection, so newly added
 * fields are checked without changing the test.
 */
package app.camera.session

import android.graphics.Point
import app.task.model.*
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import signin.*

@RunWith(RobolectricTestRunner::class)
class ScanAndSignInTest
{
    @Test
    fun scannedCodeValues()
    {
        val r = ScanResult()
        // The corner points span x 1 to 7 and y 3 to 12, so the expected bounding box is Rect(1,
        // 3, 7, 12).
        r.cornerPoints = arrayOf(Point(5, 9), Point(1, 12), Point(7, 3))
        r.rawBytes = byteArrayOf(1)
        r.rawValue = "rv"
        r.displayValue = "dv"
        r.format = 8
        r.sequence = 3
        r.document = DocumentInfo("t", "d", "l", "o", "s", PersonName("n"), null)
        r.address = AddressEntry(1, "v", "j", "b")
        r.phone = PhoneEntry(2, "55")
        r.email = EmailInfo("e", 3)
        r.link = LinkInfo("lt", "lu")
        r.url = UrlInfo("ut", "uu")
        r.text = TextEntry(4, "tn", "tv")
        r.calendarEvent = CalendarEvent("a", "b", "c", "d", "e", "f", "g", "h", "i", "j", "k", "l", "m", "n")
        // Each structured array starts with a null entry, and the test expects source index 1 at
        // delegate index 0, so null entries must be dropped.
        val i = StructuredInfo(PersonProfile("f", "p", "g", "m", "l", "x", "r"), "og", "ti",
            arrayOf(null, EmailInfo("se", 5)), arrayOf(null, AddressEntry(6, "av", "", "")), null,
            arrayOf(null, ArrayInfo(7, arrayOf("z"))))
        r.structured = i
        val s = SessionDelegate(0, r)
        assertEquals(listOf(android.graphics.Rect(1, 3, 7, 12), r.cornerPoints, r.rawBytes, "rv", "dv", 8, 3),
            listOf(s.boundingBox, s.cornerPoints, s.rawBytes, s.rawValue, s.displayValue, s.format, s.sequence))
        val g = s.structuredData
        for ((m, v) in listOf(r.address to s.contactInfo, r.phone to s.phoneInfo, r.email to s.addressInfo,
                r.text to s.textInfo, r.link to s.linkInfo, r.url to s.url, r.calendarEvent to s.calendarInfo,
                i.profile to g.profile, i.emails[1] to g.emails[0], i.addresses[1] to g.addresses[0],
                i.arrays[1] to g.arrays[0]))
            // getField throws if the delegate type lacks a public field with the same name, so
            // missing fields also fail the test.
            for (f in m.javaClass.fields) assertEquals(f.get(m), v!!.javaClass.getField(f.name).get(v))
        val d = s.parsedDocument
        // Links and URLs must not be external and structured links must be empty. The document's
        // primary name must carry value n and type 1, with no secondary name.
        assertEquals(listOf(false, false, "og", "ti", listOf<Any>(), "t", "d", "l", "o", "s", "n", 1, null),
            listOf(s.linkInfo.external, s.url.external, g.organization, g.title, g.links, d.title, d.description,
                d.location, d.organizer, d.status, d.primaryName.value, d.primaryName.type, d.secondaryName))
        // A result with no corner points yields a null bounding box.
        assertNull(SessionDelegate(0, ScanResult()).boundingBox)
    }

    @Test
    fun signInStorage()
    {
        // Clears the singleton so that getInstance builds a fresh one over the seeded preferences.
        SessionDelegate.sInstance = null
        val c = org.robolectric.RuntimeEnvironment.getApplication()
        val k = "googleSignInOptions:i"
        // Seeds a default account id and an unparseable options entry under the key built from
        // that id. The raw string must still read back, and clearPreferences must remove it.
        SignInStorage.getInstance(c).preferences.edit().putString("defaultGoogleSignInAccount", "i")
            .putString(k, "{bad").commit()
        val d = SessionDelegate.getInstance(c)
        // Repeated getInstance calls must return the same delegate.
        assertSame(d, SessionDelegate.getInstance(c))
        val st = d.target as SignInStorage
        assertEquals("{bad", st.read(k))
        d.clearPreferences()
        assertNull(st.read(k))
    }

    @Test
    fun signInRequest()
    {
        val cl = SignInClient(com.google.android.gms.signin.internal.SignInServiceStandIn())
        val (ok, bad) = List(2) { tasks.TaskCompletion() }
        for ((a, c) in listOf("ann" to ok, null to bad))
            // A request with a name completes ok with a Status whose message is that name; a
            // request with a null name completes bad exceptionally.
            SessionDelegate(object : SignInCaller {}, SignInRequest(a)).sendRequest(cl, c)
        assertEquals("ann", (ok.getNow(null) as com.google.android.gms.common.api.Status).statusMessage)
        assertTrue(bad.isCompletedExceptionally)
    }
}

/*
 * Builds a link scan result and a phone scan result, wraps each in a SessionDelegate and flattens
 * it to a map of raw value, format, URL and phone number, then runs a DispatchRunnable over those
 * maps with a Scanner whose result callback only prints.
 */
package example

import app.camera.session.SessionDelegate
import app.task.DispatchRunnable
import app.task.model.LinkInfo
import app.task.model.PhoneEntry
import app.task.model.ScanResult
import app.task.model.UrlInfo
import io.flutter.plugin.common.MethodChannel
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import scanner.Scanner

@RunWith(RobolectricTestRunner::class)
class Example
{
    @Test
    fun scanTwoCodes()
    {
        val link = ScanResult().apply {
            rawValue = "https://flutter.dev"
            format = 256
            url = UrlInfo("Flutter", "https://flutter.dev")
            link = LinkInfo("Flutter", "https://flutter.dev")
        }
        val phone = ScanResult().apply {
            rawValue = "tel:+15550100"
            format = 256
            this.phone = PhoneEntry(2, "+15550100")
        }
        val barcodes = listOf(link, phone).map {
            val code = SessionDelegate(1, it)
            // The safe calls put null in the url or phone entry when the delegate lacks that part.
            mapOf("rawValue" to code.rawValue, "format" to code.format, "url" to code.url?.url, "phone" to code.phoneInfo?.number)
        }
        // Nothing is asserted, so the outcome shows only in printed output.
        val scanner = Scanner(object : MethodChannel.Result
        {
            override fun success(result: Any?) = println("success: $result")

            override fun error(errorCode: String, errorMessage: String?, errorDetails: Any?) = println("error: $errorCode $errorMessage")
        })
        // run() is called directly on the test thread, not handed to an executor.
        DispatchRunnable(21, scanner, barcodes).run()
    }
}

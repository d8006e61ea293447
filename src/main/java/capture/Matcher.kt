/*
 * Functional test that decides whether a completed capture result matches a condition.
 */
package capture

import android.hardware.camera2.TotalCaptureResult

fun interface Matcher
{
    fun matches(result: TotalCaptureResult): Boolean
}

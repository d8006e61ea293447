/*
 * Functional callback that is notified with a retrieved typeface.
 */
package font

import android.graphics.Typeface

fun interface FontCallback
{
    fun notifyRetrieved(typeface: Typeface)
}

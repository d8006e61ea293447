/*
 * Logs info messages under a fixed tag, but only while the debug setting is on.
 */
package log

import settings.CompressSettings

object Logger
{
    fun log(message: String)
    {
        if (CompressSettings.debug) {
            android.util.Log.i("flutter_image_compress", message)
        }
    }
}

/*
 * Maps format code 0 to a JPEG converter, 1 to PNG and 3 to WEBP; any other code has no converter.
 */
package format

import android.graphics.Bitmap
import converter.Converter

object Converters
{
    val formats = mapOf(
        0 to Converter(Bitmap.CompressFormat.JPEG),
        1 to Converter(Bitmap.CompressFormat.PNG),
        3 to Converter(Bitmap.CompressFormat.WEBP))
}

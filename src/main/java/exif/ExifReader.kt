/*
 * Reads the EXIF orientation tag from the stream and turns it into rotation degrees; a missing tag
 * and any value other than the three rotations give 0.
 */
package exif

import android.media.ExifInterface
import java.io.InputStream

class ExifReader(private val input: InputStream)
{
    fun rotationDegrees(): Int = when (ExifInterface(input).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL))
    {
        ExifInterface.ORIENTATION_ROTATE_90  -> 90
        ExifInterface.ORIENTATION_ROTATE_180 -> 180
        ExifInterface.ORIENTATION_ROTATE_270 -> 270
        else                                 -> 0
    }
}

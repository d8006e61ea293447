/*
 * Decodes image bytes, shrinks them toward a minimum size, rotates them and optionally mirrors
 * them, then compresses the result in the chosen format to a stream.
 */
package converter

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import java.io.OutputStream

class Converter(val format: Bitmap.CompressFormat)
{
    fun compress(context: Context, bytes: ByteArray, out: OutputStream, minWidth: Int, minHeight: Int, quality: Int, rotation: Int, flipHorizontal: Boolean, sampleSize: Int)
    {
        val options = BitmapFactory.Options().apply { inSampleSize = sampleSize }
        val bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.size, options)
        // Scale is the smaller of the width and height ratios, but never below 1, so images only
        // shrink. For example, 4000x3000 with a 1000x1000 minimum gives scale 3 and an output of
        // about 1333x1000.
        val scale = maxOf(1f, minOf(bitmap.width.toFloat() / minWidth, bitmap.height.toFloat() / minHeight))
        val matrix = Matrix().apply {
            postScale(1 / scale, 1 / scale)
            postRotate(rotation.toFloat())
            if (flipHorizontal) {
                postScale(-1f, 1f)
            }
        }
        Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true).compress(format, quality, out)
    }
}

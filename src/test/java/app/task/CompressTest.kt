/*
 * Robolectric tests, with native graphics, of image compression and EXIF rotation. jpeg builds a
 * 40 by 20 JPEG. When an orientation is given, it writes that value into the EXIF tag through a
 * temporary file, which ExifInterface can rewrite, and deletes the file after reading the bytes
 * back.
 */
package app.task

import android.graphics.*
import android.media.ExifInterface
import compress.Call
import exif.ExifReader
import io.flutter.plugin.common.MethodCall
import java.io.*
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CompressTest
{
    private fun jpeg(o: Int?): ByteArray
    {
        val s = ByteArrayOutputStream()
        Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, s)
        if (o == null) return s.toByteArray()
        val f = File.createTempFile("img", ".jpg")
        f.writeBytes(s.toByteArray())
        ExifInterface(f.path).apply { setAttribute(ExifInterface.TAG_ORIENTATION, "$o"); saveAttributes() }
        return f.readBytes().also { f.delete() }
    }

    @Test
    fun compressesToAskedFormatOrNull()
    {
        val r = FlutterAnswersTest.Rec()
        val j = jpeg(ExifInterface.ORIENTATION_ROTATE_90)
        // Each format code compresses the same rotated JPEG, and a final case passes four bytes
        // that are not an image. Every call appends one answer to r.
        for ((b, f) in listOf(j to 0, j to 1, j to 3, j to 2, ByteArray(4) to 0))
        {
            val c = Call(MethodCall("", listOf(b, 20, 10, 80, 0, true, f, true, 1)), r)
            DispatchRunnable(23, c, RuntimeEnvironment.getApplication()).run()
        }
        // Formats 0, 1 and 3 must each start with their expected leading byte and be 20 wide by 40
        // tall, swapped from the 40 by 20 source that carries a 90-degree tag.
        for ((i, h) in listOf<Byte>(-1, -119, 82).withIndex())
        {
            val b = r.got[i] as ByteArray
            val o = BitmapFactory.Options().apply { inJustDecodeBounds = true }
            BitmapFactory.decodeByteArray(b, 0, b.size, o)
            assertEquals(listOf<Any>(h, 20, 40), listOf(b[0], o.outWidth, o.outHeight))
        }
        // Format 2 and the non-image input must both be answered with null.
        assertEquals(listOf(null, null), r.got.drop(3))
    }

    @Test
    fun exifRotation()
    {
        // A missing tag and tag 1 both give 0, while 6, 3 and 8 give 90, 180 and 270.
        val m = mapOf(null to 0, 1 to 0, 6 to 90, 3 to 180, 8 to 270)
        assertEquals(m.values.toList(), m.keys.map { ExifReader(jpeg(it).inputStream()).rotationDegrees() })
    }
}

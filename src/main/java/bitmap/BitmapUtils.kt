/*
 * Shrinks a bitmap into a JPEG byte array no larger than a given limit. compressToLimit first
 * lowers JPEG quality step by step. Only if the result is still too large does it hand the encoded
 * stream to scaleToFit. scaleToFit decodes those bytes and scales the image down until its pixel
 * memory fits, then re-encodes it at full quality.
 */
package bitmap

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import java.io.ByteArrayOutputStream

class BitmapUtils {

    companion object Compressor {

        /**
         * Shrinks the longer side by 20 px per pass, always scaling from the decoded original. For
         * example, with 1000x800 the first pass uses scale 980/1000 = 0.98 and gives 980x784.
         */
        private fun scaleToFit(bmpStream: ByteArrayOutputStream, maxSize: Int): ByteArray {
            var bytesResult = bmpStream.toByteArray()
            val bmp = BitmapFactory.decodeByteArray(bytesResult, 0, bmpStream.toByteArray().size)
            val w = bmp.width
            val h = bmp.height
            var sizeMod = 0
            var res = w

            if (w >= h) res = w else if (h > w) res = h
            var scaled = bmp
            // This measures the decoded bitmap's pixel memory (byteCount), not the size of the
            // encoded JPEG.
            while (scaled.byteCount > maxSize) {
                sizeMod += 20
                val scale = (res - sizeMod).toFloat() / res
                // Each pass scales down from the original bitmap
                scaled = Bitmap.createScaledBitmap(bmp, (w * scale).toInt(), (h * scale).toInt(), true)
            }

            val outputStream = ByteArrayOutputStream()
            scaled.compress(Bitmap.CompressFormat.JPEG, 100, outputStream)
            bytesResult = outputStream.toByteArray()
            return bytesResult
        }

        /**
         * Quality goes 100, then 100, 95, … down to 20 and stops there, re-encoding into the same
         * reset stream each time.
         */
        fun compressToLimit(bitmap: Bitmap,  maxSize: Int): ByteArray {
            val outputStream = ByteArrayOutputStream()
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream)
            var options = 100
            while (outputStream.toByteArray().size > maxSize && options >= 20) {
                outputStream.reset()
                bitmap.compress(Bitmap.CompressFormat.JPEG, options, outputStream)
                options -= 5
            }

            var bytes: ByteArray
            // Scaling is reached only when quality 20 still exceeds maxSize.
            bytes = if (outputStream.toByteArray().size > maxSize) {
                scaleToFit(outputStream, maxSize)
            } else {
                outputStream.toByteArray()
            }

            return bytes
        }
    }

}

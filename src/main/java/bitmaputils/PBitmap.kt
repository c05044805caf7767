package bitmaputils

import android.content.Context
import android.graphics.Bitmap
import java.io.File
import java.io.FileOutputStream

/**
 * Writes a bitmap into the app's cache folder under the given name, with the extension of its format.
 */
object PBitmap {

    fun saveBitmapToFileAsFile(context: Context, bitmap: Bitmap, name: String, format: Bitmap.CompressFormat): File {
        val ext = if (format == Bitmap.CompressFormat.PNG) ".png" else ".jpg"
        val file = File(context.cacheDir, name + ext)
        FileOutputStream(file).use { bitmap.compress(format, 90, it) }
        return file
    }

    fun saveBitmapToFilePath(context: Context, bitmap: Bitmap, name: String, format: Bitmap.CompressFormat): String =
        saveBitmapToFileAsFile(context, bitmap, name, format).absolutePath
}

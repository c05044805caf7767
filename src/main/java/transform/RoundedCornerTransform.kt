/*
 * Rounds each bitmap Glide loads by drawing it, through a shader, as a rounded rectangle on a
 * pooled bitmap of the source's size. equals, hashCode and the disk cache key all depend on radius
 * alone.
 */
package transform

import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import java.security.MessageDigest

/** Glide transformation that draws the image with its four corners rounded by radius pixels. */
class RoundedCornerTransform(private val radius: Int) : BitmapTransformation() {
    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        // The result takes the source's size, not outWidth and outHeight. ARGB_8888 keeps the
        // cut-off corners transparent.
        val result = pool.get(toTransform.width, toTransform.height, Bitmap.Config.ARGB_8888)
        val paint = Paint(Paint.ANTI_ALIAS_FLAG)
        // With radius 12 on a 100×100 source, only the corners outside the 12-pixel arcs stay
        // undrawn.
        paint.shader = BitmapShader(toTransform, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
        val rect = RectF(0f, 0f, toTransform.width.toFloat(), toTransform.height.toFloat())
        Canvas(result).drawRoundRect(rect, radius.toFloat(), radius.toFloat(), paint)
        return result
    }

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        // The radius is part of the key, so results for radius 8 and radius 16 are cached apart.
        messageDigest.update("transform.RoundedCornerTransform$radius".toByteArray())
    }

    override fun equals(other: Any?) = other is RoundedCornerTransform && other.radius == radius

    override fun hashCode() = radius
}

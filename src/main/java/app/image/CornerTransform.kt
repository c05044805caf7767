/*
 * A Glide transformation that redraws a bitmap through a rounded-rectangle path. Only the corners
 * picked out by the PositionType are rounded; the others stay square. Glide's caches keep results
 * apart through the cache key, equals and hashCode, which all depend on the radius and the type.
 */
package app.image

import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.graphics.Shader
import app.constants.PositionType
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import java.security.MessageDigest

/**
 * A Glide transformation rounding only the corners the position type names (TOP: the two top corners,
 * TOP_LEFT: that one, ALL: all four ...), with the radius in pixels.
 */
class CornerTransform(private val radius: Float, private val type: PositionType) : BitmapTransformation() {

    constructor(radius: Int, type: PositionType) : this(radius.toFloat(), type)

    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        val width = toTransform.width
        val height = toTransform.height
        // The output has the source's own size, and alpha is turned on so the cut-off corners come
        // out transparent.
        val result = pool.get(width, height, Bitmap.Config.ARGB_8888)
        result.setHasAlpha(true)
        val paint = Paint(Paint.ANTI_ALIAS_FLAG)
        // With CLAMP tiling, the path drawn below is filled with the source pixels at their own
        // positions.
        paint.shader = BitmapShader(toTransform, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
        val name = type.name
        val all = type == PositionType.ALL
        // Corners are chosen by the enum name, so LEFT rounds top-left and bottom-left. Any name
        // not in these sets rounds nothing unless the type is ALL.
        val topLeft = all || name in setOf("TOP_LEFT", "TOP", "LEFT", "TOP_LEFT_BOTTOM_RIGHT", "TOP_LEFT_TOP_RIGHT_BOTTOM_RIGHT")
        val topRight = all || name in setOf("TOP_RIGHT", "TOP", "RIGHT", "TOP_RIGHT_BOTTOM_LEFT", "TOP_LEFT_TOP_RIGHT_BOTTOM_RIGHT", "TOP_RIGHT_BOTTOM_RIGHT_BOTTOM_LEFT")
        val bottomRight = all || name in setOf("BOTTOM_RIGHT", "BOTTOM", "RIGHT", "TOP_LEFT_BOTTOM_RIGHT", "TOP_LEFT_TOP_RIGHT_BOTTOM_RIGHT", "TOP_RIGHT_BOTTOM_RIGHT_BOTTOM_LEFT")
        val bottomLeft = all || name in setOf("BOTTOM_LEFT", "BOTTOM", "LEFT", "TOP_RIGHT_BOTTOM_LEFT", "TOP_RIGHT_BOTTOM_RIGHT_BOTTOM_LEFT")
        fun r(on: Boolean) = if (on) radius else 0f
        // addRoundRect takes an x and a y radius for each corner, clockwise from top-left, so each
        // flag appears twice; TOP with radius 12 gives 12,12,12,12,0,0,0,0.
        val radii = floatArrayOf(
            r(topLeft), r(topLeft), r(topRight), r(topRight),
            r(bottomRight), r(bottomRight), r(bottomLeft), r(bottomLeft)
        )
        val path = Path()
        path.addRoundRect(RectF(0f, 0f, width.toFloat(), height.toFloat()), radii, Path.Direction.CW)
        Canvas(result).drawPath(path, paint)
        return result
    }

    /**
     * Both radius and type go into the key, so each setting is cached on its own.
     */
    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update("app.image.CornerTransform$radius$type".toByteArray())
    }

    /**
     * This must agree with the disk key so that Glide's memory cache treats equal settings as the
     * same transformation.
     */
    override fun equals(other: Any?) = other is CornerTransform && other.radius == radius && other.type == type

    override fun hashCode() = radius.hashCode() * 31 + type.hashCode()
}

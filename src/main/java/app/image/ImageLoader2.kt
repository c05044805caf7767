/*
 * Wraps Glide image loading behind static calls that take a nullable context, a source and a
 * nullable ImageView. buildOptions turns the -1 sentinels and flags into a RequestOptions with
 * full disk caching and no hardware bitmaps, and loadThumbnail, loadRounded and load start from
 * it. loadCircle, loadResourceBitmap and loadGif build their own options. Every loader runs inside
 * a try that swallows any exception, so a null context or view, which fails at !!, leaves the view
 * untouched. The remaining functions and fields are aliases that forward to these loaders or point
 * to the same companion.
 */
package app.image

import android.content.Context
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.signature.ObjectKey
import com.MelnoVel.app.R
import org.xutils.common.util.DensityUtil
import app.constants.CornerType

class ImageLoader2 {
    /**
     * The class holds no state of its own; callers reach the companion as ImageLoader2.name or
     * through the alias fields below.
     */
    companion object {


        /**
         * Placeholder and error are drawable ids, and -1 means none. Only overrideWidth decides
         * whether to resize, so (200, 120) resizes while (-1, 120) keeps the source size and
         * ignores the height.
         */
        fun buildOptions(
            placeholder: Int,
            error: Int,
            noAnimate: Boolean,
            skipMemoryCache: Boolean,
            overrideWidth: Int,
            overrideHeight: Int
        ): RequestOptions {
            // The builder calls below are not reassigned; they rely on this RequestOptions
            // updating itself and returning the same object.
            val options = RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL).disallowHardwareConfig()
            if (placeholder != -1) {
                options.placeholder(placeholder)
            }
            if (error != -1) {
                options.error(error)
            }
            if (noAnimate){
                options.dontAnimate()
            }
            if (skipMemoryCache){
                options.skipMemoryCache(skipMemoryCache)
            }
            if (overrideWidth!=-1){
                options.override(overrideWidth, overrideHeight)
            }
            options.disallowHardwareConfig()
            return options
        }

        @JvmOverloads
        fun loadCircle(
            context: Context?,
            url: String?,
            placeholder: Int = R.drawable.circlePlaceholder,
            error: Int = R.drawable.circlePlaceholder,
            imageView: ImageView?,
            noAnimate: Boolean = false
        ) {
            val options = RequestOptions().placeholder(placeholder).error(error).diskCacheStrategy(DiskCacheStrategy.ALL).circleCrop()
            if (noAnimate) {
                options.dontAnimate()
            }
            try {
                Glide.with(context!!)
                    .load(url)
                    .apply(options)
                    .into(imageView!!)
            } catch (err: Exception) {
            }
        }

        fun loadThumbnail(
            context: Context?,
            url: String?,
            placeholder: Int = R.drawable.imagePlaceholder,
            error: Int = R.drawable.imagePlaceholder,
            noAnimate: Boolean = false,
            skipMemoryCache: Boolean = false,
            thumbnailSize: Float = 0f,
            imageView: ImageView?
        ) {
            // Passing -1 for both override sizes leaves the decode size to the target view.
            val options = buildOptions(
                placeholder,
                error,
                noAnimate,
                skipMemoryCache,
                -1,
                -1
            )
            // Only -1f skips the thumbnail request. The default 0f still goes through
            // thumbnail(0f).
            val isThumbnail = thumbnailSize != -1f
            try {
                if (isThumbnail) {
                    Glide.with(context!!)
                        .load(url)
                        .apply(options)
                        .thumbnail(thumbnailSize)
                        .into(imageView!!)
                    // Returning here keeps the plain load below from also running on the same
                    // view.
                    return
                }
                Glide.with(context!!)
                    .load(url)
                    .apply(options)
                    .into(imageView!!)
            } catch (err: Exception) {
            }
        }

        /**
         * positionType picks which corners are rounded, and radius is in dp, converted to pixels
         * before use. A non-blank thumbnailUrl becomes the cache signature.
         */
        fun loadRounded(
            context: Context?,
            url: String?,
            placeholder: Int,
            error: Int,
            radius: Float,
            positionType: Int,
            thumbnailUrl: String?,
            imageView: ImageView?
        ) {
            var type = CornerType.TOP
            // Values 0 to 3 map to a corner type. Any other value, -1 included, leaves TOP, which
            // only the else branch reads; for example, positionType 5 rounds the TOP side.
            when (positionType) {
                0 -> type = CornerType.TOP
                1 -> type = CornerType.BOTTOM
                2 -> type = CornerType.TOP_LEFT
                3 -> type = CornerType.TOP_RIGHT
            }
            val options =
                buildOptions(
                    placeholder,
                    error,
                    false,
                    false,
                    -1,
                    -1
                )
            try {
                // positionType -1 rounds every corner, any other value only the chosen side
                if (positionType == -1) {
                    options.transform(
                        CenterCrop(),
                        RoundedCorners(DensityUtil.dip2px(radius))
                    )
                } else {
                    // Only this branch turns off the load animation. CornerTransform receives the
                    // pixel radius as a Float together with the chosen type.
                    options.dontAnimate().transform(
                        CenterCrop(),
                        CornerTransform(DensityUtil.dip2px(radius).toFloat(), type)
                    )
                }
                if (thumbnailUrl != null && thumbnailUrl.isNotBlank()) {
                    // A signature joins Glide's cache key, so the same url with a different
                    // thumbnailUrl is not served from the earlier cache entry.
                    options.signature(ObjectKey(thumbnailUrl))
                }
                Glide.with(context!!)
                    .load(url)
                    .apply(options)
                    .into(imageView!!)
            } catch (err: Exception) {
            }
        }

        /**
         * RESOURCE disk caching stores only the decoded result, not the source data.
         */
        fun loadResourceBitmap(context: Context?, resId: Int, imageView: ImageView?) {
            val options =
                RequestOptions().diskCacheStrategy(DiskCacheStrategy.RESOURCE)
            try {
                // The resource is decoded as an animated GIF
                Glide.with(context!!)
                    .asGif()
                    .load(resId)
                    .apply(options)
                    .into(imageView!!)
            } catch (err: Exception) {
            }
        }

        /**
         * No placeholder, error image or disk cache option is set here, only the ban on hardware
         * bitmaps.
         */
        fun loadGif(context: Context?, url:String?, imageView: ImageView?){
            try {
                Glide.with(context!!)
                    .load(url)
                    .disallowHardwareConfig()
                    .into(imageView!!)
            }catch (err: Exception){

            }
        }

        /** The loader as callers reach it by name (ImageLoader2.holder.loadCircle(...) and the like). */
        @JvmField
        val holder = this

        /**
         * Like holder, each of these fields is the companion itself, so every name reaches the
         * same functions as a static field from Java.
         */
        @JvmField
        val instance = this

        @JvmField
        val INSTANCE = this

        @JvmField
        val companion = this

        @JvmField
        val loader = this

        @JvmField
        val ImageLoaderHolder = this

        /**
         * Loads a URL or a resource id as it is, with no crop; -1 for placeholder or error keeps none.
         */
        @JvmOverloads
        fun load(context: Context?, url: Any?, placeholder: Int = -1, error: Int = -1, imageView: ImageView?) {
            val options = buildOptions(placeholder, error, false, false, -1, -1)
            try {
                Glide.with(context!!).load(url).apply(options).into(imageView!!)
            } catch (err: Exception) {
            }
        }

        /**
         * Alias of load with the same defaults.
         */
        @JvmOverloads
        fun loadImage(context: Context?, url: Any?, placeholder: Int = -1, error: Int = -1, imageView: ImageView?) =
            load(context, url, placeholder, error, imageView)

        /**
         * Calls load with no placeholder or error drawable.
         */
        fun display(context: Context?, url: Any?, imageView: ImageView?) = load(context, url, imageView = imageView)

        /**
         * Both this and showCircle load a circle with the circle placeholder defaults and
         * animation left on.
         */
        fun loadAvatar(context: Context?, url: String?, imageView: ImageView?) = loadCircle(context, url, imageView = imageView)

        fun showCircle(context: Context?, url: String?, imageView: ImageView?) = loadCircle(context, url, imageView = imageView)

        /**
         * Both this and loadWithCorner pass every argument unchanged to loadRounded.
         */
        fun loadRoundedImage(
            context: Context?, url: String?, placeholder: Int, error: Int, radius: Float, positionType: Int,
            thumbnailUrl: String?, imageView: ImageView?
        ) = loadRounded(context, url, placeholder, error, radius, positionType, thumbnailUrl, imageView)

        fun loadWithCorner(
            context: Context?, url: String?, placeholder: Int, error: Int, radius: Float, positionType: Int,
            thumbnailUrl: String?, imageView: ImageView?
        ) = loadRounded(context, url, placeholder, error, radius, positionType, thumbnailUrl, imageView)
    }
}

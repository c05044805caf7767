package options

import com.bumptech.glide.load.Transformation
import android.graphics.Bitmap
import com.bumptech.glide.request.RequestOptions

/**
 * Glide request options built for the app's image loads: plain, for a round avatar, with one
 * transformation, or cropped to a circle.
 */
class ImageOptions : RequestOptions() {
    companion object {
        @JvmStatic
        fun create(): ImageOptions = ImageOptions()

        @JvmStatic
        fun forAvatar(): ImageOptions = ImageOptions().apply { circleCrop() }

        @JvmStatic
        fun withTransformation(transformation: Transformation<Bitmap>): ImageOptions =
            ImageOptions().apply { transform(transformation) }

        @JvmStatic
        fun circleCropTransform(): ImageOptions = forAvatar()
    }
}

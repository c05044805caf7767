/*
 * Loads a remote image into an ImageView through ImageRequest, optionally adding image-processing
 * query text to the URL before the Glide options are prepared.
 */
package media

import android.content.Context
import android.widget.ImageView
import com.raltedor.toolkit.log.LogUtils

class ImageLoader {
    companion object {
        fun load(
            context: Context,
            url: String?,
            imageView: ImageView,
            placeholder:Int=-1,
            size: Int = -1,
            compressed: Boolean = true
        ) {
            // Null or blank URLs are only logged, and the view keeps whatever it already shows.
            if (!url.isNullOrBlank()) {
                // For "a.jpg" the compressed path requests
                // "a.jpg?x-oss-process=image/quality,Q_80". The default -1 placeholder and size
                // are ignored, because ImageRequest skips values below 1.
                if (compressed)
                    ImageRequest(context)
                        .setUrl(url)
                        .appendOssProcess()
                        .quality()
                        .prepare()
                        .setPlaceholder(placeholder)
                        .setSize(size)
                        .into(imageView)
                else
                    ImageRequest(context)
                        .setUrl(url)
                        .prepare()
                        .setPlaceholder(placeholder)
                        .setSize(size)
                        .into(imageView)

            } else {
                LogUtils.e("url is null or blank")
            }
        }
    }
}

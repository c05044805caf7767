/*
 * Builder for one Glide load. setUrl must come before appendOssProcess and quality, which append
 * to url. Whichever of prepare, setSize, setPlaceholder or into runs first creates the single
 * RequestOptions, and the others change it. into then sends url with those options to Glide.
 */
package media

import android.annotation.SuppressLint
import android.content.Context
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.MelnoVel.app.R

class ImageRequest(private val context: Context?) {

    private var url: String? = null

    /**
     * Never changed in this class, so loads take the non-GIF path with the ALL disk cache
     * strategy.
     */
    private var isOriginal: Boolean = false

    private var options: RequestOptions? = null

    private fun buildOptions(): RequestOptions {
        return RequestOptions()
            .placeholder(R.drawable.img_placeholder)
            .error(R.drawable.img_placeholder)
            .diskCacheStrategy(if (isOriginal) DiskCacheStrategy.RESOURCE else DiskCacheStrategy.ALL)
    }


    @SuppressLint("CheckResult")
    fun prepare(): ImageRequest {
        if (options == null) options =
            buildOptions()
        // The return value is dropped because Glide changes unlocked options in place.
        options?.centerCrop()
        return this
    }

    @SuppressLint("CheckResult")
    fun setSize(size: Int): ImageRequest {
        // Values below 1, such as the -1 default from ImageLoader, leave the size untouched.
        if (size < 1) return this
        if (options == null)
            options =
                buildOptions()
        options?.override(size)
        return this
    }

    fun into(imageView: ImageView) {
        if (options == null) options =
            buildOptions()
        options?.let {
            if (isOriginal) {
                // Without a context nothing is loaded and the view is left unchanged.
                if (context == null) return
                Glide.with(context)
                    .asGif()
                    .load(url)
                    .fitCenter().apply(it).into(imageView)
            } else {
                if (context == null) return
                Glide.with(context)
                    .load(url)
                    .fitCenter().apply(it).into(imageView)
            }
        }
    }

    fun quality(i: Int = 80): ImageRequest {
        // Meant to follow appendOssProcess; for example, i = 80 adds "/quality,Q_80".
        url += "/quality,Q_$i"
        return this
    }

    @SuppressLint("CheckResult")
    fun setPlaceholder(id: Int): ImageRequest {
        if (id < 1) return this
        if (options == null)
            options =
                buildOptions()
        options?.placeholder(id)
        return this
    }

    fun setUrl(url: String): ImageRequest {
        this.url = url
        return this
    }

    fun appendOssProcess(): ImageRequest {
        url += "?x-oss-process=image"
        return this
    }

}

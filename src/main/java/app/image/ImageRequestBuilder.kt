/*
 * Builds and runs a Glide image load, either from a URL or from a drawable resource id. Callers
 * chain setters that change url, resourceId or requestOptions, then end with loadInto for the URL
 * or loadResource for the resource id. The OSS helpers only append text to url, so the order of
 * calls is the order of the query: withOssProcess adds the query start first, and quality, toJpg
 * or toWebp add steps after it.
 */
package app.image

import android.annotation.SuppressLint
import android.content.Context
import android.widget.ImageView
import app.constants.PositionType
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.request.RequestOptions
import org.xutils.common.util.DensityUtil

class ImageRequestBuilder(private val context: Context) {
    private var url: String? = null
    private var resourceId: Int? = null
    private var requestOptions: RequestOptions? = null

    /**
     * Each call makes fresh options, and Glide caches both the source data and the transformed
     * image on disk.
     */
    private fun defaultOptions(): RequestOptions {
        return RequestOptions()
            .placeholder(-1)
            .error(-1)
            .diskCacheStrategy(DiskCacheStrategy.ALL)
    }

    /**
     * The result of centerCrop is thrown away, so the crop works only through the change to
     * requestOptions itself; the suppression silences the unused-result lint.
     */
    @SuppressLint("CheckResult")
    fun prepare(): ImageRequestBuilder {
        if (requestOptions == null) {
            requestOptions = defaultOptions()
        }
        requestOptions!!.centerCrop()
        return this
    }

    fun loadInto(imageView: ImageView) {
        // Options are made lazily here, in loadResource, in prepare and in roundCorners, so
        // options are set whatever order the chain uses.
        if (requestOptions == null) {
            requestOptions = defaultOptions()
        }
        Glide.with(context)
            .load(url)
            .apply(requestOptions!!)
            .into(imageView)
    }

    fun loadResource(imageView: ImageView) {
        if (requestOptions == null) {
            requestOptions = defaultOptions()
        }
        Glide.with(context)
            .load(resourceId)
            .apply(requestOptions!!)
            .into(imageView)
    }

    // ---------------- OSS 图片处理 ----------------
    // 在 URL 后追加 x-oss-process 图片处理参数
    // ------------------------------------------------

    fun toJpg() : ImageRequestBuilder {
        this.url += "/format,jpg/interlace,1"
        return this
    }

    fun quality(quality: Int = 80) : ImageRequestBuilder {
        // With the default value, "a.png?x-oss-process=image" becomes
        // "a.png?x-oss-process=image/quality,Q_80".
        this.url += "/quality,Q_${quality}"
        return this
    }

    fun toWebp() : ImageRequestBuilder {
        this.url += "/format,webp"
        return this
    }

    fun placeholder(placeholderId: Int): ImageRequestBuilder {
        this.resourceId = placeholderId
        return this
    }

    @SuppressLint("CheckResult")
    fun roundCorners(cornerType: PositionType, radius: Float): ImageRequestBuilder {
        if (requestOptions == null) {
            requestOptions = defaultOptions()
        }
        // ALL uses Glide's RoundedCorners, and the other positions go through CornerTransform with
        // the chosen side. In both cases the radius is first converted from dp to pixels.
        if (cornerType == PositionType.ALL) {
            requestOptions!!.transform(CenterCrop(), RoundedCorners(DensityUtil.dip2px(radius)))
        } else {
            requestOptions!!.dontAnimate().transform(CenterCrop(), CornerTransform(DensityUtil.dip2px(radius), cornerType))
        }
        return this
    }

    fun setUrl(url: String): ImageRequestBuilder {
        this.url = url
        return this
    }

    fun withOssProcess(): ImageRequestBuilder {
        this.url += "?x-oss-process=image"
        return this
    }

}

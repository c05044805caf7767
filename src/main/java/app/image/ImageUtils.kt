/*
 * Gives one-call image loading entry points, and each call builds a new ImageRequestBuilder, so no
 * URL or options carry over between calls. The URL variants return without loading when url is
 * null or blank, which leaves the ImageView as it was; the resource variants have no such check.
 * The variants differ only in which OSS suffixes they append and whether they add center-crop or
 * corner rounding.
 */
package app.image

import android.content.Context
import android.widget.ImageView
import app.constants.PositionType

class ImageUtils {

    companion object Loader {
        /** The loader as some callers reach it (`ImageUtils.instance.load(...)`). */
        @JvmField
        val instance = this

        // 主加载方法 - 使用建造者模式
        fun load(context: Context, url: String?, imageView: ImageView) {
            if (url.isNullOrBlank()) return

            ImageRequestBuilder(context)
                .setUrl(url)
                .withOssProcess()
                .quality()
                .loadInto(imageView)
        }

        /**
         * This works like load but adds center-crop to the default options through prepare.
         */
        fun loadWithCache(context: Context, url: String?, imageView: ImageView) {
            if (url.isNullOrBlank()) return

            ImageRequestBuilder(context)
                .setUrl(url)
                .withOssProcess()
                .quality()
                .prepare()
                .loadInto(imageView)
        }

        /**
         * For example, "a.png" is requested as
         * "a.png?x-oss-process=image/quality,Q_80/format,jpg/interlace,1".
         */
        fun loadJpg(context: Context, url: String?, imageView: ImageView) {
            if (url.isNullOrBlank()) return

            ImageRequestBuilder(context)
                .setUrl(url)
                .withOssProcess()
                .quality()
                .toJpg()
                .loadInto(imageView)
        }

        /**
         * Unlike the other URL loaders, this one appends no OSS parameters, so the URL is
         * requested unchanged. With no cornerType, only the default options apply.
         */
        fun loadRounded(context: Context, url: String?, imageView: ImageView, cornerType: PositionType? = null, radius: Float = 0f) {
            if (url.isNullOrBlank()) return

            if (cornerType == null) {
                ImageRequestBuilder(context)
                    .setUrl(url)
                    .loadInto(imageView)
            } else {
                ImageRequestBuilder(context)
                    .setUrl(url)
                    .roundCorners(cornerType, radius)
                    .loadInto(imageView)
            }
        }

        /**
         * The id goes through the builder's placeholder setter, which stores it as the image to
         * load, not as a placeholder.
         */
        fun loadResource(context: Context, resId: Int, imageView: ImageView, cornerType: PositionType? = null, radius: Float = 0f) {
            if (cornerType == null) {
                ImageRequestBuilder(context)
                    .placeholder(resId)
                    .loadResource(imageView)
            } else {
                ImageRequestBuilder(context)
                    .placeholder(resId)
                    .roundCorners(cornerType, radius)
                    .loadResource(imageView)
            }
        }

        fun loadAllCorners(context: Context, url: String?, radius: Float, imageView: ImageView) {
            loadWithCorners(context, url, PositionType.ALL, radius, imageView)
        }

        /**
         * Here the corner transform replaces the plain default options, so the image is
         * center-cropped and then rounded.
         */
        fun loadWithCorners(context: Context, url: String?, cornerType: PositionType, radius: Float, imageView: ImageView) {
            if (url.isNullOrBlank()) return

            ImageRequestBuilder(context)
                .setUrl(url)
                .withOssProcess()
                .quality()
                .roundCorners(cornerType, radius)
                .loadInto(imageView)
        }

        fun loadResourceWithCorners(context: Context, resId: Int, cornerType: PositionType, radius: Float, imageView: ImageView) {
            ImageRequestBuilder(context)
                .placeholder(resId)
                .withOssProcess()
                .quality()
                .roundCorners(cornerType, radius)
                .loadResource(imageView)
        }

        /**
         * There is no quality step here, so the appended query is
         * "?x-oss-process=image/format,webp".
         */
        fun loadWebp(context: Context, url: String?, imageView: ImageView) {
            if (url.isNullOrBlank()) return

            ImageRequestBuilder(context)
                .setUrl(url)
                .withOssProcess()
                .toWebp()
                .loadInto(imageView)
        }
    }
}

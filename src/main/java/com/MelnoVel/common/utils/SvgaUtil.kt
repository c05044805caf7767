/*
 * Parses an SVGA animation from an asset name or a URL, fills named slots with images and text,
 * and hands the result to an SVGAImageView. Both decode methods follow the same path. Inside the
 * parser's completion callback, a coroutine in the caller's scope builds an SVGADynamicEntity and
 * loads each image on Dispatchers.Default. It then installs the drawable, starts playback and
 * reports status through the caller's callback. Each loaded bitmap is also kept in one shared list
 * until recycleBitmaps recycles and empties it.
 */
package com.melnovel.common.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Paint
import android.text.Layout
import android.text.SpannableStringBuilder
import android.text.StaticLayout
import callback.AnimationCallback
import com.melnovel.common.entity.SvgaParamEntity
import com.opensource.svgaplayer.SVGADrawable
import com.opensource.svgaplayer.SVGADynamicEntity
import com.opensource.svgaplayer.SVGAImageView
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity
import com.tencent.bugly.crashreport.CrashReport
import com.melnovel.common.utils.DeviceUtils2
import image.BitmapLoader
import java.net.URL
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.Dispatchers

object SvgaUtil {

    // SVGA 播放完成
    private const val SVGA_FINISHED = 1

    // SVGA 加载失败
    private const val SVGA_PASS = 2

    /**
     * Shared by both decode methods so the bitmaps outlive the coroutine that loaded them. Entries
     * stay until recycleBitmaps runs.
     */
    private val bitmapCache = mutableListOf<Bitmap>()

    /**
     * The callback gets SVGA_FINISHED when playback ends or SVGA_PASS when parsing fails. The
     * default lambda ignores both.
     */
    fun decodeFromAssets(
        context: Context,
        coroutineScope: CoroutineScope,
        svgaView: SVGAImageView,
        name: String,
        list: List<SvgaParamEntity>,
        callback: (status: Int) -> Unit = {}
    ) {
        val svgaParser = SvgaParserHolder.getParser()
        svgaParser.decodeFromAssets(
            name,
            object : SVGAParser.ParseCompletion {
                override fun onComplete(videoItem: SVGAVideoEntity) {
                    // Work only starts in the caller's scope. If that scope is already cancelled,
                    // the view gets no drawable and the callback is never called.
                    coroutineScope.launch {
                        val dynamic = SVGADynamicEntity()
                        for (svga in list) {
                            // Any other type is ignored and
                            // its key is left without dynamic content.
                            when (svga.type) {
                                SvgaParamEntity.TYPE_IMG -> { // 图片
                                    val imgBitmap: Bitmap? =
                                        if (svga.resourceId != null) {
                                            getLocalBitmap(context, svga.resourceId!!, svga.imgSize)
                                        } else {
                                            getBitmap(context, svga.value, svga.imgSize)
                                        }
                                    // A null result leaves this key without a dynamic image and
                                    // adds nothing to the cache.
                                    if (imgBitmap != null) {
                                        dynamic.setDynamicImage(imgBitmap, svga.key)
                                        // Here the bitmap is added without a duplicate check,
                                        // unlike decodeFromURL.
                                        bitmapCache.add(imgBitmap)
                                    }
                                }
                                SvgaParamEntity.TYPE_TEXT -> { // 文字
                                    val spannableString = SpannableStringBuilder(svga.value)
                                    val textPaint = svga.textPaint
                                    // An entry with no textPaint is skipped, so its key keeps the
                                    // animation's own content.
                                    if (textPaint != null) {
                                        // Centered paints pass the raw string and paint. Every
                                        // other alignment is first wrapped in a StaticLayout built
                                        // over the whole string.
                                        if (textPaint.textAlign == Paint.Align.CENTER) {
                                            dynamic.setDynamicText(
                                                svga.value,
                                                textPaint, svga.key
                                            )
                                        } else {
                                            val staticLayout =
                                                StaticLayout.Builder.obtain(
                                                    spannableString,
                                                    0,
                                                    spannableString.length,
                                                    textPaint,
                                                    0
                                                ).build()
                                            dynamic.setDynamicText(staticLayout, svga.key)
                                        }
                                    }
                                }
                            }
                        }
                        // Built only after every entry is processed, because each image load
                        // suspends in turn. Three image entries therefore mean three sequential
                        // loads before anything is shown.
                        val drawable = SVGADrawable(videoItem, dynamic)
                        svgaView.run {
                            setImageDrawable(drawable)
                            // Jumps to frame 0 and starts playback with the dynamic content
                            // already attached.
                            stepToFrame(0, true)
                            // Only onFinished is overridden, so SVGA_FINISHED is the only status
                            // sent from playback.
                            setCallback(object : AnimationCallback() {
                                override fun onFinished() {
                                    callback(SVGA_FINISHED)
                                }
                            })
                        }
                    }
                }

                override fun onError() {
                    // On a parse failure the view is left unchanged and only SVGA_PASS is
                    // reported.
                    callback(SVGA_PASS)
                }
            }
        )
        // Runs outside the parse callback, so the channel and asset name are recorded whatever the
        // parse outcome.
        CrashReport.setAppChannel(context, DeviceUtils2.getChannelName())
        CrashReport.putUserData(context, "SvgaUtil-decodeFromAssets", name)
    }

    /**
     * Same flow as decodeFromAssets, except the text handling and the duplicate check. URL(url)
     * throws MalformedURLException for an invalid string before any parsing or crash data is
     * recorded.
     */
    fun decodeFromURL(
        context: Context,
        coroutineScope: CoroutineScope,
        svgaView: SVGAImageView,
        url: String,
        list: List<SvgaParamEntity>,
        callback: (status: Int) -> Unit = {}
    ) {
        val svgaParser = SvgaParserHolder.getParser()
        svgaParser.decodeFromURL(
            URL(url),
            object : SVGAParser.ParseCompletion {
                override fun onComplete(videoItem: SVGAVideoEntity) {
                    coroutineScope.launch {
                        val dynamic = SVGADynamicEntity()
                        for (svga in list) {
                            when (svga.type) {
                                SvgaParamEntity.TYPE_IMG -> {
                                    val imgBitmap: Bitmap? =
                                        if (svga.resourceId != null) getLocalBitmap(
                                            context,
                                            svga.resourceId!!,
                                            svga.imgSize
                                        ) else getBitmap(
                                            context,
                                            svga.value,
                                            svga.imgSize
                                        )
                                    if (imgBitmap != null) {
                                        dynamic.setDynamicImage(imgBitmap, svga.key)
                                        // Skips a bitmap already present, so recycleBitmaps does
                                        // not recycle it twice.
                                        if (!bitmapCache.contains(imgBitmap)) {
                                            bitmapCache.add(imgBitmap)
                                        }
                                    }
                                }
                                SvgaParamEntity.TYPE_TEXT -> {
                                    val spannableString =
                                        SpannableStringBuilder(svga.value)
                                    val textPaint = svga.textPaint
                                    if (textPaint != null) {
                                        // Unlike decodeFromAssets, centered text still goes
                                        // through a StaticLayout. Only the alignment is changed.
                                        val staticBuilder = StaticLayout.Builder.obtain(
                                            spannableString,
                                            0,
                                            spannableString.length,
                                            textPaint,
                                            0
                                        )
                                        // Non-centered paints keep the builder's default
                                        // alignment.
                                        if (textPaint.textAlign == Paint.Align.CENTER) {
                                            staticBuilder.setAlignment(Layout.Alignment.ALIGN_CENTER)
                                        }
                                        val staticLayout = staticBuilder.build()
                                        dynamic.setDynamicText(staticLayout, svga.key)
                                    }
                                }
                            }
                        }
                        // Reached only after all entries are handled. A failed image load just
                        // leaves its key empty.
                        val drawable = SVGADrawable(videoItem, dynamic)
                        svgaView.run {
                            setImageDrawable(drawable)
                            stepToFrame(0, true)
                            setCallback(object : AnimationCallback() {
                                override fun onFinished() {
                                    callback(SVGA_FINISHED)
                                }
                            })
                        }
                    }
                }

                override fun onError() {
                    callback(SVGA_PASS)
                }
            }
        )
        CrashReport.setAppChannel(context, DeviceUtils2.getChannelName())
        // Records the URL string under its own key, separate from the asset entry.
        CrashReport.putUserData(context, "SvgaUtil-decodeFromURL", url)
    }

    /**
     * Recycles every bitmap either decode method added, then empties the list. A view still
     * showing one of these animations would then draw recycled bitmaps, so call this only once
     * they are off screen. A decode coroutine still running can add new bitmaps after the clear.
     */
    fun recycleBitmaps() {
        bitmapCache.forEach {
            it.recycle()
        }
        bitmapCache.clear()
    }

    // Loads the bitmap off the caller's thread, scaled to imgSize
    private suspend fun getBitmap(context: Context, url: String, imgSize: Float): Bitmap? =
        withContext(Dispatchers.Default) {
            // imgSize is converted with DeviceUtils2.dpToPx before it reaches the loader, so
            // callers give it in dp.
            BitmapLoader.loadFromUrl(context, url, DeviceUtils2.dpToPx(imgSize))
        }

    /**
     * Resource counterpart of getBitmap. A null return makes the decode method skip that key.
     */
    private suspend fun getLocalBitmap(context: Context, resourceId: Int, imgSize: Float): Bitmap? =
        withContext(Dispatchers.Default) {
            BitmapLoader.loadFromResource(context, resourceId, DeviceUtils2.dpToPx(imgSize))
        }

}

/*
 * Decodes a named SVGA asset at construction and plays it in an inflated SVGAImageView, with the
 * gift title and image placed into two layers of the file. Control runs from init through playSvga
 * to the parser's completion callback. That callback builds the drawable, starts playback and
 * installs the callback that clears and hides the view. The listener hears of both a parse error
 * and the end of playback.
 */
package com.melnovel.common.view

import android.content.Context
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import android.text.TextPaint
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import callback.AnimationCallback
import com.melnovel.common.R
import com.melnovel.common.utils.DeviceUtils2
import com.opensource.svgaplayer.SVGACallback
import com.opensource.svgaplayer.SVGADrawable
import com.opensource.svgaplayer.SVGADynamicEntity
import com.opensource.svgaplayer.SVGAImageView
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity
import com.tencent.bugly.crashreport.CrashReport
import app.json.setGone

/**
 * Plays an SVGA asset with the gift title and image injected. The listener is called when parsing
 * fails and when playback finishes.
 */
class GiftSvgaView(
    context: Context?,
    private var fileName: String,
    private var giftImageUrl: String,
    private var giftTitle: String,
    private var listener: FinishListener?
) : LinearLayout(context) {

    private lateinit var svgaImageView: SVGAImageView
    init {
        // With a null context nothing is inflated or played, so the listener is never called.
        context?.let { initView(it) }
    }

    private fun initView(context: Context) {
        //获取
        LayoutInflater.from(context).inflate(R.layout.svga_popup_window, this)
        svgaImageView = findViewById(R.id.svgaImageView)
        svgaImageView.scaleType = ImageView.ScaleType.FIT_CENTER
        // In effect until parsing completes, when playSvga replaces it with a callback that also
        // hides the view and notifies the listener.
        svgaImageView.callback = object : SVGACallback {
            override fun onFinished() {
                //动画播放完成
                svgaImageView.setGone()
                listener?.onFinish()
            }

            override fun onPause() {

            }

            override fun onRepeat() {

            }

            override fun onStep(frame: Int, percentage: Double) {

            }
        }
        // This runs from init; the constructor properties are already assigned by then, since
        // Kotlin sets them before any init block.
        playSvga()
    }


    /**
     * 播放svga动画
     */
    private fun playSvga() {
        val parser = SVGAParser(context)
        parser.decodeFromAssets(fileName, object : SVGAParser.ParseCompletion {
            override fun onComplete(svgaVideoEntity: SVGAVideoEntity) {
                //设置动态内容(文字、图片）
                val dynamicEntity = SVGADynamicEntity()
                val textPaint = TextPaint()
                textPaint.color = Color.WHITE
                textPaint.textSize = 32f
                textPaint.textAlign = Paint.Align.CENTER
                val font = Typeface.create(Typeface.DEFAULT, Typeface.ITALIC) // 设置斜体
                textPaint.typeface = font
                //图片在svga 字段是“imageKey” 具体可以找ui问svga文件
                dynamicEntity.setDynamicText(giftTitle, textPaint, "img_213")
                dynamicEntity.setDynamicImage(giftImageUrl, "img_436")
                val drawable = SVGADrawable(svgaVideoEntity, dynamicEntity)  //将动画数据和动态内容合成为 drawable
                svgaImageView.setImageDrawable(drawable)//添加到 SVGAImageView 中，从而实现动画展示
                svgaImageView.startAnimation()
                // This is set after startAnimation and replaces the callback from init. On finish
                // it stops playback, drops the drawable so the view no longer holds the decoded
                // frames, hides the view and then notifies the listener.
                svgaImageView.callback = object: AnimationCallback() {
                    override fun onFinished() {
                        svgaImageView.stopAnimation(true)
                        svgaImageView.clearAnimation()
                        svgaImageView.setImageDrawable(null)
                        svgaImageView.setGone()
                        listener?.onFinish()
                    }
                }
            }
            override fun onError() {
                // On a decode error the view is left visible but empty, and the listener is told
                // as if playback had ended.
                listener?.onFinish()
            }
        })
        // These crash-report calls run right after the decode request is made, whatever its
        // outcome, and tag reports with the channel and the file being played.
        CrashReport.setAppChannel(context, DeviceUtils2.getChannelName())
        CrashReport.putUserData(context, "FuDaiSvaVIew-play", fileName)
    }

    interface FinishListener {
        fun onFinish()
    }
}

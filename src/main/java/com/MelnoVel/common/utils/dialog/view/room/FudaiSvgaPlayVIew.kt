/*
 * Plays an SVGA animation from assets over the full screen, drawing giftTitle as text and
 * giftImageUrl as an image on two named layers. It dismisses itself when playback ends or parsing
 * fails. fileName, giftTitle and giftImageUrl must be set before the popup is created, since
 * onCreate binds the layout and starts parsing at once. fileName is also recorded as crash-report
 * user data.
 */
package com.melnovel.common.utils.dialog.view.room

import android.content.Context
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import android.text.TextPaint
import android.widget.ImageView
import callback.AnimationCallback
import com.melnovel.common.utils.DeviceUtils2
import com.lxj.xpopup.impl.FullScreenPopupView
import com.opensource.svgaplayer.SVGACallback
import com.opensource.svgaplayer.SVGADrawable
import com.opensource.svgaplayer.SVGADynamicEntity
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity
import com.tencent.bugly.crashreport.CrashReport
import app.binding4.SvgaOverlayBinding
import com.MelnoVel.app.R
import app.json.setGone

class FudaiSvgaPlayVIew(context: Context) : FullScreenPopupView(context) {

    lateinit var giftTitle: String
    lateinit var giftImageUrl: String
    lateinit var fileName: String
    private lateinit var binding: SvgaOverlayBinding

    private fun initSvgaView() {
        binding.svgaImageView.scaleType = ImageView.ScaleType.FIT_CENTER
        // This first callback only hides the view and dismisses. It is replaced once parsing
        // succeeds.
        binding.svgaImageView.callback = object : SVGACallback {
            override fun onFinished() {
                binding.svgaImageView.setGone()
                dismiss()
            }

            override fun onPause() {}
            override fun onRepeat() {}
            override fun onStep(frame: Int, percentage: Double) {}
        }
        playSvga()
    }

    private fun playSvga() {
        // Decoding completes in a callback, so playback starts later than this call returns. The
        // crash-report lines below run without waiting for it.
        SVGAParser(context).decodeFromAssets(fileName, object : SVGAParser.ParseCompletion {
            override fun onComplete(videoItem: SVGAVideoEntity) {
                val dynamicEntity = SVGADynamicEntity()
                val textPaint = TextPaint().apply {
                    color = Color.WHITE
                    textSize = 32f
                    textAlign = Paint.Align.CENTER
                    typeface = Typeface.create(Typeface.DEFAULT, Typeface.ITALIC)
                }
                // Binds giftTitle, drawn in white italic 32 px centered text, and the image URL to
                // the animation layers keyed by these names.
                dynamicEntity.setDynamicText(giftTitle, textPaint, "img_213")
                dynamicEntity.setDynamicImage(giftImageUrl, "img_436")

                val drawable = SVGADrawable(videoItem, dynamicEntity)

                binding.svgaImageView.setImageDrawable(drawable)
                binding.svgaImageView.startAnimation()
                if (binding.svgaImageView == null) return
                // Replaces the callback set in initSvgaView, so after a successful parse the
                // finish handler also stops the animation and releases its drawable before
                // dismissing.
                binding.svgaImageView.callback = object : AnimationCallback() {
                    override fun onFinished() {
                        val svga = binding.svgaImageView ?: return
                        svga.stopAnimation(true)
                        svga.clearAnimation()
                        svga.setImageDrawable(null)
                        svga.setGone()
                        this@FudaiSvgaPlayVIew.dismiss()
                    }
                }
            }

            override fun onError() {
                // A file that fails to parse closes the popup without playing anything.
                dismiss()
            }
        })
        CrashReport.setAppChannel(
            context,
            DeviceUtils2.getChannelName()
        )
        // Tags crash reports with the channel name and the asset being played.
        CrashReport.putUserData(context, "FudaiSvgaPlayVIew-play", fileName)
    }

    override fun onCreate() {
        super.onCreate()
        binding = SvgaOverlayBinding.bind(popupImplView)
        initSvgaView()
    }



    override fun getImplLayoutId(): Int {
        return R.layout.svga_overlay
    }
}

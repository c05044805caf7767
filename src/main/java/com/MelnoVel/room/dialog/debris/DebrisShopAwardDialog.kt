/*
 * Shows a full-screen award popup that plays an SVGA animation from assets, with exchange data
 * drawn into its named slots, and fades in a close icon. onCreate binds the layout, starts the
 * decode and wires the close click, while the decode callback fills the slots and starts playback.
 * The two bitmap fields are shared: the callback creates them, and the close handler recycles them
 * before it stops the animation and dismisses.
 */
package com.melnovel.room.dialog.debris

import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.text.TextPaint
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import app.binding.SvgaIconBinding

import com.raltedor.toolkit.log.LogUtils
import com.melnovel.common.utils.DeviceUtils2
import com.melnovel.common.utils.clickWithTrigger
import com.melnovel.room.beans.ExchangeEntity
import com.lxj.xpopup.impl.FullScreenPopupView
import com.opensource.svgaplayer.SVGADrawable
import com.opensource.svgaplayer.SVGADynamicEntity
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity
import com.tencent.bugly.crashreport.CrashReport

import com.MelnoVel.app.R

class DebrisShopAwardDialog(context: Context, data: ExchangeEntity) : FullScreenPopupView(context) {
    private lateinit var binding: SvgaIconBinding
    var data: ExchangeEntity = data
    private var priceBitmap: Bitmap? = null
    private var dayBitmap: Bitmap? = null


    override fun getImplLayoutId(): Int {
        return R.layout.dialog_debris_shop_award
    }

    override fun onCreate() {
        binding = SvgaIconBinding.bind(popupImplView)
        // The parser reports through a callback, so the close icon can be clicked before
        // onComplete has created the bitmaps. This is why the close handler checks each one for
        // null.
        SVGAParser(context).decodeFromAssets("debris_shop_award.svga", object :
            SVGAParser.ParseCompletion {
            // On a failed decode no drawable is set, but the close icon still fades in and can
            // dismiss the popup.
            override fun onError() {

            }

            override fun onComplete(videoItem: SVGAVideoEntity) {
                val dynamicItem = SVGADynamicEntity()

                val view = LayoutInflater.from(context).inflate(R.layout.debris_shop_award_price, null)   // 加载 xml 布局
                val tvPoint: TextView = view.findViewById(R.id.tv_price)
                tvPoint.text = data.price.toString()
                // The price bitmap is rendered for any price, but only a positive price places it
                // in slot img_238. Either way the field holds it for the close handler to recycle.
                priceBitmap = measureAndRender(view)
                if (data.price > 0) {
                    view.destroyDrawingCache()
                    dynamicItem.setDynamicImage(priceBitmap!!, "img_238")
                }

                val textPaint = TextPaint()
                textPaint.color = Color.WHITE
                textPaint.textSize = 28f
                textPaint.textAlign = Paint.Align.CENTER
                dynamicItem.setDynamicText(data.goodsName, textPaint, "img_241")

                if (data.goodsImg != null && data.goodsImg != "") {
                    dynamicItem.setDynamicImage(data.goodsImg, "img_239")
                }

                // The day badge bitmap is decoded for every award. It is placed, with a label such
                // as x7 followed by the day suffix for goodsDay 7, only when goodsDay is positive.
                dayBitmap = BitmapFactory.decodeResource(context.resources, R.drawable.bg_debris_award_day)
                if (data.goodsDay > 0) {
                    dynamicItem.setDynamicImage(dayBitmap!!, "img_249")

                    val textPaint = TextPaint()
                    textPaint.color = Color.WHITE
                    textPaint.textSize = 22f
                    textPaint.textAlign = Paint.Align.CENTER
                    dynamicItem.setDynamicText("x" + data.goodsDay + "天", textPaint, "img_240")
                }

                val drawable = SVGADrawable(videoItem, dynamicItem)
                binding.svgaEffect.setImageDrawable(drawable)
                binding.svgaEffect.startAnimation()
            }
        })

        CrashReport.setAppChannel(context, DeviceUtils2.getChannelName())
        CrashReport.putUserData(context, "DebrisShopAwardDialog-onCreate", "debris_shop_award.svga")


        // Closing recycles whichever bitmaps the decode callback has already created. It then
        // stops the animation with clearing and drops the drawable before dismissing.
        binding.imageIcon.clickWithTrigger {
            if (priceBitmap != null) {
                priceBitmap!!.recycle()
            }
            if (dayBitmap != null)
                dayBitmap!!.recycle()

            if (binding.svgaEffect != null) {
                binding.svgaEffect.stopAnimation(true)
                binding.svgaEffect.clearAnimation()
                binding.svgaEffect.setImageDrawable(null)
            }
            dismiss()
        }

        // Alpha keyframes 0, 0, 1 over 1500 ms keep the close icon invisible for the first 750 ms
        // and fade it in over the last 750 ms.
        val animator = ObjectAnimator.ofFloat(binding.imageIcon, "alpha", 0.0f, 0.0f, 1.0f)
        animator.duration = 1500
        animator.start()
    }


    // Lays the price view out at a fixed size and renders it into a bitmap
    private fun measureAndRender(view: View): Bitmap {
        val windowManager = activity.windowManager
        val displayMetrics = DisplayMetrics()
        windowManager.defaultDisplay.getMetrics(displayMetrics)

        // The view is first laid out at 230 by 31. It is then measured with an exact width of 230
        // and a height of at most 31, and laid out again at the measured size, so the captured
        // bitmap matches the measured result.
        view.layout(0, 0, 230, 31)

        val measureSize = 230
        val widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(
            measureSize, View.MeasureSpec.EXACTLY
        )
        val heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(
            31,
            View.MeasureSpec.AT_MOST
        )
        view.measure(widthMeasureSpec, heightMeasureSpec)
        LogUtils.d(
            "measureSize",
            "measureSize: " + view.measuredWidth + " ," + "height: " + heightMeasureSpec
        )

        view.layout(0, 0, view.measuredWidth, view.measuredHeight)

        return captureDrawingCache(view)
    }

    private fun captureDrawingCache(view: View): Bitmap {
        view.isDrawingCacheEnabled = true
        view.drawingCacheQuality = View.DRAWING_CACHE_QUALITY_HIGH
        return drawToBitmap(view)
    }

    /**
     * The bitmap takes its size from the view's last layout, so the view must already be laid out.
     * A zero width or height makes createBitmap throw IllegalArgumentException.
     */
    fun drawToBitmap(v: View): Bitmap {
        val actualWidth = v.width
        val actualHeight = v.height
        val bitmap = Bitmap.createBitmap(actualWidth, actualHeight, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        v.layout(0, 0, actualWidth, actualHeight)
        v.draw(canvas)
        return bitmap
    }

}

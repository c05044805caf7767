/*
 * Centered popup that plays a red-packet SVGA animation, with the amount and two instruction lines
 * drawn into it, under a title button. Callers must assign data and btnCallback before the popup
 * is created, because onCreate binds the layout and initView reads both, and reading an unset
 * lateinit throws. The title label and the instruction pair both depend on data.isSign. Tapping
 * the title runs btnCallback, and tapping the animation dismisses the popup.
 */
package com.melnovel.common.utils.dialog.view.room

import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Color
import android.graphics.Paint
import android.text.TextPaint
import app.binding4.SvgaTextBinding
import com.melnovel.common.entity.WXSignRedPacketDataEntity
import com.melnovel.common.utils.clickWithTrigger
import com.melnovel.common.utils.DeviceUtils2
import com.lxj.xpopup.core.CenterPopupView
import com.opensource.svgaplayer.SVGADrawable
import com.opensource.svgaplayer.SVGADynamicEntity
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity
import com.tencent.bugly.crashreport.CrashReport
import com.MelnoVel.app.R
import callback.AnimationCallback

class WXRedPacketDialogView(context: Context): CenterPopupView(context){
    /**
     * Must be set before onCreate, because initView reads amount and isSign from it.
     */
    lateinit var data: WXSignRedPacketDataEntity
    lateinit var btnCallback: () -> Unit
    lateinit var onClick: () -> Unit
        private set
    private lateinit var binding: SvgaTextBinding
    private fun initView(){
        // The text layers are attached only inside the parse callback, so the SVGA view stays
        // empty until decoding completes. onError leaves it empty.
        SVGAParser(context).decodeFromAssets("wx_red_packet_dialog.svga", object : SVGAParser.ParseCompletion {
            override fun onComplete(videoItem: SVGAVideoEntity) {
                val dynamicEntity = SVGADynamicEntity()
                val textPaint = TextPaint()
                textPaint.color = Color.parseColor("#C11613") //颜色
                textPaint.textSize = 180f //文本尺寸
                textPaint.textAlign = Paint.Align.CENTER //文本对齐方式 居中对齐
                // setDynamicText draws the amount string into the animation layer named by the
                // third argument, using the large red centered paint.
                dynamicEntity.setDynamicText(data.amount, textPaint, "jingerkong")


                // The two instruction lines each get their own paint, with identical settings:
                // light color, size 44, centered.
                val textPaint1 = TextPaint()
                textPaint1.color = Color.parseColor("#FFFBD7")
                textPaint1.textSize = 44f //文本尺寸
                textPaint1.textAlign = Paint.Align.CENTER //文本对齐方式 居中对齐
                val textPaint2 = TextPaint()
                textPaint2.color = Color.parseColor("#FFFBD7")
                textPaint2.textSize = 44f //文本尺寸
                textPaint2.textAlign = Paint.Align.CENTER //文本对齐方式 居中对齐
                // Both branches fill the same two layer keys, so the animation always gets both
                // lines. Only the wording changes with isSign.
                if(data.isSign){
                    dynamicEntity.setDynamicText("需绑定微信才能", textPaint1, "wenzishuoming1")
                    dynamicEntity.setDynamicText("打款到您的微信零钱", textPaint2, "wenzishuoming2")
                }else{
                    dynamicEntity.setDynamicText("签约成为歌手后", textPaint1, "wenzishuoming1")
                    dynamicEntity.setDynamicText("到账微信零钱", textPaint2, "wenzishuoming2")
                }
                val drawable = SVGADrawable(videoItem, dynamicEntity)
                binding.svgaView.setImageDrawable(drawable) //设置显示的 drawable
                binding.svgaView.startAnimation() //开始播放
                // When playback finishes, the view stops, clears the animation and drops the
                // drawable, so nothing stays on screen after one run.
                binding.svgaView.callback = object : AnimationCallback(){
                    override fun onFinished() {
                        if(binding.svgaView ==null){
                            return
                        }
                        binding.svgaView.stopAnimation(true)
                        binding.svgaView.clearAnimation()
                        binding.svgaView.setImageDrawable(null)
                    }
                }
            }

            override fun onError() {
            }

        })
        // Records the channel and a key naming this asset with the crash reporter, so reports from
        // this dialog carry that context.
        CrashReport.setAppChannel(context, DeviceUtils2.getChannelName())
        CrashReport.putUserData(context,"WXRedPacketDialogView-initView","wx_red_packet_dialog.svga")
        if (data.isSign){
            binding.titleText.text = "绑定微信领取"
        }else{
            binding.titleText.text = "签约并领取"
        }
        binding.titleText.clickWithTrigger {
            btnCallback.invoke()
        }
        // The keyframes are 0, 0, 1 over 1500 ms, so the title stays invisible for about the first
        // 750 ms and then fades in during the rest.
        val animation = ObjectAnimator.ofFloat(binding.titleText, "alpha", 0f, 0f, 1f)
        animation.duration = 500 * 3
        animation.start()
        // Tapping the animation area closes the popup; the title button is the only path to
        // btnCallback.
        binding.svgaView.clickWithTrigger {
            dismiss()
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_wx_red_packet
    }

    override fun onCreate() {
        super.onCreate()
        // binding has to exist before initView runs, because every view access there goes through
        // it.
        binding =  SvgaTextBinding.bind(popupImplView)
        initView()
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
    }

}

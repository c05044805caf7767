/*
 * Full-screen reward popup for decomposed fragments. onCreate gives an SVGA asset a replacement
 * image and a text line showing the fragment count, then wires two buttons and fades in a layout.
 * Both buttons stop and clear the SVGA view before dismissing. The first button also posts
 * ToDebrisShopEvent on the default EventBus.
 */
package com.melnovel.room.dialog.debris

import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Paint
import android.text.TextPaint
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.binding.ItemDetailBinding2
import com.melnovel.common.entity.SvgaParamEntity
import com.melnovel.common.utils.clickWithTrigger
import com.melnovel.common.utils.SvgaUtil
import com.melnovel.room.beans.DebrisDecomposeNumEntity
import com.melnovel.room.event.ToDebrisShopEvent
import com.lxj.xpopup.impl.FullScreenPopupView
import org.greenrobot.eventbus.EventBus
import com.MelnoVel.app.R

/**
 * 碎片分解奖励
 */
class DebrisDecomposeAwardDialog(context: Context, var data: DebrisDecomposeNumEntity) :
    FullScreenPopupView(context) {

    private var bitmap: Bitmap? = null
    private lateinit var binding: ItemDetailBinding2

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_debris_decompose_award
    }

    override fun onCreate() {
        binding = ItemDetailBinding2.bind(popupImplView)
        val entityList = ArrayList<SvgaParamEntity>().apply {
            // Replacements are keyed for the SVGA asset: img_141 receives a drawable and img_142
            // receives drawn text.
            add(SvgaParamEntity(SvgaParamEntity.TYPE_IMG, "img_141", "", R.drawable.debris_award_image, 80f))

            // 创建一个TextPaint对象来设置文本的颜色和尺寸等属性
            val textPaint = TextPaint().apply {
                color = Color.parseColor("#FFF5CD") // 设置文本颜色
                textSize = 48f // 设置文本尺寸
                textAlign = Paint.Align.CENTER // 设置文本对齐方式为中心对齐
            }
            // The text is "碎片x" followed by debrisNum, so a count of 5 gives 碎片x5, drawn centred
            // with the paint above.
            add(SvgaParamEntity(SvgaParamEntity.TYPE_TEXT, "img_142", "碎片x" + data.debrisNum, textPaint = textPaint))

        }

        SvgaUtil.decodeFromAssets(
            context,
            lifecycleScope,
            binding.debrisDecomposeSvgaimage,
            "debris_decompose_award.svga",
            entityList
        )

        binding.textOne.clickWithTrigger {
            // The event is posted before the view is released and the popup dismissed.
            EventBus.getDefault().post(ToDebrisShopEvent())
            releaseResources()
            dismiss()
        }
        binding.textTwo.clickWithTrigger {
            releaseResources()
            dismiss()
        }

        // 创建一个属性动画，渐变透明度
        val animator =
            ObjectAnimator.ofFloat(binding.linearLayout, "alpha", 0f, 0f, 1f) // 从0（完全透明）到1（完全不透明）
        // Keyframes 0, 0, 1 over 1500 ms keep the layout fully transparent for the first half,
        // about 750 ms, and fade it in over the remaining time.
        animator.duration = 1500 // 动画持续时间（毫秒）
        animator.start()

    }

    private fun releaseResources() {
        bitmap?.recycle()
        if (binding.debrisDecomposeSvgaimage != null) {
            // stopAnimation(true) also clears the shown frame. Setting the drawable to null
            // afterwards leaves the view holding no SVGA content after dismiss.
            binding.debrisDecomposeSvgaimage.stopAnimation(true)
            binding.debrisDecomposeSvgaimage.clearAnimation()
            binding.debrisDecomposeSvgaimage.setImageDrawable(null)
        }
    }
}

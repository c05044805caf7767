/*
 * Shows one box-lottery gift as a name, a price and an icon. The layout is inflated once when the
 * view is built, and the three child views are cached in nullable fields. setData then fills them
 * from a BoxLotteryGift and loads the icon through ImageUtils.
 */
package com.melnovel.room.views

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.melnovel.common.entity.RoomKv.BoxLotteryGift
import app.image.ImageUtils
import com.MelnoVel.app.R

class BoxLotteryGiftView : FrameLayout {
    private var tvGiftName: TextView? = null
    private var tvGiftPrice: TextView? = null
    private var ivGiftIcon: ImageView? = null


    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    init {
        initViews()
    }

    private fun initViews() {
        try {
            // Inflated with attachToRoot false and then added by hand. If inflation throws, the
            // error is only logged and the fields stay null, so the null-checked calls in setData
            // update nothing.
            val view = LayoutInflater.from(context).inflate(R.layout.box_lottery_gift_view, this, false)
            tvGiftName = view.findViewById(R.id.tvGiftName)
            tvGiftPrice = view.findViewById(R.id.tvGiftPrice)
            ivGiftIcon = view.findViewById(R.id.ivGiftIcon)
            addView(view)
        } catch (e: Exception) {
            Log.e("BoxLotteryGiftView",e.message.toString())
        }
    }

    fun setData(data: BoxLotteryGift) {
        // 设置礼物信息
        tvGiftName?.text = data.giftName
        // The price is shown as its plain toString form, without any formatting.
        tvGiftPrice?.text = data.giftPrice.toString()

        ivGiftIcon?.let {
            ImageUtils.load(it.context, data.giftIcon, it)
        }
    }
}

package com.melnovel.common.view

import android.annotation.SuppressLint
import android.content.Context
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.lxj.xpopup.core.CenterPopupView
import com.melnovel.common.entity.AIFeedEntity
import com.MelnoVel.app.R

/**
 * What a feed gave the AI companion: the gift's icon, its name and the count. The button closes it.
 */
@SuppressLint("ViewConstructor")
class AIFeedDialog(context: Context, private val data: AIFeedEntity) : CenterPopupView(context) {

    override fun getImplLayoutId() = R.layout.dialog_ai_feed

    @SuppressLint("SetTextI18n")
    override fun onCreate() {
        super.onCreate()
        Glide.with(context).load(data.giftIcon).into(findViewById<ImageView>(R.id.ivGift))
        findViewById<TextView>(R.id.tvGiftName).text = data.giftName
        findViewById<TextView>(R.id.tvNumber).text = "x${data.giftNum}"
        findViewById<TextView>(R.id.tvConfirm).setOnClickListener { dismiss() }
    }
}

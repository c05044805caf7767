/*
 * Centered popup that shows the name, price and icon of one LuckyInfoEntity. The close icon and
 * the confirm icon both only dismiss it. The fields are filled once in onCreate.
 */
package com.melnovel.room.dialog.gameGopher

import android.annotation.SuppressLint
import android.content.Context
import app.binding.IconTextBinding
import com.bumptech.glide.Glide
import com.melnovel.common.entity.LuckyInfoEntity
import com.lxj.xpopup.core.CenterPopupView
import com.MelnoVel.app.R
import com.bumptech.glide.load.resource.bitmap.CenterCrop

/**礼物Lottery 预览Dialog
 * @param entity: 传入LuckyInfoEntity对象
 *  点击： 关闭图标 -> 关闭弹出框
 */
@SuppressLint("ViewConstructor")
class GopherGiftPreviewDialog(
    var mContext: Context,
    var entity: LuckyInfoEntity
) : CenterPopupView(mContext) {

    private lateinit var binding: IconTextBinding

    override fun getImplLayoutId(): Int {
        return R.layout.gift_preview_dialog
    }

    override fun onCreate() {
        super.onCreate()
        binding = IconTextBinding.bind(popupImplView)

        // 设置界面数据
        binding.firstText.text = entity.giftName
        // The price appears as a plain number, with no formatting or cap.
        binding.secondText.text = entity.price.toString()
        // Glide center-crops the gift icon into the third icon view.
        Glide.with(mContext)
            .load(entity.giftIcon)
            .transform(CenterCrop())
            .into(binding.iconThree)

        // 关闭按钮监听
        binding.iconTwo.setOnClickListener { dismiss() }

        // 确认按钮监听
        binding.iconFour.setOnClickListener { dismiss() }
    }
}

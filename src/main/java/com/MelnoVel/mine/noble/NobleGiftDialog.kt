/*
 * Centered dialog that shows one privilege gift's name and icon, and closes when the confirm
 * button is tapped. The gift arrives only through the secondary constructor, and initView reads it
 * to fill the views.
 */
package com.melnovel.mine.noble

import android.content.Context
import com.melnovel.common.base.dialog.BaseCenterDialog2
import com.melnovel.common.entity.NobilityGiftEntity
import app.ui.binding.ItemCardBinding
import app.image.ImageUtils
import com.MelnoVel.app.R
import com.melnovel.common.utils.DeviceUtils2
import com.melnovel.common.utils.clickWithTrigger

/**
 * 类描述：特权礼物弹窗
 */
class NobleGiftDialog(context: Context) :
    BaseCenterDialog2<ItemCardBinding>(context) {
    private var gift: NobilityGiftEntity? = null

    /**
     * With the primary constructor the gift stays null, so initView leaves the name and image as
     * the layout defines them.
     */
    constructor(context: Context,item: NobilityGiftEntity) : this(context) {
        this.gift = item
    }

    override fun onShown() {
        binding.tvConfirm.clickWithTrigger(block = {
            dismiss()
        })
    }

    override fun getLayoutRes(): Int {
        return R.layout.dialog_noble_gift
    }

    override fun createBinding(): ItemCardBinding {
        return ItemCardBinding.bind(popupImplView)
    }

    override fun getMaxWidth(): Int {
        return DeviceUtils2.getScreenWidth(mContext)
    }

    override fun initView() {
        gift?.let {
            binding.tvGiftName.setText(it.giftName)
            // The icon goes through ImageUtils with the dialog context, the same loader the goods
            // dialog uses for number images.
            ImageUtils.load(mContext, it.giftIcon, binding.ivImg)
        }
    }

}

/*
 * Shows a centered popup for a collection item, sized up to the full screen. onCreate binds the
 * inflated view, loads an asset animation into animationView, fills the icon and title from the
 * optional ClassicCollectionCMD, and makes the close button dismiss the popup. The entity is
 * supplied only through the secondary constructor. When it stays null, only the animation and the
 * close button are set up.
 */
package com.melnovel.common.dialog

import android.annotation.SuppressLint
import android.content.Context
import app.binding4.RoomCollectionBinding
import app.image.ImageUtils
import com.MelnoVel.app.R
import com.melnovel.common.utils.DeviceUtils2
import com.bumptech.glide.Glide
import com.melnovel.common.entity.ClassicCollectionCMD
import com.melnovel.common.utils.clickWithTrigger
import com.lxj.xpopup.core.CenterPopupView
import app.json.setGone

@SuppressLint("ViewConstructor")
class RoomCollectionDialog(val mContext: Context) : CenterPopupView(mContext) {

    /**
     * Use this constructor when the icon and title should appear, because bindGiftInfo reads the
     * entity it stores.
     */
    constructor(mContext: Context, entity: ClassicCollectionCMD) : this(mContext) {
        this.entity = entity
    }

    /**
     * Stays null with the primary constructor, and bindGiftInfo then leaves the icon, title and
     * price views untouched.
     */
    private var entity: ClassicCollectionCMD? = null
    private lateinit var binding: RoomCollectionBinding

    override fun getImplLayoutId(): Int {
        return R.layout.dialogRoomCollection
    }

    override fun getMaxHeight(): Int {
        return DeviceUtils2.getScreenHeight(mContext)
    }

    override fun getMaxWidth(): Int {
        return DeviceUtils2.getScreenWidth(mContext)
    }

    override fun onCreate() {
        // Binding must be assigned before the three helpers run, since each one reads it.
        binding = RoomCollectionBinding.bind(popupImplView)
        loadObtainAnimation()
        bindGiftInfo()
        setupCloseButton()
    }

    private fun setupCloseButton() {
        binding.closeButton.clickWithTrigger {
            dismiss()
        }
    }

    private fun loadObtainAnimation() {
        Glide.with(mContext).load("file:///android_asset/dialog_obtain.svga").into(binding.animationView)
    }

    private fun bindGiftInfo() {
        entity?.let { collection ->
            ImageUtils.loadWithCache(mContext, collection.smallImg, binding.giftIconImg)
            binding.titleTv.text = collection.title
            // The price view is hidden only when an entity is present. With a null entity it keeps
            // its layout visibility.
            binding.priceTv.setGone()
        }
    }
}

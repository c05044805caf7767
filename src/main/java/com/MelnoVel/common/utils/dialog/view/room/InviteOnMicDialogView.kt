/*
 * Shows a centered invite popup built on the dialog_invite_mic layout, with the guest's photo and
 * optional SVGA avatar frame. Below the frame is a title badge that depends on the room type and
 * the guest's gender. The listener hears onConfirm from subtitleText, onCancel from titleText, and
 * also onCancel when the back key is pressed. Each tap on those two views dismisses the popup
 * after notifying the listener.
 */
package com.melnovel.common.utils.dialog.view.room

import android.content.Context
import android.view.View
import app.binding4.StatusBarBinding
import com.melnovel.common.entity.RoomKv.GuestInfo
import com.lxj.xpopup.core.CenterPopupView
import app.constants.RoomType
import app.image.ImageLoader2
import media.SvgaLoader
import com.MelnoVel.app.R
import app.json.setInvisible
import app.json.setVisible

class InviteOnMicDialogView(
    context: Context,
    val roomType: Int,
    private val guestInfo: GuestInfo?,
    private val selectListener: InviteOnMicSelectListener
) : CenterPopupView(context), View.OnClickListener {

    private lateinit var viewBinding: StatusBarBinding

    override fun getImplLayoutId(): Int = R.layout.dialog_invite_mic

    /**
     * Reports onCancel before the default back handling, so closing with the back key counts as a
     * cancel.
     */
    override fun onBackPressed(): Boolean {
        selectListener.onCancel()
        return super.onBackPressed()
    }

    override fun onCreate() {
        super.onCreate()
        viewBinding = StatusBarBinding.bind(popupImplView)

        guestInfo?.run {
            ImageLoader2.loadCircle(context, this.photo, imageView = viewBinding.checkIcon)
            if (this.avatarDecoration.isNullOrBlank()) {
                viewBinding.svgaImageView.setInvisible()
            } else {
                viewBinding.svgaImageView.setVisible()
                SvgaLoader.getInstance().with(context).loadUrl(this.avatarDecoration).into(viewBinding.svgaImageView)
            }
        }

        // Custom rooms hide the title badge. Other rooms show it, using the male background for
        // gender 1 and the female background for gender 2. Any other gender, or a null guest,
        // keeps the layout's default background.
        if (roomType == RoomType.ROOM_TYPE_CUSTOM.id) {
            viewBinding.tvTitleName.setInvisible()
        } else {
            viewBinding.tvTitleName.setVisible()
            if (guestInfo?.gender == 1) {
                viewBinding.tvTitleName.setBackgroundResource(R.drawable.bg_title_male)
            } else if (guestInfo?.gender == 2) {
                viewBinding.tvTitleName.setBackgroundResource(R.drawable.bg_title_female)
            }
        }

        viewBinding.titleText.setOnClickListener(this)
        viewBinding.subtitleText.setOnClickListener(this)
    }


    interface InviteOnMicSelectListener {
        fun onConfirm()
        fun onCancel()
    }

    /**
     * subtitleText means confirm and titleText means cancel, the same mapping as the back key for
     * cancel.
     */
    override fun onClick(v: View?) {
        when (v) {
            viewBinding.subtitleText -> selectListener.onConfirm()
            viewBinding.titleText -> selectListener.onCancel()
        }
        dismiss()
    }

}

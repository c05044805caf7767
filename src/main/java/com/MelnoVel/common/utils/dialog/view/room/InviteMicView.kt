/*
 * Shows a centered popup with a guest's round photo, an optional animated avatar frame and
 * optional guide hints, then reports the user's choice. onCreate binds the inflated layout, fills
 * the guest views only when guestInfo is non-null, and routes taps on the two text views to
 * onClick. onClick maps subtitleText to onConfirm and titleText to onCancel, then dismisses the
 * popup.
 */
package com.melnovel.common.utils.dialog.view.room

import android.content.Context
import android.view.View
import app.binding4.StatusBarBinding
import com.melnovel.common.entity.RoomKv.GuestInfo
import com.lxj.xpopup.core.CenterPopupView
import app.image.ImageLoader2
import media.SvgaLoader
import com.MelnoVel.app.R
import app.json.setGone
import app.json.setInvisible
import app.json.setVisible

class InviteMicView(
    context: Context,
    private val guestInfo: GuestInfo?,
    private val showGuide: Boolean,
    private val selectListener: InviteMicSelectListener
) : CenterPopupView(context), View.OnClickListener {

    /**
     * Assigned in onCreate, which is also where the click listeners are set, so onClick never runs
     * before binding exists.
     */
    private lateinit var binding: StatusBarBinding

    override fun getImplLayoutId(): Int = R.layout.dialog_invite_mic

    override fun onCreate() {
        super.onCreate()
        binding = StatusBarBinding.bind(popupImplView)
        guestInfo?.let { info ->
            ImageLoader2.loadCircle(context, info.photo, imageView = binding.checkIcon)
            // A null or blank decoration hides the frame view; otherwise the view is shown and the
            // SVGA animation is loaded from that URL.
            if (info.avatarDecoration.isNullOrBlank()) {
                binding.svgaImageView.setInvisible()
            } else {
                binding.svgaImageView.setVisible()
                SvgaLoader.getInstance().with(context).loadUrl(info.avatarDecoration).into(binding.svgaImageView)
            }
            // Guide visibility is only set when guestInfo is non-null; with a null guest both
            // guide views keep their layout defaults.
            if (showGuide) {
                binding.firstBottomGuide.setVisible()
                binding.firstBottomGuide1.setVisible()
            } else {
                binding.firstBottomGuide.setGone()
                binding.firstBottomGuide1.setGone()
            }
        }
        binding.titleText.setOnClickListener(this)
        binding.subtitleText.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        when (v) {
            binding.subtitleText -> selectListener.onConfirm()
            binding.titleText -> selectListener.onCancel()
        }
        // Runs after the listener call for any tapped view, so the callback always fires before
        // the popup closes.
        dismiss()
    }

    interface InviteMicSelectListener {
        fun onCancel()
        fun onConfirm()
    }
}

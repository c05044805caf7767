/*
 * Centered popup that fills a party card once, in onCreate, from the PartyDialogEntity given at
 * construction. The card shows avatar, cover, room image, names, announcement, and a start time
 * with a whole-hour duration computed from the start and end strings. Tapping avatarImage only
 * dismisses. Tapping levelText calls SelectListener.onConfirm and then dismisses, so the caller
 * acts before the popup closes.
 */
package com.melnovel.common.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import com.bumptech.glide.Glide
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.melnovel.common.entity.PartyDialogEntity
import com.lxj.xpopup.core.CenterPopupView
import app.binding4.ProfileMenuBinding
import app.image.ImageLoader2
import com.MelnoVel.app.R
import transform.RoundedCornerTransform
import java.text.SimpleDateFormat

class PartyDialogView(
    context: Context,
    private val entity: PartyDialogEntity,
    private val selectListener: SelectListener
) : CenterPopupView(context) {

    override fun getImplLayoutId(): Int {
        return R.layout.profile_menu
    }

    private lateinit var viewBinding: ProfileMenuBinding

    override fun onCreate() {
        super.onCreate()
        viewBinding = ProfileMenuBinding.bind(popupImplView)
        bindViews()
    }

    @SuppressLint("SimpleDateFormat")
    private fun bindViews() {

        viewBinding.avatarImage.setOnClickListener { v: View -> onCancelClick(v) }
        viewBinding.levelText.setOnClickListener { v: View -> onConfirmClick(v) }

        viewBinding.commentText.text = entity.tipText
        viewBinding.levelText.text = entity!!.btnText
        // Button text containing the cancel word gets the cancel background, and any other text
        // gets the confirm background; the tap handler is the same either way.
        if (entity.btnText.contains("取消")){
            viewBinding.levelText.setBackgroundResource(R.drawable.bg_btn_cancel)
        }else{
            viewBinding.levelText.setBackgroundResource(R.drawable.bg_btn_confirm)
        }

        // Both strings must match yyyy-MM-dd HH:mm, and the pattern is built without a locale,
        // which is why the lint warning is suppressed.
        val parse = SimpleDateFormat("yyyy-MM-dd HH:mm").parse(entity.startTime)
        val parse1 = SimpleDateFormat("yyyy-MM-dd HH:mm").parse(entity.endTime)
        // Milliseconds are divided down to whole hours with truncation, so 10:00 to 12:30 is 150
        // minutes and gives 2.
        val time = (parse1!!.time-parse!!.time)/1000/60/60

        viewBinding.followText.text = entity.roomName
        // A span under one hour, such as 10:00 to 10:40, truncates to 0 and is shown as 1 hour.
        viewBinding.likeText.text = String.format(
            "%s   %s小时",
            entity.startTime,
            if (time==0.toLong()) 1L else time)

        ImageLoader2.loadRounded(context,
            entity.coverImage, -1,
            -1,
            20f, -1, null, viewBinding.badgeIcon)


        // The drawable background gets RoundedCornerTransform(10) and then RoundedCorners(40),
        // applied in that order by MultiTransformation.
        val glideRequest = Glide.with(context)
            .load(R.drawable.bg_party_dialog)
            .transform(
                MultiTransformation(
                    RoundedCornerTransform(10), RoundedCorners(40)
                )
            )

        glideRequest.into(viewBinding.shareImage)

        // 房间头像
        ImageLoader2.loadRounded(context,
            entity.roomCoverImage, -1,
            -1,
            10f, -1, null, viewBinding.crownIcon)


        Glide.with(context).load(entity.userAvatar)
            .apply(RequestOptions.circleCropTransform())
            .diskCacheStrategy(DiskCacheStrategy.ALL).into(viewBinding.giftIcon)

        viewBinding.giftText.text = entity!!.userName

        Glide.with(context).load(entity.icon)
            .diskCacheStrategy(DiskCacheStrategy.ALL).into(viewBinding.coverImage)

        viewBinding.fansText.text = entity.announcement


    }

    private fun onCancelClick(v: View) {
        dismiss()
    }

    private fun onConfirmClick(v: View) {
        selectListener.onConfirm()
        dismiss()
    }

    interface SelectListener {
        fun onConfirm()
    }
}

/*
 * Shows a centered dialog about a received free gift. It displays the sender and gift name in
 * colored brackets and a contract-status label, with one button that opens a private chat with the
 * sender and one that closes the dialog. The entity comes only through the secondary constructor
 * and is read only in initView; loadData and onShow do nothing.
 */
package com.melnovel.room.dialog

import android.content.DialogInterface
import android.graphics.Color
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import app.binding.GiftDetailBinding
import com.melnovel.common.base.dialog.CenterMvvmDialog
import com.melnovel.common.entity.FreeGiftEntity
import com.melnovel.common.utils.clickWithTrigger
import com.melnovel.common.viewmodel.RoomViewModel
import io.rong.imkit.utils.RouteUtils
import io.rong.imlib.model.Conversation

 /** 礼物详情  弹窗*/
class FreeGiftDialog() : CenterMvvmDialog<RoomViewModel, GiftDetailBinding>() {
    /**
     * Stays null when the no-argument constructor is used, so every read goes through a safe call.
     */
    private var giftEntity: FreeGiftEntity? = null

    constructor(freeGiftEntity: FreeGiftEntity):this(){
        giftEntity=freeGiftEntity
    }
    override fun createViewBinding(inflater: LayoutInflater, container: ViewGroup?): GiftDetailBinding {
        return GiftDetailBinding.inflate(inflater)
    }

    override fun initView() {
        // A signContractFlag of exactly 1 shows 已签约. Any other value, or a null entity, shows 未签约.
        viewBinding.contentText.text = if (giftEntity?.signContractFlag==1)"已签约" else "未签约"

        // Produces text such as [sender]赠送了你[gift], where only the two bracketed parts are
        // colored.
        val builder = SpannableStringBuilder()
        builder.append(buildPurpleSpan("[${giftEntity?.sendName}]"))
        builder.append("赠送了你")
        builder.append(buildPurpleSpan("[${giftEntity?.giftName}]"))

        viewBinding.titleText.text = builder

          viewBinding.imageView2.clickWithTrigger {
              // The conversation is keyed by the sender id converted to a string.
              RouteUtils.routeToConversationActivity(requireContext(), Conversation.ConversationType.PRIVATE, giftEntity?.sendId.toString());
          }
        viewBinding.imageView3.clickWithTrigger {
            dismiss()
        }
    }

    /**
     * Colors the whole text, so for "[Rose]" the span covers 0 to 6. INCLUSIVE_EXCLUSIVE lets text
     * later inserted at the start take the color, but not text appended at the end.
     */
    private fun buildPurpleSpan(text: String): SpannableString {
        val spannable = SpannableString(text)
        val color = Color.parseColor("#A182FF")
        spannable.setSpan(
            ForegroundColorSpan(color),
            0,
            spannable.length,
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )
        return spannable
    }

    override fun loadData() {
    }

    override fun onShow(di: DialogInterface?) {
    }
}

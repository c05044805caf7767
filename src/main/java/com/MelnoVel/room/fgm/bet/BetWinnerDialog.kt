/*
 * Shows a centered popup with the bet result: a win or lose title image, an animated or static
 * effect, and the gift icon with its count. onCreate binds the layout named by getImplLayoutId,
 * wires both buttons to dismiss, then fills the views from the constructor's flag and entity.
 */
package com.melnovel.room.fgm.bet

import android.annotation.SuppressLint
import android.content.Context
import betbinding.DrawableResourceFactory
import com.MelnoVel.app.R
import com.bumptech.glide.Glide
import com.melnovel.common.utils.clickWithTrigger
import com.melnovel.room.beans.CatCmdEntity
import com.lxj.xpopup.core.CenterPopupView
import app.json.setVisible
import media.SvgaLoader

@SuppressLint("ViewConstructor")
class BetWinnerDialog(val mContext: Context, private val winner: Boolean, private val bean: CatCmdEntity) :
    CenterPopupView(mContext) {

    private lateinit var binding: DrawableResourceFactory

    override fun getImplLayoutId(): Int = R.layout.dialog_bet_winner

    override fun onCreate() {
        // binding is lateinit, so it must be assigned here before the two calls below touch any
        // view.
        binding = DrawableResourceFactory.bind(popupImplView)
        bindClickListeners()
        updateContent()
    }

    @SuppressLint("SetTextI18n")
    private fun updateContent() {
        // Only a win reveals confirmBtn; on a loss it keeps the visibility set in the layout.
        if (winner) {
            binding.confirmBtn.setVisible()
            binding.ivTitle.setImageResource(R.drawable.bet_winner_title)
        } else {
            binding.ivTitle.setImageResource(R.drawable.bet_loser_title)
        }

        // A non-empty mmSvga is played as an SVGA animation; otherwise mmIcon is loaded as a
        // static image.
        if (bean.mmSvga.isNotEmpty()) {
            SvgaLoader.getInstance().with(mContext).load(bean.mmSvga).into(binding.ivEffect)
        } else {
            Glide.with(mContext).load(bean.mmIcon).into(binding.ivEffect)
        }
        Glide.with(mContext).load(bean.giftIcon).into(binding.ivGift)
        binding.tvGiftNum.text = "x${bean.giftNum}"
    }

    private fun bindClickListeners() {
        binding.ivClose.clickWithTrigger {
            dismiss()
        }
        binding.confirmBtn.clickWithTrigger {
            dismiss()
        }
    }
}

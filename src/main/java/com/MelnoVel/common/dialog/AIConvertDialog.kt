/*
 * Shows a centered confirmation popup for an AI conversion, showing shell and wish-coin amounts
 * when both are positive. The secondary constructor takes the amounts and the confirm action. The
 * confirm button runs that action and then dismisses; the close button only dismisses. A "no tips"
 * row toggles a per-user flag in MMKV storage.
 */
package com.melnovel.common.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import com.raltedor.toolkit.date.DateUtils
import com.melnovel.common.utils.MmkvStore
import com.melnovel.common.utils.UserInfoCache
import com.melnovel.common.utils.clickWithTrigger
import com.lxj.xpopup.core.CenterPopupView
import databinding.RankTabHelper
import com.MelnoVel.app.R

@SuppressLint("ViewConstructor")
class AIConvertDialog(val mContext: Context) : CenterPopupView(mContext) {
    private lateinit var binding: RankTabHelper
    /**
     * Computed once when the popup is constructed; it is an empty string when no cached user info
     * or user id exists, so the storage key then ends in the bare prefix.
     */
    private val userKey = UserInfoCache.getCachedUserInfo()?.userId?.toString() ?: ""
    private lateinit var onClick: () -> Unit
    /**
     * Delegating to the primary constructor runs all property initializers first, including
     * beanCount = 0 and coinCount = 0 below, so the assignments here are not overwritten.
     */
    constructor(context: Context, beanCount: Int, coinCount: Int, onClick: () -> Unit) : this(context) {
        this.beanCount = beanCount
        this.coinCount = coinCount
        this.onClick = onClick
    }

    private var beanCount = 0
    private var coinCount = 0

    override fun getImplLayoutId(): Int = R.layout.aiConvertDialog

    @SuppressLint("SetTextI18n")
    override fun onCreate() {
        binding = RankTabHelper.bind(popupImplView)
        bindClicks()
        // If either count is zero or negative, the layout's default texts stay. For example, 50
        // and 3 show "50贝壳" twice and "3许愿币" once.
        if (beanCount > 0 && coinCount > 0) {
            binding.beanText.text = "${beanCount}贝壳"
            binding.coinText.text = "${coinCount}许愿币"
            binding.beanTextSecond.text = "${beanCount}贝壳"
        }
    }

    private fun bindClicks() {
        binding.noTipsRow.setOnClickListener {
            onCheckToggle(it)
        }
        binding.confirmButton.clickWithTrigger {
            onClick()
            dismiss()
        }
        binding.closeButton.clickWithTrigger {
            dismiss()
        }
    }

    // Stores "<user>-<date>" while checked so the prompt can be skipped for the day; clears it otherwise.
    private fun onCheckToggle(view: View) {
        // The row acts as a checkbox by flipping the selected state of noTipsCheck, and the stored
        // value follows the new state.
        binding.noTipsCheck.isSelected = !binding.noTipsCheck.isSelected
        if (binding.noTipsCheck.isSelected) {
            MmkvStore.putString("ai_lucky_no_tips_$userKey", "$userKey-${DateUtils.getEN_YMD()}")
        } else {
            MmkvStore.putString("ai_lucky_no_tips_$userKey", "")
        }
    }
}

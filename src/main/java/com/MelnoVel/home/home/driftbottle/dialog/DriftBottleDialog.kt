/*
 * A centered popup that asks the user to spend shellCount shells to throw or salvage a bottle once
 * the free uses are used up. bottleType 2 selects the salvage wording and the alternate avatar,
 * and any other value the throw wording. beforeShow rebuilds the text on each show and colors only
 * the shell amount. Confirming runs callback, saves the current date under a key chosen by
 * bottleType if the checkbox is ticked, then dismisses.
 */
package com.melnovel.home.home.driftbottle.dialog

import android.content.Context
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import com.melnovel.common.utils.AppUtils
import com.melnovel.common.utils.MmkvStore
import com.melnovel.common.utils.setDebouncedListener
import com.lxj.xpopup.core.CenterPopupView
import com.MelnoVel.app.R
import ui.binding.CheckableItemBinding

class DriftBottleDialog(context: Context, private var shellCount: Int, private var bottleType: Int,
                        private var callback: (() -> Unit)?) : CenterPopupView(context) {
    /**
     * Set in onCreate. beforeShow and the click handlers use it, so they rely on onCreate having
     * run first.
     */
    private lateinit var binding: CheckableItemBinding

    override fun getImplLayoutId(): Int {
        return R.layout.driftBottleDialog
    }

    override fun onCreate() {
        super.onCreate()
        binding = CheckableItemBinding.bind(popupImplView)
    }

    override fun beforeShow() {
        super.beforeShow()
        // Rebinding on each show replaces the listeners set on an earlier show.
        bindClicks()

        val resId = if(bottleType == 2) R.drawable.alternateAvatar else R.drawable.defaultAvatar
        binding.avatar.setImageResource(resId)
        // With shellCount 20 this colors the whole "20贝壳" text, because the span starts at 0.
        val partOne = highlightText("${shellCount}贝壳", 0)
        val partTwo = if(bottleType == 2) "打捞一个漂流瓶" else "扔出一个漂流瓶"
        // Clearing first keeps repeated shows from stacking the appended text.
        binding.secondaryText.setText("")
        binding.secondaryText.append("免费次数已用完\n是否花费")
        binding.secondaryText.append(partOne)
        binding.secondaryText.append(partTwo)
        // consume long clicks on the text
        binding.secondaryText.setOnLongClickListener {
            true
        }

        binding.primaryText.setText("贝壳x${shellCount}")
    }

    private fun highlightText(text: String, highStartIndex: Int): SpannableString {
        val result = SpannableString(text)
        // The color runs from highStartIndex to the end of the text. INCLUSIVE_EXCLUSIVE extends
        // it to text inserted at the start but not at the end.
        result.setSpan(
            ForegroundColorSpan(Color.parseColor("#F38927")), // 直接设置颜色
            highStartIndex,
            result.length,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        return result
    }


    private fun bindClicks() {
        binding.badge.setDebouncedListener {
            dismiss()
        }
        binding.thumbnail.setDebouncedListener {
            // The callback runs before the date is saved, and a null callback is skipped.
            this@DriftBottleDialog.callback?.invoke()
            if(binding.checkBox.isChecked) {
                // Only types 1 and 2 store a date. Any other value stores nothing, although the
                // text treats it as a throw.
                if(bottleType == 1) {
                    MmkvStore.putString("throwBottleTime", AppUtils.currentDate)
                } else if(bottleType == 2) {
                    MmkvStore.putString("salvageBottleTime", AppUtils.currentDate)
                }
            }
            dismiss()
        }
    }
}

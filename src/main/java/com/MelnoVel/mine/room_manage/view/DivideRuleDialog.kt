/*
 * Shows a centered popup with fixed rule text. When the popup is created, it binds the layout and
 * turns the tail of three text views grey, starting at a fixed character offset in each. When it
 * is shown, tapping the title view closes it.
 */
package com.melnovel.mine.room_manage.view

import android.content.Context
import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import com.lxj.xpopup.core.CenterPopupView
import app.ui.binding.StatsGridBinding
import com.MelnoVel.app.R
import com.melnovel.common.utils.clickWithTrigger

/**
 *   房管--分成规则说明
 */
class DivideRuleDialog(context: Context) : CenterPopupView(context) {
    private lateinit var binding: StatsGridBinding

    /**
     * 说明:某些文字加深颜色
     */
    private fun highlight(s: String, start: Int): SpannableString {
        val spannableString = SpannableString(s)
        // INCLUSIVE_EXCLUSIVE means text inserted at the start takes the colour but text appended
        // at the end does not. For example, "abcdefghij" with start 6 colours "ghij".
        spannableString.setSpan(
            ForegroundColorSpan(Color.parseColor("#666666")),
            start, spannableString.length,
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )
        return spannableString
    }

    override fun getImplLayoutId(): Int = R.layout.dialog_divide_rule

    override fun onCreate() {
        // binding is lateinit, so it must be assigned here before onShow reads it.
        binding = StatsGridBinding.bind(this.popupImplView)
        // The offsets 6, 6 and 5 require each layout text to be at least that long. A shorter text
        // makes setSpan throw an out-of-bounds exception.
        binding.countView.text = highlight(binding.countView.text.toString(), 6)
        binding.subtitleView.text = highlight(binding.subtitleView.text.toString(), 6)
        binding.timeView.text = highlight(binding.timeView.text.toString(), 5)
        super.onCreate()
    }

    override fun onShow() {
        binding.titleView.clickWithTrigger { dismiss() }
        super.onShow()
    }
}

/*
 * Copies the text shown in the binding's countView to the clipboard when invoked with an
 * ImageView, using the activity.
 */
package com.melnovel.mine.activity

import android.widget.ImageView
import com.melnovel.common.utils.AppUtils
import app.ui.binding.RecyclerPageBinding

class InviteCodeCopyListener(private val binding: RecyclerPageBinding, private val activity: MyInComeActivity) : Function1<ImageView, Unit> {
    override fun invoke(it: ImageView) {
        AppUtils.instance.copyToClipboard(binding.countView.text.toString(), activity)
    }
}

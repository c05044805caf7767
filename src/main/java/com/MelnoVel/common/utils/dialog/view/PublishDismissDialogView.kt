/*
 * A centered popup that reuses the two-button, title and content layout of PublishDialogView but
 * takes no listener. Tapping either button only closes it. Its text fields start empty and no
 * method here assigns them, so the views show whatever those fields hold when the window
 * visibility changes.
 */
package com.melnovel.common.utils.dialog.view

import android.content.Context
import android.text.SpannableString
import android.view.View
import app.binding4.LinearTextQuadBinding
import com.lxj.xpopup.core.CenterPopupView
import com.MelnoVel.app.R

class PublishDismissDialogView(
    context: Context
) : CenterPopupView(context), View.OnClickListener {

    private lateinit var binding: LinearTextQuadBinding

    override fun getImplLayoutId(): Int {
        return R.layout.linear_text_quad
    }

    override fun onCreate() {
        super.onCreate()
        // onShow and onWindowVisibilityChanged both dereference binding, so it is bound here
        // first.
        binding = LinearTextQuadBinding.bind(popupImplView)
    }

    override fun onShow() {
        binding.firstText.setOnClickListener(this)
        binding.secondText.setOnClickListener(this)
        super.onShow()
    }

    private var leftButtonText: String = ""
    private var rightButtonText: String = ""
    private var contentText: String = ""
    private var titleText: String = ""
    private var spannableContent: SpannableString? = null

    override fun onWindowVisibilityChanged(visibility: Int) {
        super.onWindowVisibilityChanged(visibility)
        // With titleText still empty, as initialized, the title view is GONE.
        if (titleText.isEmpty()) {
            binding.fourthText.visibility = View.GONE
        } else {
            binding.fourthText.run {
                text = titleText
                this.visibility = View.VISIBLE
            }
        }
        binding.thirdText.text = contentText
        // The span replaces the plain content only when it is non-null and non-empty.
        if (!spannableContent.isNullOrEmpty()) {
            binding.thirdText.setText(spannableContent)
        }
        binding.firstText.text = leftButtonText
        binding.secondText.text = rightButtonText
    }


    override fun onClick(v: View?) {
        // Either button closes the popup.
        dismiss()
    }


}

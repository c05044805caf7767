package com.melnovel.common.base

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.MelnoVel.app.R

/**
 * The state a list shows when it has nothing: an icon, a line of text and a button. showEmpty and
 * showError set the icon and text of the two states; the button runs the listener given to
 * setNoDataClickListener (a retry, or the action its text names).
 */
class BaseEmptyView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {
    private val iconView = ImageView(context)
    private val textView = TextView(context)
    private val button = TextView(context)

    init {
        orientation = VERTICAL
        gravity = Gravity.CENTER
        textView.gravity = Gravity.CENTER
        button.gravity = Gravity.CENTER
        val padding = (12 * resources.displayMetrics.density).toInt()
        button.setPadding(padding, padding / 2, padding, padding / 2)
        addView(iconView)
        addView(textView)
        addView(button)
        showEmpty()
    }

    fun showEmpty() {
        iconView.setImageResource(R.drawable.empty_icon)
        textView.text = "暂无数据"
    }

    fun showError() {
        iconView.setImageResource(R.drawable.empty_image)
        textView.text = "加载失败，点击刷新"
        button.text = "刷新"
        button.visibility = View.VISIBLE
    }

    fun setText(text: CharSequence?) {
        textView.text = text
    }

    fun setDefaultICon(resId: Int) {
        iconView.setImageResource(resId)
    }

    fun setBtnText(text: CharSequence?) {
        button.text = text
        button.visibility = View.VISIBLE
    }

    fun setBtnText1(text: CharSequence?) = setBtnText(text)

    fun hideRefreshButton() {
        button.visibility = View.GONE
    }

    fun setNoDataClickListener(listener: View.OnClickListener?) {
        button.setOnClickListener(listener)
    }
}

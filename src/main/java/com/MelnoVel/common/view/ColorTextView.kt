/*
 * Colours a name in one of three ways: a horizontal gradient shader, a colour resource, or the
 * label's first-seen text colours. Every setter and the static helper go through applyTextStyle,
 * which sets the base colour and the highlighted flag. updateShader then builds or clears the
 * gradient, and onSizeChanged rebuilds it because the gradient spans the current width.
 */
package com.melnovel.common.view

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Shader
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat

/**
 * A user name. A non-zero privilegeNickname (a privileged nickname) draws the name in a gradient
 * across its width; zero draws it in the given colour, or in the colour it had before it was first
 * styled when none is given. A null text keeps the text already shown.
 */
class ColorTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {
    /**
     * Captured on the first applyTextStyle call only, so later plain styles restore the original
     * colours rather than a colour set since.
     */
    private var plainColors: ColorStateList? = null
    private var highlighted = false

    @JvmOverloads
    fun applyTextStyle(text: CharSequence? = null, privilegeNickname: Int? = 0, defaultColor: Int = 0) {
        if (plainColors == null) plainColors = textColors
        if (text != null) this.text = text
        highlighted = privilegeNickname != null && privilegeNickname != 0
        when {
            // Plain fallback colour while the width is 0 and no gradient can be built.
            highlighted -> setTextColor(HIGHLIGHT_COLORS[0])
            // defaultColor is a colour resource id, resolved here to a colour value.
            defaultColor != 0 -> setTextColor(ContextCompat.getColor(context, defaultColor))
            else -> setTextColor(plainColors)
        }
        updateShader()
    }

    fun applyTextStyle(entityWrapper: Int?) = applyTextStyle(null, entityWrapper)

    fun setColorText(text: CharSequence?, privilegeNickname: Int) = applyTextStyle(text, privilegeNickname)

    fun setColorName(text: CharSequence?, privilegeNickname: Int) = applyTextStyle(text, privilegeNickname)

    fun setNickname(text: CharSequence?, privilegeNickname: Int, defaultColor: Int) =
        applyTextStyle(text, privilegeNickname, defaultColor)

    fun setNameText(text: CharSequence?, privilegeNickname: Int, defaultColor: Int) = applyTextStyle(text, privilegeNickname, defaultColor)

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        updateShader()
    }

    private fun updateShader() {
        // Width is 0 before the first layout, and onSizeChanged calls back here once the view is
        // sized.
        paint.shader = if (highlighted && width > 0) {
            // Null positions space the three colours evenly from x 0 to the width, and CLAMP holds
            // the end colours past it.
            LinearGradient(0f, 0f, width.toFloat(), 0f, HIGHLIGHT_COLORS, null, Shader.TileMode.CLAMP)
        } else null
        invalidate()
    }

    companion object {
        private val HIGHLIGHT_COLORS = intArrayOf(
            Color.parseColor("#FFD34F"), Color.parseColor("#FF7A45"), Color.parseColor("#FF4FA3")
        )

        @JvmStatic
        fun setStyledText(view: ColorTextView, text: CharSequence?, privilegeNickname: Int) =
            view.applyTextStyle(text, privilegeNickname)
    }
}

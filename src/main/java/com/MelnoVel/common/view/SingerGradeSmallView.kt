/*
 * Shows a numeric grade as text beside an image loaded from a nameplate source. setGrade fills
 * both through the binding inflated once at construction.
 */
package com.melnovel.common.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding4.TitleBadgeBinding
import app.image.ImageUtils

class SingerGradeSmallView(
    context: Context?,
    attrs: AttributeSet?
) : ConstraintLayout(
    context!!,
    attrs
)  {
    private lateinit var binding: TitleBadgeBinding

    init {
        // A null context throws here, so the view must be built with a non-null context.
        inflateBinding(context!!)
    }

    private fun inflateBinding(context: Context) {
        val inflater = LayoutInflater.from(context)
        binding = TitleBadgeBinding.inflate(inflater, this, true)
    }

    @SuppressLint("SetTextI18n")
    fun setGrade(score: Int, nameplate: String?) {
        // A null or blank nameplate returns before the label is set, so any earlier score stays
        // shown.
        if (nameplate.isNullOrBlank()) return
        // The safe calls skip the label or the icon when the binding holds no such view.
        binding.label?.text = "$score"
        binding.singerGradeIcon?.let {
            ImageUtils.load(context, nameplate, it)
        }
    }
}

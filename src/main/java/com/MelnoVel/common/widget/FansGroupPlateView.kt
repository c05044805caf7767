/*
 * Shows a fan group plate: an icon loaded from a URL and a group name cut to at most three
 * characters, with an adjustable name text size and left margin.
 */
package com.melnovel.common.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.RelativeLayout
import com.bumptech.glide.Glide
import com.raltedor.toolkit.log.LogUtils
import app.binding4.FansGroupPlateBinding
import com.MelnoVel.app.R

class FansGroupPlateView(context: Context, attrs: AttributeSet?) :
    FrameLayout(context, attrs) {
    private lateinit var binding: FansGroupPlateBinding

    init {
        inflateContent()
    }

    /**
     * binding is assigned only when inflation and binding both succeed; all three setters read it
     * and depend on that.
     */
    private fun inflateContent() {
        try {
            val contentView =
                LayoutInflater.from(context).inflate(R.layout.fansPlate, this, false)
            addView(contentView)
            binding = FansGroupPlateBinding.bind(contentView)
        } catch (e: Exception) {
            LogUtils.e("FansGroupPlateView", e.message.toString())
        }
    }

    fun setGroup(imgUrl: String, groupName: String) {
        Glide.with(context).load(imgUrl)
            .into(binding.ivGroupIcon)
        // Names longer than three characters keep only the first three, so "Falcon" shows "Fal".
        binding.tvGroupName.text = if (groupName.length > 3) {
            groupName.substring(0, 3)
        } else {
            groupName
        }
    }

    fun setNameStyle(textSize:Float,marginLeft:Int){
        binding.tvGroupName.textSize = textSize
        // The cast needs the name view's parent in the fansPlate layout to be a RelativeLayout;
        // setting the params again makes the view lay out anew.
        val layoutParams = binding.tvGroupName.layoutParams as RelativeLayout.LayoutParams
        layoutParams.leftMargin = marginLeft
        binding.tvGroupName.layoutParams = layoutParams
    }

    fun setNameText(name:String){
        binding.tvGroupName.text = if (name.length > 3) {
            name.substring(0, 3)
        } else {
            name
        }
    }
}

/*
 * Inflates a layout holding an SVGAImageView once, at construction, and asks Glide to load an
 * animation into it. The URL comes from the activity config when one is set, and from a bundled
 * asset otherwise.
 */
package com.melnovel.common.view

import android.content.Context
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.bumptech.glide.Glide
import com.melnovel.common.R
import com.melnovel.common.utils.ActivityConfigManager
import com.opensource.svgaplayer.SVGAImageView

class DeductBloodView(context: Context?) : LinearLayout(context) {

    init {
        // With a null context nothing is inflated, so the view stays an empty LinearLayout.
        context?.let { initView(it) }
    }

    private fun initView(context: Context) {
        //获取
        LayoutInflater.from(context).inflate(R.layout.deduct_blood2, this)
        val anim = findViewById<SVGAImageView>(R.id.svgaImageView)
        val config = ActivityConfigManager.getInstance().getConfig()
        // 未配置扣血动画地址时使用内置的 asset 动画
        if(config?.deductBloodSvgaUrl.isNullOrBlank()){
            Glide.with(context).load("file:///android_asset/halloween_click.svga").into(anim)
        }else {
            Glide.with(context).load(config?.deductBloodSvgaUrl).into(anim)
        }
    }
}

/*
 * Shows a bottom popup that plays an SVGA animation from the given address, with avatar images
 * placed into the animation's "img1" and "img2" slots. onCreate finds the player view, sets
 * looping, builds the slot list and hands it to SvgaUtil.decodeFromURL tied to the popup's
 * lifecycleScope. In one-shot mode the completion callback stops the animation and closes the
 * popup. A tap closes it at any time, and onDismiss stops playback through SvgaLoader.
 */
package com.melnovel.common.dialog.popup

import android.content.Context
import androidx.lifecycle.lifecycleScope
import com.melnovel.common.entity.SvgaParamEntity
import com.melnovel.common.utils.SvgaUtil
import com.lxj.xpopup.core.BottomPopupView
import com.opensource.svgaplayer.SVGAImageView
import media.SvgaLoader
import com.MelnoVel.app.R

/**
 * @Desc  全屏svga动效
 */
class FullScreenSvgaPopup(
    context: Context,
    /**
     * svga地址
     */
    private val svga:String,
    /**
     * 头像链接
     */
    private val leftPhoto:String,

    private val rightPhotoUrl:String?,

    private val loop:Boolean
) : BottomPopupView(context) {

    private lateinit var svgaImageView: SVGAImageView

    override fun getImplLayoutId(): Int {
        return R.layout.popup_full_screen_svga
    }

    override fun onCreate() {
        super.onCreate()
        svgaImageView=findViewById<SVGAImageView>(R.id.svga_image_view)

        if (loop){
            // Zero loops makes the SVGA player repeat without end; when loop is false the count
            // already on the view is kept.
            svgaImageView.loops=0
        }

        val list= mutableListOf<SvgaParamEntity>()
        list.add(SvgaParamEntity(SvgaParamEntity.TYPE_IMG,"img1",leftPhoto,null,30f))

        if (rightPhotoUrl!=null){
            list.add(SvgaParamEntity(SvgaParamEntity.TYPE_IMG,"img2",rightPhotoUrl,null,30f))
        }else{
            // With no right photo URL the slot gets an empty URL plus the default_avatar drawable,
            // so "img2" is always filled.
            list.add(SvgaParamEntity(SvgaParamEntity.TYPE_IMG,"img2","",R.drawable.default_avatar,30f))
        }

        SvgaUtil.decodeFromURL(
            context,
            lifecycleScope,
            svgaImageView,
            svga,
            list,
         ){
            // In looping mode this callback does nothing, so only a tap or outside dismissal
            // closes the popup.
            if (!loop){
                svgaImageView.stopAnimation()
                dismiss()
            }
        }
        svgaImageView.setOnClickListener { dismiss() }

    }

    override fun onDismiss() {
        super.onDismiss()
        SvgaLoader.getInstance().stop(svgaImageView)
    }

}

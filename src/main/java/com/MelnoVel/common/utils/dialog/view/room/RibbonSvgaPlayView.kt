/*
 * Plays an entrance animation for one user in a centred popup and closes the popup when playback
 * reports back. onCreate binds the layout and starts playEnterSvga. That method fills an image
 * slot with the user's avatar and a text slot with the entry caption, then loads the animation
 * from the user's entranceFloatScreen URL through SvgaUtil.
 */
package com.melnovel.common.utils.dialog.view.room

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.text.TextPaint
import androidx.lifecycle.lifecycleScope
import com.melnovel.common.entity.SvgaParamEntity
import com.melnovel.common.entity.UserInfoEntity
import com.melnovel.common.utils.SvgaUtil
import com.lxj.xpopup.core.CenterPopupView
import app.binding4.SvgaPlayerBinding
import com.MelnoVel.app.R
import app.json.setGone

class RibbonSvgaPlayView(context: Context) : CenterPopupView(context) {

    private lateinit var binding: SvgaPlayerBinding
    /**
     * Must be set before the popup is created, since onCreate reads it straight away.
     */
    lateinit var userInfoEntity: UserInfoEntity
    private var bitmap: Bitmap? = null

    private fun playEnterSvga() {
        val params = ArrayList<SvgaParamEntity>()
        //模版文字
        val player = if (userInfoEntity.name.length >= 7) {
            userInfoEntity.name + "进入房间"
        } else {
            "  " + userInfoEntity.name + " 进入房间"
        }
        val paint = TextPaint().apply {
            color = Color.WHITE
            textSize = 34f
        }

        params.add(SvgaParamEntity(SvgaParamEntity.TYPE_IMG, "img", userInfoEntity.avatar, imgSize = 80f))
        params.add(SvgaParamEntity(SvgaParamEntity.TYPE_TEXT, "txt", player, textPaint = paint))

        // A null URL is passed as an empty string. Any callback value other than 2 first stops,
        // clears and hides the animation view, and both paths then dismiss the popup.
        SvgaUtil.decodeFromURL(context, lifecycleScope, binding.svgaImageView, userInfoEntity.entranceFloatScreen ?: "", params) {
            when (it) {
                2 -> {
                }
                else -> {
                    if (binding.svgaImageView == null) return@decodeFromURL
                    binding.svgaImageView.stopAnimation(true)
                    binding.svgaImageView.clearAnimation()
                    binding.svgaImageView.setImageDrawable(null)
                    binding.svgaImageView.setGone()
                }
            }
            dismiss()
        }
    }

    override fun dismiss() {
        super.dismiss()
        // The bitmap, if one is set, is recycled only after the popup has been dismissed.
        bitmap?.recycle()
    }

    override fun getImplLayoutId(): Int = R.layout.popup_ribbon_svga_play

    override fun onCreate() {
        super.onCreate()
        binding = SvgaPlayerBinding.bind(popupImplView)
        playEnterSvga()
    }

}

/*
 * Shows a centred dialog that previews one noble privilege, chosen by noticeType, with a caption
 * and an image picked by nobleLevel. onCreate inflates the binding and then calls refreshContent,
 * which fills the views for that type. Types 30 and 50 also play an SVGA animation; type 50 builds
 * it through playEffect with the cached user's avatar and name. Tapping thumbImage dismisses the
 * dialog, and dismiss cancels the coroutine scope that type 50 decoding is given.
 */
package com.melnovel.mine.dialog

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Bundle
import android.text.TextPaint
import android.view.Gravity
import android.view.ViewGroup
import com.melnovel.common.entity.SvgaParamEntity
import com.melnovel.common.utils.click
import com.melnovel.common.utils.SvgaUtil
import com.melnovel.common.utils.UserInfoCache
import app.res.R
import app.ui.binding.SvgaPreviewBinding
import media.SvgaLoader
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.Dispatchers
import app.json.setGone
import app.json.setVisible

/**
 * noticeType picks which privilege is shown and nobleLevel picks the tier artwork; the code
 * handles types 10, 20, 30, 50, 60, 70, 80 and 90, and levels 10 through 70 in steps of 10.
 */
class NobleEffectDialog(
    private val context: Context,
    private val activity: Activity,
    private val noticeType: Int,
    private val nobleLevel: Int
) : Dialog(context, R.style.center_dialog) {

    private lateinit var binding: SvgaPreviewBinding
    /**
     * Built on the main dispatcher, so coroutines SvgaUtil starts in it run on the UI thread. It
     * lives as long as the dialog and is cancelled in dismiss.
     */
    private val scope: CoroutineScope = CoroutineScope(Dispatchers.Main)
    private var bitmap: Bitmap? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must exist before refreshContent runs, because every branch there writes to
        // its views.
        binding = SvgaPreviewBinding.inflate(layoutInflater)
        setContentView(binding.root)
        refreshContent()
    }

    override fun show() {
        super.show()
        // Set after super.show(), so the dialog's window exists for the non-null assertion. It
        // then centres the dialog at full screen width, with a height that wraps its content.
        val lp = window!!.attributes
        lp.gravity = Gravity.CENTER
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT
        window!!.attributes = lp
    }

    private fun refreshContent() {
        // Hidden for every type up front; only the type 50 branch shows it again at its end.
        binding.centerBg.setGone()
        if (noticeType == 10) {
            binding.nameText.text = "尊享勋章跟随"
            // A level outside 10 to 70 falls to the last else and uses the level 70 badge, for
            // example level 80 shows noble_badge_70.
            if (nobleLevel == 10) {
                binding.badgeImage.setImageResource(R.drawable.noble_badge_10)
            } else if (nobleLevel == 20) {
                binding.badgeImage.setImageResource(R.drawable.noble_badge_20)
            } else if (nobleLevel == 30) {
                binding.badgeImage.setImageResource(R.drawable.noble_badge_30)
            } else if (nobleLevel == 40) {
                binding.badgeImage.setImageResource(R.drawable.noble_badge_40)
            } else if (nobleLevel == 50) {
                binding.badgeImage.setImageResource(R.drawable.noble_badge_50)
            } else if (nobleLevel == 60) {
                binding.badgeImage.setImageResource(R.drawable.noble_badge_60)
            } else if (nobleLevel == 70) {
                binding.badgeImage.setImageResource(R.drawable.noble_badge_70)
            } else {
                binding.badgeImage.setImageResource(R.drawable.noble_badge_70)
            }
        } else if (noticeType == 20) {
            binding.nameText.text = "彰显您的贵族身份"
            // Same level mapping as type 10, with the level 70 image as the fallback for unlisted
            // levels.
            if (nobleLevel == 10) {
                binding.badgeImage.setImageResource(R.drawable.noble_message_10)
            } else if (nobleLevel == 20) {
                binding.badgeImage.setImageResource(R.drawable.noble_message_20)
            } else if (nobleLevel == 30) {
                binding.badgeImage.setImageResource(R.drawable.noble_message_30)
            } else if (nobleLevel == 40) {
                binding.badgeImage.setImageResource(R.drawable.noble_message_40)
            } else if (nobleLevel == 50) {
                binding.badgeImage.setImageResource(R.drawable.noble_message_50)
            } else if (nobleLevel == 60) {
                binding.badgeImage.setImageResource(R.drawable.noble_message_60)
            } else if (nobleLevel == 70) {
                binding.badgeImage.setImageResource(R.drawable.noble_message_70)
            } else {
                binding.badgeImage.setImageResource(R.drawable.noble_message_70)
            }
        } else if (noticeType == 30) {
            binding.nameText.text = "彰显您的贵族身份"
            binding.badgeImage.setImageResource(R.drawable.noble_avatar_frame)
            // The view is shown before loading starts. An unlisted level has no branch here, so it
            // stays visible but no animation is loaded into it.
            binding.svgaImageView.setVisible()
            if (nobleLevel == 10) {
                SvgaLoader.getInstance().with(context).load("file:///android_asset/noble_avatar_10.svga")
                    .into(binding.svgaImageView)
            } else if (nobleLevel == 20) {
                SvgaLoader.getInstance().with(context).load("file:///android_asset/noble_avatar_20.svga")
                    .into(binding.svgaImageView)
            } else if (nobleLevel == 30) {
                SvgaLoader.getInstance().with(context).load("file:///android_asset/noble_avatar_30.svga")
                    .into(binding.svgaImageView)
            } else if (nobleLevel == 40) {
                SvgaLoader.getInstance().with(context).load("file:///android_asset/noble_avatar_40.svga")
                    .into(binding.svgaImageView)
            } else if (nobleLevel == 50) {
                SvgaLoader.getInstance().with(context).load("file:///android_asset/noble_avatar_50.svga")
                    .into(binding.svgaImageView)
            } else if (nobleLevel == 60) {
                SvgaLoader.getInstance().with(context).load("file:///android_asset/noble_avatar_60.svga")
                    .into(binding.svgaImageView)
            } else if (nobleLevel == 70) {
                SvgaLoader.getInstance().with(context).load("file:///android_asset/noble_avatar_70.svga")
                    .into(binding.svgaImageView)
            }
        } else if (noticeType == 50) {
            // Plays in svgaImageView2 over the centerBg image. Unlisted levels call no playEffect,
            // so only the frame and background are shown.
            binding.svgaImageView2.setVisible()
            binding.nameText.text = "炫酷进房特效"
            binding.badgeImage.setImageResource(R.drawable.noble_email_frame)
            binding.centerBg.setImageResource(R.drawable.noblesvga)
            if (nobleLevel == 10) {
                playEffect("noble_effects_10.svga")
            } else if (nobleLevel == 20) {
                playEffect("noble_effects_20.svga")
            } else if (nobleLevel == 30) {
                playEffect("noble_effects_30.svga")
            } else if (nobleLevel == 40) {
                playEffect("noble_effects_40.svga")
            } else if (nobleLevel == 50) {
                playEffect("noble_effects_50.svga")
            } else if (nobleLevel == 60) {
                playEffect("noble_effects_60.svga")
            } else if (nobleLevel == 70) {
                playEffect("noble_effects_70.svga")
            }
            binding.centerBg.setVisible()
        } else if (noticeType == 60) {
            // Types 60 to 90 set only a fixed caption and a static image. Any type not listed
            // leaves the layout's default text and image.
            binding.nameText.text = "专属礼物仅限贵族赠送"
            binding.badgeImage.setImageResource(R.drawable.noble_gifts_binding)
        } else if (noticeType == 70) {
            binding.nameText.text = "管理员无法在房间禁言你"
            binding.badgeImage.setImageResource(R.drawable.forbidsome)
        } else if (noticeType == 80) {
            binding.nameText.text = "管理员无法在房间拉黑你"
            binding.badgeImage.setImageResource(R.drawable.noble_black_list)
        } else if (noticeType == 90) {
            binding.nameText.text = "管理员无法在房间踢出你"
            binding.badgeImage.setImageResource(R.drawable.noble_room_frame)
        }
        // Registered for every type, including unknown ones, so the dialog can always be closed.
        binding.thumbImage.click {
            dismiss()
        }
    }

    /**
     * Builds the dynamic content for an SVGA asset: an image slot keyed "img" and a text slot
     * keyed "txt". It then hands both, with this dialog's scope and svgaImageView2, to
     * SvgaUtil.decodeFromAssets.
     */
    private fun playEffect(filename: String) {
        val paramList: MutableList<SvgaParamEntity> = ArrayList()
        val userInfo = UserInfoCache.getCachedUserInfo()
        // No cached user gives an empty name and an empty avatar URL, so the text slot gets the
        // padded suffix alone.
        val name = userInfo?.name ?: ""
        // Names of 7 or more characters are joined straight to the suffix. Shorter ones get two
        // leading spaces and a space before the suffix, so a 5 character name becomes two spaces,
        // the name, a space, then the suffix. An empty name counts as short.
        val enterText = if (name.length >= 7) "${name}进入房间" else "  ${name} 进入房间"
        val nicknamePaint = TextPaint()
        // White text at 34 pixels is the paint the text slot is drawn with.
        nicknamePaint.color = Color.WHITE
        nicknamePaint.textSize = 34f
        val avatarUrl = UserInfoCache.getCachedUserInfo()?.avatar ?: ""
        // Requests the avatar image at size 80.
        paramList.add(SvgaParamEntity(SvgaParamEntity.TYPE_IMG, "img", avatarUrl, imgSize = 80.0f))
        paramList.add(SvgaParamEntity(SvgaParamEntity.TYPE_TEXT, "txt", enterText, textPaint = nicknamePaint))
        SvgaUtil.decodeFromAssets(
            getContext(),
            scope,
            binding.svgaImageView2,
            filename,
            paramList
        ) {
            // The trailing lambda is passed to SvgaUtil. When it is called, it stops
            // svgaImageView2, clears its view animation and removes its drawable.
            if (binding.svgaImageView2 != null) {
                binding.svgaImageView2.stopAnimation(true)
                binding.svgaImageView2.clearAnimation()
                binding.svgaImageView2.setImageDrawable(null)
            }
        }
    }

    override fun dismiss() {
        super.dismiss()
        if (bitmap != null) {
            bitmap!!.recycle()
        }
        // super.dismiss() runs first. Cancelling the scope then ends any decode still running in
        // it.
        scope.cancel()
    }

}

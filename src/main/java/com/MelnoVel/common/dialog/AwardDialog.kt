/*
 * Shows a reward popup whose content depends on a gift-type code, and fires a callback or a
 * room-guide check when it closes. onCreate binds the layout, wires the title tap and picks one
 * show routine by type; most routines decode an SVGA asset and fill its image and text slots from
 * the TaskFinishEntity list, while mixed companion rewards fill static boxes instead. Bitmaps made
 * for the animation are kept in fields so onDetachedFromWindow can recycle them. The
 * callbackFiredOnTap flag, set on tap and reset in onDismiss, keeps the callback to one call per
 * showing.
 */
package com.melnovel.common.dialog

import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import android.text.TextPaint
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import app.room.callback.NewUserGuideCallbackListener
import room.ChatRoomService
import com.bumptech.glide.Glide
import com.melnovel.common.entity.NewUserGuideEntity
import com.melnovel.common.entity.SvgaParamEntity
import com.melnovel.common.entity.TaskFinishEntity
import com.melnovel.common.entity.TaskGuideEntity
import com.melnovel.common.utils.CountFormatter
import com.melnovel.common.utils.SvgaUtil
import com.melnovel.common.utils.DeviceUtils2
import com.melnovel.common.utils.TaskGuideHelper
import com.lxj.xpopup.core.CenterPopupView
import com.opensource.svgaplayer.SVGADrawable
import com.opensource.svgaplayer.SVGADynamicEntity
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity
import com.tencent.bugly.crashreport.CrashReport
import app.constants.RoomType
import app.constants.TaskGiftType
import app.binding4.ChatBannerBinding
import java.math.BigDecimal
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import resources.R
import app.json.setDebouncedClickListener
import app.json.setGone
import app.json.setVisible

/**
 * A popup that renders the rewards in data according to type, a TaskGiftType code. callback, if
 * given, is called once when the popup closes.
 */
class AwardDialog(
    context: Context,
    var type: Int,
    var data: List<TaskFinishEntity>,
    var callback: ClickCallback?
) :
    CenterPopupView(context) {
    /**
     * Bitmaps rendered for the two-reward animation, or decoded for the experience animation. The
     * dialog owns them and recycles them when it leaves the window.
     */
    private var bitmap1: Bitmap? = null
    private var bitmap2: Bitmap? = null
    /**
     * Set when the title tap has already called callback, so that onDismiss, which runs after the
     * tap's dismiss(), does not call it a second time.
     */
    private var callbackFiredOnTap = false

    private lateinit var binding: ChatBannerBinding

    override fun getImplLayoutId(): Int {
        return R.layout.award_dialog
    }

    override fun onCreate() {
        super.onCreate()
        binding = ChatBannerBinding.bind(popupImplView)
        // The title tap either hands control to the caller's callback or, when there is none, asks
        // the room service for the user's guide state. Both paths then dismiss the popup.
        binding.titleView.setDebouncedClickListener {
            if (null != callback) {
                callback?.onClick()
                callbackFiredOnTap = true
            } else {
                ChatRoomService.getInstance()?.selectUserRoomGuide(1,object : NewUserGuideCallbackListener {
                    override fun onNewUserGuide(data: NewUserGuideEntity) {
                        // A task guide is shown only when the guide belongs to the sign room type
                        // and is at step 3. Every other reply does nothing.
                        if (data.gameId.toInt() == RoomType.ROOM_TYPE_SIGN.id ) {
                            if (data.roomGuideStep == 3) {
                                val entity = TaskGuideEntity().apply {
                                    taskId = data.taskId
                                    taskConfigId = data.taskConfigId
                                    gameId = data.gameId.toInt()
                                    step = data.roomGuideStep
                                }
                                TaskGuideHelper.show(entity)
                            }

                        }
                    }

                 })
            }
            dismiss()
        }
        // A type code that matches none of these branches leaves the popup with no reward content
        // bound. The title still fades in.
        when (type) {
            TaskGiftType.TASK_GIFT_REDPACKET.code -> {
                showRedPacket()
            }

            TaskGiftType.TASK_GIFT_GUADOU.code -> {
                showGuaDou()
            }

            TaskGiftType.TASK_GIFT_KEDOU.code -> {
                showKeDou()
            }

            TaskGiftType.TASK_GIFT_EXP.code -> {
                showExp()
            }

            TaskGiftType.TASK_GIFT_GIFT.code -> {
                showGift()
            }

            TaskGiftType.TASK_GIFT_TWO.code -> {
                val types = data.map { it.rewardType }
                // Reward types 6 and 7 map to the companion icons in buildRewardInfo. A pair
                // containing either one goes into the static boxes. Any other pair goes into the
                // two-slot SVGA animation.
                if (types.contains(6) || types.contains(7)) {
                    bindRewardLayouts()
                } else {
                    showDouble()
                }
            }

            TaskGiftType.DEFAULT.code -> {
                showGift()
            }
        }


        // With the keyframes 0, 0, 1, the title stays fully transparent for the first half of the
        // 1.5 s and then fades in. This gives the reward animation time to play before the tap
        // target appears.
        val animator = ObjectAnimator.ofFloat(binding.titleView, "alpha", 0f, 0f, 1f)
        animator.duration = 1500
        animator.start()
    }

    /**
     * Returns a two-element list: a drawable resource id, then a label of the form name + "x" +
     * amount. The amount passes through BigDecimal so that "20.50" becomes "20.5" and "100" stays
     * "100", not "1E+2". An unknown reward type yields 0 and an empty label. A rewordNum that
     * BigDecimal cannot parse throws here.
     */
    private fun buildRewardInfo(entity: TaskFinishEntity): ArrayList<Any> {
        val info = ArrayList<Any>()
        val rewardNum = BigDecimal(entity.rewordNum).stripTrailingZeros().toPlainString()
        val (iconType, name) = when (entity.rewardType) {
            1 -> R.drawable.reward_income to "收益x$rewardNum"
            3 -> R.drawable.reward_shell_case to "贝壳x$rewardNum"
            4 -> R.drawable.reward_shrimp to "虾米x$rewardNum"
            5 -> R.drawable.reward_exp_value to "经验值x$rewardNum"
            6 -> R.drawable.companion_exp to "陪伴经验x$rewardNum"
            7 -> R.drawable.companion_mood to "陪伴心情x$rewardNum"
            else -> 0 to ""
        }
        info.add(iconType)
        info.add(name)
        return info
    }

    /** 多奖励时根据数量绑定奖励框：2、3 个用 includeThree，4 个用 includeFour */
    private fun bindRewardLayouts() {
        // Only sizes 2, 3 and 4 bind any boxes. Any other size leaves every box as it is, but the
        // asset animation is still loaded below.
        when (data.size) {
            2 -> {
                binding.includeThree.itemLayout1.setVisible()
                binding.includeThree.itemLayout2.setVisible()
                binding.includeThree.itemLayout3.setGone()
                bindRewardItem(binding.includeThree.img1, binding.includeThree.name1,
                    binding.includeThree.num1, 0)
                bindRewardItem(binding.includeThree.img2, binding.includeThree.name2,
                    binding.includeThree.num2, 1)
            }
            3 -> {
                binding.includeThree.itemLayout1.setVisible()
                binding.includeThree.itemLayout2.setVisible()
                binding.includeThree.itemLayout3.setVisible()
                bindRewardItem(binding.includeThree.img1, binding.includeThree.name1,
                    binding.includeThree.num1, 0)
                bindRewardItem(binding.includeThree.img2, binding.includeThree.name2,
                    binding.includeThree.num2, 1)
                bindRewardItem(binding.includeThree.img3, binding.includeThree.name3,
                    binding.includeThree.num3, 2)
            }
            4 -> {
                binding.includeFour.itemLayout1.setVisible()
                binding.includeFour.itemLayout2.setVisible()
                binding.includeFour.itemLayout3.setVisible()
                binding.includeFour.itemLayout4.setVisible()
                bindRewardItem(binding.includeFour.img1, binding.includeFour.name1,
                    binding.includeFour.num1, 0)
                bindRewardItem(binding.includeFour.img2, binding.includeFour.name2,
                    binding.includeFour.num2, 1)
                bindRewardItem(binding.includeFour.img3, binding.includeFour.name3,
                    binding.includeFour.num3, 2)
                bindRewardItem(binding.includeFour.img4, binding.includeFour.name4,
                    binding.includeFour.num4, 3)
            }
        }
        // The asset animation is loaded through Glide into the same view the SVGA routines use.
        // This path does not go through SVGAParser.
        Glide.with(context).load("file:///android_asset/dialog_obtain.svga").into(binding.awardSvga)
    }

    private fun bindRewardItem(imageView: ImageView, name: TextView, count: TextView,
                               dataIndex: Int) {
        // Splits the label at "x" to put the name and the amount in separate views. For example,
        // type 5 with "20.50" gives a label ending in "x20.5", so the count view reads "x20.5". An
        // unknown type gives an empty label, and the count reads just "x".
        val info = buildRewardInfo(data[dataIndex])
        val iconType = info[0] as Int
        imageView.setImageResource(iconType)
        val nameSegments = (info[1] as String).split("x")
        name.text = nameSegments[0]
        count.text = "x${nameSegments.getOrElse(1) { "" }}"
    }


    /**
     * Requires at least two entries in data, because it reads data[0] and data[1]. The work runs
     * inside lifecycleScope because rendering the icons to bitmaps is a suspend call.
     */
    private fun showDouble() {
        SVGAParser(context).decodeFromAssets("award_double.svga",
            object : SVGAParser.ParseCompletion {
                override fun onComplete(videoItem: SVGAVideoEntity) {
                    lifecycleScope.launch {
                        val dynamicEntity = SVGADynamicEntity()
                        val textPaint = TextPaint()
                        textPaint.textSize = 40F
                        textPaint.textAlign = Paint.Align.CENTER
                        textPaint.color = Color.parseColor("#FFFFFF")
                        val drawable1 = buildRewardInfo(data[0])
                        val drawable2 = buildRewardInfo(data[1])
                        val imageView1 = ImageView(context)
                        imageView1.setImageResource(drawable1[0] as Int)
                        imageView1.scaleType = ImageView.ScaleType.CENTER_INSIDE
                        // Giving the view a 252×252 layout sets its width and height.
                        // viewConversionBitmap reads these, and Bitmap.createBitmap rejects a zero
                        // size.
                        imageView1.layout(0, 0, 252, 252)
                        bitmap1 = cachedViewConversionBitmap(imageView1)

                        // The bitmap goes into the asset's image slot keyed "hbliwu1". The
                        // matching label is drawn centred in white at 40 px.
                        dynamicEntity.setDynamicImage(bitmap1!!, "hbliwu1")
                        dynamicEntity.setDynamicText(drawable1[1] as String, textPaint,
                            "hbliwuname1")
                        val imageView2 = ImageView(context)
                        imageView2.setImageResource(drawable2[0] as Int)
                        imageView2.scaleType = ImageView.ScaleType.CENTER_INSIDE
                        imageView2.layout(0, 0, 252, 252)
                        bitmap2 = cachedViewConversionBitmap(imageView2)

                        dynamicEntity.setDynamicImage(bitmap2!!, "hbliwu2")
                        dynamicEntity.setDynamicText(drawable2[1] as String, textPaint,
                            "hbliwuname2")
                        val drawable = SVGADrawable(videoItem, dynamicEntity)

                        binding.awardSvga.setImageDrawable(drawable)
                        binding.awardSvga.startAnimation()
                    }
                }

                override fun onError() {
                }

            })
        // Tags crash reports with the channel and with the asset being decoded. These calls run
        // right after the decode is requested, not after it finishes.
        CrashReport.setAppChannel(context, DeviceUtils2.getChannelName())
        CrashReport.putUserData(context, "AwardDialog-showDouble", "award_double.svga")
    }

    private fun showExp() {
        SVGAParser(context).decodeFromAssets("award_single.svga",
            object : SVGAParser.ParseCompletion {
                override fun onComplete(videoItem: SVGAVideoEntity) {
                    lifecycleScope.launch {
                        val dynamicEntity = SVGADynamicEntity()
                        // Decodes the experience icon off the main thread. It is stored in bitmap1
                        // so that onDetachedFromWindow recycles it.
                        bitmap1 = withContext(Dispatchers.IO) {
                            BitmapFactory.decodeResource(context.resources,
                                R.drawable.reward_exp_value)
                        }

                        dynamicEntity.setDynamicImage(bitmap1!!, "hbliwu1")

                        val textPaint = TextPaint()
                        textPaint.textSize = 40F
                        textPaint.textAlign = Paint.Align.CENTER
                        textPaint.color = Color.parseColor("#FFFFFF")
                        // The amount is only stripped of trailing zeros and is not passed through
                        // shownAmount. Large experience values therefore appear in full.
                        dynamicEntity.setDynamicText(
                            "经验值x" + BigDecimal(data[0].rewordNum).stripTrailingZeros()
                                .toPlainString(), textPaint, "hbliwuname1")

                        val drawable = SVGADrawable(videoItem, dynamicEntity)
                        binding.awardSvga.setImageDrawable(drawable)
                        binding.awardSvga.startAnimation()
                    }
                }

                override fun onError() {
                }

            })
        CrashReport.setAppChannel(context, DeviceUtils2.getChannelName())
        CrashReport.putUserData(context, "AwardDialog-showExp", "award_single.svga")
    }

    /**
     * A whole amount is shortened past 9999 ("1.23w"); one with a fraction is shown as it is.
     */
    private fun shownAmount(rewordNum: String): String =
        rewordNum.toLongOrNull()?.let { CountFormatter.formatCountTruncated(it) } ?: rewordNum

    private fun showGuaDou() {
        SVGAParser(context).decodeFromAssets("award_guadou.svga",
            object : SVGAParser.ParseCompletion {
                override fun onComplete(videoItem: SVGAVideoEntity) {
                    // Unlike showDouble and showExp, nothing here is suspended or decoded from
                    // resources. The slot is filled directly in the parse callback with yellow
                    // text.
                    val dynamicEntity = SVGADynamicEntity()
                    val textPaint = TextPaint()
                    textPaint.textSize = 40F
                    textPaint.textAlign = Paint.Align.CENTER
                    textPaint.color = Color.parseColor("#FFEB35")
                    // BigDecimal throws if rewordNum is not a number, and data must hold at least
                    // one entry.
                    val rewordNum = BigDecimal(data[0].rewordNum).stripTrailingZeros()
                        .toPlainString()
                    dynamicEntity.setDynamicText("贝壳x" + shownAmount(rewordNum), textPaint, "guadou")

                    val drawable = SVGADrawable(videoItem, dynamicEntity)
                    binding.awardSvga.setImageDrawable(drawable)
                    binding.awardSvga.startAnimation()
                }

                override fun onError() {
                }

            })
        CrashReport.setAppChannel(context, DeviceUtils2.getChannelName())
        CrashReport.putUserData(context, "AwardDialog-showGuaDou", "award_guadou.svga")
    }

    private fun showKeDou() {
        SVGAParser(context).decodeFromAssets("award_kedou.svga",
            object : SVGAParser.ParseCompletion {
                override fun onComplete(videoItem: SVGAVideoEntity) {
                    val dynamicEntity = SVGADynamicEntity()
                    val textPaint = TextPaint()
                    textPaint.textSize = 40F
                    textPaint.textAlign = Paint.Align.CENTER
                    textPaint.color = Color.parseColor("#FFEB35")
                    // Same flow as showGuaDou, with a different asset, label and text slot key.
                    val rewordNum = BigDecimal(data[0].rewordNum).stripTrailingZeros()
                        .toPlainString()
                    dynamicEntity.setDynamicText(
                        "虾米x" + shownAmount(rewordNum), textPaint,
                        "kedougaudou")
                    val drawable = SVGADrawable(videoItem, dynamicEntity)

                    binding.awardSvga.setImageDrawable(drawable)
                    binding.awardSvga.startAnimation()
                }

                override fun onError() {

                }

            })
        CrashReport.setAppChannel(context, DeviceUtils2.getChannelName())
        CrashReport.putUserData(context, "AwardDialog-showKeDou", "award_kedou.svga")
    }

    private fun showRedPacket() {
        SVGAParser(context).decodeFromAssets("award_redpacket.svga",
            object : SVGAParser.ParseCompletion {
                override fun onComplete(videoItem: SVGAVideoEntity) {
                    val dynamicEntity = SVGADynamicEntity()

                    // The title paint draws a fixed label in the slot "wenzishuoming2". The amount
                    // is drawn separately in a larger bold paint.
                    var textTitle: TextPaint = TextPaint()

                    textTitle.textSize = 40F
                    textTitle.textAlign = Paint.Align.CENTER
                    textTitle.color = Color.parseColor("#CB3531")
                    dynamicEntity.setDynamicText(
                        "收益", textTitle, "wenzishuoming2"
                    )
                    var textSubTitle: TextPaint = TextPaint()

                    textSubTitle.textSize = 40F
                    textSubTitle.textAlign = Paint.Align.CENTER
                    textSubTitle.color = Color.parseColor("#FFFFFF")

                    val textContent: TextPaint = TextPaint()

                    textContent.textSize = 100F
                    textContent.textAlign = Paint.Align.CENTER
                    textContent.typeface = Typeface.create(Typeface.DEFAULT, Typeface.BOLD)
                    textContent.color = Color.parseColor("#CB3531")
                    val rewordNum = BigDecimal(data[0].rewordNum).stripTrailingZeros()
                        .toPlainString()
                    // The amount fills the slot "jingerkong" on its own, with no label prefix. It
                    // is shortened by shownAmount when it is a whole number.
                    val s = shownAmount(rewordNum)
                    dynamicEntity.setDynamicText(s, textContent, "jingerkong")
                    val drawable = SVGADrawable(videoItem, dynamicEntity)

                    binding.awardSvga.setImageDrawable(drawable)
                    binding.awardSvga.startAnimation()
                }

                override fun onError() {
                }
            })
        CrashReport.setAppChannel(context, DeviceUtils2.getChannelName())
        CrashReport.putUserData(context, "AwardDialog-showRedPacket", "award_redpacket.svga")
    }

    /**
     * Also used for the DEFAULT type. SvgaUtil takes the list of slot parameters and does the
     * decode and fill itself. Its bitmaps are released by SvgaUtil.recycleBitmaps on detach.
     */
    private fun showGift() {
        var list: MutableList<SvgaParamEntity> = mutableListOf()
        var textPaint = TextPaint()
        textPaint.textSize = 40F
        textPaint.textAlign = Paint.Align.CENTER

        // A null imgUrl or rewardName falls back to an empty string, so the slot entry is still
        // added.
        list.add(SvgaParamEntity(SvgaParamEntity.TYPE_IMG, "hbliwu1", data[0].imgUrl ?: ""
            , imgSize = 154F))
        list.add(
            SvgaParamEntity(SvgaParamEntity.TYPE_TEXT, "hbliwuname1", data[0].rewardName ?: "", textPaint = textPaint)
        )

        SvgaUtil.decodeFromAssets(context, lifecycleScope, binding.awardSvga
            , "award_single.svga", list)
    }

    /**
     * Renders the view at its current width and height into a new ARGB_8888 bitmap. The view is
     * laid out again at that size and drawn onto a canvas backed by the bitmap.
     */
    private suspend fun viewConversionBitmap(view: View): Bitmap {
        return withContext(Dispatchers.IO) {
            val w = view.width
            val h = view.height

            val bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bitmap)
            view.layout(0, 0, w, h)
            view.draw(canvas)

            return@withContext bitmap
        }

    }

    /**
     * Sets the drawing-cache flags before delegating. The returned bitmap comes from the canvas
     * draw in viewConversionBitmap, not from the drawing cache.
     */
    private suspend fun cachedViewConversionBitmap(view: View): Bitmap {
        view.isDrawingCacheEnabled = true
        view.drawingCacheQuality = View.DRAWING_CACHE_QUALITY_HIGH
        return viewConversionBitmap(view)
    }

    override fun onDismiss() {
        // If the popup closes some other way than the title tap, the callback is called here
        // instead. Resetting the flag afterwards lets a re-shown popup call it again.
        if (null != callback && !callbackFiredOnTap) {
            callback!!.onClick()
        }
        callbackFiredOnTap = false
    }

    /**
     * Releases what the animations hold once the popup leaves the window. This covers the dialog's
     * own bitmaps and those SvgaUtil made for showGift. It then stops the SVGA view and drops its
     * drawable.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        if (null != bitmap1) {
            bitmap1!!.recycle()
        }
        if (null != bitmap2) {
            bitmap2!!.recycle()
        }
        SvgaUtil.recycleBitmaps()
        if(null != binding.awardSvga) {
            binding.awardSvga.stopAnimation(true)
            binding.awardSvga.clearAnimation()
            binding.awardSvga.setImageDrawable(null)
        }
    }

    /**
     * Called once per showing: either on the title tap, or from onDismiss when the popup closes
     * without that tap.
     */
    interface ClickCallback {
        fun onClick()
    }

}

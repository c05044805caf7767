/*
 * Shows a centered popup that plays an intro SVGA from assets and, when it ends, plays a win, loss
 * or draw SVGA with the room name, PK value and two rows of up to three avatars filled in as
 * dynamic image and text params. onCreate binds the view, and onShow starts the intro plus a
 * 6-second timer that unlocks tap and outside-touch dismissal. The intro's onEnd leads to
 * showResult. All timers and decoding share one main-thread scope, which onDetachedFromWindow
 * cancels before releasing the animation and bitmaps.
 */
package com.melnovel.room.dialog.pk

import android.content.Context
import android.graphics.Paint
import android.graphics.Typeface
import android.text.TextPaint

import androidx.core.content.ContextCompat

import com.melnovel.common.entity.SvgaParamEntity
import com.melnovel.common.entity.pk.RoomPkResultEntity
import com.melnovel.common.utils.CountFormatter
import com.melnovel.common.utils.SvgaUtil
import com.lxj.xpopup.core.CenterPopupView

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import com.MelnoVel.app.R

import app.binding4.SvgaOnlyBinding

import media.SvgaLoader
import com.melnovel.common.utils.clickWithTrigger

class PKResultDialog : CenterPopupView {

    private val context: Context

    private val scope = CoroutineScope(Dispatchers.Main)

    private lateinit var binding: SvgaOnlyBinding

    private val svgaParams = mutableListOf<SvgaParamEntity>()

    /**
     * The default 2 falls to the draw branches. The data constructor overwrites it with isWin,
     * where 0 means failure and 1 means victory in the when blocks below.
     */
    private var resultType: Int = 2

    private var resultEntity: RoomPkResultEntity? = null

    constructor(context: Context) : super(context) {
        this.context = context
    }

    constructor(context: Context, data: RoomPkResultEntity) : this(context) {
        this.resultEntity = data
        resultType = data.isWin
    }

    fun getMContext(): Context = context

    private fun addAvatarParam(value: String, avatar: String?) {
        // This placeholder follows the overall result, so empty slots match the win, loss or draw
        // artwork.
        val defaultAvatar = when (resultType) {
            0 -> R.drawable.pkAvatarFailure
            1 -> R.drawable.pkAvatarVictory
            else -> R.drawable.pkAvatarDraw
        }
        // Null or empty avatars pass an empty URL and a local drawable. Real avatars pass the URL
        // with no drawable. Both use the same 40f value.
        if (avatar.isNullOrEmpty()) {
            svgaParams.add(SvgaParamEntity(SvgaParamEntity.TYPE_IMG, value, "", defaultAvatar, 40f))
        } else {
            svgaParams.add(SvgaParamEntity(SvgaParamEntity.TYPE_IMG, value, avatar, null, 40f))
        }
    }

    private fun addTextParam(name: String, value: String, size: Float, color: Int) {
        // Each text param gets its own paint. Size goes straight into TextPaint, and color is a
        // resource id resolved through context.
        val paint = TextPaint()
        paint.textSize = size
        paint.color = ContextCompat.getColor(context, color)
        paint.typeface = Typeface.DEFAULT_BOLD
        paint.textAlign = Paint.Align.CENTER
        svgaParams.add(SvgaParamEntity(SvgaParamEntity.TYPE_TEXT, name, value, textPaint = paint))
    }

    override fun getImplLayoutId(): Int = R.layout.dialogPkResult

    override fun onCreate() {
        binding = SvgaOnlyBinding.bind(popupImplView)
        // Kept disabled so the tap-to-dismiss handler set in playStartAnimation cannot fire until
        // onShow's timer enables it.
        binding.pkSvga.isEnabled = false
    }

    private fun playStartAnimation() {
        binding.pkSvga.clickWithTrigger {
            dismiss()
        }
        SvgaLoader.create()
            .context(context)
            .load("file:///android_asset/room_pk_result_start.svga")
            .onEnd {
                // The result animation and its params are only built after the intro finishes.
                showResult()
            }
            .into(binding.pkSvga)
    }

    private fun showResult() {
        val result = resultEntity
        if (result != null) {
            addTextParam("name", result.roomName, 18f, R.color.pkRoomName)
            addTextParam("pk", "PK值：${CountFormatter.formatCountTruncated(result.myPkValue)}", 14f, R.color.pkValue)
            // Slots tx2, tx1, tx3 show ranks 1, 2, 3
            val pkList = result.pkRankList
            // Slot order puts rank 1 in the middle slot. With two entries, rank 1 goes to tx2,
            // rank 2 goes to tx1, and tx3 gets the placeholder.
            if (pkList.isEmpty()) {
                addAvatarParam("tx2", null)
                addAvatarParam("tx1", null)
                addAvatarParam("tx3", null)
            } else {
                when (pkList.size) {
                    1 -> {
                        // A single entry goes to the rank-1 slot whatever its rank field holds.
                        addAvatarParam("tx2", pkList.first().photo)
                        addAvatarParam("tx1", null)
                        addAvatarParam("tx3", null)
                    }

                    2 -> {
                        // Lists of two or more must contain each rank looked up here, because
                        // first with a predicate throws when no element matches.
                        addAvatarParam("tx2", pkList.first { it.rank == 1 }.photo)
                        addAvatarParam("tx1", pkList.first { it.rank == 2 }.photo)
                        addAvatarParam("tx3", null)
                    }

                    else -> {
                        addAvatarParam("tx2", pkList.first { it.rank == 1 }.photo)
                        addAvatarParam("tx1", pkList.first { it.rank == 2 }.photo)
                        addAvatarParam("tx3", pkList.first { it.rank == 3 }.photo)
                    }
                }
            }
            // Slots tx5, tx4, tx6 show ranks 1, 2, 3
            val charmList = result.charmRankList
            // Charm avatars follow the same size-based placement as the PK row.
            if (charmList.isEmpty()) {
                addAvatarParam("tx5", null)
                addAvatarParam("tx4", null)
                addAvatarParam("tx6", null)
            } else {
                when (charmList.size) {
                    1 -> {
                        addAvatarParam("tx5", charmList.first().photo)
                        addAvatarParam("tx4", null)
                        addAvatarParam("tx6", null)
                    }

                    2 -> {
                        addAvatarParam("tx5", charmList.first { it.rank == 1 }.photo)
                        addAvatarParam("tx4", charmList.first { it.rank == 2 }.photo)
                        addAvatarParam("tx6", null)
                    }

                    else -> {
                        addAvatarParam("tx5", charmList.first { it.rank == 1 }.photo)
                        addAvatarParam("tx4", charmList.first { it.rank == 2 }.photo)
                        addAvatarParam("tx6", charmList.first { it.rank == 3 }.photo)
                    }
                }
            }
            val fileName = when (result.isWin) {
                0 -> "room_pk_failure.svga"
                1 -> "room_pk_victory.svga"
                else -> "room_pk_draw.svga"
            }
            // Decoding receives the shared scope and all params collected above. A callback value
            // of 2 closes the popup early.
            SvgaUtil.decodeFromAssets(context, scope, binding.pkSvga, fileName, svgaParams) {
                if (it == 2) {
                    dismiss()
                }
            }
        }
        // Close the dialog automatically after 6 seconds
        scope.launch {
            // This timer starts only after the intro ends and runs even when resultEntity is null,
            // so the popup still closes on its own.
            delay(6000)
            dismiss()
        }
    }

    override fun onDetachedFromWindow() {
        // Pending timers are cancelled so they cannot call dismiss after detach. The view's
        // animation is released before super, and bitmaps are recycled last.
        scope.coroutineContext.cancelChildren()
        binding.pkSvga.stopAnimation(true)
        binding.pkSvga.clearAnimation()
        binding.pkSvga.setImageDrawable(null)
        super.onDetachedFromWindow()
        SvgaUtil.recycleBitmaps()
    }

    override fun onShow() {
        playStartAnimation()
        scope.launch {
            // This timer counts from show, while auto-close counts from the end of the intro. With
            // a 2-second intro, tapping unlocks at 6 s and auto-close happens at 8 s.
            delay(6000)
            binding.pkSvga.isEnabled = true
            popupInfo.isDismissOnTouchOutside = true
        }
    }

}

/*
 * Shows a dialog that plays an SVGA animation from assets and overlays the whole score as text
 * plus a rank drawable, choosing the asset by the score's percentage of the total. onCreate
 * inflates the binding and starts the animation. show then stretches the window to full width.
 * dismiss recycles the bitmaps and cancels the coroutine scope that SvgaUtil decodes in. Both play
 * methods build the same two parameters and differ only in asset name and layer keys.
 */
package com.melnovel.room.dialog

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Typeface
import android.os.Bundle
import android.text.TextPaint
import android.view.Gravity
import android.view.WindowManager
import androidx.core.content.ContextCompat
import app.binding.SvgaBinding
import com.melnovel.common.entity.SvgaParamEntity
import com.melnovel.common.utils.SvgaUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.Dispatchers
import com.MelnoVel.app.R

class KtvGreatResultDialog(
    context: Context, private val activity: Activity, private var score: Double,
    private var total: Double
) :
    Dialog(context, R.style.dialogTheme) {
    private var goodBitmap: Bitmap? = null
    private var oilBitmap: Bitmap? = null
    /**
     * Main-dispatcher scope handed to SvgaUtil for decoding; it is cancelled in dismiss, so work
     * started in it stops when the dialog closes.
     */
    private val scope = CoroutineScope(Dispatchers.Main)

    /**
     * Assigned in onCreate before showResultAnimation runs, so the play methods and their
     * callbacks can read it.
     */
    private lateinit var binding: SvgaBinding

    override fun dismiss() {
        super.dismiss()
        goodBitmap?.recycle()
        oilBitmap?.recycle()
        scope.cancel()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = SvgaBinding.inflate(layoutInflater)
        setContentView(binding.root)
        showResultAnimation()
    }

    override fun show() {
        super.show()

        // super.show() runs onCreate on first show, so the window exists here. The edited params
        // are assigned back so the window applies centered, full-width sizing.
        window!!.attributes.let {
            it.gravity = Gravity.CENTER

            it.width = WindowManager.LayoutParams.MATCH_PARENT
            it.height = WindowManager.LayoutParams.WRAP_CONTENT

            window!!.attributes = it
        }
    }

    // The score percentage picks the animation and its rank badge.
    private fun showResultAnimation() {
        // Example: score 42, total 60 gives 70, which picks rankGood. Values outside 0..100 use
        // the else branch. With total 0, the result is NaN (becomes 0) or Infinity (becomes
        // Int.MAX_VALUE), and both also give rankLow.
        val ratio = (score / total * 100).toInt()
        when (ratio) {
            in 80..100 -> playGoodAnimation(R.drawable.rankTop)
            in 60..79 -> playGoodAnimation(R.drawable.rankGood)
            in 50..59 -> playOilAnimation(R.drawable.rankPass)
            else -> playOilAnimation(R.drawable.rankLow)
        }
    }

    private fun playOilAnimation(drawableRes: Int) {
        val paramList = mutableListOf<SvgaParamEntity>()

        // toInt truncates, so 87.9 is shown as "87".
        val scoreText = score.toInt().toString()
        val typeface = Typeface.create(scoreText, Typeface.BOLD_ITALIC)
        val textPaint = TextPaint().apply {
            this.typeface = typeface
            color = ContextCompat.getColor(context, R.color.scoreText)
            textSize = 55f
        }

        paramList.add(SvgaParamEntity(SvgaParamEntity.TYPE_TEXT, "img_4258", scoreText, textPaint = textPaint))
        paramList.add(SvgaParamEntity(SvgaParamEntity.TYPE_IMG, "B", "", resourceId = drawableRes, imgSize = 80f))

        // When the callback reports 1, playback is stopped and the view's drawable cleared.
        SvgaUtil.decodeFromAssets(context, scope, binding.svgaImageView, "ktv_great_oil.svga", paramList) {
            if (it == 1) {
                oilBitmap?.recycle()
                binding.svgaImageView.stopAnimation(true)
                binding.svgaImageView.clearAnimation()
                binding.svgaImageView.setImageDrawable(null)
            }
        }
    }

    private fun playGoodAnimation(drawableRes: Int) {
        val paramList = mutableListOf<SvgaParamEntity>()
        val scoreText = score.toInt().toString()
        val typeface = Typeface.create(scoreText, Typeface.BOLD_ITALIC)
        val textPaint = TextPaint().apply {
            this.typeface = typeface
            color = ContextCompat.getColor(context, R.color.scoreText)
            textSize = 55f
        }

        paramList.add(SvgaParamEntity(SvgaParamEntity.TYPE_TEXT, "img_4254", scoreText, textPaint = textPaint))
        paramList.add(SvgaParamEntity(SvgaParamEntity.TYPE_IMG, "S", "", resourceId = drawableRes, imgSize = 80f))

        SvgaUtil.decodeFromAssets(context, scope, binding.svgaImageView, "ktv_great_good.svga", paramList) {
            if (it == 1) {
                goodBitmap?.recycle()
                binding.svgaImageView.stopAnimation(true)
                binding.svgaImageView.clearAnimation()
                binding.svgaImageView.setImageDrawable(null)
            }
        }
    }
}

/*
 * Shows a three-step progress indicator: three step labels joined by two divider images, inflated
 * from game_step_view straight into this LinearLayout. updateStepState maps a HeartBeatStep value
 * to the done or pending drawables on all five views. resetStepSizes gives them fixed dp sizes.
 * The lateinit fields are set in the constructor, so both public methods work any time after
 * construction.
 */
package com.melnovel.room.views

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.melnovel.room.beans.HeartBeatStep
import com.MelnoVel.app.R

class GameStepView : LinearLayout {

    /**
     * tvStep1 to tvStep3 are the step labels. ivStep1 and ivStep2 are the dividers that sit
     * between them.
     */
    private lateinit var tvStep1: AppCompatTextView
    private lateinit var tvStep2: AppCompatTextView
    private lateinit var tvStep3: AppCompatTextView
    private lateinit var ivStep1: AppCompatImageView
    private lateinit var ivStep2: AppCompatImageView

    @JvmOverloads
    constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
    ) : super(context, attrs, defStyleAttr) {
        initViews()
    }

    private fun initViews() {
        // Passing this as the root attaches the inflated children directly to this layout.
        LayoutInflater.from(context).inflate(R.layout.game_step_view, this)

        tvStep1 = findViewById(R.id.tvStep1)
        tvStep2 = findViewById(R.id.tvStep2)
        tvStep3 = findViewById(R.id.tvStep3)

        ivStep1 = findViewById(R.id.ivStep1)
        ivStep2 = findViewById(R.id.ivStep2)
    }

    private fun setViewSize(view: View, width: Int, height: Int) {
        // Reuses the view's existing params when it has them, or else creates new LinearLayout
        // params. Reassigning them requests a new layout.
        val params = view.layoutParams ?: LayoutParams(width, height)
        params.width = width
        params.height = height
        view.layoutParams = params
    }

    /**
     * The result is truncated toward zero. For example, 17 dp at a density of 2.75 gives 46.75,
     * which becomes 46 px.
     */
    private fun dpToPx(dp: Int): Int {
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, dp.toFloat(), resources.displayMetrics
        ).toInt()
    }


    fun resetStepSizes() {
        // Each label becomes 56 × 17 dp and each divider 14 × 8 dp.
        updateStepSizes(dpToPx(56), dpToPx(17), dpToPx(14), dpToPx(8))
    }

    fun updateStepState(step: Int) {
        // WAIT marks only the first step done; every divider and later step stays pending.
        if (step == HeartBeatStep.WAIT.value) {
            tvStep1.setBackgroundResource(R.drawable.bg_step_done)
            ivStep1.setImageResource(R.drawable.ic_step_divider_pending)
            tvStep2.setBackgroundResource(R.drawable.bg_step_pending)
            ivStep2.setImageResource(R.drawable.ic_step_divider_pending)
            tvStep3.setBackgroundResource(R.drawable.bg_step_pending)
        } else if (step == HeartBeatStep.HEART_BEAT.value) {
            tvStep1.setBackgroundResource(R.drawable.bg_step_done)
            ivStep1.setImageResource(R.drawable.ic_step_divider_done)
            tvStep2.setBackgroundResource(R.drawable.bg_step_done)
            ivStep2.setImageResource(R.drawable.ic_step_divider_pending)
            tvStep3.setBackgroundResource(R.drawable.bg_step_pending)
        } else if (step == HeartBeatStep.SUCCESS.value) {
            tvStep1.setBackgroundResource(R.drawable.bg_step_done)
            ivStep1.setImageResource(R.drawable.ic_step_divider_done)
            tvStep2.setBackgroundResource(R.drawable.bg_step_done)
            ivStep2.setImageResource(R.drawable.ic_step_divider_done)
            tvStep3.setBackgroundResource(R.drawable.bg_step_done)
        } else {
            tvStep1.setBackgroundResource(R.drawable.bg_step_pending)
            ivStep1.setImageResource(R.drawable.ic_step_divider_pending)
            tvStep2.setBackgroundResource(R.drawable.bg_step_pending)
            ivStep2.setImageResource(R.drawable.ic_step_divider_pending)
            tvStep3.setBackgroundResource(R.drawable.bg_step_pending)
        }
    }

    private fun updateStepSizes(textWidth: Int, textHeight: Int, imageWidth: Int, imageHeight: Int) {
        setViewSize(tvStep1, textWidth, textHeight)
        setViewSize(tvStep2, textWidth, textHeight)
        setViewSize(tvStep3, textWidth, textHeight)
        setViewSize(ivStep1, imageWidth, imageHeight)
        setViewSize(ivStep2, imageWidth, imageHeight)
    }


}

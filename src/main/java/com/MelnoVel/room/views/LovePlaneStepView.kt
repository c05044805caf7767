/*
 * Shows a row of four text views and three images, inflated from one layout into this
 * LinearLayout, as a step indicator that setStep recolors. Each setStep call sets every one of the
 * seven views, so the result depends only on the step passed, never on earlier calls.
 */
package com.melnovel.room.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import app.binding.ImageTextRowBinding
import com.MelnoVel.app.R

class LovePlaneStepView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    //region Fields
    private lateinit var binding: ImageTextRowBinding
    //endregion

    //region Constructors
    init {
        initBinding()
    }
    //endregion

    //region Private Methods
    private fun initBinding() {
        val context = this.context
        val inflater = LayoutInflater.from(context)
        // With a non-null root, the two-argument inflate attaches the layout's views to this
        // LinearLayout and returns this. bind then looks up the row's views among its children.
        val view = inflater.inflate(R.layout.imageTextRow, this)
        binding = ImageTextRowBinding.bind(view)
    }
    //endregion

    //region Public Methods
    fun setStep(step: Int){
        // For step n from 1 to 4, the first n text views get bgSecondary and the first n - 1
        // images get iconSecondary, and the rest keep the primary drawables. For example, step 3
        // gives texts 1-3 bgSecondary and text 4 bgPrimary, and images 1-2 iconSecondary and image
        // 3 iconPrimary. Step 1 changes only the first text, since n - 1 = 0 images switch.
        when(step){
            1 -> {
                binding.textFirst.setBackgroundResource(R.drawable.bgSecondary)
                binding.imageFirst.setImageResource(R.drawable.iconPrimary)
                binding.textSecond.setBackgroundResource(R.drawable.bgPrimary)
                binding.imageSecond.setImageResource(R.drawable.iconPrimary)
                binding.textThird.setBackgroundResource(R.drawable.bgPrimary)
                binding.imageThird.setImageResource(R.drawable.iconPrimary)
                binding.textFourth.setBackgroundResource(R.drawable.bgPrimary)
            }
            2 -> {
                binding.textFirst.setBackgroundResource(R.drawable.bgSecondary)
                binding.imageFirst.setImageResource(R.drawable.iconSecondary)
                binding.textSecond.setBackgroundResource(R.drawable.bgSecondary)
                binding.imageSecond.setImageResource(R.drawable.iconPrimary)
                binding.textThird.setBackgroundResource(R.drawable.bgPrimary)
                binding.imageThird.setImageResource(R.drawable.iconPrimary)
                binding.textFourth.setBackgroundResource(R.drawable.bgPrimary)
            }
            3 -> {
                binding.textFirst.setBackgroundResource(R.drawable.bgSecondary)
                binding.imageFirst.setImageResource(R.drawable.iconSecondary)
                binding.textSecond.setBackgroundResource(R.drawable.bgSecondary)
                binding.imageSecond.setImageResource(R.drawable.iconSecondary)
                binding.textThird.setBackgroundResource(R.drawable.bgSecondary)
                binding.imageThird.setImageResource(R.drawable.iconPrimary)
                binding.textFourth.setBackgroundResource(R.drawable.bgPrimary)
            }
            // Step 4 is the only case where all seven views use the secondary drawables.
            4 -> {
                binding.textFirst.setBackgroundResource(R.drawable.bgSecondary)
                binding.imageFirst.setImageResource(R.drawable.iconSecondary)
                binding.textSecond.setBackgroundResource(R.drawable.bgSecondary)
                binding.imageSecond.setImageResource(R.drawable.iconSecondary)
                binding.textThird.setBackgroundResource(R.drawable.bgSecondary)
                binding.imageThird.setImageResource(R.drawable.iconSecondary)
                binding.textFourth.setBackgroundResource(R.drawable.bgSecondary)
            }
            else -> {
                // Any other step, such as 0, a negative value or 5, sets all seven views to the
                // primary drawables, including views a previous call had switched.
                binding.textFirst.setBackgroundResource(R.drawable.bgPrimary)
                binding.imageFirst.setImageResource(R.drawable.iconPrimary)
                binding.textSecond.setBackgroundResource(R.drawable.bgPrimary)
                binding.imageSecond.setImageResource(R.drawable.iconPrimary)
                binding.textThird.setBackgroundResource(R.drawable.bgPrimary)
                binding.imageThird.setImageResource(R.drawable.iconPrimary)
                binding.textFourth.setBackgroundResource(R.drawable.bgPrimary)
            }
        }
    }
    //endregion
}

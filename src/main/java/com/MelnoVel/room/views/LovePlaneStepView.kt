package com.melnovel.room.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import app.binding.ImageTextRowBinding
import res.DrawableIds
import res.LayoutIds

/**
 * A step row of four text blocks and three images. setStep switches each block to the secondary
 * drawables once the given step reaches it.
 */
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
        // binding is lateinit, so it must be set here before any setStep call.
        initBinding()
    }
    //endregion

    //region Private Methods
    private fun initBinding() {
        val context = this.context
        val inflater = LayoutInflater.from(context)
        // With this view as root, the layout is attached to this LinearLayout, and the returned
        // root is what gets bound.
        val view = inflater.inflate(LayoutIds.imageTextRow, this)
        binding = ImageTextRowBinding.bind(view)
    }
    //endregion

    //region Public Methods
    fun setStep(step: Int){
        // For step n, texts 1..n get bgSecondary. Image k gets iconSecondary only when n > k, so
        // the image after the last reached text stays primary. For example, step 2 gives texts 1-2
        // secondary, image 1 secondary and image 2 primary.
        when(step){
            1 -> {
                binding.textFirst.setBackgroundResource(DrawableIds.bgSecondary)
                binding.imageFirst.setImageResource(DrawableIds.iconPrimary)
                binding.textSecond.setBackgroundResource(DrawableIds.bgPrimary)
                binding.imageSecond.setImageResource(DrawableIds.iconPrimary)
                binding.textThird.setBackgroundResource(DrawableIds.bgPrimary)
                binding.imageThird.setImageResource(DrawableIds.iconPrimary)
                binding.textFourth.setBackgroundResource(DrawableIds.bgPrimary)
            }
            2 -> {
                binding.textFirst.setBackgroundResource(DrawableIds.bgSecondary)
                binding.imageFirst.setImageResource(DrawableIds.iconSecondary)
                binding.textSecond.setBackgroundResource(DrawableIds.bgSecondary)
                binding.imageSecond.setImageResource(DrawableIds.iconPrimary)
                binding.textThird.setBackgroundResource(DrawableIds.bgPrimary)
                binding.imageThird.setImageResource(DrawableIds.iconPrimary)
                binding.textFourth.setBackgroundResource(DrawableIds.bgPrimary)
            }
            3 -> {
                binding.textFirst.setBackgroundResource(DrawableIds.bgSecondary)
                binding.imageFirst.setImageResource(DrawableIds.iconSecondary)
                binding.textSecond.setBackgroundResource(DrawableIds.bgSecondary)
                binding.imageSecond.setImageResource(DrawableIds.iconSecondary)
                binding.textThird.setBackgroundResource(DrawableIds.bgSecondary)
                binding.imageThird.setImageResource(DrawableIds.iconPrimary)
                binding.textFourth.setBackgroundResource(DrawableIds.bgPrimary)
            }
            4 -> {
                binding.textFirst.setBackgroundResource(DrawableIds.bgSecondary)
                binding.imageFirst.setImageResource(DrawableIds.iconSecondary)
                binding.textSecond.setBackgroundResource(DrawableIds.bgSecondary)
                binding.imageSecond.setImageResource(DrawableIds.iconSecondary)
                binding.textThird.setBackgroundResource(DrawableIds.bgSecondary)
                binding.imageThird.setImageResource(DrawableIds.iconSecondary)
                binding.textFourth.setBackgroundResource(DrawableIds.bgSecondary)
            }
            else -> {
                binding.textFirst.setBackgroundResource(DrawableIds.bgPrimary)
                binding.imageFirst.setImageResource(DrawableIds.iconPrimary)
                binding.textSecond.setBackgroundResource(DrawableIds.bgPrimary)
                binding.imageSecond.setImageResource(DrawableIds.iconPrimary)
                binding.textThird.setBackgroundResource(DrawableIds.bgPrimary)
                binding.imageThird.setImageResource(DrawableIds.iconPrimary)
                binding.textFourth.setBackgroundResource(DrawableIds.bgPrimary)
            }
        }
    }
    //endregion
}

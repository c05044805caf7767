/*
 * Bottom popup where the user picks one of three options, held in selectedTab and shown by
 * swapping text color and background. A click on an option view sets selectedTab and restyles at
 * once. Each window visibility change restyles again from selectedTab, so the views always match
 * the stored choice. Styling first resets all three options and then highlights at most one.
 */
package com.melnovel.common.utils.dialog.view

import android.graphics.Color
import android.view.View
import com.lxj.xpopup.core.BottomPopupView
import com.MelnoVel.app.R
import app.binding4.ItemTextBinding

class PiazzaFitDialogView protected constructor() : BottomPopupView(null), View.OnClickListener {

    private lateinit var binding: ItemTextBinding

    /**
     * Selected option, 1 to 3; 0 means none.
     */
    private var selectedTab: Int = 0
    override fun getImplLayoutId(): Int = R.layout.dialog_piazza_fit

    override fun onCreate() {
        super.onCreate()
        binding = ItemTextBinding.bind(popupImplView)
    }
    override fun onShow() {
        // subtitleView also gets this listener, but it is not one of the three styled options.
        binding.footerView.setOnClickListener(this)
        binding.valueView.setOnClickListener(this)
        binding.titleView.setOnClickListener(this)
        binding.subtitleView.setOnClickListener(this)
        super.onShow()
    }


    override fun onWindowVisibilityChanged(visibility: Int) {
        super.onWindowVisibilityChanged(visibility)
        applySelectedStyle()
    }

    /**
     * Puts the three option views back into the normal text color and background; subtitleView is
     * not touched.
     */
    private fun resetStyles() {
        binding.footerView.apply {
            setTextColor(Color.parseColor("#565B66"))
            setBackgroundResource(R.drawable.bg_option_normal)
        }

        binding.valueView.apply {
            setTextColor(Color.parseColor("#565B66"))
            setBackgroundResource(R.drawable.bg_option_normal)
        }

        binding.titleView.apply {
            setTextColor(Color.parseColor("#565B66"))
            setBackgroundResource(R.drawable.bg_option_normal)
        }
    }

    /**
     * Example: with selectedTab 2, all three options are reset, then valueView gets the selected
     * color and background. A value of 0, or any value outside 1 to 3, leaves all three in the
     * normal style.
     */
    private fun applySelectedStyle() {
        resetStyles()
        if (selectedTab == 1) {
            binding.footerView.apply {
                setTextColor(Color.parseColor("#FFFFFF"))
                setBackgroundResource(R.drawable.bg_option_selected)
            }
        } else if (selectedTab == 2) {
            binding.valueView.apply {
                setTextColor(Color.parseColor("#FFFFFF"))
                setBackgroundResource(R.drawable.bg_option_selected)
            }
        } else if (selectedTab == 3) {
            binding.titleView.apply {
                setTextColor(Color.parseColor("#FFFFFF"))
                setBackgroundResource(R.drawable.bg_option_selected)
            }
        }

    }

    /**
     * Tapping the option that is already selected sets the same value and restyles again, so a
     * second tap does not clear the selection.
     */
    override fun onClick(v: View?) {
        when (v) {
            binding.footerView -> {
                selectedTab = 1
                applySelectedStyle()
            }
            binding.valueView -> {
                selectedTab = 2
                applySelectedStyle()
            }
            binding.titleView -> {
                selectedTab = 3
                applySelectedStyle()
            }
            binding.subtitleView -> throw NullPointerException()
        }
    }
}

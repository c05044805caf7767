/*
 * Shows a bottom popup with a DatePicker for choosing a date and reports the choice through
 * DateSelectListener. Before showing, the caller supplies the start date, an optional upper bound
 * of today and a title through setDateConfig. The mode, fixed at construction, decides which
 * picker columns stay visible and how wide they are. On each window visibility change the popup
 * hides columns, resizes the inner NumberPickers and loads the stored date into the picker. It
 * also wires onDateChanged, which keeps year, month and day in step with the picker so the confirm
 * tap can report them.
 */
package com.melnovel.common.utils.dialog.view

import android.content.Context
import android.content.res.Resources
import android.os.Build
import android.view.View
import android.view.ViewGroup
import android.widget.DatePicker
import android.widget.LinearLayout
import android.widget.NumberPicker
import app.binding4.DatePickerBinding
import com.lxj.xpopup.core.BottomPopupView
import res.R
import org.xutils.common.util.DensityUtil
import java.lang.reflect.Field
import java.util.Calendar

/**
 *
 * 日期选择器
 *
 * */
class CustomDatePickView(
    context: Context,
    private val selectListener: DateSelectListener,
    private val mode: Int
) :
    BottomPopupView(context), View.OnClickListener {

    /**
     * year, month and day hold the picker's current value, and month is zero-based, the same as
     * DatePicker uses it.
     */
    private var title: String? = null
    private var year = 0
    private var month = 0
    private var day = 0
    private lateinit var binding: DatePickerBinding


    private var limitToToday = false

    /**
     * This is the listener passed to DatePicker.init, and each change overwrites the stored
     * fields, so the last scrolled value is the one reported.
     */
    private fun onDateChanged(
        view: DatePicker?,
        year: Int,
        monthOfYear: Int,
        dayOfMonth: Int
    ) {
        this.year = year
        month = monthOfYear
        day = dayOfMonth
    }

    /**
     * 通过反射设置分割线高度。
     */

    private fun setNumberPickerDivider(numberPicker: NumberPicker) {
        // Scans the fields declared by NumberPicker itself for one with this name and sets the
        // divider height to 1 pixel through reflection, stopping at the first match.
        val clsNumberPicker: Class<*> = NumberPicker::class.java
        val pfs: Array<Field> = clsNumberPicker.declaredFields

        for (f in pfs) {
            if (f.name.equals("mSelectionDividerHeight")) {
                f.isAccessible = true
                f.set(numberPicker, 1)
                break
            }
        }
    }


    /**
     * 递归遍历调整
     */
    private fun setPikerStyle(picker: DatePicker) {
        val list = findNumberPickers(picker)
        list.forEach {
            adjustPickerLayout(it)
        }
    }

    /**
     * Searches depth-first through LinearLayout children. As soon as a nested LinearLayout yields
     * any NumberPicker, that nested list is returned, and pickers found at the current level are
     * not merged with it. The result is empty when view is null or holds no pickers.
     */
    private fun findNumberPickers(view: ViewGroup?): MutableList<NumberPicker> {
        val list = mutableListOf<NumberPicker>()
        view?.apply {
            for (i in 0 until childCount) {
                val child = getChildAt(i)
                if (child is NumberPicker) {
                    list.add(child)
                } else if (child is LinearLayout) {
                    val result = findNumberPickers(child)
                    if (result.isNotEmpty()) {
                        return result
                    }
                }
            }
        }
        return list
    }

    fun adjustPickerLayout(picker: NumberPicker) {
        // Mode 3 gives each picker 200dp and lets it fill the height, while every other mode uses
        // 100dp and the content height.
        val layoutParams = if (mode == 3) {
            LinearLayout.LayoutParams(DensityUtil.dip2px(200f), ViewGroup.LayoutParams.MATCH_PARENT)
        } else {
            LinearLayout.LayoutParams(DensityUtil.dip2px(100f), ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        layoutParams.setMargins(0, 0, 0, 0)
        picker.layoutParams = layoutParams
        // selectionDividerHeight can only be set on API 29 (Q) and later, so older devices keep
        // their default divider.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            picker.selectionDividerHeight = 1
        }
    }

    /**
     * month is zero-based and goes straight to DatePicker.init, so 2 selects March.
     */
    fun setDateConfig(year: Int, month: Int, day: Int, limitToToday: Boolean, title: String) {
        this.year = year
        this.month = month
        this.day = day
        this.limitToToday = limitToToday
        this.title = title
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_custom_date_pick
    }

    override fun onClick(v: View?) {
        when (v) {
            binding.startText -> {
                // Converts the zero-based month to the range 1 to 12 for the listener, so a picked
                // March arrives as 3.
                selectListener.onDateSelected(year, month + 1, day)
            }
            binding.titleText -> {
                dismiss()
            }
        }
        dismiss()
    }

    override fun onCreate() {
        super.onCreate()
        binding = DatePickerBinding.bind(popupImplView)

    }

    override fun onShow() {
        binding.startText.setOnClickListener(this)
        binding.titleText.setOnClickListener(this)
        super.onShow()
    }

    override fun onWindowVisibilityChanged(visibility: Int) {
        super.onWindowVisibilityChanged(visibility)
        binding.datePicker?.apply {
            // Mode 2 or higher hides the day column, found by the platform's internal id, and mode
            // 3 also hides the year, leaving only the month.
            if (mode > 1) {
                findViewById<View>(Resources.getSystem().getIdentifier("day", "id", "android"))
                    .visibility = View.GONE
            }
            if (mode == 3) {
                findViewById<View>(
                    Resources.getSystem().getIdentifier(
                        "year",
                        "id",
                        "android"
                    )
                ).visibility =
                    View.GONE
            }
            setPikerStyle(this)
            // Re-initializes with the stored date on every visibility change, so a date chosen
            // earlier in this instance appears again when the popup is shown again.
            init(
                this@CustomDatePickView.year,
                this@CustomDatePickView.month,
                this@CustomDatePickView.day,
                this@CustomDatePickView::onDateChanged
            )
            setDescendantFocusability(DatePicker.FOCUS_BLOCK_DESCENDANTS);
            // maxDate is set to the current moment, so dates after today cannot be scrolled to.
            if (limitToToday) {
                val c = Calendar.getInstance()
                maxDate = c.timeInMillis
            }
        }

        // The title goes into endText and is hidden when empty.
        if (title.isNullOrEmpty()) {
            binding.endText.visibility = View.GONE
        } else {
            binding.endText.text = title
            binding.endText.visibility = View.VISIBLE
        }
    }

    interface DateSelectListener {
        fun onDateSelected(y: Int, m: Int, d: Int)
    }

}

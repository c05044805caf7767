/*
 * Shows a bottom popup with a DatePicker and a 24-hour TimePicker and reports the chosen date and
 * time through DateTimeSelectListener. Each time the window visibility changes, the stored fields
 * are reset to the current moment and the inner NumberPickers are resized. Both pickers are then
 * loaded from those fields, with change listeners that write back into them. The confirm label
 * sends the fields, and the other label only closes the popup.
 */
package com.melnovel.common.utils.dialog.view

import android.content.Context
import android.os.Build
import android.view.View
import android.view.ViewGroup
import android.widget.DatePicker
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.NumberPicker
import android.widget.TimePicker
import app.binding4.DateTimePickerBinding
import com.lxj.xpopup.core.BottomPopupView
import res.R
import org.xutils.common.util.DensityUtil
import java.util.Calendar

/**
 *
 * 日期时间选择器
 *
 * */
class DatePickView(
    context: Context,
    private val selectListener: DateTimeSelectListener
) :
    BottomPopupView(context), View.OnClickListener {


    /**
     * These fields mirror the state of both pickers. month is zero-based and hour runs from 0 to
     * 23.
     */
    private var year = 0
    private var month = 0
    private var day = 0
    private var hour = 0
    private var minute = 0

    private lateinit var binding: DateTimePickerBinding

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

    private fun onTimeChanged(view: TimePicker?, hourOfDay: Int, minute: Int) {
        hour = hourOfDay
        this.minute = minute
    }


    /**
     * Calendar's month is zero-based, the same as DatePicker.init expects, so no adjustment is
     * needed here.
     */
    private fun captureCurrentTime() { // 获取当前的年、月、日、小时、分钟
        val c = Calendar.getInstance()
        year = c[Calendar.YEAR]
        month = c[Calendar.MONTH]
        day = (c[Calendar.DAY_OF_MONTH])
        hour = c[Calendar.HOUR_OF_DAY]
        minute = c[Calendar.MINUTE]
    }

    /**
     * 递归遍历调整
     */
    private fun setPikerStyle(picker: FrameLayout) {
        val list = findNumberPickers(picker)
        list.forEach {
            adjustPickerLayout(it)
        }
    }

    /**
     * Returns the first non-empty picker list found in a nested LinearLayout instead of merging
     * levels. When no picker is found it returns an empty list and nothing gets resized.
     */
    private fun findNumberPickers(view: ViewGroup): MutableList<NumberPicker> {
        val list = mutableListOf<NumberPicker>()
        for (i in 0 until view.childCount) {
            val child = view.getChildAt(i)
            if (child is NumberPicker) {
                list.add(child)
            } else if (child is LinearLayout) {
                val result = findNumberPickers(child)
                if (result.isNotEmpty()) {
                    return result
                }
            }
        }
        return list
    }

    private fun adjustPickerLayout(picker: NumberPicker) {
        val layoutParams =
            LinearLayout.LayoutParams(DensityUtil.dip2px(100f), ViewGroup.LayoutParams.WRAP_CONTENT)
        layoutParams.setMargins(0, 0, 0, 0)
        picker.layoutParams = layoutParams
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            picker.selectionDividerHeight = 1
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_date_pick
    }


    override fun onClick(v: View?) {
        when (v) {
            binding.endLabel -> {
                // The month is shifted to the range 1 to 12, and hour and minute are passed as
                // held, so 18:05 on 1 March gives (y, 3, 1, 18, 5).
                selectListener.onDateTimeSelected(
                    year,
                    month + 1,
                    day,
                    hour,
                    minute
                )
            }
            binding.startLabel -> {
                dismiss()
            }
        }
        dismiss()
    }

    override fun onCreate() {
        super.onCreate()
        binding = DateTimePickerBinding.bind(popupImplView)

    }

    /**
     * Attaches the click listeners, and both labels end in dismiss.
     */
    override fun onShow() {
        binding.endLabel.setOnClickListener(this)
        binding.startLabel.setOnClickListener(this)
    }

    override fun onWindowVisibilityChanged(visibility: Int) {
        super.onWindowVisibilityChanged(visibility)
        // Resets the fields to the current time on every visibility change, so the pickers always
        // open at the present moment and not at an earlier choice.
        captureCurrentTime()
        binding.datePicker.apply {
            setPikerStyle(this)
            init(
                this@DatePickView.year,
                this@DatePickView.month,
                this@DatePickView.day,
                this@DatePickView::onDateChanged
            )
            setDescendantFocusability(DatePicker.FOCUS_BLOCK_DESCENDANTS);
        }

        binding.timePicker.apply {
            setPikerStyle(this)
            // The 24-hour view lets setHour take values from 0 to 23 directly, matching
            // HOUR_OF_DAY.
            setIs24HourView(true)
            setHour(this@DatePickView.hour)
            setMinute(this@DatePickView.minute)
            // Time changes write back through onTimeChanged. If the user never touches the time,
            // the captured hour and minute are the ones reported.
            setOnTimeChangedListener(this@DatePickView::onTimeChanged)
            setDescendantFocusability(DatePicker.FOCUS_BLOCK_DESCENDANTS);
        }
    }

    interface DateTimeSelectListener {
        fun onDateTimeSelected(y: Int, m: Int, d: Int, h: Int, min: Int)
    }

}

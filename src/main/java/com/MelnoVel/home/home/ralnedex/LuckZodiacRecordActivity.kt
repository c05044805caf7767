/*
 * Shows one of two record screens, chosen by the routed `type` value: a month's award list (1) or
 * one period's zodiac coins and the user's coupons (2). initPresenter creates the view model,
 * injects the parameter, builds the chosen mode and then registers the LiveData observers that
 * fill the adapters. The confirm button's text holds the currently selected date. showDatePicker
 * parses that text back into numbers, and each picker callback rewrites the text and asks the view
 * model to reload.
 */
package com.melnovel.home.home.ralnedex

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import app.base.BaseActivity
import app.ralnedex.LuckZodiacRecordViewModel
import room.ChatRoomService
import com.raltedor.arouter.annotation.ARouter
import com.raltedor.arouter.annotation.Parameter
import com.raltedor.arouter.core.ParameterManager
import com.raltedor.arouter.core.RouterManager
import com.melnovel.common.entity.LuckZodiacRewordEntity
import com.melnovel.common.utils.clickWithTrigger
import com.melnovel.common.utils.dialog.DialogLauncher
import com.melnovel.common.utils.dialog.view.CustomDatePickView
import com.MelnoVel.app.R
import ui.binding.ContentBinding
import app.json.setGone
import app.json.setVisible

@ARouter(path = "/module_home/LuckZodiacRecordActivity")
class LuckZodiacRecordActivity : BaseActivity<ContentBinding>() {
    private lateinit var viewModel: LuckZodiacRecordViewModel

    /**
     * Filled by ParameterManager in initPresenter, so it keeps its default of 2 until then. Values
     * other than 1 or 2 build neither mode.
     */
    @Parameter
    @JvmField
    var type: Int = 2

    private val awardAdapter by lazy { RalneDexAwardAdapter() }
    private val myCoinAdapter by lazy { LuckZodiacMyCoinAdapter() }
    private val zodiacAdapter by lazy { LuckZodiacAdapter(44) }

    override fun createBinding(): ContentBinding = ContentBinding.inflate(layoutInflater)

    override fun initViews() {
        viewBinding.closeButton.clickWithTrigger { finish() }
        
        // The result screen opens only if ChatRoomService has an instance and queryRecallInfo
        // calls back. The response goes along under the key "data".
        viewBinding.includeMyCoin.ruleButton.clickWithTrigger {
            ChatRoomService.getInstance()?.queryRecallInfo { resp ->
                RouterManager.getInstance().build("/module_mine/MyReturnCodeActivity")
                    .withParcelable("data", resp)
                    .navigation(this)
            }
        }
    }

    override fun initPresenter(savedInstanceState: Bundle?) {
        viewModel = ViewModelProvider(this)[LuckZodiacRecordViewModel::class.java]
        applyTopMargin(viewBinding.closeButton)
        // This must run before the `when` below, or the routed type would be ignored.
        ParameterManager.getInstance().loadParameter(this)
        when (type) {
            1 -> setupDayView()
            2 -> setupRecordView()
        }
        // Observers are registered in both modes, so any LiveData emission updates its views
        // whichever mode was built.
        observeViewModel()
    }

    private fun setupDayView() {
        val currentDate = viewModel.formatDate(true)
        // The padding around the date is removed by trim() in showDatePicker before parsing.
        viewBinding.confirmButton.text = " %s ".format(currentDate)
        viewBinding.llRecord.setGone()
        viewBinding.includeMyCoin.root.setGone()
        viewBinding.badgeImage.setImageResource(R.drawable.awardRecordBadge)
        viewBinding.recyclerViewRecord.adapter = awardAdapter
        viewModel.loadMonthRecords(currentDate)
        viewBinding.confirmButton.clickWithTrigger {
            showDatePicker(true)
        }
    }

    private fun setupRecordView() {
        val currentDate = viewModel.formatDate(false)
        viewBinding.confirmButton.text = "  %s  ".format(currentDate)
        viewBinding.ivEmpty.setGone()
        viewBinding.recyclerViewRecord.setGone()
        viewBinding.badgeImage.setImageResource(R.drawable.coinRecordBadge)
        // The zodiac header lays out five items per row.
        viewBinding.headerBinding.recyclerView.layoutManager = GridLayoutManager(this, 5)
        viewBinding.headerBinding.recyclerView.adapter = zodiacAdapter
        viewBinding.includeMyCoin.recyclerViewMyCoin.adapter = myCoinAdapter
        // Coin data for the date arrives through coinLiveData and rewardLiveData.
        viewModel.getCoinData(expectDay = currentDate)
        viewBinding.confirmButton.clickWithTrigger {
            showDatePicker(false)
        }
    }

    private fun observeViewModel() {
        viewModel.recordLiveData.observe(this) { records ->
            if (records.isNotEmpty()) {
                viewBinding.ivEmpty.setGone()
                viewBinding.recyclerViewRecord.setVisible()
                awardAdapter.setNewData(records)
            } else {
                viewBinding.ivEmpty.setVisible()
                viewBinding.recyclerViewRecord.setGone()
            }
        }

        viewModel.coinLiveData.observe(this) { zodiacCoins ->
            zodiacAdapter.setNewData(zodiacCoins)
        }

        viewModel.rewardLiveData.observe(this) { reward ->
            updatePeriodInfo(reward)
        }
    }

    private fun updatePeriodInfo(reward: LuckZodiacRewordEntity) {
        // The period number is shown followed by the 期 suffix.
        viewBinding.headerBinding.periodText.text = "%s期".format(reward.periodNo)

        if (reward.couponList.isEmpty()) {
            viewBinding.includeMyCoin.scrollViewEmpty.setVisible()
            viewBinding.includeMyCoin.recyclerViewMyCoin.setGone()
        } else {
            // The period is set before the data so the adapter already has it when rows bind.
            myCoinAdapter.setPeriodNo(reward.periodNo)
            myCoinAdapter.setNewData(reward.couponList)
            viewBinding.includeMyCoin.scrollViewEmpty.setGone()
            viewBinding.includeMyCoin.recyclerViewMyCoin.setVisible()
        }
    }

    private fun showDatePicker(isMonthMode: Boolean) {
        // The text must be dash-separated numbers: at least year and month in month mode, and
        // year, month and day otherwise. Any other text makes toInt throw.
        val dateText = viewBinding.confirmButton.text.toString().trim()
        val parts = dateText.split("-")
        
        val year = parts[0].trim().toInt()
        // The month part is lowered by one before it goes to the picker, so a month part of 05
        // becomes 4.
        val month = parts[1].trim().toInt() - 1
        // In month mode the day is fixed at 1 because the text carries no day part.
        val day = if (isMonthMode) 1 else parts[2].trim().toInt()

        DialogLauncher.showCustomDatePick(
            this,
            object : CustomDatePickView.DateSelectListener {
                override fun onDateSelected(year: Int, month: Int, day: Int) {
                    // The same mode flag that built the picker decides whether a month or a full
                    // date is applied.
                    if (isMonthMode) {
                        onDayPickerDateSelected(year, month)
                    } else {
                        onDatePickerDateSelected(year, month, day)
                    }
                }
            },
            year, month, day, false,
            if (isMonthMode) "请选择日期" else "请选择期号",
            if (isMonthMode) 2 else 1
        )
    }

    private fun onDayPickerDateSelected(year: Int, month: Int) {
        // The month from the picker is formatted as given, zero-padded to two digits.
        val dateInfo = "%04d-%02d".format(year, month)
        viewBinding.confirmButton.text = "  $dateInfo  "
        viewModel.loadMonthRecords(dateInfo)
    }

    private fun onDatePickerDateSelected(year: Int, month: Int, day: Int) {
        // The year is zero-padded to four digits, and the month and day to two each.
        val dateInfo = "%04d-%02d-%02d".format(year, month, day)
        viewBinding.confirmButton.text = "  $dateInfo  "
        viewModel.getCoinData(expectDay = dateInfo)
    }
}

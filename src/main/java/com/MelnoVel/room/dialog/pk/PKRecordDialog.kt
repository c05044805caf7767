/*
 * Shows a bottom popup listing the room's PK records for one month, with that month's total, wins
 * and win rate above the list. Each show resets paging, selects the current month and requests
 * page one, and picking another month in the date picker resets paging and requests again.
 * Responses fill the totals and pass the rows to updateRecords, which replaces or appends rows,
 * shows an empty view, or ends loading more. These steps share the paging state, the selected
 * month and the adapter. Tapping a row's action button opens PKContributeDialog for that record's
 * inviteId.
 */
package com.melnovel.room.dialog.pk

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import chatroom.api.GiftService
import com.raltedor.http.core.HttpHelper
import com.raltedor.http.utils.RetrofitUtils
import com.raltedor.toolkit.show.ToastUtils
import com.melnovel.common.adapter.pk.PKRecordAdapter
import com.melnovel.common.entity.BaseEntity
import com.melnovel.common.entity.pk.PkRecordInfo
import com.melnovel.common.entity.pk.RoomPkRecordEntity
import com.melnovel.common.utils.dialog.DialogLauncher
import com.melnovel.common.utils.dialog.view.CustomDatePickView
import com.lxj.xpopup.core.BottomPopupView
import app.core.RoomManager
import app.binding4.RankListBinding
import com.melnovel.common.utils.DeviceUtils2
import app.http.ResultCallback
import http.toRequestBody
import page.PageState
import com.lxj.xpopup.XPopup
import rx.subscriptions.CompositeSubscription
import res.R
import java.math.BigDecimal
import java.math.RoundingMode
import java.util.Calendar
import com.melnovel.common.utils.clickWithTrigger

/**
 * 房间PK战报
 */
class PKRecordDialog(private val mContext: Context) : BottomPopupView(mContext) {
    private lateinit var binding: RankListBinding
    private val subscriptions = CompositeSubscription()

    private var paging: PageState = PageState()
    private var adapter: PKRecordAdapter? = null
    /**
     * The month sent as pkMonth, in the form year-MM such as 2024-03; requestRecords sends nothing
     * while it is null.
     */
    private var selectedMonth: String? = null
    /**
     * year and month (1-based) preselect the date picker. They are set to the current month on
     * show and re-read from the displayed text before each pick.
     */
    private var year = 0
    private var month = 0
    private val api by lazy { RetrofitUtils.getInstance().createService(GiftService::class.java) }

    override fun getMaxHeight(): Int {
        // Caps the popup at 70% of the screen height, so a 2,000 px tall screen gives 1,400 px.
        return (DeviceUtils2.getScreenHeight(mContext) * 0.7f).toInt()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Unsubscribes pending record requests so their callbacks don't write to the popup's views
        // after it is detached.
        subscriptions.clear()
    }

    override fun getImplLayoutId(): Int {
        return R.layout.rank_list
    }

    override fun onCreate() {
        binding = RankListBinding.bind(popupImplView)
    }

    override fun onShow() {
        // Paging starts from the first page on every show, so rows from an earlier show are
        // replaced.
        paging.reset()
        initList()
        bindDatePicker()
    }

    /**
     * 绑定日期选择器
     */
    private fun bindDatePicker() {
        // 日期选择点击
        binding.selectMonth.clickWithTrigger {
            val date = binding.selectMonth.text
            if (date != null && date.isNotEmpty()) {
                val dateStr = binding.selectMonth.text
                val dataArr = dateStr!!.split("-")
                // The text is split on "-", so "2024-03" gives year 2024 and month 3; an empty
                // part leaves the earlier value in place.
                if (dataArr[0].isNotEmpty()) year = dataArr[0].toInt()
                if (dataArr[1].isNotEmpty()) month = dataArr[1].toInt()
            }

            DialogLauncher.showCustomDatePick(mContext, object : CustomDatePickView.DateSelectListener {
                override fun onDateSelected(year: Int, month: Int, day: Int) {
                    // Single-digit months are padded so the text keeps the year-MM form that the
                    // parsing above and the pkMonth parameter expect.
                    val formattedMonth = if (month < 10) "0$month" else "$month"
                    selectedMonth = "$year-$formattedMonth"
                    binding.selectMonth.setText(selectedMonth)
                    // A new month starts again at page one so its first page replaces the old
                    // rows.
                    paging.reset()
                    requestRecords()
                }
            }, year, month, 0, false, "请选择日期", 2)
        }
    }

    /**
     * 初始化列表
     */
    private fun initList() {

        val currentTime = Calendar.getInstance()
        year = currentTime.get(Calendar.YEAR)
        // Calendar.MONTH is 0-based, so one is added to get 1 to 12.
        month = currentTime.get(Calendar.MONTH) + 1
        val monthStr = if (month < 10) "0$month" else "$month"
        selectedMonth = "$year-$monthStr"

        binding.selectMonth.text = selectedMonth
        requestRecords()
        adapter = PKRecordAdapter(mContext)
        binding.recyclerView.adapter = adapter

        // Clicks only act on the row's action button, and only when the record has a positive
        // inviteId; otherwise a toast asks the user to try later.
        adapter?.setOnItemChildClickListener { adapter, view, position ->
            val info = adapter.data[position] as PkRecordInfo? ?: return@setOnItemChildClickListener
            if (info.inviteId <= 0) {
                ToastUtils.show("数据异常，请稍后尝试")
                return@setOnItemChildClickListener
            }
            if (view.id == R.id.btnRecordAction) {
                XPopup.Builder(mContext)
                    .dismissOnBackPressed(false)
                    .dismissOnTouchOutside(true)
                    .enableDrag(false)
                    .asCustom(PKContributeDialog(mContext, info.inviteId))
                    .show()
            }
        }
    }

    /**
     * 设置加载更多监听器
     */
    private fun setupLoadMore() {
        adapter?.setEnableLoadMore(true)
        // This is re-run each time a page with rows arrives, and the listener requests the page
        // number that updateRecords last advanced to.
        adapter?.setOnLoadMoreListener({
            requestRecords()
        }, binding.recyclerView)
    }

    /**
     * 请求战报记录
     */
    private fun requestRecords() {
        val param= HashMap<String, Any>()
        // Without a selected month, the elvis return skips the request entirely.
        param["pkMonth"] = selectedMonth ?: return
        param["roomId"] = RoomManager.getInstance().roomId
        param["page"] = paging.currentPage()
        // Must match the 10 that updateRecords uses to decide whether more pages exist.
        param["pageSize"] = 10

        val subscription = HttpHelper.Builder.builder(api.getPkRecordList(param.toRequestBody()))
            .callback(object : ResultCallback<BaseEntity<RoomPkRecordEntity>>() {
                @SuppressLint("SetTextI18n")
                override fun onData(base: BaseEntity<RoomPkRecordEntity>) {
                    base.data?.let { roomPkRecordEntity ->
                        updateRecords(roomPkRecordEntity.recordList)
                        binding.subtitleText.text = roomPkRecordEntity.recordStat.totalCount.toString()
                        binding.countText.text = roomPkRecordEntity.recordStat.winCount.toString()
                        // winRate is a fraction that is scaled to a percentage: 0.12345 becomes
                        // 12.345 and rounds half up to 12.35, and 0.5 gives 50.00.
                        val winRateTemp = roomPkRecordEntity.recordStat.winRate.multiply(BigDecimal(100)).setScale(2,RoundingMode.HALF_UP).toString()
                        binding.timeText.text = winRateTemp + "%"
                    }
                }
            })
            .toSubscribe()
        subscriptions.add(subscription)
    }

    /**
     * 更新PK记录
     */
    private fun updateRecords(records: List<PkRecordInfo>?) {
        // Only an empty first page shows the empty view. An empty or null later page falls
        // through, appends nothing and just ends loading more.
        if (records.isNullOrEmpty() && paging.isFirstPage()) {
            adapter?.setNewData(ArrayList())
            adapter?.emptyView = createEmptyView()
            return
        }

        setupLoadMore()

        // 更新适配器数据
        if (paging.isFirstPage()) {
            adapter?.setNewData(records)
        } else {
            records?.let { adapter?.addData(it) }
        }
        // 检查是否还有更多数据
        if (records == null || records.size < 10) {
            adapter?.loadMoreEnd(true)
        } else {
            adapter?.loadMoreComplete()
            paging.nextPage()
        }
    }

    /**
     * 创建空视图
     */
    @SuppressLint("SetTextI18n", "InflateParams")
    private fun createEmptyView(): View {
        // Inflated without a parent, and the adapter then uses it as its empty view.
        val emptyView = LayoutInflater.from(context).inflate(R.layout.layout_empty_view, null)
        val tvEmpty = emptyView.findViewById<TextView>(R.id.tv_empty)
        tvEmpty.setTextColor(Color.WHITE)
        tvEmpty.text = "暂无战绩记录"
        return emptyView
    }
}

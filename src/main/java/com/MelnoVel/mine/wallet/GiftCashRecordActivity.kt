/*
 * Shows a paged list of balance records filtered by the month shown in the title, loaded ten at a
 * time through listWithdrawRecords. The title text is the shared state: initCurrentMonth and the
 * date picker write it, and buildRecordRequestBody sends it as searchKey. The records field holds
 * the last loaded page, and its final id becomes lastId for the next page. Clearing it to null, as
 * refresh and a new month do, restarts from the first page. Tapping a record opens a detail screen
 * with its amounts scaled by formatCents.
 */
package com.melnovel.mine.wallet

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.api.ApiService
import app.base.BaseListActivity
import app.http.RequestBodies
import app.http.ResultCallback
import com.MelnoVel.app.R
import app.ui.binding.RefreshListBinding2
import com.chad.library.adapter.base.BaseQuickAdapter
import com.raltedor.arouter.annotation.ARouter
import com.raltedor.arouter.core.RouterManager
import com.raltedor.http.core.HttpHelper
import com.melnovel.common.base.adapter.BaseAdapter
import com.melnovel.common.entity.BaseEntity
import com.melnovel.common.utils.dialog.DialogLauncher
import com.melnovel.common.utils.dialog.view.CustomDatePickView
import com.melnovel.mine.entity.BalanceRecordEntity
import com.melnovel.mine.wallet.adapter.GiftCashRecordAdapter
import okhttp3.RequestBody
import java.math.BigDecimal
import java.math.RoundingMode
import java.util.Calendar
import java.util.HashMap

@ARouter(path = "/module_mine/GiftCashRecordActivity")
class GiftCashRecordActivity : BaseListActivity<BalanceRecordEntity, RefreshListBinding2>() {

    private lateinit var api: ApiService
    /**
     * Last page returned by the server, replaced rather than appended on each load; null or empty
     * means the next request omits lastId.
     */
    private var records: List<BalanceRecordEntity>? = null
    /**
     * Year and month used to preselect the date picker; month is one-based, 1 to 12.
     */
    private var year = 0
    private var month = 0

    override fun createBinding(): RefreshListBinding2 = RefreshListBinding2.inflate(layoutInflater)

    override fun initViews() {
        viewBinding.iconImage.setOnClickListener { onBackClick(it) }
        adapter?.setOnItemClickListener { a, v, p -> onRecordItemClick(a, v, p) }
        viewBinding.titleText.setOnClickListener { onDateFilterClick(it) }
    }

    override fun initPresenter(savedInstanceState: Bundle?) {
        super.initPresenter(savedInstanceState)
        viewBinding.footerLayout.layoutParams = createLinearLayoutParams()
        // The service must exist before initCurrentMonth runs, since that triggers loadRecords,
        // which reads the lateinit api.
        api = retrofit.createService(ApiService::class.java)
        this.initRecyclerView()
        this.initCurrentMonth()
    }

    override fun createAdapter(): BaseAdapter<BalanceRecordEntity> = GiftCashRecordAdapter()

    override fun createRecyclerView(): RecyclerView = viewBinding.recyclerView

    override fun getRefreshLayout(): SwipeRefreshLayout = viewBinding.swipeRefresh

    override fun getEmptyLayoutId(): Int = R.layout.emptyLayout

    override fun onRefreshData() {
        // Dropping the page makes the next request start from the beginning.
        records = null
        this@GiftCashRecordActivity.loadRecords()
    }

    override fun onLoadMore() = this@GiftCashRecordActivity.loadRecords()

    private fun onBackClick(v: View) {
        finish()
    }

    private fun onRecordItemClick(a: BaseQuickAdapter<*, *>, v: View, p: Int) {
        // p is used as an index into all records shown by the adapter.
        val record = a.getItem(p) as? BalanceRecordEntity ?: return
        RouterManager.getInstance()
                .build("/module_mine/GiftCashDetailActivity")
                .withString("money", formatCents(record.money))
                .withString("amountUse", formatCents(record.amountUse))
                .withString("fee", formatCents(record.fee))
                .navigation(this)
    }

    private fun onDateFilterClick(v: View) {
        // The title holds the selected month as "year-month"
        val title = viewBinding.titleText.text.toString().trim()
        if (title.isNotEmpty()) {
            val split = title.split("-")
            // Only a title with exactly two dash-separated parts updates year and month; otherwise
            // the picker opens with the previous values.
            if (split.isNotEmpty() && split.size == 2) {
                this.year = Integer.valueOf(split[0])!!
                this.month = Integer.valueOf(split[1])!!
            }
        }
        DialogLauncher.showCustomDatePick(this, object : CustomDatePickView.DateSelectListener {

            override fun onDateSelected(year: Int, month: Int, day: Int) {
                // Month is zero-padded to two digits, so 7 becomes 07 and 12 stays 12, matching
                // the format initCurrentMonth writes.
                this@GiftCashRecordActivity.viewBinding.titleText.text = year.toString() + "-" + if (month < 10) "0$month" else month.toString()
                this@GiftCashRecordActivity.records = null
                this@GiftCashRecordActivity.loadRecords()
            }

        }, year, month, 0, false, "请选择日期", 2)
    }

    private fun initCurrentMonth() {
        val calendar = Calendar.getInstance()
        this.year = calendar[Calendar.YEAR]
        // Calendar.MONTH is zero-based, so adding one gives 1 to 12.
        this.month = calendar[Calendar.MONTH] + 1
        val str = if (this.month < 10) "0" + this.month else this.month.toString()
        val title = this.year.toString() + "-" + str
        // The title must be set before loadRecords because the request takes its searchKey from
        // it.
        this.viewBinding.titleText.text = title
        this.loadRecords()
    }

    private fun buildRecordRequestBody(): RequestBody {
        val params = HashMap<String, Any>()
        params["type"] = 3
        params["searchKey"] = this.viewBinding.titleText.text.toString()
        params["pageSize"] = 10
        if (records.isNullOrEmpty().not()) {
            // Paging is keyed by the id of the last record of the previous page rather than by a
            // page number.
            params["lastId"] = records!![records!!.size - 1].id
        }
        return RequestBodies.formatBody(params)
    }

    /**
     * Divides by 1000 and rounds half-up to two decimals, e.g. 12345 gives 12.345 and then 12.35.
     */
    private fun formatCents(value: BigDecimal): String =
            value.divide(BigDecimal(1000), 2, RoundingMode.HALF_UP).toString()

    private fun loadRecords() {
        addSubscription(HttpHelper.Builder.builder(api.listWithdrawRecords(buildRecordRequestBody()))
                .callback(object : ResultCallback<BaseEntity<List<BalanceRecordEntity>>>() {

                    // A response without data leaves records and the list unchanged.
                    override fun onData(entity: BaseEntity<List<BalanceRecordEntity>>) {
                        if (entity?.data != null) {
                            records = entity.data
                            showData(records!!)
                        }
                    }
                }).toSubscribe())
    }
}

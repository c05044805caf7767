/*
 * Shows a room's income totals and a paged list of income records for one month. The screen opens
 * on the current month in the GMT+8 zone, shows a styled year and month header and loads page 1.
 * Picking another month clears the list and reloads from page 1, and the adapter's load-more
 * callback fetches later pages. Each response refreshes the totals and then fills the list,
 * appends to it, shows the empty view or ends loading more.
 */
package com.melnovel.mine.room_manage

import app.room.adapter.IncomeDetailAdapter
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import androidx.recyclerview.widget.LinearLayoutManager
import app.api.ApiService
import app.base.BaseActivity
import com.raltedor.arouter.annotation.ARouter
import com.raltedor.http.utils.RetrofitUtils
import com.melnovel.common.base.adapter.OnLoadMoreListener
import com.melnovel.common.entity.BaseEntity
import com.melnovel.common.utils.clickWithTrigger
import com.melnovel.common.utils.dialog.view.CustomDatePickView
import com.melnovel.common.version.DialogHelper2
import com.melnovel.mine.entity.IncomeDetailEntity
import com.google.gson.reflect.TypeToken
import app.ui.binding.ListScreenBinding2
import app.http2.RequestClient
import app.http2.RequestParams2
import app.callback3.RequestCallback2
import app.json.GsonProvider
import java.util.Calendar
import java.util.TimeZone
import app.json.setGone
import app.json.setVisible

@ARouter(path = "/module_mine/IncomeDetailActivity")
class IncomeDetailActivity : BaseActivity<ListScreenBinding2>() {
    private var service: ApiService? = null
    private var year = 0
    private var month = 0
    private var adapter: IncomeDetailAdapter? = null
    private val context2: Context = this
    /**
     * Page index sent to the server, starting at 1. It decides whether a response replaces the
     * list or extends it.
     */
    private var page = 1
    /**
     * Sizes the whole text at 22 pixels, the unit AbsoluteSizeSpan uses when given only a size, so
     * the labels look smaller than the numbers beside them.
     */
    private fun createSmallSpan(text: String): SpannableString {
        val spannableString = SpannableString(text)
        spannableString.setSpan(
            AbsoluteSizeSpan(22),
            0, spannableString.length,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        return spannableString
    }
    /**
     * Request value in year-month form with a two-digit month: month 7 gives the year followed by
     * "-07", and month 11 gives "-11".
     */
    private val time: String
        get() = if (month < 10) {
            "$year-0$month"
        } else {
            "$year-$month"
        }

    private fun updateDateText() {
        // The view is cleared first because the following calls only append. The numbers keep the
        // view's own size, while the labels between them use the small span.
        binding.subtitleView.text = ""
        binding.subtitleView.append(year.toString())
        binding.subtitleView.append(createSmallSpan(" 年 "))
        binding.subtitleView.append(month.toString())
        binding.subtitleView.append(createSmallSpan(" 月"))
    }

    override fun initViews() {
        binding.iconView.clickWithTrigger { finish() }
        binding.actionButton.clickWithTrigger {
            DialogHelper2.showDatePicker(
                this@IncomeDetailActivity, object : CustomDatePickView.DateSelectListener {
                    // The page is reset before loading so the response replaces the list instead
                    // of appending to the previous month's records.
                    override fun onDateSelected(year: Int, month: Int, day: Int) {
                        adapter?.cleanItem()
                        page = 1
                        this@IncomeDetailActivity.year = year
                        this@IncomeDetailActivity.month = month
                        updateDateText()
                        loadIncomeDetail()
                    }
                }, year, month, 0, false, "", 2
            )
        }
    }

    override fun initPresenter(savedInstanceState: Bundle?) {
        service = RetrofitUtils.getInstance()?.createService(
            ApiService::class.java
        )
        // Year and month are read in the GMT+8 zone rather than the device zone. Calendar.MONTH
        // counts from 0, so one is added and January is stored as 1.
        val instance = Calendar.getInstance()
        instance.timeZone = TimeZone.getTimeZone("GMT+8:00")
        year = instance[Calendar.YEAR]
        month = instance[Calendar.MONTH] + 1
        adapter = IncomeDetailAdapter(this)
        adapter!!.setOnLoadMoreListener(object : OnLoadMoreListener {
            // The page is advanced before the request, so its response is treated as a later page
            // and appended.
            override fun onLoadMore() {
                page++
                loadIncomeDetail()
            }
        })
        binding.recyclerView.adapter = adapter
        binding.recyclerView.layoutManager = LinearLayoutManager(context2)
        updateDateText()
        loadIncomeDetail()
    }


    /**
     * Room and user ids come from the extras written by start, or 0 when absent. Every request
     * sends the fixed type 3.
     */
    fun loadIncomeDetail() {
        val params = RequestParams2("wallet/user/account/roomManagementlist", false)
        params.addParam("roomId", intent.getIntExtra("roomId", 0))
        params.addParam("userId", intent.getIntExtra("userId", 0))
        params.addParam("type", 3)
        params.addParam("page", page)
        params.addParam("time", time)
        RequestClient.getInstance().request(true, true, params, object : RequestCallback2 {


            override fun requestSuccess(result: String) {
                super.requestSuccess(result)
                val type = object : TypeToken<BaseEntity<IncomeDetailEntity?>?>() {}.getType()
                val jsonResult: BaseEntity<IncomeDetailEntity> =
                    GsonProvider.getGson().fromJson(result, type)
                // The totals are refreshed from every response, including later pages.
                binding.countView.text = jsonResult.data?.allSum.toString()
                binding.timeView.text = jsonResult.data?.todaySum.toString()
                val detailEntities = jsonResult.data?.details
                // When records exist, page 1 replaces the adapter content with setNewItem and
                // later pages go through setItem. When there are none, page 1 hides the list and
                // shows the empty view, while a later page only tells the adapter that loading
                // more has ended.
                if (detailEntities != null && detailEntities.isNotEmpty()) {
                    binding.recyclerView.setVisible()
                    binding.emptyView.setGone()
                    if (page == 1) {
                        adapter?.setNewItem(detailEntities)
                    } else {
                        adapter?.setItem(detailEntities)
                    }
                } else {
                    if (page == 1) {
                        binding.recyclerView.setGone()
                        binding.emptyView.setVisible()
                    } else {
                        adapter?.loadMoreEnd()
                    }
                }
            }
        })
    }

    override fun createBinding(): ListScreenBinding2 {
        return ListScreenBinding2.inflate(layoutInflater)
    }

    companion object {
        /**
         * Writes the two extras that loadIncomeDetail sends as request parameters.
         */
        fun start(context: Context, roomId: Int, userId: Int) {
            val intent = Intent(context, IncomeDetailActivity::class.java)
            intent.putExtra("roomId", roomId)
            intent.putExtra("userId", userId)
            context.startActivity(intent)
        }
    }
}

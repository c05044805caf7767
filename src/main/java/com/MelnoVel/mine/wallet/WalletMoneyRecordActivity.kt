/*
 * Shows a paged list of balance records on top of BaseListActivity. initPresenter sets up the list
 * and fetches the first page. Load-more fetches the next page using the last loaded id as a
 * cursor, and refresh clears the cursor and starts again from the first page. records keeps only
 * the most recently received page, and that page alone is passed to showData.
 */
package com.melnovel.mine.wallet

import android.os.Bundle
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.api.ApiService
import app.base.BaseListActivity
import app.http.RequestBodies
import app.http.ResultCallback
import com.MelnoVel.app.R
import app.ui.binding.RefreshListBinding
import com.raltedor.arouter.annotation.ARouter
import com.raltedor.http.core.HttpHelper
import com.melnovel.common.base.adapter.BaseAdapter
import com.melnovel.common.entity.BaseEntity
import com.melnovel.mine.entity.BalanceRecordEntity
import com.melnovel.mine.wallet.adapter.WalletMoneyRecordAdapter
import okhttp3.RequestBody
import java.util.HashMap

@ARouter(path = "/module_mine/WalletMoneyRecordActivity")
class WalletMoneyRecordActivity : BaseListActivity<BalanceRecordEntity, RefreshListBinding>() {
    private lateinit var api: ApiService
    /**
     * Holds the page from the last response, or null before the first response and after a
     * refresh; its last element's id serves as the paging cursor.
     */
    private var records: List<BalanceRecordEntity>? = null

    override fun initViews() {
        binding.iconImage.setOnClickListener { finish() }
    }

    override fun initPresenter(savedInstanceState: Bundle?) {
        super.initPresenter(savedInstanceState)
        binding.footerLayout.layoutParams = createLinearLayoutParams()
        api = retrofit.createService(ApiService::class.java)
        initRecyclerView()
        loadRecords()
    }

    override fun createAdapter(): BaseAdapter<BalanceRecordEntity> = WalletMoneyRecordAdapter()

    override fun createRecyclerView(): RecyclerView = binding.recyclerView

    override fun getRefreshLayout(): SwipeRefreshLayout = binding.refreshLayout

    override fun getEmptyLayoutId(): Int = R.layout.emptyLayout

    override fun onLoadMore() {
        loadRecords()
    }

    override fun onRefreshData() {
        // Dropping the page removes lastId from the next request, so the server returns the first
        // page.
        records = null
        loadRecords()
    }

    private fun loadRecords() {
        addSubscription(HttpHelper.Builder.builder(api.listBalanceRecords(buildRecordBody())).callback(object :
            ResultCallback<BaseEntity<List<BalanceRecordEntity>>>() {
            override fun onData(baseEntity: BaseEntity<List<BalanceRecordEntity>>) {
                // A response with null data leaves records unchanged, so the next load-more sends
                // the same cursor again.
                baseEntity.data?.also {
                    records = it
                    showData(records)
                }
            }
        }).toSubscribe())
    }

    //以已加载的最后一条记录的 id 作为下一页的起点
    private fun buildRecordBody(): RequestBody {
        val map = HashMap<String, Any>()
        val pageSize = 10
        map["pageSize"] = pageSize
        if (!records.isNullOrEmpty()) {
            // Example: if the last page ended with id 57, the body is pageSize 10 and lastId 57. A
            // non-null empty page sends no lastId, so the next load-more asks for the first page
            // again.
            map["lastId"] = records!![records!!.size - 1].id
        }
        return RequestBodies.formatBody(map)
    }

    override fun createBinding() = RefreshListBinding.inflate(layoutInflater)
}

/*
 * Shows a cursor-paged list of honor expense entries fetched through MineApi.listHonorDetails.
 * initViews creates the API service, sets up the list and requests the first page, and the base
 * class's onLoadMore hook requests each later page. Every request sends the id of the last item
 * received so far, and every non-null page goes to showData. The empty view shows a fixed message.
 */
package app.mine.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.api.MineApi
import app.base.BaseRecyclerFragment2
import app.http.RequestBodies
import app.http.ResultCallback
import app.ui.binding.RecyclerBinding2
import app.ui.binding.SingleTextBinding
import com.raltedor.http.core.HttpHelper
import com.melnovel.common.base.adapter.BaseAdapter
import com.melnovel.common.entity.BaseEntity
import com.melnovel.mine.adapter.HonorExpenseAdapter
import com.melnovel.mine.entity.HonorExpenseEntity
import okhttp3.RequestBody

class HonorExpenseFragment : BaseRecyclerFragment2<HonorExpenseEntity, RecyclerBinding2>() {

    /**
     * Assigned in initViews before the first loadData, so loadData must not run earlier or this
     * lateinit access throws.
     */
    private lateinit var api: MineApi
    /**
     * Paging cursor: empty on the first request, then the id of the last item of the most recent
     * non-empty page; nothing here resets it.
     */
    private var lastId: String = ""
    /**
     * The same value is sent to the server and returned from getPageSize, so both sides agree on
     * the page length.
     */
    private val pageSize = 20

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): RecyclerBinding2 {
        return RecyclerBinding2.inflate(layoutInflater)
    }

    override fun createAdapter(): BaseAdapter<HonorExpenseEntity> {
        return HonorExpenseAdapter(context, arrayListOf())
    }

    override fun createRecyclerView(): RecyclerView {
        return viewBinding.recyclerView
    }

    @SuppressLint("SetTextI18n")
    override fun getEmptyView(): View {
        return SingleTextBinding.inflate(layoutInflater).apply {
            messageView.text = "暂时没有消费明细"
        }.root
    }

    override fun getPageSize(): Int = pageSize

    override fun bindEvents() {}

    override fun initViews(savedInstanceState: Bundle?) {
        api = retrofit.createService(MineApi::class.java)
        initRecyclerView4()
        loadData()
    }

    override fun onLoadMore() {
        loadData()
    }

    /**
     * Reads lastId when each request is built, e.g. first call sends pageSize 20 with lastId "",
     * and after a page ending in id 57 the next sends lastId "57".
     */
    private fun buildParams(): RequestBody {
        val params = HashMap<String, Any?>().apply {
            put("pageSize", pageSize)
            put("lastId", lastId)
        }
        return RequestBodies.formatBody(params)
    }

    private fun loadData() {
        addSubscription(
            HttpHelper.Builder.builder(api.listHonorDetails(buildParams()))
                .callback(object : ResultCallback<BaseEntity<List<HonorExpenseEntity>>>() {
                    override fun onData(base: BaseEntity<List<HonorExpenseEntity>>) {
                        // A null data field skips showData entirely; an empty list leaves lastId
                        // unchanged but is still passed to showData.
                        base.data?.let { data ->
                            // The id of the last item is the cursor for the next page
                            if (data.isNotEmpty()) lastId = data[data.size - 1].id.toString()
                            showData(data)
                        }
                    }
                })
                .toSubscribe()
        )
    }
}

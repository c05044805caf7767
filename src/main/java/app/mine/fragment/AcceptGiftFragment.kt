/*
 * Pages through gift records from MineApi.listHonorGifts, sending giveFlag 2, inside the recycler
 * that BaseRecyclerFragment2 sets up. initViews creates the api service, then loads the first
 * page, and onLoadMore loads each later page. The id of the last item received is kept in lastId
 * and sent with the next request, so the server is asked for the records after it.
 */
package app.mine.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.api.MineApi
import app.base.BaseRecyclerFragment2
import app.http.RequestBodies
import app.http.ResultCallback
import com.MelnoVel.app.R
import app.ui.binding.RecyclerBinding2
import com.raltedor.http.core.HttpHelper
import com.melnovel.common.base.adapter.BaseAdapter
import com.melnovel.common.entity.BaseEntity
import com.melnovel.mine.adapter.AcceptGiftAdapter
import com.melnovel.mine.entity.HonorAcceptGiftEntity
import okhttp3.RequestBody

class AcceptGiftFragment : BaseRecyclerFragment2<HonorAcceptGiftEntity, RecyclerBinding2>() {

    // id of the last loaded item, sent as the paging cursor
    private var lastId = ""
    private val pageSize = 20
    private lateinit var api: MineApi

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?): RecyclerBinding2 {
        return RecyclerBinding2.inflate(layoutInflater)
    }

    override fun bindEvents() {

    }

    override fun initViews(savedInstanceState: Bundle?) {
        // api is lateinit, so it must be set here before loadPage or onLoadMore builds a request.
        api = retrofit.createService(MineApi::class.java)
        initRecyclerView4()
        loadPage()
    }

    override fun createAdapter(): BaseAdapter<HonorAcceptGiftEntity> {
        return AcceptGiftAdapter(context, ArrayList())
    }

    override fun createRecyclerView(): RecyclerView {
        return viewBinding.recyclerView
    }

    override fun getEmptyViewId(): Int {
        return R.layout.layout_empty
    }

    override fun onLoadMore() {
        loadPage()
    }

    override fun getPageSize():Int {
        return pageSize
    }

    /**
     * Form body with giveFlag 2, pageSize 20 and the current cursor; on the first call lastId is
     * still the initial empty value.
     */
    private fun buildRequestBody(): RequestBody {
        val params = HashMap<String, Any?>()
        params["giveFlag"] = 2
        params["pageSize"] = pageSize
        params["lastId"] = lastId
        return RequestBodies.formatBody(params)
    }

    private fun loadPage() {
        addSubscription(
            HttpHelper.Builder.builder(api.listHonorGifts(buildRequestBody()))
                .callback(object : ResultCallback<BaseEntity<MutableList<HonorAcceptGiftEntity>>>() {
                    override fun onData(base: BaseEntity<MutableList<HonorAcceptGiftEntity>>) {
                        // Null data leaves the list and lastId untouched. The page goes to
                        // showData before lastId moves on, and an empty page keeps the old cursor,
                        // so the next load asks again from the same id. Example: a page whose last
                        // item has id "57" makes the next request send lastId "57".
                        base.data?.let { list ->
                            showData(list)
                            if (list.isNotEmpty()) {
                                lastId = list[list.size - 1].id
                            }
                        }
                    }
                })
                .toSubscribe()
        )
    }
}

/*
 * Pages through gift records with giveFlag 1, using the same listHonorGifts call as the
 * accepted-gift list. initViews creates the service and then loads the first page, and onLoadMore
 * fetches each next page. lastId holds the id of the newest record received and is sent with every
 * request as the cursor.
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
import app.ui.binding.RecyclerBinding3
import com.raltedor.http.core.HttpHelper
import com.melnovel.common.base.adapter.BaseAdapter
import com.melnovel.common.entity.BaseEntity
import com.melnovel.mine.adapter.GiveGiftAdapter
import com.melnovel.mine.entity.HonorAcceptGiftEntity
import okhttp3.RequestBody

class GiveGiftFragment : BaseRecyclerFragment2<HonorAcceptGiftEntity, RecyclerBinding3>() {

    // id of the last loaded item, sent as the paging cursor
    private var lastId = ""
    private val pageSize = 20
    private lateinit var api: MineApi

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?): RecyclerBinding3 {
        return RecyclerBinding3.inflate(layoutInflater)
    }

    override fun bindEvents() {

    }

    override fun initViews(savedInstanceState: Bundle?) {
        // Must run before loadPage, because buildRequestBody is used through the lateinit api on
        // every load.
        api = retrofit.createService(MineApi::class.java)
        initRecyclerView4()
        loadPage()
    }

    override fun createAdapter(): BaseAdapter<HonorAcceptGiftEntity> {
        return GiveGiftAdapter(context, ArrayList())
    }

    override fun createRecyclerView(): RecyclerView {
        return viewBinding.recyclerList
    }

    override fun getEmptyViewId(): Int {
        return R.layout.layout_empty
    }

    override fun onLoadMore() {
        loadPage()
    }

    override fun getPageSize(): Int {
        return pageSize
    }

    /**
     * Same fields as the accepted list, but giveFlag is 1; lastId is empty until the first
     * non-empty page arrives.
     */
    private fun buildRequestBody(): RequestBody {
        val params = HashMap<String, Any>()
        params["giveFlag"] = 1
        params["pageSize"] = pageSize
        params["lastId"] = lastId
        return RequestBodies.formatBody(params)
    }

    private fun loadPage() {
        addSubscription(
            HttpHelper.Builder.builder(api.listHonorGifts(buildRequestBody()))
                .callback(object : ResultCallback<BaseEntity<MutableList<HonorAcceptGiftEntity>>>() {
                    override fun onData(base: BaseEntity<MutableList<HonorAcceptGiftEntity>>) {
                        // Here the cursor moves before showData receives the page, the reverse of
                        // the accepted list. An empty page keeps lastId as it was, and null data
                        // does nothing at all. Example: a last item with id "120" gives the next
                        // request lastId "120".
                        base.data?.let { list ->
                            if (list.isNotEmpty()) {
                                lastId = list[list.size - 1].id
                            }
                            showData(list)
                        }
                    }
                })
                .toSubscribe()
        )
    }
}

/*
 * Shows a paged list of records for one user relation, fetched ten at a time and continued by a
 * cursor. The id can arrive before or after the views exist. setUserRelationId only stores it
 * until views are ready, and then initViews does the first load. Once the views exist,
 * setUserRelationId resets the cursor and loads at once. onLoadMore from the base class calls
 * loadRecords again, which sends the id of the last record received so far. userRelationId, lastId
 * and initialized are the shared state these paths read and write.
 */
package com.melnovel.mine.activity.love

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.api.ApiService
import app.base.BaseRecyclerFragment2
import app.http.ResultCallback
import app.http.requestBodies
import app.ui.binding.SimpleListBinding
import com.raltedor.http.core.HttpHelper
import com.melnovel.common.base.adapter.BaseAdapter
import com.melnovel.common.entity.BaseEntity
import com.melnovel.mine.adapter.LoveLogAdapter
import com.melnovel.mine.entity.LoveLogRecordEntity

class LoveLogFragment : BaseRecyclerFragment2<LoveLogRecordEntity, SimpleListBinding>() {
    
    /**
     * Zero means no relation has been set, so initViews skips loading until a positive id arrives.
     */
    private var userRelationId: Long = 0L
    /**
     * Cursor sent as lastId, where 0 asks for the first page; after a page whose last record has
     * id 57, the next request sends 57.
     */
    private var lastId: Long = 0L
    /**
     * Keeps initRecyclerView4 to a single run if initViews is called again, and tells
     * setUserRelationId whether it may load right away.
     */
    private var initialized = false
    private val api by lazy { retrofit.createService(ApiService::class.java) }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): SimpleListBinding {
        return SimpleListBinding.inflate(inflater, container, false)
    }

    override fun initViews(savedInstanceState: Bundle?) {
        if (!initialized) {
            initRecyclerView4()
            initialized = true
        }
        if (userRelationId > 0) {
            loadRecords()
        }
    }

    override fun bindEvents() {
    }
    
    override fun createAdapter(): BaseAdapter<LoveLogRecordEntity> {
        return LoveLogAdapter(context, ArrayList())
    }
    
    override fun createRecyclerView(): RecyclerView {
        return viewBinding.recyclerView
    }
    
    override fun onLoadMore() {
        loadRecords()
    }
    
    fun setUserRelationId(userRelationId: Long) {
        this.userRelationId = userRelationId
        // Before the views exist this only stores the id, and initViews starts the load later.
        if (initialized) {
            lastId = 0
            loadRecords()
        }
    }
    
    private fun loadRecords() {
        val param = mapOf(
            "userRelationId" to userRelationId,
            "lastId" to lastId,
            "pageSize" to 10
        )
        addSubscription(
            HttpHelper.Builder.builder(api.listLoveDiary(requestBodies(param)))
                .callback(object : ResultCallback<BaseEntity<List<LoveLogRecordEntity>>>() {
                    override fun onData(baseEntity: BaseEntity<List<LoveLogRecordEntity>>) {
                        // A response with null data ends here without calling showData.
                        val data = baseEntity.data ?: return
                        // An empty page leaves the cursor unchanged, but showData still receives
                        // the empty list.
                        if (data.isNotEmpty()) {
                            lastId = data[data.size - 1].id
                        }
                        showData(data)
                    }
                }).toSubscribe()
        )
    }
}

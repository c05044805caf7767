/*
 * Shows exchange records in a bottom popup, loaded page by page with a cursor. The first load in
 * onCreate and each load-more request from the adapter both call getRecordList. It asks for
 * pageSize records after recordCursor, then moves the cursor to the id of the last record
 * received. A page shorter than pageSize ends load-more, and an empty-state image replaces the
 * list when there is nothing to show.
 */
package com.melnovel.room.dialog.gameGopher

import app.gift.adapter.MouseGiftDebrisListAdapter
import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import bindings.GopherSythesisRecordBinding
import com.raltedor.http.core.HttpHelper
import com.raltedor.http.utils.RetrofitUtils
import com.melnovel.common.base.adapter.OnLoadMoreListener
import com.melnovel.common.entity.BaseEntity
import com.melnovel.room.beans.MouseGiftDebrisInfoEntity
import com.lxj.xpopup.core.BottomPopupView
import app.http.ResultCallback
import api.ApiService
import com.MelnoVel.app.R
import app.json.setGone
import app.json.setVisible

class GopherSythesisRecordDialog(var mContext: Context) : BottomPopupView(mContext) {
    private lateinit var binding: GopherSythesisRecordBinding
    private lateinit var api: ApiService
    /**
     * 10 is both the size requested and the limit below which a page counts as the last one.
     */
    private var pageSize = 10
    private var adapter: MouseGiftDebrisListAdapter? = null
    /**
     * 0 for the first page; afterwards the id of the last record received, sent as the start of
     * the next page.
     */
    private var recordCursor: Long = 0
    override fun getImplLayoutId(): Int {
        return R.layout.gopher_sythesis_record
    }

    override fun onCreate() {
        super.onCreate()
        binding = GopherSythesisRecordBinding.bind(popupImplView)
        api = RetrofitUtils.getInstance().createService(ApiService::class.java)
        adapter = MouseGiftDebrisListAdapter(context)
        binding.rvRecord.run {
            layoutManager = LinearLayoutManager(context)
            adapter = this@GopherSythesisRecordDialog.adapter
        }
        // Registered before the first request, so scrolling to the end fetches the next page with
        // the current cursor.
        adapter?.setOnLoadMoreListener(object : OnLoadMoreListener {
            override fun onLoadMore() {
                getRecordList()
            }
        })
        getRecordList()
    }

    fun getRecordList() {
        HttpHelper.Builder.builder(api.queryMouseDebrisExchangeRecords(recordCursor, pageSize))
            .callback(object : ResultCallback<BaseEntity<List<MouseGiftDebrisInfoEntity>>>() {
                override fun onData(t: BaseEntity<List<MouseGiftDebrisInfoEntity>>?) {
                    //判断排除是接口数据为空的情况，都是展示背景图
                    if (t == null) {
                        binding.rvRecord.setGone()
                        binding.ivEmpty.setVisible()
                        return
                    }
                    val records = t.data

                    // Example with pageSize 10: 7 records ends load-more, while exactly 10 keeps
                    // it enabled, even if the next page turns out empty.
                    if (records == null || records.isEmpty() || records.size < pageSize) {
                        adapter?.loadMoreEnd()
                    } else adapter?.loadMoreEnable()

                    if (records != null && records.isNotEmpty()) {
                        //更新下一次接口请求参数
                        recordCursor = records[records.size - 1].id
                        // The adapter's item count decides the call: an empty adapter takes the
                        // page through setNewItem, a non-empty one through setItem.
                        if (adapter!!.itemCount > 0) {
                            adapter!!.setItem(records)
                        } else {
                            adapter!!.setNewItem(records)
                        }
                        binding.rvRecord.setVisible()
                        binding.ivEmpty.setGone()
                    } else {
                        //没有新数据且列表中至多一项时，展示空状态图
                        if (adapter!!.itemCount <= 1) {
                            binding.rvRecord.setGone()
                            binding.ivEmpty.setVisible()
                        }
                    }
                }
            })
            .toSubscribe()
    }
}

package com.melnovel.room.dialog.gameGopher

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import api.ApiService
import app.binding.ImageGridBinding2
import app.core.RoomManager
import room.adapter.WheelRecordAdapter
import app.http.RequestBodies
import app.http.ResultCallback
import com.raltedor.http.core.HttpHelper
import com.raltedor.http.utils.RetrofitUtils
import com.melnovel.common.base.adapter.OnLoadMoreListener
import com.melnovel.common.entity.BaseEntity
import com.melnovel.common.entity.WheelRecordEntity
import com.lxj.xpopup.core.BottomPopupView
import okhttp3.RequestBody
import com.MelnoVel.app.R
import java.util.Calendar
import java.util.HashMap
import app.json.setGone
import app.json.setVisible

/**
 * Bottom popup that lists mouse-game winning records page by page, using the last received
 * record's timeStamp as the cursor for the next request.
 */
class GopherWinRecordDialog(mContext: Context) : BottomPopupView(mContext) {
    private var adapter: WheelRecordAdapter? = null
    private lateinit var binding: ImageGridBinding2
    /**
     * Sent as the page size, and a reply shorter than this, such as 7 records, ends load-more.
     */
    private var pageSize = 10
    private lateinit var api: ApiService
    /**
     * Starts at the time the dialog is built and is replaced after each non-empty page, so the
     * next request continues after the last shown record.
     */
    private var timeStamp = Calendar.getInstance().timeInMillis
    var mContext: Context = mContext

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_gopher_win_record
    }


    /**
     * Runs once from onCreate and again on every load-more event, each time with the current
     * timeStamp.
     */
    fun getRecordList() {
        HttpHelper.Builder.builder(api.queryMouseWinningList(buildRequestBody())).callback(object :
            ResultCallback<BaseEntity<MutableList<WheelRecordEntity>>?>() {
            override fun onData(entity: BaseEntity<MutableList<WheelRecordEntity>>?) {
                // A null reply hides the list and shows the empty image, even if records were
                // already shown.
                if (null == entity) {
                    binding.rvRecord.setGone()
                    binding.ivEmpty.setVisible()
                    return
                }
                val data = entity.data
                // With 10 records load-more stays enabled, while 0 to 9 records mark the end.
                if (data.isNullOrEmpty() || data.size < pageSize) {
                    adapter?.loadMoreEnd()
                } else {
                    adapter?.loadMoreEnable()
                }

                if (!data.isNullOrEmpty()) {
                    timeStamp = data[data.size - 1].timeStamp
                    // The first page goes to setNewItem and later pages go through setItem.
                    if (adapter!!.itemCount > 0) {
                        adapter?.setItem(data)
                    } else {
                        adapter?.setNewItem(data)
                    }

                    binding.rvRecord.setVisible()
                    binding.ivEmpty.setGone()
                } else {
                    // An empty page keeps existing records on screen, and the empty image appears
                    // only when the adapter holds at most one item.
                    if (adapter!!.itemCount <= 1) {
                        binding.rvRecord.setGone()
                        binding.ivEmpty.setVisible()
                    }
                }

            }

        }).toSubscribe()
    }

    override fun onCreate() {
        super.onCreate()
        // Binding, api and adapter must all be set before the first getRecordList, because the
        // request and its callback use them.
        binding = ImageGridBinding2.bind(popupImplView)
        api = RetrofitUtils.getInstance().createService(ApiService::class.java)
        adapter = WheelRecordAdapter(context)
        binding.rvRecord.run {
            layoutManager = LinearLayoutManager(context)
            adapter = this@GopherWinRecordDialog.adapter
        }
        adapter?.setOnLoadMoreListener(object : OnLoadMoreListener {
            override fun onLoadMore() {
                getRecordList()
            }

        })

        getRecordList()
    }

    //构建请求体
    private fun buildRequestBody(): RequestBody {
        // Request fields are the page size, the cursor timeStamp and the current room id.
        val map = HashMap<String, Any>()
        map["size"] = pageSize
        map["timeStamp"] = timeStamp
        map["roomId"] = RoomManager.getInstance().getRoomId()
        return RequestBodies.formatBody(map)
    }
}

/*
 * Shows a centred popup with the details of one ferris-wheel period: its draw time as text and its
 * seat list in a two-column grid. The period id comes only through the secondary constructor, and
 * onShow builds the adapter before it calls loadDetail to fetch queryFerrisWheelPeriodDetail. The
 * request subscription is kept in detail and also added to RxManager, and it is unsubscribed when
 * the popup detaches.
 */
package com.melnovel.room.dialog.ferriswheel

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import app.binding.HeaderBinding
import com.raltedor.http.core.HttpHelper
import com.raltedor.http.utils.RetrofitUtils
import com.melnovel.common.entity.BaseEntity
import com.melnovel.room.adapter.FerrisWheelRecordInfoAdapter
import com.melnovel.room.beans.FerrisWheelDetailEntity
import com.lxj.xpopup.core.CenterPopupView
import manager.RxManager
import rx.Subscription
import app.http.RequestBodies
import app.http.ResultCallback
import com.MelnoVel.app.R
import api.ApiService

class FerrisWheelRecordInfoDialog(val mContext: Context) : CenterPopupView(mContext) {

    /**
     * Any negative value, -1 by default, means no period was given, and loadDetail then sends no
     * request.
     */
    private var periodId: Long = -1L
    private val api by lazy { RetrofitUtils.getInstance().createService(ApiService::class.java) }
    private lateinit var binding: HeaderBinding
    private var adapter: FerrisWheelRecordInfoAdapter? = null
    private var detail: Subscription? = null

    /**
     * The only way to set periodId, so a popup built with the primary constructor shows an empty
     * grid.
     */
    constructor(mContext: Context, periodId: Long) : this(mContext) {
        this.periodId = periodId
    }

    override fun getImplLayoutId(): Int = R.layout.dialogFerrisWheelRecordInfo

    override fun onCreate() {
        binding = HeaderBinding.bind(popupImplView)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        detail?.unsubscribe()
        // Cleared so a later detach does not unsubscribe the same request again.
        detail = null
    }

    override fun onShow() {
        adapter = FerrisWheelRecordInfoAdapter()
        binding.recyclerView.adapter = adapter
        binding.recyclerView.layoutManager = GridLayoutManager(mContext, 2)

        bindListeners()
        loadDetail()
    }

    private fun bindListeners() {
        binding.imageView.setOnClickListener { onCloseClicked(it) }
    }

    private fun onCloseClicked(v: View) {
        dismiss()
    }

    private fun loadDetail() {
        // Without a period id the heading text and the grid stay as the layout defines them.
        if (periodId < 0) return
        val params = HashMap<String, Any?>()
        params["periodId"] = periodId
        HttpHelper.Builder.builder(api.queryFerrisWheelPeriodDetail(RequestBodies.create(params)))
            .callback(object : ResultCallback<BaseEntity<FerrisWheelDetailEntity>>() {
                @SuppressLint("SetTextI18n")
                override fun onData(base: BaseEntity<FerrisWheelDetailEntity>) {
                    // A response with null data leaves the heading and the grid unchanged.
                    base.data?.let {
                        binding.textView.text = "开奖时间：${it.endTime}"
                        adapter?.setNewData(it.seatList)
                    }
                }
            })
            .toSubscribe()
            .let { d ->
                RxManager.getInstance().add(d)
                // Kept here as well, so onDetachedFromWindow can cancel this popup's own request.
                detail = d
            }
    }

}

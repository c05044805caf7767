/*
 * Centered popup that shows bet history from a single request in a recycler adapter, with a close
 * button that dismisses it. onCreate attaches the adapter before requesting, and the request's
 * subscription is dropped when the popup leaves the window.
 */
package com.melnovel.room.fgm.bet

import android.content.Context
import android.view.ViewGroup
import api.ApiService
import com.raltedor.http.core.HttpHelper
import com.raltedor.http.utils.RetrofitUtils
import com.melnovel.common.entity.BaseEntity
import com.melnovel.common.utils.clickWithTrigger
import com.melnovel.room.adapter.bet.BetRecordDialogAdapter
import com.melnovel.room.beans.BetHistoryEntity
import com.lxj.xpopup.core.CenterPopupView
import app.binding.ImageRecyclerBinding
import app.http.ResultCallback
import rx.subscriptions.CompositeSubscription
import com.MelnoVel.app.R

/**
 * 投注记录
 */
class BetRecordDialog(val mContext: Context) : CenterPopupView(mContext) {

    private val api: ApiService by lazy {
        RetrofitUtils.getInstance().createService(ApiService::class.java)
    }

    override fun getImplLayoutId(): Int = R.layout.dialog_bet_record

    private lateinit var binding: ImageRecyclerBinding
    private val subscriptions = CompositeSubscription()

    override fun onCreate() {
        binding = ImageRecyclerBinding.bind(popupImplView)
        setupRecycler()
        setupCloseButton()
        loadHistory()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Drops the requests registered with this dialog's subscriptions once the dialog leaves the
        // window.
        subscriptions.clear()
    }

    private fun loadHistory() {
        val subscription = HttpHelper.Builder.builder(api.getBetHistory())
                .callback(object : ResultCallback<BaseEntity<List<BetHistoryEntity>>>() {
                    override fun onData(base: BaseEntity<List<BetHistoryEntity>>) {
                        // A single unpaged request fills the list through setNewData; null data
                        // leaves the adapter untouched, so the list stays as it was.
                        base.data?.let {
                            recordAdapter.setNewData(it)
                        }
                    }
                })
                .toSubscribe()
        subscriptions.add(subscription)
    }

    /**
     * Created lazily on first access, which happens in setupRecycler, so the history later goes to
     * the same instance the list shows.
     */
    private val recordAdapter by lazy { BetRecordDialogAdapter(mContext) }

    private fun setupCloseButton() {
        binding.firstImage.clickWithTrigger {
            dismiss()
        }
    }

    private fun setupRecycler() {
        binding.list.apply {
            adapter = recordAdapter
            layoutParams?.let {
                if (it is ViewGroup.MarginLayoutParams) {
                    // 105 dp in pixels, for example 315 px at density 3.0; reassigning
                    // layoutParams applies the new top margin, and non-margin params are left
                    // unchanged.
                    val top = (105 * context.resources.displayMetrics.density).toInt()
                    it.topMargin = top
                    layoutParams = it
                }
            }
        }
    }
}

/*
 * A bottom popup that lists reward goods grouped by level in a three-column grid and lets the user
 * wear an item already obtained. onCreate binds the layout, attaches the adapter and grid, and
 * registers an observer that reinstalls the span lookup after each change or insert. Only then
 * does it request the list for userId. buildConvertList flattens the response into full-width
 * header rows followed by one-cell item rows. Clicking an obtained item calls wearProps, which on
 * success shows a toast, runs refreshListener and posts WearPropsEvent. Every request is held in a
 * CompositeSubscription that is cleared when the popup detaches.
 */
package com.melnovel.mine.activity.love

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.api.ApiService
import app.http.ResultCallback
import com.MelnoVel.app.R
import rx.subscriptions.Subscriptions
import rx.subscriptions.CompositeSubscription
import app.ui.binding.LoveWelfareDialogBinding
import com.melnovel.common.utils.DeviceUtils2
import com.chad.library.adapter.base.BaseQuickAdapter
import com.raltedor.http.core.HttpHelper
import com.raltedor.http.utils.RetrofitUtils
import com.raltedor.toolkit.show.ToastUtils
import com.melnovel.common.entity.BaseEntity
import com.melnovel.common.event.WearPropsEvent
import com.melnovel.mine.adapter.LoveLogWelfareAdapter
import com.melnovel.mine.entity.WelfareConvertEntity
import com.melnovel.mine.entity.WelfareEntity
import com.lxj.xpopup.core.BottomPopupView
import org.greenrobot.eventbus.EventBus
import rx.Subscriber
import rx.Subscription

/**
 * With only the primary constructor, userId stays 0 and loadWelfareList returns without a request;
 * the secondary constructor supplies the id and the refresh listener.
 */
@SuppressLint("ViewConstructor")
class LoveWelfareDialog(val mContext: Context) : BottomPopupView(mContext) {
    
    private lateinit var binding: LoveWelfareDialogBinding
    private val adapter: LoveLogWelfareAdapter by lazy {
        LoveLogWelfareAdapter(mContext)
    }
    private val api: ApiService by lazy { RetrofitUtils.getInstance().createService(ApiService::class.java) }
    
    private var userId: Long = 0
    private var refreshListener: (() -> Unit)? = null
    private var subscription: CompositeSubscription? = null
    
    constructor(mContext: Context, userId: Long, onRefreshListener: () -> Unit) : this(mContext) {
        this.userId = userId
        this.refreshListener = onRefreshListener
    }

    override fun getImplLayoutId(): Int = R.layout.love_welfare_dialog
    
    /**
     * Caps the popup at 70% of the screen height, so a 2000 px screen gives at most 1400 px.
     */
    override fun getMaxHeight(): Int {
        return (DeviceUtils2.getScreenHeight(mContext) * 0.7f).toInt()
    }

    override fun onCreate() {
        binding = LoveWelfareDialogBinding.bind(popupImplView)
        
        setItemClickListener()
        binding.recyclerView.adapter = adapter
        binding.recyclerView.layoutManager = createLayoutManager()
        // Reinstalls the span lookup whichever notification addData sends, so header rows keep
        // spanning the full width after data arrives.
        adapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onChanged() {
                super.onChanged()
                applySpanSize()
            }
            
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                super.onItemRangeInserted(positionStart, itemCount)
                applySpanSize()
            }
        })
        loadWelfareList()
    }

    private fun setItemClickListener() {
        adapter.setOnItemClickListener { adapter, view, position ->
            handleItemClick(adapter, view, position)
        }
    }
    
    private fun handleItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        @Suppress("UNCHECKED_CAST")
        val welfareAdapter = adapter as LoveLogWelfareAdapter
        // Header rows carry no goods id, so clicks on them are ignored.
        if ((welfareAdapter.data[position] as WelfareConvertEntity).type == 0) {
            return
        }
        // A giveFlag of 0 marks an item not yet obtained: only a toast is shown and no request is
        // sent.
        if ((welfareAdapter.data[position] as WelfareConvertEntity).giveFlag == 0) {
            ToastUtils.show("暂未获得，无法佩戴")
        } else {
            wearProp((welfareAdapter.data[position] as WelfareConvertEntity).id)
        }
    }
    
    private fun createLayoutManager(): GridLayoutManager {
        return GridLayoutManager(mContext, 3)
    }
    
    /**
     * Builds one header entry (level, type 0) per level, followed by one type 1 entry per goods
     * that copies that level's giveFlag. Two levels with 2 and 3 goods give 7 entries: H G G H G G
     * G. Empty input gives an empty list.
     */
    private fun buildConvertList(data: List<WelfareEntity>): List<WelfareConvertEntity> {
        val result = ArrayList<WelfareConvertEntity>()
        if (data.isEmpty()) {
            return result
        }
        data.forEach { item ->
            val level = item.level
            result.add(WelfareConvertEntity(level = level, type = 0))
            item.goodsList.forEach { goods ->
                result.add(WelfareConvertEntity(goods.id, giveFlag = item.giveFlag, smallImg = goods.smallImg, title = goods.title, typeName = goods.typeName, type = 1))
            }
        }
        return result
    }
    
    private fun loadWelfareList() {
        if (userId <= 0) {
            return
        }
        addSubscription(
            HttpHelper.Builder.builder(api.queryHeavenMadeMatchGoods(userId))
                .callback(object : ResultCallback<BaseEntity<List<WelfareEntity>>>() {
                    override fun onData(result: BaseEntity<List<WelfareEntity>>) {
                        // New entries are appended to what the adapter already holds, and null
                        // data adds nothing.
                        result.data?.let { model ->
                            adapter.addData(buildConvertList(model))
                        }
                    }
                })
                .toSubscribe()
        )
    }
    
    /**
     * Entries whose itemType is 0 take all 3 columns, so each level starts a new row; every other
     * position, including one out of range, takes a single cell.
     */
    private fun applySpanSize() {
        val layoutManager = binding.recyclerView.layoutManager
        val gridLayoutManager = layoutManager as? GridLayoutManager ?: return
        gridLayoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                if (position < 0 || position >= adapter.itemCount) {
                    return 1
                }
                return if (adapter.getItem(position)?.itemType == 0) gridLayoutManager.spanCount else 1
            }
        }
    }
    
    /**
     * On success the toast comes first, then refreshListener (set only by the secondary
     * constructor), then a WearPropsEvent on the default EventBus for other listeners.
     */
    private fun wearProp(id: Long) {
        addSubscription(
            HttpHelper.Builder.builder(api.wearProps(id))
                .callback(object : ResultCallback<BaseEntity<String>>() {
                    override fun onData(result: BaseEntity<String>) {
                        ToastUtils.show("佩戴成功")
                        refreshListener?.invoke()
                        EventBus.getDefault().post(WearPropsEvent())
                    }
                })
                .toSubscribe()
        )
    }
    
    /**
     * Creates the holder on first use, including after onDetachedFromWindow has reset it; a null
     * subscription is ignored.
     */
    fun addSubscription(subscription: Subscription?) {
        if (this.subscription == null) {
            this.subscription = CompositeSubscription()
        }
        if (subscription != null) {
            // A Subscriber gets a child subscription that removes it from the holder once it is
            // unsubscribed, so finished requests do not pile up; other Subscription types stay
            // until the holder is cleared.
            if (subscription is Subscriber<*>) {
                // Drop the request from the holder once it is unsubscribed
                val requestSubscription = Subscriptions.create {
                    onSubscriptionCancelled(subscription)
                }
                subscription.add(requestSubscription)
            }
            this.subscription?.add(subscription)
        }
    }
    
    private fun onSubscriptionCancelled(subscription: Subscription) {
        this.subscription?.remove(subscription)
    }

    /**
     * The holder is cleared when the popup leaves the window. After it is set to null, a later
     * addSubscription call creates a new holder.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // clear unsubscribes every held request, so no callback touches the adapter after the
        // popup has gone.
        subscription?.clear()
        subscription = null
    }
}

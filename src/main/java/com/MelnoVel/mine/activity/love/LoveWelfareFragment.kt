/*
 * Shows the same level-grouped reward grid as the popup, but as a fragment for the user found in
 * UserInfoCache. initViews attaches the adapter, the three-column grid and an observer that
 * reapplies the span lookup, and then it loads the list. bindEvents installs the click handling. A
 * click on an obtained item calls wearProps, and on success the fragment runs callback, shows a
 * toast and posts WearPropsEvent. Requests go through the base class's addSubscription.
 */
package com.melnovel.mine.activity.love

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.api.ApiService
import app.base.BaseFragment
import app.http.ResultCallback
import app.ui.binding.RecyclerListBinding2
import com.chad.library.adapter.base.BaseQuickAdapter
import com.raltedor.http.core.HttpHelper
import com.raltedor.toolkit.show.ToastUtils
import com.melnovel.common.entity.BaseEntity
import com.melnovel.common.event.WearPropsEvent
import com.melnovel.common.utils.UserInfoCache
import com.melnovel.mine.adapter.LoveLogWelfareAdapter
import com.melnovel.mine.entity.WelfareConvertEntity
import com.melnovel.mine.entity.WelfareEntity
import org.greenrobot.eventbus.EventBus

/**
 * callback runs after a prop has been worn successfully; one the system recreates has none.
 */
class LoveWelfareFragment(private val callback: () -> Unit = {}) : BaseFragment<RecyclerListBinding2>() {

    // requireContext throws if the fragment is not attached, so the adapter must first be touched
    // from initViews or later.
    private val adapter: LoveLogWelfareAdapter by lazy { LoveLogWelfareAdapter(requireContext()) }
    // Read once, on first access, so later changes to the cache are not seen; it is 0 when no user
    // info is cached.
    private val userId: Long by lazy { UserInfoCache.getCachedUserInfo()?.userId ?: 0L }
    private val api by lazy { retrofit.createService(ApiService::class.java) }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): RecyclerListBinding2 {
        return RecyclerListBinding2.inflate(inflater, container, false)
    }

    override fun initViews(savedInstanceState: Bundle?) {
        viewBinding.recyclerView.adapter = adapter
        viewBinding.recyclerView.layoutManager = createLayoutManager()
        // Reapplies the span lookup whenever data is changed or inserted, so headers span the full
        // row after addData.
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
        loadWelfare()
    }

    override fun bindEvents() {
        adapter.setOnItemClickListener { adapter, view, position ->
            handleItemClick(adapter, view, position)
        }
    }
    
    private fun handleItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        @Suppress("UNCHECKED_CAST")
        val welfareAdapter = adapter as LoveLogWelfareAdapter
        // Header entries (type 0) ignore clicks; no cast is needed since the adapter's data is
        // already typed.
        if (welfareAdapter.data[position].type == 0) {
            return
        }
        // Items not yet obtained only get a toast, and no request is sent.
        if (welfareAdapter.data[position].giveFlag == 0) {
            ToastUtils.show("暂未获得，无法佩戴")
        } else {
            wearProp(welfareAdapter.data[position]!!.id)
        }
    }
    
    private fun createLayoutManager(): GridLayoutManager {
        return GridLayoutManager(context, 3)
    }
    
    // Creates a type 0 header per level, then one type 1 entry per goods carrying the level's
    // giveFlag. One level with 3 goods gives 4 entries; an empty list gives none.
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

    // No check on userId is made here, so 0 is sent as is when no user is cached.
    private fun loadWelfare() {
        addSubscription(
            HttpHelper.Builder.builder(api.queryHeavenMadeMatchGoods(userId))
                .callback(object : ResultCallback<BaseEntity<List<WelfareEntity>>>() {
                    override fun onData(result: BaseEntity<List<WelfareEntity>>) {
                        // Null data adds nothing; otherwise entries are appended after any already
                        // present.
                        result.data?.let { model ->
                            adapter.addData(buildConvertList(model))
                        }
                    }
                })
                .toSubscribe()
        )
    }
    
    private fun applySpanSize() {
        val layoutManager = viewBinding.recyclerView.layoutManager
        val gridLayoutManager = layoutManager as? GridLayoutManager ?: return
        // A header (itemType 0) takes spanCount, which is 3 here, and other or out-of-range
        // positions take 1 cell.
        gridLayoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                if (position < 0 || position >= adapter.itemCount) {
                    return 1
                }
                return if (adapter.getItem(position)?.itemType == 0) gridLayoutManager.spanCount else 1
            }
        }
    }
    
    private fun wearProp(id: Long) {
        addSubscription(
            HttpHelper.Builder.builder(api.wearProps(id))
                .callback(object : ResultCallback<BaseEntity<String>>() {
                    override fun onData(result: BaseEntity<String>) {
                        // callback runs before the toast and the event; by default it does
                        // nothing.
                        callback.invoke()
                        ToastUtils.show("佩戴成功")
                        EventBus.getDefault().post(WearPropsEvent())
                    }
                })
                .toSubscribe()
        )
    }
}

/*
 * Bottom sheet that lists pet models in a four-column grid, lets the user pick one and sends a
 * follow request for it. onCreate binds the views and handlers, and onShow attaches the adapter
 * and requests the pack panel. Each panel response is flattened into header rows (type 1), raised
 * models (type 2), more models (type 3) and empty-state rows (type 4). Selection is tracked by
 * both position and id, so a reload can find the earlier choice again by id. A successful follow
 * reloads the panel and runs the caller's refresh callback.
 */
package com.melnovel.common.dialog

import android.annotation.SuppressLint
import android.content.Context
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.raltedor.http.core.HttpHelper
import com.raltedor.http.utils.RetrofitUtils
import com.raltedor.toolkit.show.ToastUtils
import com.melnovel.common.adapter.AIRepoAdapter
import com.melnovel.common.entity.AIPartnerEntity
import com.melnovel.common.entity.AIRepoEntity
import com.melnovel.common.entity.AIRepoPanelEntity
import com.melnovel.common.entity.BaseEntity
import com.melnovel.common.utils.clickWithTrigger
import com.lxj.xpopup.core.BottomPopupView
import app.binding4.ImageListBinding2
import app.http.RequestBodies
import app.http.ResultCallback
import okhttp3.RequestBody
import com.MelnoVel.app.R
import chatroom.api.GiftService
import rx.subscriptions.CompositeSubscription
import java.util.HashMap
import app.json.setVisible

@SuppressLint("ViewConstructor")
class AIRepoDialog(val mContext: Context, val refresh: () -> Unit) :
    BottomPopupView(mContext) {

    private lateinit var binding: ImageListBinding2
    /**
     * Holds every request this sheet starts, so all of them are dropped together when the view
     * leaves the window.
     */
    private val subscriptions = CompositeSubscription()

    /**
     * Adapter index of the selected row, or -1 when nothing is selected. It is kept in step with
     * selectedGiftId.
     */
    private var selectedPosition = -1
    /**
     * Id of the chosen model, with -1 meaning no choice. The follow button refuses to send a
     * request while this is negative.
     */
    private var selectedGiftId: Long = -1
    private val api: GiftService by lazy {
        RetrofitUtils.getInstance().createService(GiftService::class.java)
    }
    private val adapter: AIRepoAdapter by lazy {
        AIRepoAdapter(mContext) }

    override fun getImplLayoutId(): Int = R.layout.dialogAiRepo

    override fun onCreate() {
        binding = ImageListBinding2.bind(popupImplView)
        bindEvents()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        subscriptions.clear()
    }

    override fun onShow() {
        setupRecyclerView()
        // Each show requests the panel again, so the list reflects the latest server state.
        loadPanel()
    }

    private fun loadPanel() {
        subscriptions.add(
            HttpHelper
                .Builder
                .builder(api.getPackPanel(buildPackBody()))
                .callback(object : ResultCallback<BaseEntity<AIRepoPanelEntity?>>() {
                    override fun onData(baseEntity: BaseEntity<AIRepoPanelEntity?>) {
                        // A null payload leaves the list as it was.
                        baseEntity.data?.run {
                            if (feedModels.isNotEmpty()) {
                                adapter.setNewData(feedModels)
                            }
                            // The flattened list replaces whatever is shown. Its types drive both
                            // the span sizes and which rows can be selected.
                            adapter.setNewData(buildItems(this))
                            // Only model rows are searched. For example, if id 7 was chosen and
                            // now sits at index 3, index 3 is marked again. If id 7 is gone, the
                            // result is -1.
                            selectedPosition = adapter.data.indexOfFirst {
                                (it.type == 2 || it.type == 3) && it.giftId == selectedGiftId
                            }
                            if (selectedPosition > -1) {
                                adapter.data[selectedPosition].isSelected = true
                                adapter.notifyItemChanged(selectedPosition)
                                // The icon reflects whether the selected model is already followed
                                // (followFlag 1).
                                binding.followBtn.setImageResource(
                                    if (adapter.data[selectedPosition].followFlag == 1)
                                        R.drawable.icFollowed else R.drawable.icFollow
                                )
                            } else {
                                // The earlier id no longer appears in the list, so the choice is
                                // cleared and the button will ask for a selection again.
                                selectedGiftId = -1
                            }
                        }
                    }
                })
                .toSubscribe()
        )
    }

    private fun followPet() {
        subscriptions.add(
            HttpHelper
                .Builder
                .builder(
                    api.followModel(
                        buildModelBody()
                    )
                )
                .callback(object : ResultCallback<BaseEntity<AIPartnerEntity?>>() {
                    override fun onData(baseEntity: BaseEntity<AIPartnerEntity?>) {
                        baseEntity.data?.run {
                            // Only a non-null payload counts as success. The panel is then
                            // reloaded to pick up new follow flags, and the caller refreshes its
                            // own state.
                            ToastUtils.show("宠物跟随成功")
                            loadPanel()
                            refresh.invoke()
                        }
                    }
                })
                .toSubscribe()
        )
    }

    private fun bindEvents() {
        binding.followBtn.clickWithTrigger {
            // Guards against following before any model row has been tapped.
            if (selectedGiftId < 0) {
                ToastUtils.show("请选择宠物")
                return@clickWithTrigger
            }
            followPet()
        }
        adapter.setOnItemClickListener { adapter, view, position ->
            adapter as AIRepoAdapter
            // Header rows and empty-state rows cannot be selected.
            if (adapter.data[position].type == 1 || adapter.data[position].type == 4) {
                return@setOnItemClickListener
            }
            // 取消上一个选中状态
            if (selectedPosition > -1) {
                // The previous row is cleared first so that at most one row shows as selected.
                adapter.data[selectedPosition].isSelected = false
                adapter.notifyItemChanged(selectedPosition)
            }

            // 更新选中状态和数据
            selectedPosition = position
            selectedGiftId = adapter.data[position].giftId
            adapter.data[position].isSelected = true
            adapter.notifyItemChanged(position)
            // 更新 UI
            binding.followBtn.setImageResource(
                if (adapter.data[position].followFlag == 1) 
                    R.drawable.icFollowed else R.drawable.icFollow
            )
        }
    }

    private fun buildItems(data: AIRepoPanelEntity): MutableList<AIRepoEntity> {
        val items = mutableListOf<AIRepoEntity>()
        // When both lists are empty, the result is empty and the follow button is not made visible
        // here.
        if (data.feedModels.isEmpty() && data.moreModels.isEmpty()) {
            return items
        }
        binding.followBtn.setVisible()
        items.add(AIRepoEntity(1, "已养成"))
        // 已养成
        if (data.feedModels.isNotEmpty()) {
            // Server models are tagged in place. For example, two raised models and no more models
            // give five rows: header, model, model, header, empty-state.
            items.addAll(data.feedModels.map { model ->
                model.apply {
                    type = 2
                }
            })
        } else {
            items.add(AIRepoEntity(4, "暂无养成"))
        }
        // 更多分隔
        items.add(AIRepoEntity(1, "更多"))

        // 更多
        if (data.moreModels.isNotEmpty()) {
            items.addAll(data.moreModels.map { model ->
                model.apply {
                    type = 3
                }
            })
        } else {
            items.add(AIRepoEntity(4, "暂无更多"))
        }
        return items
    }

    private fun createLayoutManager(): GridLayoutManager {
        // Four columns per row. Header and empty-state rows span all four through setupSpanLookup.
        return GridLayoutManager(mContext, 4)
    }

    private fun buildPackBody(): RequestBody {
        val params: MutableMap<String, Any?> = HashMap()
        params["packType"] = 2
        return RequestBodies.formatBody(params)
    }

    private fun setupRecyclerView() {
        binding.list.adapter = adapter
        binding.list.layoutManager = createLayoutManager()
        // The span lookup is reinstalled whenever the data set changes or rows are inserted, so
        // rows from setNewData are laid out full width.
        adapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onChanged() {
                super.onChanged()
                setupSpanLookup()
            }

            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                super.onItemRangeInserted(positionStart, itemCount)
                setupSpanLookup()
            }
        })
    }

    private fun setupSpanLookup() {
        val manager = (binding.list.layoutManager as? GridLayoutManager) ?: return

        manager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                // Positions outside the data fall back to a single column instead of reading a
                // missing item.
                if (position < 0 || position >= adapter.itemCount) return 1

                val item = adapter.getItem(position)
                return when {
                    item?.type == 1 -> manager.spanCount // 分隔栏占满
                    item?.type == 4 -> manager.spanCount // 提示栏占满
                    else -> 1                      // 普通项占1列
                }
            }
        }
    }

    private fun buildModelBody(): RequestBody {
        val params: MutableMap<String, Any?> = HashMap()
        // The selected id is sent as modelId. followPet is only reached after the non-negative
        // check in bindEvents.
        params["modelId"] = selectedGiftId
        return RequestBodies.formatBody(params)
    }
}

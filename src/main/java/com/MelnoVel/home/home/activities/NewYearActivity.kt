/*
 * Loads up to two task categories from fetchEventList(4), shows the first in listView and the
 * second in gridView, and lets the user claim a task's reward. initPresenter must create homeApi
 * before loadEventList runs, because the request and every claim go through it. Each request is
 * registered with addSubscription, and its callback updates the views. A successful claim rewrites
 * only the tapped row. An empty or failed load replaces the scroll content with an empty-state
 * view.
 */
package com.melnovel.home.home.activities

import android.os.Bundle
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import api.ApiService
import app.base.BaseActivity
import app.binding4.IconTextBinding
import app.constants.HttpCode
import app.http.ResultCallback
import com.raltedor.arouter.annotation.ARouter
import com.raltedor.arouter.annotation.Parameter
import com.raltedor.arouter.core.ParameterManager
import com.raltedor.http.core.HttpHelper
import com.melnovel.common.entity.BaseEntity
import com.melnovel.common.utils.web.WebActivity
import com.melnovel.home.entity.EventEntity
import com.melnovel.home.entity.EventListEntity
import com.MelnoVel.app.R
import room.service.RoomLauncher
import ui.binding.ScrollBinding

@ARouter(path = "/module_home/NewYearActivity")
class NewYearActivity : BaseActivity<ScrollBinding>() {

    /**
     * Starts as null. moreButton calls it through ?. so the tap does nothing if no value was set.
     */
    @Parameter(name = "/app/LuckyNewYearOpenApiImpl")
    @JvmField
    var luckyNewYearApi: RoomLauncher? = null

    private val firstAdapter = EventTaskAdapter(arrayListOf())
    private val secondAdapter = EventTaskAdapter(arrayListOf())
    /**
     * Assigned in initPresenter; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var homeApi: ApiService

    override fun createBinding(): ScrollBinding = ScrollBinding.inflate(layoutInflater)

    private fun loadEventList() {
        addSubscription(HttpHelper.Builder.builder(homeApi.fetchEventList(4)).callback(object :
            ResultCallback<BaseEntity<List<EventListEntity>>>() {

            override fun onData(base: BaseEntity<List<EventListEntity>>) {
                val data = base.data
                if (data != null) {
                    val firstTask = data.firstOrNull()
                    if (firstTask != null) {
                        binding.nameText.text = firstTask.categoryName
                        // Each entity is copied with type = 4, matching the argument sent to
                        // fetchEventList, and the copies replace the adapter's data.
                        firstAdapter.setNewData(firstTask.list.map { it.copy(type = 4) })
                    }
                    // getOrNull keeps a one-category response from failing, for example [A] fills
                    // only the first section and leaves the second adapter empty.
                    val secondTask = data.getOrNull(1)
                    if (secondTask != null) {
                        binding.subtitleText.text = secondTask.categoryName
                        secondAdapter.setNewData(secondTask.list.map { it.copy(type = 4) })
                    }
                }
                // Runs only for a null or empty list, so [A] or [A, B] keeps the normal layout.
                if ((data == null) || data.isEmpty()) {
                    // 更新任务为空
                    showEmptyView()
                }
            }

            // super runs first, so the base handling still happens before the content is replaced.
            override fun onError(e: Throwable?) {
                super.onError(e)
                showEmptyView()
            }
        }).toSubscribe())
    }

    /**
     * The adapter, position and entity are captured when the request is made, so the response
     * updates the row that was tapped.
     */
    private class ReceiveTaskCallback(
        private val adapter: EventTaskAdapter,
        private val position: Int,
        private val entity: EventEntity
    ) : ResultCallback<BaseEntity<String>>() {
        override fun onData(base: BaseEntity<String>) {
            // Any other code leaves the row unchanged with receiveStatus 1, so the user can tap it
            // again to retry.
            if (base.code == HttpCode.HTTP_CODE_SUCCESS.code) {
                // 领取成功
                adapter.setData(position, entity.copy(receiveStatus = 2))
                adapter.notifyItemChanged(position)
            }
        }
    }

    private fun receiveTask(adapter: EventTaskAdapter, entity: EventEntity, position: Int) {
        addSubscription(
            HttpHelper.Builder.builder(homeApi.receiveTaskReward(entity.id))
                .callback(ReceiveTaskCallback(adapter, position, entity))
                .toSubscribe()
        )
    }

    private fun showEmptyView() {
        // This also removes both lists, and nothing in this screen adds them back.
        binding.scrollView.removeAllViews()
        val emptyView = IconTextBinding.inflate(layoutInflater)
        emptyView.root.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
        )
        emptyView.iconView.setImageResource(R.drawable.emptyIcon)
        emptyView.textView.text = "暂无任务"
        emptyView.textView.setTextColor(
            ContextCompat.getColor(
                this@NewYearActivity, R.color.emptyText
            )
        )
        binding.scrollView.addView(emptyView.root)
    }

    override fun initViews() {
        binding.backButton.setOnClickListener { finish() }
        binding.shareButton.setOnClickListener {
            WebActivity.start(
                this@NewYearActivity,
                "https://protocol.example/newyear_activity_description.html", ""
            )
        }
        binding.moreButton.setOnClickListener {
            luckyNewYearApi?.launch(this)
        }
        // The generic adapter is used only to read the item. receiveTask gets the concrete adapter
        // so the callback can call setData on it.
        firstAdapter.setOnItemChildClickListener { adapter, _, position ->
            val item = adapter.getItem(position) as EventEntity
            if (item.receiveStatus == 1) {
                receiveTask(firstAdapter, item, position)
            }
        }
        secondAdapter.setOnItemChildClickListener { adapter, _, position ->
            val item = adapter.getItem(position) as EventEntity
            if (item.receiveStatus == 1) {
                receiveTask(secondAdapter, item, position)
            }
        }
    }

    override fun initPresenter(savedInstanceState: Bundle?) {
        applyTopMargin(binding.backButton)
        applyTopMargin(binding.badgeImage)
        homeApi = retrofit.createService(ApiService::class.java)
        // loadParameter runs before any button tap can reach luckyNewYearApi, because the
        // listeners only fire after setup has finished.
        ParameterManager.getInstance().loadParameter(this)
        loadEventList()
        // The adapters are attached after the request starts, and setNewData updates them whether
        // the response arrives before or after this line.
        binding.listView.adapter = firstAdapter
        binding.gridView.adapter = secondAdapter
    }
}

/*
 * Shows up to two categories of reward tasks in two lists and lets the user claim the reward of
 * any task whose receiveStatus is 1. initPresenter creates the service, loads the @Parameter
 * launchers and starts loadEvents, whose response fills each list's title and adapter. A tap on a
 * task's button goes through receiveReward. ReceiveCallback then marks that row as received once
 * the server reports success. The lucky button hands off to the injected RoomLauncher, and the
 * rule button opens a web page.
 */
package com.melnovel.home.home.activities

import android.os.Bundle
import api.ApiService
import app.base.BaseActivity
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
import room.service.RoomLauncher
import ui.binding.ActivityMessageMoreBinding

@ARouter(path = "/module_home/EventActivity")
class EventActivity : BaseActivity<ActivityMessageMoreBinding>() {
    private lateinit var homeApi: ApiService

    /**
     * Each list has its own adapter. Both start empty and are filled by loadEvents.
     */
    private val firstCategoryAdapter = EventTaskAdapter(arrayListOf())
    private val secondCategoryAdapter = EventTaskAdapter(arrayListOf())

    /**
     * Null until ParameterManager.loadParameter runs in initPresenter. The lucky button uses a
     * safe call, so a tap does nothing while this is null.
     */
    @Parameter(name = "/app/LuckyOpenApiImpl")
    @JvmField
    var luckyOpenApi: RoomLauncher? = null

    @Parameter(name = "/app/LuckyNewYearOpenApiImpl")
    @JvmField
    var luckyNewYearOpenApi: RoomLauncher? = null


    override fun initViews() {
        viewBinding.backButton.setOnClickListener { finish() }
        viewBinding.ruleButton.setOnClickListener {
            WebActivity.start(this,"https://protocol.example/christmas_activity_description.html","")
        }
        viewBinding.luckyButton.setOnClickListener {
            luckyOpenApi?.launch(this)
        }
        // Only items with receiveStatus 1 start a claim; taps on items with status 0 or 2 are
        // ignored. The adapter that owns the row is passed along so that ReceiveCallback updates
        // the right list.
        firstCategoryAdapter.setOnItemChildClickListener { adapter, _, position ->
            val item = adapter.getItem(position) as EventEntity
            if (item.receiveStatus == 1){
                receiveReward(firstCategoryAdapter,item,position)
            }
        }
        secondCategoryAdapter.setOnItemChildClickListener { adapter, _, position ->
            val item = adapter.getItem(position) as EventEntity
            if (item.receiveStatus == 1){
                receiveReward(secondCategoryAdapter,item,position)
            }
        }
    }

    override fun initPresenter(savedInstanceState: Bundle?) {
        applyTopMargin(viewBinding.backButton)
        applyTopMargin(viewBinding.topBar)
        homeApi = retrofit.createService(ApiService::class.java)

        // Fills the @Parameter fields above. It has to run before the lucky button can launch
        // anything.
        ParameterManager.getInstance().loadParameter(this)

        loadEvents()

        viewBinding.firstRecyclerView.adapter = firstCategoryAdapter
        viewBinding.secondRecyclerView.adapter = secondCategoryAdapter
    }

    private fun loadEvents() {
        addSubscription(
            HttpHelper.Builder.builder(homeApi.fetchEventList(3))
                .callback(object : ResultCallback<BaseEntity<List<EventListEntity>>>() {
                    override fun onData(base: BaseEntity<List<EventListEntity>>) {
                        // Only the first two categories are shown, all items with item type 3
                        base.data?.let { list ->
                            list.firstOrNull()?.let {
                                viewBinding.firstCategoryTitle.text = it.categoryName
                                // Every item is copied with type 3, so EventTaskAdapter binds it
                                // with the itemEventTask layout and the type-3 icons, whatever
                                // type the server sent.
                                firstCategoryAdapter.setNewData(it.list.map { entity -> entity.copy(type = 3) })
                            }
                            // If the response has only one category, the second list stays empty
                            // and its title keeps its layout text.
                            list.getOrNull(1)?.let {
                                viewBinding.secondCategoryTitle.text = it.categoryName
                                secondCategoryAdapter.setNewData(it.list.map { entity -> entity.copy(type = 3) })
                            }
                        }
                    }
                }).toSubscribe()
        )
    }

    private fun receiveReward(adapter: EventTaskAdapter, item: EventEntity, position: Int) {
        addSubscription(
            HttpHelper.Builder.builder(homeApi.receiveTaskReward(item.id))
                .callback(ReceiveCallback(adapter,position,item))
                .toSubscribe()
        )
    }

    override fun createBinding(): ActivityMessageMoreBinding {
        return ActivityMessageMoreBinding.inflate(layoutInflater)
    }


    /**
     * Declared as a nested class rather than an inner one, so it holds only the adapter, position
     * and item captured at click time and no reference to the activity.
     */
    class ReceiveCallback (private val adapter: EventTaskAdapter, private val position: Int, private val item: EventEntity) : ResultCallback<BaseEntity<String>>() {
        override fun onData(base: BaseEntity<String>) {
            // Marks the task as received once the server accepts the claim
            if (base.code == HttpCode.HTTP_CODE_SUCCESS.code){
                // Replaces the row with a copy whose receiveStatus is 2. EventTaskAdapter then
                // shows the received icon, and the click handlers stop claiming for that row. Any
                // other response code leaves the row claimable.
                adapter.setData(position,item.copy(receiveStatus = 2))
                adapter.notifyItemChanged(position)
            }
        }
    }
}

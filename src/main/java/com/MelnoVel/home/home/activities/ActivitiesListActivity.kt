/*
 * Shows a refreshable list of activity banners from the server and opens the matching destination
 * when one is tapped. BaseListActivity drives the list through the hooks overridden here: it takes
 * the adapter, RecyclerView, refresh layout and empty view from them and calls onRefreshData on
 * pull-to-refresh. The first load and every refresh both go through loadActivities, which passes
 * the result to showData.
 */
package com.melnovel.home.home.activities

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import api.ApiService
import app.base.BaseListActivity
import app.binding4.IconTextBinding
import app.http.ResultCallback
import com.raltedor.arouter.annotation.ARouter
import com.raltedor.http.core.HttpHelper
import com.melnovel.common.base.adapter.BaseAdapter
import com.melnovel.common.entity.BaseEntity
import com.melnovel.common.utils.BannerNavigationHelper
import com.melnovel.common.utils.banner.BannerItem
import com.melnovel.home.entity.ActivitiesEntity
import ui.binding.ListPageBinding

@ARouter(path = "/module_home/ActivitiesListActivity")
class ActivitiesListActivity : BaseListActivity<ActivitiesEntity, ListPageBinding>() {

    /**
     * Created in initPresenter. Because it is lateinit, it must exist before loadActivities runs,
     * whether from the first load or from a refresh.
     */
    private lateinit var homeApi: ApiService

    override fun initViews() {
        viewBinding.backButton.setOnClickListener { finish() }
        // Turns the tapped entity into a BannerItem for the shared banner navigation. bannerId and
        // outUrl pass through unchanged, goto1 is passed as a string, and the third and fourth
        // arguments are fixed at an empty string and 0.
        adapter.setOnItemClickListener { baseAdapter, _, position ->
            val entity = baseAdapter.data[position] as ActivitiesEntity
            val bannerItem = BannerItem(
                entity.bannerId,
                entity.outUrl,
                "",
                0,
                entity.goto1.toString()
            )
            BannerNavigationHelper.getInstance().navigateBanner(this, bannerItem)
        }
    }

    override fun initPresenter(savedInstanceState: Bundle?) {
        // The base setup runs first so the binding and list machinery are ready. Then come the
        // service, the RecyclerView and the first load, in that order.
        super.initPresenter(savedInstanceState)
        applyTopMargin(viewBinding.container)
        homeApi = retrofit.createService(ApiService::class.java)
        initRecyclerView()
        loadActivities()
    }

    override fun createAdapter(): BaseAdapter<ActivitiesEntity> = ActivitiesListAdapter()

    override fun createRecyclerView(): RecyclerView = viewBinding.recyclerView

    override fun getRefreshLayout(): SwipeRefreshLayout = viewBinding.swipeRefresh

    /**
     * Shown by the base list when it has no items.
     */
    override fun getEmptyView(): View {
        return IconTextBinding.inflate(layoutInflater).apply {
            textView.text = "暂无活动"
        }.root
    }

    override fun onRefreshData() {
        loadActivities()
    }

    private fun loadActivities() {
        addSubscription(
            HttpHelper.Builder.builder(homeApi.fetchActivities())
                .callback(object : ResultCallback<BaseEntity<List<ActivitiesEntity>>>() {
                    override fun onData(base: BaseEntity<List<ActivitiesEntity>>) {
                        // A null data field is ignored, so the list keeps what it showed before.
                        base.data?.let { showData(it) }
                    }
                })
                .toSubscribe()
        )
    }

    override fun createBinding(): ListPageBinding {
        return ListPageBinding.inflate(layoutInflater)
    }
}

/*
 * Shows the medal collection of the user whose id arrives through routing, as a vertical list.
 * initPresenter loads the route parameters, sets up the recycler view and then issues a single
 * request. The list from that request goes to showData, and the icon closes the screen.
 */
package com.melnovel.mine.activity

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.api.ApiService
import app.base.BaseListActivity
import app.ui.binding.ImageButtonListBinding
import app.http.ResultCallback
import http.toBodys
import com.raltedor.arouter.annotation.ARouter
import com.raltedor.arouter.annotation.Parameter
import com.raltedor.arouter.core.ParameterManager
import com.raltedor.arouter.core.RouterManager
import com.raltedor.http.core.HttpHelper
import com.melnovel.common.base.adapter.BaseAdapter
import com.melnovel.common.entity.BaseEntity
import com.melnovel.common.utils.clickWithTrigger
import com.melnovel.mine.adapter.ClassicCollectionAdapter
import com.melnovel.mine.entity.MedalCollectionEntity
import com.gyf.immersionbar.ImmersionBar

@ARouter(path = "/module_mine/ClassicCollectionActivity")
class ClassicCollectionActivity : BaseListActivity<MedalCollectionEntity, ImageButtonListBinding>() {

    /**
     * Kept as a plain public field so the parameter loader can assign it; it stays 0 when no extra
     * is passed.
     */
    @JvmField
    @Parameter
    var userId: Int = 0

    private val api by lazy { retrofit.createService(ApiService::class.java) }


    override fun createBinding(): ImageButtonListBinding {
        return ImageButtonListBinding.inflate(layoutInflater)
    }

    override fun createRecyclerView(): RecyclerView {
        return viewBinding.recyclerView
    }

    override fun createAdapter(): BaseAdapter<MedalCollectionEntity> {
        return ClassicCollectionAdapter(this, arrayListOf())
    }

    override fun getPageSize(): Int {
        // Allows up to 50 items per page; the request itself sends only userId, with no paging
        // fields.
        return 50
    }

    override fun initViews() {
        viewBinding.iconImage.clickWithTrigger {
            finish()
        }
        // Despite the name, this opens the ranking screen with position 2 instead of going back.
        viewBinding.backButton.clickWithTrigger {
            RouterManager.getInstance()
                .build("/module_home/RankingActivity")
                .withInt("position", 2)
                .navigation(this)
        }
    }

    override fun initPresenter(savedInstanceState: Bundle?) {
        super.initPresenter(savedInstanceState)
        viewBinding.footerLayout.layoutParams = createRelativeLayoutParams()
        ImmersionBar.with(this).statusBarDarkFont(false).init()
        // Must run before loadMedals so the request body carries the routed userId rather than 0.
        ParameterManager.getInstance().loadParameter(this)
        initRecyclerView()
        // The adapter and a vertical LinearLayoutManager are set explicitly after
        // initRecyclerView().
        viewBinding.recyclerView.adapter = adapter
        viewBinding.recyclerView.layoutManager = LinearLayoutManager(this)
        loadMedals()
    }

    private fun loadMedals() {
        val bodys = HashMap<String, Any>()
        bodys["userId"] = userId

        addSubscription(
            HttpHelper.Builder.builder(api.listMedalCollections(bodys.toBodys()))
                .callback(object : ResultCallback<BaseEntity<List<MedalCollectionEntity>>>() {
                    override fun onData(response: BaseEntity<List<MedalCollectionEntity>>) {
                        // A response with null data is ignored, and showData is not called.
                        response.data?.run {
                            showData(this)
                        }
                    }
                }).toSubscribe()
        )
    }
}

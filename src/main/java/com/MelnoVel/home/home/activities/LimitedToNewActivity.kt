/*
 * Shows server-supplied categories stacked in one container, each as a labelled three-column grid.
 * initPresenter creates the service and calls loadCategories. Its callback resizes the container
 * when nothing came back, or clears the container otherwise. It then inflates one
 * RecyclerTextBinding per category and fills that section's grid through setupRecyclerView.
 */
package com.melnovel.home.home.activities

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import api.ApiService
import app.base.BaseActivity
import app.http.ResultCallback
import com.melnovel.common.utils.DeviceUtils2
import com.raltedor.arouter.annotation.ARouter
import com.raltedor.http.core.HttpHelper
import com.melnovel.common.entity.BaseEntity
import com.melnovel.common.utils.GridSpacingItemDecoration2
import com.melnovel.home.entity.LimitedEntity
import com.melnovel.home.entity.LimitedListEntity
import ui.binding.LimitedToNewBinding
import ui.binding.RecyclerTextBinding

@ARouter(path = "/module_home/LimitedToNewActivity")
class LimitedToNewActivity :BaseActivity<LimitedToNewBinding>(){
    /**
     * Reassigned for each category in the loop, so after loading it refers only to the last
     * section added.
     */
    private lateinit var includeBinding: RecyclerTextBinding
    private lateinit var homeApi: ApiService
    override fun initViews() {
        viewBinding.backButton.setOnClickListener { finish() }
    }

    override fun initPresenter(savedInstanceState: Bundle?) {
        applyTopMargin(viewBinding.backButton)
        homeApi = retrofit.createService(ApiService::class.java)
        loadCategories()
    }


    private fun loadCategories() {
        addSubscription(
            HttpHelper.Builder.builder(homeApi.fetchLimitedList())
                .callback(object : ResultCallback<BaseEntity<List<LimitedListEntity>>>() {
                    override fun onData(base: BaseEntity<List<LimitedListEntity>>) {
                        // A null list and an empty list are both treated as no data.
                        if (base.data==null || base.data!!.isEmpty()){
                            // Nothing to show: let the container fill the rest of the screen
                            val layoutParams = viewBinding.container.layoutParams
                            // The height becomes the screen height minus 288 dp. In this case the
                            // container keeps its existing children.
                            layoutParams.height = DeviceUtils2.getScreenHeight() - DeviceUtils2.dpToPx(288f)
                            viewBinding.container.layoutParams = layoutParams
                        }else{
                            // Clears whatever the container held before the new sections are
                            // added.
                            viewBinding.container.removeAllViews()
                        }

                        base.data?.let {
                            for (i in it.indices) {
                                includeBinding =
                                    RecyclerTextBinding.inflateWithParent(
                                        LayoutInflater.from(this@LimitedToNewActivity),
                                        null,
                                        false
                                    )
                                includeBinding.labelText.text = it[i].typeName
                                setupRecyclerView(includeBinding.recyclerView,it[i].list)

                                // Added at index i so the sections keep the server's order. Each
                                // section is full width and as tall as its content.
                                viewBinding.container.addView(includeBinding.root, i, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
                            }
                        }
                    }
                }).toSubscribe()
        )
    }

    private fun setupRecyclerView(recyclerView: RecyclerView, list: List<LimitedEntity>) {
        // Always three columns, whatever the item count.
        recyclerView.layoutManager = GridLayoutManager(this,3)
        recyclerView.addItemDecoration(
            GridSpacingItemDecoration2(
                if (list.size<3) list.size else 3,
                DeviceUtils2.dpToPx(20f),
                DeviceUtils2.dpToPx(10f)))
        // Each section gets its own adapter holding that category's list.
        val adapter = LimitedToNewAdapter()
        adapter.setNewData(list)
        recyclerView.adapter = adapter
    }

    override fun createBinding(): LimitedToNewBinding {
        return LimitedToNewBinding.inflate(layoutInflater)
    }
}

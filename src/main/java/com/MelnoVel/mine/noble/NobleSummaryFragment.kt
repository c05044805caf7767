/*
 * Shows one nobility tier's privileges, goods and gifts in three grids of three columns each.
 * fetchNobleData sends the tier type to getNobleDetail, fills the privilege grid, and shows or
 * hides the goods and gift sections depending on whether their lists are empty. Loading on resume
 * is gated by a per-type flag held in a shared NobleViewModel. onDestroy sets the flag to true,
 * and onResume fetches only when the flag is true or absent, then clears it. Tapping an item in
 * any grid opens a matching dialog through PopupHelper.show2. The privilege dialog can trigger a
 * reload.
 */
package com.melnovel.mine.noble

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import app.api.ApiService
import app.gift.request.ViewModelCache
import app.http.RequestBodies
import app.http.ResultCallback
import app.ui.binding.ScrollProfileBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.raltedor.http.core.HttpHelper
import com.melnovel.common.entity.BaseEntity
import com.melnovel.common.entity.NobilityGiftEntity
import com.melnovel.common.entity.NobilityGoodsEntity
import com.melnovel.common.entity.NobilityPrivilegeEntity
import com.melnovel.common.utils.PopupHelper
import com.melnovel.mine.adapter.NobleAdapter
import com.melnovel.mine.adapter.NobleGiftAdapter
import com.melnovel.mine.adapter.NobleGoodsAdapter
import com.melnovel.mine.entity.noble.NobleEntity
import com.melnovel.mine.models.NobleViewModel
import app.base.BaseFragment
import app.json.setGone
import app.json.setVisible

class NobleSummaryFragment : BaseFragment<ScrollProfileBinding> {

    /**
     * Stays 0 until the Int constructor or onAttach sets it. It serves both as the request
     * parameter and as the key into the view model's flag map.
     */
    private var nobilityType = 0
    private val api: ApiService by lazy {
        retrofit.createService(ApiService::class.java)
    }
    /**
     * If the cache returns null, every viewModel?. call is skipped. The flag read in onResume is
     * then null, so each resume fetches again.
     */
    private val viewModel: NobleViewModel? by lazy {
        ViewModelCache.instance.getViewModel("nobleViewModel") as NobleViewModel?
    }
    private val nobleAdapter by lazy { NobleAdapter() }
    private val goodsAdapter by lazy { NobleGoodsAdapter() }
    private val giftAdapter by lazy { NobleGiftAdapter() }

    constructor()
    constructor(type: Int) {
        nobilityType = type
        setArguments(Bundle().also { it.putInt("nobilityType", type) })
    }

    // A fragment the system rebuilds through the no-argument constructor takes its type back here
    // (the base class's own arguments field is only filled once the view is created).
    override fun onAttach(context: Context) {
        super.onAttach(context)
        getArguments()?.let { nobilityType = it.getInt("nobilityType") }
    }

    override fun initViews(savedInstanceState: Bundle?) {
        binding.run {
            gridRecycler.adapter = nobleAdapter
            // With three columns, seven privileges take three rows of 3, 3 and 1.
            gridRecycler.layoutManager = GridLayoutManager(requireContext(), 3)
            listRecycler.adapter = goodsAdapter
            listRecycler.layoutManager = GridLayoutManager(requireContext(), 3)
            sectionRecycler.adapter = giftAdapter
            sectionRecycler.layoutManager = GridLayoutManager(requireContext(), 3)
        }

    }

    /**
     * 贵族特权项点击
     */
    private fun onNobleItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val privilege = adapter.getItem(position) as NobilityPrivilegeEntity
        // The dialog's callback reloads the whole tier, so a change made there shows up in all
        // three grids.
        val dialog = NobleItemDialog(requireContext(), privilege){
            fetchNobleData()
        }
        PopupHelper.show2(requireContext(), dialog)
    }

    /**
     * 贵族商品点击
     */
    private fun onGoodsItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val goods = adapter.getItem(position) as NobilityGoodsEntity
        val dialog = NobleGoodsDialog(requireContext(), requireActivity(), goods)
        PopupHelper.show2(requireContext(), dialog)
    }

    /**
     * 礼物列表点击
     */
    private fun onGiftItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val gift = adapter.getItem(position) as NobilityGiftEntity
        val dialog = NobleGiftDialog(requireContext(), gift)
        PopupHelper.show2(requireContext(), dialog)
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ScrollProfileBinding {
        // Ignores the inflater and container parameters and inflates from the fragment's own
        // layoutInflater.
        return ScrollProfileBinding.inflate(layoutInflater)
    }

    private fun fetchNobleData() {
        // The request body is a single-key map, for example {"nobilityType": 2}, converted by
        // RequestBodies.toRequestBody.
        val params = mapOf("nobilityType" to nobilityType)
        addSubscription(
            HttpHelper.Builder.builder(api.getNobleDetail(RequestBodies.toRequestBody(params)))
                .callback(object : ResultCallback<BaseEntity<NobleEntity>>() {
                    override fun onData(base: BaseEntity<NobleEntity>) {
                        // A null data leaves all three grids and both section visibilities as they
                        // were.
                        base.data?.let {
                            nobleAdapter.setNewData(it.privilegeList)
                            // An empty list hides the section without clearing goodsAdapter, so it
                            // keeps any items it already held.
                            if (it.goodsList.isNotEmpty()) {
                                binding.goodsLayout.setVisible()
                                goodsAdapter.setNewData(it.goodsList)
                            } else {
                                binding.goodsLayout.setGone()
                            }
                            if (it.giftList.isNotEmpty()) {
                                binding.giftLayout.setVisible()
                                giftAdapter.setNewData(it.giftList)
                            } else {
                                binding.giftLayout.setGone()
                            }
                        }
                    }
                }).toSubscribe()
        )
    }

    /**
     * Lets a host force a reload whatever the view-model flag says.
     */
    fun refresh() {
        fetchNobleData()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Marks this type as destroyed in the shared map, so the next fragment created for the
        // same type fetches on its first resume.
        viewModel?.updateFragmentDestroyed(nobilityType,true)
    }

    override fun onResume() {
        super.onResume()
        // Example for type 2: with no entry, the fragment fetches and stores false. A later resume
        // of the same instance finds false and skips the fetch. After onDestroy stores true, a new
        // instance for type 2 fetches again.
        if (viewModel?.fragmentDestroyed?.value?.get(nobilityType) == null || viewModel?.fragmentDestroyed?.value?.get(nobilityType) == true) {
            fetchNobleData()
            viewModel?.updateFragmentDestroyed(nobilityType,false)
        }
    }

    override fun bindEvents() {
        // Each handler casts getItem to a specific entity type, so every adapter must hold the
        // type its handler expects.
        nobleAdapter.setOnItemClickListener { adapter, view, position ->
            onNobleItemClick(adapter, view, position)
        }
        goodsAdapter.setOnItemClickListener { adapter, view, position ->
            onGoodsItemClick(adapter, view, position)
        }
        giftAdapter.setOnItemClickListener { adapter, view, position ->
            onGiftItemClick(adapter, view, position)
        }
    }
}

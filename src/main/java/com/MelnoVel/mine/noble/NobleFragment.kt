/*
 * Shows a user's noble privileges as a list built from NobleDataProvider's local entries, and
 * keeps extra detail for that user that is fetched from UserApi. The fetch runs once from initView
 * and again each time the fragment becomes visible. Each response stores goodsId and resourceUrl,
 * writes the opened/total count into the title and hands the whole detail to the adapter. Item
 * clicks read those stored fields, so what a tap does depends on the latest response.
 */
package com.melnovel.mine.noble

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import app.account.callback.UserApi
import app.account.UserCenterView
import com.MelnoVel.app.R
import databinding.FragmentNobleBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.melnovel.common.base.BaseFragment
import com.melnovel.common.entity.GiftPlayEntity
import com.melnovel.common.entity.NobilityDetailEntity
import com.melnovel.common.entity.NobleDataBean
import com.melnovel.common.utils.NobleDataProvider
import com.melnovel.common.utils.SvgaUtil
import com.melnovel.mine.dialog.NobleEffectDialog
import com.melnovel.mine.noble.adapter.NobleAdapter
import com.gyf.immersionbar.ImmersionBar
import gift.GiftPlayerHelper

class NobleFragment : BaseFragment {
    /**
     * Only the Int constructor sets this; with the no-argument constructor it stays 0, and 0 is
     * then sent to requestNobilityDetail and NobleEffectDialog.
     */
    private var userId = 0
    private var goodsId = 0
    /**
     * Null until the first detail response arrives, so a tap on a type-40 item before then plays
     * nothing.
     */
    private var resourceUrl: String? = null
    private val nobleList: ArrayList<NobleDataBean> = ArrayList()
    private val selectedList: ArrayList<NobleDataBean> = ArrayList()
    private var nobleAdapter: NobleAdapter? = null
    private lateinit var binding: FragmentNobleBinding

    constructor()
    constructor(mUserId: Int) {
        this.userId = mUserId
    }

    override fun onFragmentVisible() {
        super.onFragmentVisible()
        loadNobleDetail()
    }

    /**
     * 获取贵族详情
     */
    fun loadNobleDetail() {
        // The callback writes to binding, so this relies on initView having bound the view first;
        // initView binds before its own call.
        UserApi.getInstance()?.requestNobilityDetail(false, userId, object : UserCenterView {
            @SuppressLint("SetTextI18n", "NotifyDataSetChanged")
            override fun showNobilityDetail(nobilityDetailEntity: NobilityDetailEntity) {
                super.showNobilityDetail(nobilityDetailEntity)
                nobleList.clear()
                selectedList.clear()
                goodsId = nobilityDetailEntity.goodsId
                resourceUrl = nobilityDetailEntity.resourceUrl
                // For example, openedCount 3 and totalCount 10 give the title "贵族特权  3/10".
                binding.titleView.text =
                    "贵族特权  ${nobilityDetailEntity.openedCount}/${nobilityDetailEntity.totalCount}"
                // The adapter's rows still come from NobleDataProvider; the response reaches it
                // only through setNobilityDetail, followed by a full redraw.
                nobleAdapter?.setNobilityDetail(nobilityDetailEntity)
                nobleAdapter?.notifyDataSetChanged()
            }
        })
    }

    override fun onDestroy() {
        super.onDestroy()
        SvgaUtil.recycleBitmaps()
    }

    override val layoutResId: Int get() {
        return R.layout.fragment_noble
    }

    override fun initView(savedInstanceState: Bundle?, intent: Intent?) {
        // Binds to requireView(), so this must run after the layout named by layoutResId has been
        // inflated.
        binding = FragmentNobleBinding.bind(requireView())
        nobleAdapter = NobleAdapter(NobleDataProvider.getNobleList())
        binding.listRecycler.adapter = nobleAdapter
        loadNobleDetail()
        nobleAdapter?.onItemClickListener =
            BaseQuickAdapter.OnItemClickListener { adapter, view, position ->
                val nobleDataBean = adapter.getItem(position) as NobleDataBean
                // Type 40 queues a gift animation built from the stored goodsId and resourceUrl,
                // and is skipped while the URL is null or blank. Type 100 does nothing. Every
                // other type opens NobleEffectDialog for that type and userId.
                if (nobleDataBean.nobleType == 40) {
                    if (!resourceUrl.isNullOrBlank()) {
                        val giftPlayEntity = GiftPlayEntity(
                            goodsId.toLong(), resourceUrl!!, false, false,
                        )
                        GiftPlayerHelper.getInstance().addGift(giftPlayEntity)
                    }
                } else {
                    if (nobleDataBean.nobleType != 100) {
                        NobleEffectDialog(
                            getHostContext()!!, requireActivity(),nobleDataBean.nobleType , userId
                        ).show()
                    }
                }
            }
        ImmersionBar.with(this).statusBarDarkFont(false).init()
    }
}

/*
 * Shows the user's gift and spending records as three tabs: received gifts, sent gifts and
 * spending details. Each tab is backed by its own fragment in a ViewPager that the tab layout
 * follows.
 */
package com.melnovel.mine.activity

import android.os.Bundle
import androidx.fragment.app.Fragment
import app.base.BaseActivity
import app.ui.binding.XTabPagerBinding
import app.mine.fragment.AcceptGiftFragment
import app.mine.fragment.GiveGiftFragment
import app.mine.fragment.HonorExpenseFragment
import com.raltedor.arouter.annotation.ARouter
import com.melnovel.common.base.adapter.FragmentTabAdapter

/**
 * 荣誉记录页面 用户的收礼、送礼、消费记录
 */
@ARouter(path = "/module_mine/HonorRecordActivity")
class HonorRecordActivity : BaseActivity<XTabPagerBinding>() {

    override fun createBinding(): XTabPagerBinding {
        return XTabPagerBinding.inflate(layoutInflater)
    }

    /**
     * Filled in initTabs; the pager adapter receives this list alongside the titles.
     */
    private var fragments: MutableList<Fragment>? = null

    override fun initViews() {
        viewBinding.iconView.setOnClickListener { finish() }
    }

    override fun initPresenter(savedInstanceState: Bundle?) {
        viewBinding.containerLayout.setLayoutParams(createLinearLayoutParams())
        initTabs()
    }

    /**
     * 初始化Tab栏和对应的Fragment页面
     */
    private fun initTabs() {
        // Tab标题
        val titles = ArrayList<String>()
        // Titles are listed in the same order as the fragments added below.
        titles.add("收到礼物")
        titles.add("赠送礼物")
        titles.add("消费明细")

        // 初始化Fragment列表
        fragments = ArrayList()
        fragments?.add(AcceptGiftFragment())
        fragments?.add(GiveGiftFragment())
        fragments?.add(HonorExpenseFragment())

        // 设置ViewPager适配器
        viewBinding.viewPager.offscreenPageLimit = 3
        // With offscreenPageLimit set to 3, all three fragments stay loaded once created rather
        // than being rebuilt on swipe.
        viewBinding.viewPager.adapter = FragmentTabAdapter(supportFragmentManager, fragments, titles)

        // 关联TabLayout和ViewPager
        viewBinding.tabLayout.setupWithViewPager(viewBinding.viewPager)
    }
}

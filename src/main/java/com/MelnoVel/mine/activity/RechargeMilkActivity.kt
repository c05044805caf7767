/*
 * Hosts recharge pages built from RechargeMilkFragment. The whiteType extra, which defaults to 1,
 * picks the layout. A value of 2 hides the plain container and shows a tab strip over a pager
 * holding two fragments, indices 0 and 1, with titles in the same order. Any other value adds a
 * single index-0 fragment to the container.
 */
package com.melnovel.mine.activity

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.raltedor.arouter.annotation.ARouter
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import app.base.BaseActivity
import album.FragmentListAdapter
import app.mine.fragment.RechargeMilkFragment
import com.MelnoVel.app.R
import app.ui.binding.TabPagerBinding3
import com.melnovel.common.utils.clickWithTrigger

/**
 * whiteType 为 2 时以「注册用户 / 首充用户」两个标签页展示，否则单页展示
 */
@ARouter(path = "/module_mine/RechargeMilkActivity")
class RechargeMilkActivity : BaseActivity<TabPagerBinding3>() {

    /**
     * Filled only in tab mode, in the same order as the titles in initTabs.
     */
    private val tabFragments = mutableListOf<Fragment>()
    private var whiteType: Int = 1

    override fun initPresenter(savedInstanceState: Bundle?) {
        applyTopMargin(binding.iconView)
        whiteType = intent.getIntExtra("whiteType", 1)
        if (whiteType == 2) {
            binding.contentFrame.visibility = View.GONE
            binding.tabLayout.visibility = View.VISIBLE
            binding.viewPager.visibility = View.VISIBLE
            initTabs()
        } else {
            binding.contentFrame.visibility = View.VISIBLE
            binding.tabLayout.visibility = View.GONE
            binding.viewPager.visibility = View.GONE
            // Single-page mode commits one fragment with index 0 and passes whiteType through.
            supportFragmentManager.beginTransaction()
                .add(
                    R.id.fragmentContainer,
                    RechargeMilkFragment(0, whiteType)
                )
                .commit()
        }
        binding.iconView.clickWithTrigger { finish() }
    }

    override fun createBinding(): TabPagerBinding3 = TabPagerBinding3.inflate(layoutInflater)

    private fun initTabs() {
        val tabList = arrayListOf("注册用户", "首充用户")
        tabFragments.add(RechargeMilkFragment(0, whiteType))
        tabFragments.add(RechargeMilkFragment(1, whiteType))

        // Uses ViewPager2's default offscreen limit rather than keeping extra pages alive.
        binding.viewPager.setOffscreenPageLimit(ViewPager2.OFFSCREEN_PAGE_LIMIT_DEFAULT)
        binding.viewPager.adapter = FragmentListAdapter(this, tabFragments)

        TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab: TabLayout.Tab, position: Int ->
            bindTabTitle(tabList, tab, position)
        }.attach()
    }

    private fun bindTabTitle(tabList: ArrayList<String>, tab: TabLayout.Tab, position: Int) {
        // A position past the end of the title list leaves the tab untitled instead of throwing.
        if (position >= tabList.size) return
        tab.setText(tabList[position])
    }
}

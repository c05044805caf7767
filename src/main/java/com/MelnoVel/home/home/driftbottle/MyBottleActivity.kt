/*
 * Hosts two MyBottleFragment pages in a tabbed ViewPager, and tapping the background image closes
 * the screen. Fragments and titles are paired by position: MyBottleFragment(1) gets the first
 * title and MyBottleFragment(2) the second.
 */
package com.melnovel.home.home.driftbottle

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.raltedor.arouter.annotation.ARouter
import com.melnovel.common.base.adapter.FragmentTabAdapter
import com.melnovel.common.utils.setDebouncedListener
import app.base.BaseActivity
import drift.barrage.MyBottleFragment
import ui.binding.TabPagerBinding2

@ARouter(path = "/module_home/MyBottleActivity")
class MyBottleActivity: BaseActivity<TabPagerBinding2>() {
    companion object Launcher {
        fun start(activity: Activity) {
            val intent = Intent(activity, MyBottleActivity::class.java)
            activity.startActivity(intent)
        }

    }

    /**
     * Filled only in initPresenter. The adapter receives this list directly.
     */
    private val fragments: MutableList<Fragment> = mutableListOf()
    override fun initViews() {
        viewBinding.backgroundImage.setDebouncedListener {
            finish()
        }
    }

    override fun initData() {

    }


    override fun initPresenter(savedInstanceState: Bundle?) {
        // The order of titles must follow the order in which the fragments are added below.
        val titles: ArrayList<String> = arrayListOf("我扔出的", "我捞取的")
        fragments.add(MyBottleFragment(1))
        fragments.add(MyBottleFragment(2))
        viewBinding.pager.setAdapter(FragmentTabAdapter(supportFragmentManager, fragments, titles))
        // With only two pages, a limit of 1 keeps the other page attached whichever page is
        // showing.
        viewBinding.pager.setOffscreenPageLimit(1)
        // The pager saves no state of its own, so after recreation it does not restore the last
        // selected page.
        viewBinding.pager.setSaveEnabled(false)
        // Called after the adapter is set, so the tabs are built from that adapter.
        viewBinding.tabLayout.setupWithViewPager(viewBinding.pager)
    }

    override fun createBinding(): TabPagerBinding2 {
        return TabPagerBinding2.inflate(layoutInflater)
    }
}

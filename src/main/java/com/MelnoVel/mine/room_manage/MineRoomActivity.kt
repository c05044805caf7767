/*
 * Shows a four-tab screen of room lists (created, hosted, managed and followed by the user) in a
 * ViewPager linked to a TabLayout. It also has a back icon and a button that routes to the
 * party-creation screen. initPresenter registers the activity as the current context, applies the
 * top margin and builds the tabs, while initViews wires the two click handlers.
 */
package com.melnovel.mine.room_manage

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import app.base.BaseActivity
import com.raltedor.arouter.annotation.ARouter
import com.raltedor.arouter.core.RouterManager
import com.melnovel.common.base.adapter.FragmentTabAdapter
import core.AppContextHolder
import app.ui.binding.TabPagerBinding2
import app.room.MyRoomFragment
import app.room.RoomListFragment
import com.melnovel.common.utils.clickWithTrigger

@ARouter(path = "/module_mine/MineRoomActivity")
class MineRoomActivity : BaseActivity<TabPagerBinding2>() {

    companion object {
        /**
         * Starts the screen with a plain explicit intent that carries no extras.
         */
        fun start(context: Context) {
            context.startActivity(Intent(context, MineRoomActivity::class.java))
        }
    }

    private var fragments: MutableList<Fragment>? = null

    private fun onCreatePartyClick(view: View?) {
        // Opens the create-party screen through the router by path string, with this activity as
        // the navigation context.
        RouterManager.getInstance().build("/module_mine/CreatePartyActivity").navigation(this)
    }

    private fun initTabs() {
        val titles = ArrayList<String>()
        titles.add("我创建的")
        titles.add("我主持的")
        titles.add("我管理的")
        titles.add("我关注的")
        fragments = ArrayList<Fragment>()
        // The list position must match the titles list: the ints 0 to 2 pair with the first three
        // titles, and the fourth tab uses a separate fragment type.
        fragments?.add(RoomListFragment(0))
        fragments?.add(RoomListFragment(1))
        fragments?.add(RoomListFragment(2))
        fragments?.add(MyRoomFragment())

        binding.viewPager.offscreenPageLimit = -1
        binding.viewPager.setAdapter(FragmentTabAdapter(supportFragmentManager, fragments, titles))
        // Links the tabs and the pager, so selecting a tab changes the page and swiping changes
        // the selected tab.
        binding.tabLayout.setupWithViewPager(binding.viewPager)
    }

    override fun initViews() {
        binding.iconView.clickWithTrigger { finish() }
        binding.badgeView.setOnClickListener { view -> onCreatePartyClick(view) }
    }

    override fun initPresenter(savedInstanceState: Bundle?) {
        // Registers this activity in the shared context holder before the fragments are created.
        AppContextHolder.setCurrentContext(this)

        applyTopMargin(binding.containerLayout)
        initTabs()
    }

    override fun createBinding(): TabPagerBinding2 = TabPagerBinding2.inflate(layoutInflater)
}

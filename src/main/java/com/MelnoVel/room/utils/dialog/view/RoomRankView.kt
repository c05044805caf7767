/*
 * Bottom sheet popup that shows three swipeable tabs for the current room: a member list whose tab
 * carries a live count badge, and two ranking pages. Room id, manager flag and room type are read
 * from RoomManager once, at construction. The layout is bound in onCreate and the tabs are built
 * in onShow, so onCreate must run first because initTabs uses the binding.
 */
package com.melnovel.room.utils.dialog.view

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import app.binding.MicMXApplyListBinding
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.lxj.xpopup.core.BottomPopupView
import app.adapter2.TabPagerAdapter
import app.listener.MemberCountListener as CountListener
import app.core.RoomManager
import app.room4.RankingFragment
import app.room4.RoomMemberFragment
import com.MelnoVel.app.R

class RoomRankView(context: Context) : BottomPopupView(context) {
    private lateinit var binding: MicMXApplyListBinding
    private var adapter: TabPagerAdapter? = null
    private val fragments: MutableList<Fragment> = arrayListOf()
    /**
     * Null when RoomManager has no room info; initTabs then closes the popup instead of building
     * any pages.
     */
    private val roomId: Int?
    private val isManager: Boolean
    private val roomType: Int

    init {
        val roomInfo = RoomManager.getInstance().getRoomInfo()
        roomId = roomInfo?.roomId
        isManager = RoomManager.getInstance().isManager()
        roomType = RoomManager.getInstance().getRoomType()
    }

    /**
     * The order of the fragments sets the tab positions: 0 is members, 1 and 2 are rankings. The
     * mediator and the badge callback both rely on that order.
     */
    private fun initTabs() {
        if (roomId == null) {
            dismiss()
            return
        }
        fragments.add(RoomMemberFragment().apply {
            setCountListener(object : CountListener {
                override fun onCountChanged(count: Int) {
                    // The badge is placed on tab 0, the member tab, each time the member fragment
                    // reports a new count.
                    TabItemHelper.setBadgeCount(binding.tabLayout.getTabAt(0), count, true)
                }
            })
        })
        // Both ranking pages use the same room id and room type and differ only in the second
        // argument, 3 for tab 1 and 0 for tab 2.
        fragments.add(RankingFragment(roomId!!, 3, roomType))
        fragments.add(RankingFragment(roomId!!, 0, roomType))

        adapter = TabPagerAdapter(context, fragments)
        binding.viewPager.offscreenPageLimit = ViewPager2.OFFSCREEN_PAGE_LIMIT_DEFAULT
        // With state saving off, ViewPager2 does not restore its saved page state, so the
        // fragments come from the list built here.
        binding.viewPager.isSaveEnabled = false
        binding.viewPager.adapter = adapter
        // Only position 0 is bound with bindTabView; positions 1 and 2 use bindSimpleTab with
        // their own selected and unselected icons.
        TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
            when (position) {
                0 -> TabItemHelper.bindTabView(context, tab, R.drawable.room_user_select, R.drawable.room_user_unselect, true)
                1 -> TabItemHelper.bindSimpleTab(context, tab, R.drawable.room_rank_day_select, R.drawable.room_rank_day_unselect, false)
                2 -> TabItemHelper.bindSimpleTab(context, tab, R.drawable.room_rank_select, R.drawable.room_rank_unselect, false)
            }
        }.attach()
        // Keeps each tab's custom view in step with the selection; reselecting a tab changes
        // nothing.
        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                TabItemHelper.refreshTabState(tab, true)
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                TabItemHelper.refreshTabState(tab, false)
            }

            override fun onTabReselected(tab: TabLayout.Tab) {}
        })
    }

    override fun getImplLayoutId(): Int {
        return R.layout.a_room_mic_m_x_apply_list
    }

    override fun onCreate() {
        super.onCreate()
        // popupImplView holds the layout from getImplLayoutId, so the binding exists before onShow
        // builds the tabs.
        binding = MicMXApplyListBinding.bind(popupImplView)
    }

    override fun onShow() {
        // The tabs are built before super.onShow runs.
        initTabs()
        super.onShow()
    }
}

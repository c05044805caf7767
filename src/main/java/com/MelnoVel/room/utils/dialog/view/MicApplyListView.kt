/*
 * Shows a bottom popup with two swipeable tabs, the room member list and the mic list, which are
 * built on the first show. While the popup is attached to a window it listens on the event bus.
 * Online-count events set a badge on one tab, and an on-mic apply event closes the popup. Tab
 * icons switch between selected and normal drawables through TabItemHelper: setupTabs sets them
 * first, and TabPageChangeListener keeps them in step afterwards.
 */
package com.melnovel.room.utils.dialog.view

import android.content.Context
import androidx.fragment.app.Fragment
import app.adapter2.TabPagerAdapter
import app.binding.MicMXApplyListBinding
import com.MelnoVel.app.R
import app.room4.RoomMemberFragment
import app.room4.RoomMicListFragment
import com.melnovel.common.event.UserAddOnMicApplyEvent
import com.melnovel.common.event.UserOnLineNumEvent
import com.melnovel.common.utils.EventBusHelper
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.lxj.xpopup.core.BottomPopupView
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MicApplyListView : BottomPopupView {

    constructor(context: Context) : super(context)

    /**
     * Options are only stored here and are read later by setupTabs. The one-argument constructor
     * keeps the defaults: the second tab opens, owner and admin mode are off, and listType is 0.
     */
    constructor(
        context: Context,
        isOwnerMode: Boolean,
        isAdminMode: Boolean,
        listType: Int,
        openFirstTab: Boolean
    ) : this(context) {
        this.isOwnerMode = isOwnerMode
        this.isAdminMode = isAdminMode
        this.listType = listType
        this.openFirstTab = openFirstTab
    }

    private lateinit var binding: MicMXApplyListBinding

    private var adapter: TabPagerAdapter? = null
    /**
     * The adapter receives this list while it is still empty, and setupTabs fills it only after
     * the mediator is attached.
     */
    private val fragments: MutableList<Fragment> = ArrayList()

    private var isOwnerMode = false
    private var isAdminMode = false
    private var listType = 0
    private var openFirstTab = false

    override fun getImplLayoutId(): Int {
        return R.layout.popup_mic_apply_list
    }

    override fun onCreate() {
        super.onCreate()
        binding = MicMXApplyListBinding.bind(popupImplView)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        EventBusHelper.register(this)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        EventBusHelper.unregister(this)
    }

    override fun onShow() {
        // The null check stops repeated shows from adding a second pair of fragments and another
        // tab listener.
        if (adapter == null) setupTabs()
        super.onShow()
    }

    @Subscribe(threadMode = ThreadMode.MAIN) fun onLineNumUpdate(event: UserOnLineNumEvent) {
        // The badge goes on the tab at event.position, where 0 is the member tab and 1 the mic
        // list tab.
        TabItemHelper.setBadgeCount(binding.tabLayout.getTabAt(event.position), event.num, false)
    }

    @Subscribe(threadMode = ThreadMode.MAIN) fun onUserAddApply(event: UserAddOnMicApplyEvent) {
        dismiss()
    }

    private fun setupTabs() {
        adapter = TabPagerAdapter(context, fragments)

        binding.viewPager.apply {
            offscreenPageLimit = 2
            isSaveEnabled = false
            adapter = this@MicApplyListView.adapter
        }

        // The second tab is shown unless the first one was requested
        val tabSelectedPosition = if (!openFirstTab) 1 else 0

        TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab: TabLayout.Tab, position: Int ->
            val selected = position == tabSelectedPosition
            when (position) {
                0 -> TabItemHelper.bindTabView(context, tab, R.drawable.tab_member_selected, R.drawable.tab_member_normal, selected)
                1 -> TabItemHelper.bindTabView(context, tab, R.drawable.tab_mic_list_selected, R.drawable.tab_mic_list_normal, selected)
            }
        }.attach()
        binding.tabLayout.addOnTabSelectedListener(TabPageChangeListener())

        // The pages are added after attach and then notified, so the mediator builds both tabs
        // through its callback.
        fragments.add(RoomMemberFragment(isOwnerMode, isAdminMode, listType))
        fragments.add(RoomMicListFragment())
        adapter?.notifyDataSetChanged()

        // Jumps to the page without animation; with openFirstTab false this is page 1, the mic
        // list.
        binding.viewPager.setCurrentItem(tabSelectedPosition, false)
        // Sets the initial icon states directly. For position 1, tab 0 gets false and tab 1 true;
        // for position 0 it is the reverse.
        TabItemHelper.refreshTabState(binding.tabLayout.getTabAt(0), tabSelectedPosition != 1)
        TabItemHelper.refreshTabState(binding.tabLayout.getTabAt(1), tabSelectedPosition == 1)
    }

    /**
     * Keeps the icons in step with later selection changes; reselecting a tab changes nothing.
     */
    class TabPageChangeListener : TabLayout.OnTabSelectedListener {
        override fun onTabSelected(tab: TabLayout.Tab) {
            TabItemHelper.refreshTabState(tab, true)
        }

        override fun onTabUnselected(tab: TabLayout.Tab) {
            TabItemHelper.refreshTabState(tab, false)
        }

        override fun onTabReselected(tab: TabLayout.Tab) {
        }
    }

}

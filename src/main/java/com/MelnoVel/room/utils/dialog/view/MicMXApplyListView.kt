/*
 * A bottom popup that shows a tabbed pager holding one room-member list fragment, labelling each
 * tab from tabTitles. It listens on the event bus only while attached to a window. A mic-apply
 * event closes the popup, and an online-count event adds the count in parentheses to the matching
 * tab's title. onCreate binds the layout before building the pager.
 */
package com.melnovel.room.utils.dialog.view

import app.adapter2.TabPagerAdapter
import android.content.Context
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.melnovel.common.event.UserAddOnMicApplyEvent
import com.melnovel.common.event.UserOnLineNumEvent
import com.melnovel.common.utils.EventBusHelper
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.lxj.xpopup.core.BottomPopupView
import app.binding.MicMXApplyListBinding
import app.room4.RoomMemberFragment
import app.core.RoomManager
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import com.MelnoVel.app.R

class MicMXApplyListView(context: Context, private val isAnchor: Boolean, private val isAdmin: Boolean) :
    BottomPopupView(context) {

  private var pagerAdapter: TabPagerAdapter? = null
  private lateinit var binding: MicMXApplyListBinding

  /**
   * There is one title per fragment, at the same position; configureTab and onLineNumUpdate look
   * titles up by pager position, so this list must stay as long as fragments.
   */
  private var tabTitles = arrayListOf("在线用户");

  private var fragments: MutableList<Fragment> = mutableListOf()

  override fun getImplLayoutId(): Int {
    return R.layout.mic_apply_list
  }

  override fun onAttachedToWindow() {
    super.onAttachedToWindow()
    EventBusHelper.register2(this)
  }

  override fun onCreate() {
    super.onCreate()
    // binding must be assigned before initViewPager, which reads its viewPager and tabLayout.
    binding = MicMXApplyListBinding.bind(popupImplView)
    initViewPager()
  }

  override fun onDetachedFromWindow() {
    super.onDetachedFromWindow()
    EventBusHelper.unregister2(this)
  }

  override fun onShow() {
    super.onShow()
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  fun onUserAddApply(event: UserAddOnMicApplyEvent) {
    dismiss()
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  fun onLineNumUpdate(userOnLineNumEvent: UserOnLineNumEvent) {
    // getTabAt returns null for a position with no tab, so the update is skipped; for position 0
    // with num 12 the tab reads its title followed by "(12)".
    val tab: TabLayout.Tab? = binding.tabLayout.getTabAt(userOnLineNumEvent.position)
    if (tab != null) {
      tab.setText(tabTitles[userOnLineNumEvent.position] + "(" + userOnLineNumEvent.num + ")")
    }
  }

  private fun configureTab(tab: TabLayout.Tab, i: Int) {
    tab.setText(tabTitles[i])
  }

  private fun initViewPager() {
    fragments.add(RoomMemberFragment(isAnchor, isAdmin, 0))
    pagerAdapter = TabPagerAdapter(context, fragments)
    binding.viewPager.offscreenPageLimit = 1
    // With saving disabled, the ViewPager2 does not save or restore its own state when the view is
    // recreated.
    binding.viewPager.isSaveEnabled = false
    binding.viewPager.adapter = pagerAdapter
    // The mediator creates one tab per adapter item and passes each tab and its position to
    // configureTab.
    val tabLayoutMediator = TabLayoutMediator(
      binding.tabLayout, binding.viewPager
    ) { tab: TabLayout.Tab, i: Int -> configureTab(tab, i) }
    tabLayoutMediator.attach()
    binding.viewPager.registerOnPageChangeCallback(PageSelectedListener())
    // The first page is selected only when the room state check passes.
    if (RoomManager.getInstance().checkRoomState()) {
      binding.viewPager.setCurrentItem(0)
    }
  }

  /**
   * This only forwards to the superclass, so selecting a page triggers no extra work here.
   */
  private class PageSelectedListener : ViewPager2.OnPageChangeCallback() {
    override fun onPageSelected(i: Int) {
      super.onPageSelected(i)
    }
  }
}

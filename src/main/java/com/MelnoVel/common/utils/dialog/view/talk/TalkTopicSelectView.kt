/*
 * Shows topics grouped by type in a tabbed bottom popup and returns the chosen topic to a
 * callback. Each time the window becomes visible, it loads the topic types from ChatRoomService
 * and rebuilds one TopicSelectFragment page per type. It then wires up the tabs and the confirm
 * and close buttons. The current choice arrives through an EventBus TopicSelectEvent, so the view
 * registers on attach and unregisters on detach. Confirm passes the choice to the callback and
 * dismisses the popup, or shows a toast when nothing has been chosen.
 */
package com.melnovel.common.utils.dialog.view.talk

import android.content.Context
import android.view.View
import androidx.viewpager2.widget.ViewPager2
import app.adapter2.TabPagerAdapter
import app.binding4.TabPagerBinding
import room.ChatRoomService
import app.room.callback.RoomCallback
import com.raltedor.toolkit.show.ToastUtils
import com.melnovel.common.entity.TopicEntity
import com.melnovel.common.entity.TopicTypeEntity
import com.melnovel.common.event.TopicSelectEvent
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.lxj.xpopup.core.BottomPopupView
import com.MelnoVel.app.R
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class TalkTopicSelectView(context: Context, var callback: TopicSelectCallback) :
    BottomPopupView(context) {
    private lateinit var binding: TabPagerBinding

    private var topicTypes: MutableList<TopicTypeEntity> = mutableListOf()
    private var topicPages: MutableList<TopicSelectFragment> = mutableListOf()
    /**
     * Set only by topicSelectEvent and stays null until the first event. It is not reset when the
     * topics reload.
     */
    private var selectedTopic: TopicEntity? = null

    val viewCache: MutableMap<Int, View> = mutableMapOf()

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The check prevents a second registration, because greenrobot EventBus throws when the
        // same subscriber registers twice.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this)
    }

    override fun onCreate() {
        super.onCreate()
        // binding is lateinit and bound only here, so setupViews must not run before onCreate.
        binding = TabPagerBinding.bind(popupImplView)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        EventBus.getDefault().unregister(this)
    }

    override fun onShow() {
        super.onShow()
    }

    override fun onWindowVisibilityChanged(visibility: Int) {
        super.onWindowVisibilityChanged(visibility)
        // Every change to visible triggers a new request, and the pages are rebuilt each time.
        if (visibility == View.VISIBLE) {
            getTopic()
        }
    }

    private fun getTopic() {
        // When getInstance returns null, no request is made and no pages are built.
        ChatRoomService.getInstance()?.queryAllNoLimitTopics(object : RoomCallback {
            override fun onLoadTopic(list: MutableList<TopicTypeEntity>) {
                topicTypes.clear()
                topicTypes.addAll(list)
                setupViews()
            }
        })
    }

    private fun setupViews() {
        // Clearing first stops repeated loads from stacking duplicate pages.
        topicPages.clear()
        topicTypes.forEach {
            topicPages.add(TopicSelectFragment(it.topicVOList))
        }
        binding.pager.offscreenPageLimit = 1
        binding.pager.adapter =
            TabPagerAdapter(context, topicPages)
        // Tab titles are looked up in topicTypes by page position, so topicTypes and topicPages
        // must keep the same order and length.
        TabLayoutMediator(
            binding.tabLayout,
            binding.pager
        ) { tab, position ->
            configureTab(tab, position)
        }.attach()
        binding.pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
            }
        })
        binding.rightView.setOnClickListener {
            onConfirmClick(it)
        }
        binding.leftView.setOnClickListener {
            onCloseClick(it)
        }
    }

    private fun configureTab(tab: TabLayout.Tab, position: Int) {
        tab.text = topicTypes[position].typeName
        // View.setLeft moves the tab's left edge to 30 pixels directly, and a later layout pass
        // can reposition it.
        tab.view.setLeft(30)
    }

    private fun onConfirmClick(v: View) {
        if (selectedTopic == null) {
            ToastUtils.show("未选择话题")
            return
        }
        callback.onTopicSelected(selectedTopic!!)
        dismiss()
    }

    private fun onCloseClick(v: View) {
        dismiss()
    }

    override fun getImplLayoutId() = R.layout.talk_topic_select_view

    interface TopicSelectCallback {
        fun onTopicSelected(topic: TopicEntity)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun topicSelectEvent(topicSelectEvent: TopicSelectEvent) {
        selectedTopic = topicSelectEvent.topicEntity
    }

}

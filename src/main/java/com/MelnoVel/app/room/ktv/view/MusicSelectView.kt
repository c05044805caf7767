/*
 * Bottom popup that hosts song-picking pages in a ViewPager2 linked to a TabLayout, and lets the
 * user switch the room's KTV mode. Each time it is shown, it registers on EventBus, asks the
 * server whether KTV is open, and rebuilds the pages from that answer. With KTV open there are
 * search, queued-song and category pages; otherwise there is only the category page. EventBus
 * events then reload the queued list, write a count into the second tab, or jump back to the first
 * page.
 */
package com.MelnoVel.app.room.ktv.view

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.RelativeSizeSpan
import android.text.style.SuperscriptSpan
import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import app.adapter2.TabPagerAdapter
import app.binding3.MusicSelectBinding
import app.core.RoomManager
import app.music.ui.RoomSongFragment
import app.music.ui.SongSearchFragment
import app.music.ui.SongTypeFragment
import app.room.callback.KtvSongApi
import com.MelnoVel.app.R
import com.MelnoVel.app.event.GoSelectMusicEvent
import com.MelnoVel.app.event.MusicCountEvent
import com.melnovel.common.event.MusicListEvent
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.lxj.xpopup.core.BottomPopupView
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.json.setVisible

/**
 * describe：音乐选择弹窗 - 包含音乐库，已点歌单
 */
class MusicSelectView(context: Context) : BottomPopupView(context),
    View.OnClickListener {
    /**
     * Index of the selected page, kept current by the page-change callback registered in
     * setupPages.
     */
    private var currentPage: Int = 0
    private var tabTitles: ArrayList<String> = arrayListOf()
    private var fragments: MutableList<Fragment> = arrayListOf()
    private var songListFragment: RoomSongFragment? = null
    private var countTab: TabLayout.Tab? = null
    private var isKtvOpen: Boolean = false
    private var isHost: Boolean = false
    private lateinit var binding: MusicSelectBinding

    /**
     * 初始化ViewPager适配器和TabLayout
     */
    private fun setupPages(isShowListPage: Boolean) {
        // The lists are cleared first because loadRoomStatus calls this on every show.
        tabTitles.clear()
        fragments.clear()
        songListFragment = null
        countTab = null
        if (isKtvOpen || isShowListPage) {
            // Inserting both titles at index 0 leaves them as ["点歌", "已点歌曲"], matching fragments
            // [search, song list, category]. The category page has no title entry, so its tab gets
            // no text.
            tabTitles.add(0, "已点歌曲")
            tabTitles.add(0, "点歌")
            songListFragment = RoomSongFragment(isKtvOpen, isHost)
            fragments.add(SongSearchFragment())
            fragments.add(songListFragment!!)
        }
        fragments.add(SongTypeFragment())

        binding.viewPager.run {
            offscreenPageLimit = 1
            isSaveEnabled = false
            adapter = TabPagerAdapter(this@MusicSelectView.context, fragments)
        }

        // Tab 1 gets no text here. It is kept in countTab so countUpdate can later write the title
        // plus a count, and the song list is loaded at this point. Positions past tabTitles stay
        // untitled.
        TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
            if (position < tabTitles.size) {
                if (position == 1) {
                    countTab = tab
                    getSongList()
                } else {
                    tab.setText(tabTitles[position])
                }
            }
        }.attach()

        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                currentPage = position
            }
        })
    }

    private fun loadRoomStatus() {
        // This is asynchronous: the pages are built only when onKtvOpenStatus arrives, and the
        // open flag is passed as isShowListPage, so the list pages appear exactly when KTV is
        // open.
        KtvSongApi.selectOpenKtv(RoomManager.getInstance().roomInfo!!.roomId,
            object : KtvSongApi.SongListener {
                override fun onKtvOpenStatus(isOpen: Boolean) {
                    isKtvOpen = isOpen
                    if (isKtvOpen) binding.tbOpenKtv.setVisible()
                    setupPages(isOpen)
                    if (isKtvOpen) binding.tbOpenKtv.isChecked = isOpen
                }
            })
    }

    /**
     * Appends the count after the title and renders only the count as a superscript at 75% size.
     * For example, title "已点歌曲" (4 chars) with count " 3" styles indices 4 to 6.
     */
    private fun setTabCountText(tab: TabLayout.Tab, title: String, count: String) {
        val ssb = SpannableStringBuilder(title + count)
        val start: Int = title.length
        ssb.setSpan(
            SuperscriptSpan(), start, start + count.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        ssb.setSpan(
            RelativeSizeSpan(0.75f), start, start + count.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        tab.text = ssb
    }

    private fun bindKtvToggle() {
        // A checked toggle sends status 2 and an unchecked one sends 1; the server's reply is
        // ignored.
        binding.tbOpenKtv.setOnCheckedChangeListener { _, checked ->
            var status = if (checked) 2 else 1
            KtvSongApi.openCloseKtv(
                RoomManager.getInstance().roomInfo!!.roomId,
                status,
                object : KtvSongApi.SongListener {
                    override fun onOpenCloseChanged(status: Int) {}
                })
        }
    }

    private fun getSongList() {
        songListFragment?.loadSongs()
    }

    /**
     * Runs on the main thread because it edits the tab view. It relies on countTab having been
     * captured by the tab callback in setupPages.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public fun countUpdate(event: MusicCountEvent?) {
        if (event != null) setTabCountText(countTab!!, tabTitles[1], " ${event.count}")
    }

    override fun getImplLayoutId(): Int = R.layout.music_select

    @Subscribe(threadMode = ThreadMode.MAIN)
    public fun goSelectMusicEvent(event: GoSelectMusicEvent?) {
        //切换到第一页（点歌）
        binding.viewPager.currentItem = 0
    }

    /**
     * Any non-null list event reloads the queued list. When no list page was built,
     * songListFragment is null and the call does nothing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun listUpdate(musicListEvent: MusicListEvent?) {
        if (musicListEvent != null) getSongList()
    }

    override fun onClick(v: View?) {
    }

    override fun onCreate() {
        super.onCreate()
        binding = MusicSelectBinding.bind(popupImplView)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the registration in onShow, so events stop arriving once the popup is
        // destroyed.
        EventBus.getDefault().unregister(this)
    }

    override fun onShow() {
        // The check keeps repeated shows from registering the same subscriber twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        // Uses the flag from the previous status load, so the toggle shows before the new answer
        // returns.
        if (isKtvOpen) binding.tbOpenKtv.setVisible()
        loadRoomStatus()
        bindKtvToggle()
        super.onShow()
    }

    override fun onWindowVisibilityChanged(visibility: Int) {
        super.onWindowVisibilityChanged(visibility)
    }
}

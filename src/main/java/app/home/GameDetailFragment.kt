/*
 * Shows one game's page. It reads a game id from the arguments, loads that game's banners, and
 * builds one RoomListFragment page per sub-game in a ViewPager2 with matching tabs. The lists
 * games, fragments and refreshables are filled together, so one index names the same entry in
 * each, and selectedTab picks from them. Pull-to-refresh is switched on only while the app bar is
 * fully expanded. A refresh reloads home info, then the banners, then tells the visible list to
 * reload with its game id.
 */
package app.home

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import chatroom.home.HomeApi
import com.melnovel.common.base.BaseFragment
import com.melnovel.common.entity.BannerVO
import com.melnovel.common.entity.GameVO
import com.melnovel.common.entity.HomeInfoEntity
import com.melnovel.common.utils.BannerNavigationHelper
import com.melnovel.common.utils.banner.BannerItem
import com.melnovel.common.utils.banner.BannerSetup
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import app.drift.notice.BarrageManager
import app.room.callback.UserApi
import com.MelnoVel.app.R
import room.service.RoomResultCallback
import ui.binding.AppBarTabsBinding

class GameDetailFragment : BaseFragment() {

    /**
     * Stores the id under "gameId", the key initView reads back.
     */
    companion object Factory {
        fun newInstance(gameId: Int) = GameDetailFragment().apply {
            arguments = Bundle().also { it.putInt("gameId", gameId) }
        }
    }

    private lateinit var binding: AppBarTabsBinding
    private var adapter: HomePagerAdapter? = null
    /**
     * Filled only in loadGames, where each kept nav entry adds one item to all three lists, so
     * they stay the same length and aligned by index.
     */
    private val games = mutableListOf<GameVO>()
    private val fragments = mutableListOf<Fragment>()
    /**
     * Each RoomListFragment is added both here and to fragments, so the page shown is the one
     * notified on refresh.
     */
    private val refreshables = mutableListOf<RoomResultCallback<Int>>()
    /**
     * Index of the page last selected. onRefresh reads it, and it only changes for positions that
     * have a games entry.
     */
    private var selectedTab: Int = 0
    private var gameId: Int = 0
    private var appBarExpanded: Boolean = false

    private fun setupBanners(banners: List<BannerVO>?) {
        val items = mutableListOf<BannerItem>()
        // A null banner list binds an empty banner. A missing pic or outUrl is kept as an empty
        // string, and the banner is still shown.
        banners?.forEach {
            val item = BannerItem().apply {
                picUrl = it.pic ?: ""
                androidLink = it.outUrl ?: ""
                bannerId = it.bannerId.toInt()
                bannerType = it.goto1.toString()
            }
            items.add(item)
        }

        // A click reports a behavior event, then navigates using the clicked banner item.
        BannerSetup().bind(binding.toolbarInclude.banner, context, items) { _, _, item ->
            UserApi.getInstance()?.reportBehavior(3)
            BannerNavigationHelper.getInstance()
                .navigateBanner(requireContext(), item, 1)
        }
    }

    /**
     * The pager and its adapter are rebuilt before the lists are cleared. The lists are refilled
     * only when the call succeeds, and entries with gameId of 0 or less are skipped, so nav ids
     * [0, 5, 7] give two tabs, for 5 and 7.
     */
    private fun loadGames() {
        setupViewPager()
        games.clear()
        fragments.clear()
        refreshables.clear()
        HomeApi.getInstance().loadGameNavList(
            gameId,
            object : HomeApi.GameNavListCallback {
                override fun onSuccess(navList: List<GameVO>) {
                    navList.forEach { nav ->
                        if (nav.gameId > 0) {
                            games.add(nav)
                            RoomListFragment.newInstance(nav.gameId.toInt()).let {
                                refreshables.add(it)
                                fragments.add(it)
                            }
                        }
                    }
                    // The attached TabLayoutMediator listens to the adapter, so this redraws both
                    // the pages and the tab titles.
                    adapter?.notifyDataSetChanged()
                }
            }
        )

    }

    private fun loadBanners() {
        HomeApi.getInstance().loadBannerList(
            gameId,
            object : HomeApi.BannerListCallback {
                override fun onSuccess(banners: List<BannerVO>) {
                    setupBanners(banners)
                }
            }
        )
    }

    private fun setupViewPager() {
        binding.pager.offscreenPageLimit = ViewPager2.OFFSCREEN_PAGE_LIMIT_DEFAULT
        // The pager neither saves nor restores its own state, so its pages come only from the
        // lists loaded here.
        binding.pager.setSaveEnabled(false)

        adapter = HomePagerAdapter(this, fragments).also {
            binding.pager.adapter = it
        }

        TabLayoutMediator(binding.tabs, binding.pager) { tab: TabLayout.Tab, pos ->
            configureTab(tab, pos)
        }.attach()

        binding.pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // Positions with no games entry leave selectedTab unchanged.
                if (position >= games.size) return

                selectedTab = position
            }
        })

        // 默认选中第一页
        binding.pager.setCurrentItem(0, false)
    }

    private fun configureTab(tab: TabLayout.Tab, pos: Int) {
        // A tab with no matching games entry keeps no title.
        if (pos >= games.size) {
            return
        }

        tab.setText(games[pos].name)
    }

    private fun updateRefreshEnabled() {
        // collapsing toolbar 展开时才能下拉刷新
        binding.refreshLayout.setEnabled(appBarExpanded)
    }

    private fun onAppBarOffsetChanged(layout: AppBarLayout, offset: Int) {
        // Offset 0 means fully expanded. Any scroll away from it turns pull-to-refresh off until
        // the bar is back at 0.
        appBarExpanded = offset == 0
        updateRefreshEnabled()
    }

    private fun onRefresh() {
        HomeApi.getInstance().loadHomeInfo(object : HomeApi.HomeInfoCallback {
            override fun onSuccess(homeInfoEntity: HomeInfoEntity) {
                loadBanners()
                // 接口请求结束，取消刷新状态
                binding.refreshLayout.setRefreshing(false)

                // Before the nav list arrives, or if it is empty, there is no page to notify. For
                // example, selectedTab 2 with two games returns here.
                if (selectedTab >= refreshables.size || selectedTab >= games.size) return

                // 通知当前显示的列表界面刷新
                refreshables[selectedTab].onResult(games[selectedTab].gameId.toInt())
            }
        })
    }

    override fun onFragmentInvisible() {
        super.onFragmentInvisible()
        // Stops the barrage timer whenever this fragment is hidden.
        BarrageManager.getOrCreate().stopTimer()
    }

    override val layoutResId get() = R.layout.app_bar_tabs

    override fun initView(savedInstanceState: Bundle?, intent: Intent?) {
        // Binding must be set first, because the listeners and both loads below use it.
        binding = AppBarTabsBinding.bind(requireView())

        if (arguments != null) {
            // Without arguments, gameId stays 0 for both loads.
            gameId = requireArguments().getInt("gameId")
        }

        binding.appBar.addOnOffsetChangedListener(
            AppBarLayout.OnOffsetChangedListener { layout, offset -> onAppBarOffsetChanged(layout, offset) }
        )
        binding.refreshLayout.setOnRefreshListener(::onRefresh)

        loadBanners()
        loadGames()
    }
}

/*
 * Builds the home screen, binding several independent HomeApi results into the views of
 * AppBarPagerBinding: top rooms, top and bottom banners, the game tab list, and the user's own and
 * matched partner info. The game list feeds both the pager pages and the tab titles, so games and
 * fragments are filled together in the same order and index i of one matches index i of the other.
 * currentPosition follows the selected page, and pull-to-refresh uses it to ask only that page to
 * reload. Refresh is enabled only while the app bar is fully expanded and no follow touch is
 * active, combining a flag from the offset listener with one from the EventBus subscriber.
 */
package app.home

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.raltedor.arouter.core.RouterManager
import com.melnovel.common.base.BaseFragment
import com.melnovel.common.entity.BannerVO
import com.melnovel.common.entity.GameVO
import com.melnovel.common.entity.HomeInfoEntity
import com.melnovel.common.entity.TopRoomEntity
import com.melnovel.common.entity.UserInfoEntity
import com.melnovel.common.event.FollowTouchEvent
import com.melnovel.common.utils.BannerNavigationHelper
import com.melnovel.common.utils.UserInfoCache
import com.melnovel.common.utils.banner.BannerItem
import com.melnovel.common.utils.banner.BannerSetup
import com.melnovel.common.utils.clickWithTrigger
import com.melnovel.home.home.driftbottle.DriftBottleActivity
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayoutMediator
import app.drift.notice.BarrageManager
import room.ChatRoomService
import app.room.callback.UserApi
import chatroom.home.HomeApi
import com.MelnoVel.app.R
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import room.service.RoomResultCallback
import ui.binding.AppBarPagerBinding

class HomeFragment2 : BaseFragment() {

    /**
     * Only set for positions that have a matching game; the refresh handler uses it to pick which
     * page to reload.
     */
    private var currentPosition : Int = 0

    companion object Factory {
        /**
         * The id travels in the arguments bundle rather than a field, so it is still there when
         * the system recreates the fragment and initView reads it back.
         */
        fun create(gameId:Int): HomeFragment2 {
            val roomFragment = HomeFragment2()
            val bundle = Bundle()
            bundle.putInt("gameId", gameId)
            roomFragment.arguments = bundle
            return roomFragment
        }
    }

    /**
     * Stays 0 when no arguments were given; it is sent to both the game list request and the top
     * banner request.
     */
    private var gameId = 0
    /**
     * Set by followTouch; while true, pull-to-refresh stays disabled even with the app bar fully
     * expanded.
     */
    private var followTouched = false
    private var appBarExpanded = false
    private lateinit var binding: AppBarPagerBinding
    /**
     * The same list instance is handed to HomePagerAdapter, so pages appended here appear once
     * notifyDataSetChanged is called.
     */
    private val fragments: MutableList<Fragment> = mutableListOf()
    private var pagerAdapter: HomePagerAdapter? = null
    private val items: MutableList<RoomResultCallback<Int>> = mutableListOf()
    /**
     * Holds only games with a positive id, in the same order as fragments, so games[i] gives the
     * title and id for page i.
     */
    private val games: MutableList<GameVO> = mutableListOf()
    /**
     * Read from the cache once on first access and then kept, so a later change to the cached user
     * is not seen by this fragment.
     */
    private val userInfo: UserInfoEntity? by lazy { UserInfoCache.getCachedUserInfo() }


    /**
     * Unlike the bottom banners, a click here also calls reportBehavior before navigating and
     * passes an extra argument to navigateBanner.
     */
    private fun showTopBanners(books: List<BannerVO>?) {
        val viewModel = toBannerItems(books)
        val bannerSetup = BannerSetup()

        bannerSetup.bind(binding.topView.topBanner, context, viewModel) { view, position, model->
            UserApi.getInstance()?.reportBehavior(3)
            BannerNavigationHelper.getInstance().navigateBanner(requireContext(), model, 1)
        }
    }

    /**
     * Keeps the incoming order; a null list gives an empty list, and goto1 is stored as its string
     * form in bannerType.
     */
    private fun toBannerItems(books: List<BannerVO>?): List<BannerItem> {
        val viewModel = mutableListOf<BannerItem>()
        books?.forEach {
            val banner = BannerItem()
            // A missing pic or outUrl is kept as an empty string, and the banner is still shown.
            banner.picUrl = it.pic ?: ""
            banner.androidLink = it.outUrl ?: ""
            banner.bannerId = it.bannerId.toInt()
            banner.bannerType = it.goto1.toString()
            viewModel.add(banner)
        }
        return viewModel
    }

    private fun showBottomBanners(books: List<BannerVO>?) {
        val viewModel = toBannerItems(books)
        val bannerSetup = BannerSetup()

        bannerSetup.bind(binding.topView.bottomBanner,context, viewModel) { view, position, model->
            BannerNavigationHelper.getInstance().navigateBanner(requireContext(), model)
        }
    }

    override val layoutResId: Int get() = R.layout.homeFragment

    override fun initView(savedInstanceState: Bundle?, intent: Intent?) {
        // Binds to the view that is already inflated from layoutResId, so this must run after the
        // view exists.
        binding = AppBarPagerBinding.bind(requireView())

        if (arguments != null) {
            gameId = requireArguments().getInt("gameId")
        }
        // Registered on the first view setup and released only in onDestroy. followTouch touches
        // views, so it runs on the main thread.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }

        //下拉刷新加载监听
        binding.appBar.addOnOffsetChangedListener({ appBarLayout:AppBarLayout, verticalOffset:Int ->

            appBarExpanded = verticalOffset == 0
            updateRefreshEnabled()

        })

        binding.refreshLayout.setOnRefreshListener {

            HomeApi.getInstance().loadHomeInfo(object : HomeApi.HomeInfoCallback{
                override fun onSuccess(data: HomeInfoEntity)
                {
                    // The spinner is stopped as soon as the home info succeeds, before the reloads
                    // below, which finish on their own.
                    binding.refreshLayout.setRefreshing(false)

                    //不为空，重新加载
                    loadTopRoomsIfNotEmpty()
                    loadTopBanners()
                    loadBottomBanners()
                    bindUserInfo()
                    // Both bounds are checked because a refresh can finish before the game list
                    // has arrived; with both lists empty and currentPosition 0, no page is asked
                    // to reload.
                    if (currentPosition < fragments.size &&
                        currentPosition < games.size){
                        //已加载状态，重新加载房间数据
                        if (fragments[currentPosition] is RoomListFragment){
                            (fragments[currentPosition] as RoomListFragment).onResult(games[currentPosition].gameId.toInt())
                        }else if (fragments[currentPosition] is FollowListFragment){
                            (fragments[currentPosition] as FollowListFragment).onResult(games[currentPosition].gameId.toInt())
                        }
                    }
                }
            })
        }

        // Each request binds its own views when it returns, so these results can arrive in any
        // order.
        loadTopRooms()
        loadTopBanners()
        loadBottomBanners()
        loadGames()
        bindUserInfo()
    }

    /**
     * Pairs with onResume, which attaches the barrage container again when the fragment comes
     * back.
     */
    override fun onFragmentInvisible() {
        super.onFragmentInvisible()
        // 停止弹幕
        BarrageManager.getOrCreate().stopTimer()
    }

    /**
     * MAIN delivery is needed because updateRefreshEnabled changes the enabled state of a view.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun followTouch(followTouchEvent: FollowTouchEvent) {
        followTouched = followTouchEvent.isFollowTouch
        updateRefreshEnabled()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the one-time register in initView.
        EventBus.getDefault().unregister(this)
    }

    private fun loadGames() {

        // The pager and tab mediator are set up while the lists are empty; tabs and pages fill in
        // once the request returns and the adapter is notified.
        setupViewPager()

        games.clear()
        fragments.clear()
        HomeApi.getInstance().loadGameNavList(
            gameId,
            object : HomeApi.GameNavListCallback
            {
                @SuppressLint("NotifyDataSetChanged")
                override fun onSuccess(entities: List<GameVO>)
                {
                    // Entries with gameId 0 or less are dropped. Example: ids [0, 100015, 7] give
                    // two pages, a FollowListFragment then RoomListFragment(7), and two games.
                    entities.forEach {
                        if (it.gameId >0){
                            if (it.gameId == 100015L){
                                // 新增关注Fragment
                                val followFragment = FollowListFragment()
                                items.add(followFragment)
                                fragments.add(followFragment)
                            }else{
                                val roomFragment = RoomListFragment.newInstance(it.gameId.toInt())
                                items.add(roomFragment)
                                fragments.add(roomFragment)
                            }
                            games.add(it)
                        }
                    }

                    // 刷新适配器
                    pagerAdapter?.notifyDataSetChanged()
                }
            })
    }

    private fun loadBottomBanners() {
        // Bottom banners do not depend on gameId, unlike the top banners.
        HomeApi.getInstance().loadJinGangBannerList(9, object : HomeApi.BannerListCallback{
            override fun onSuccess(datas: List<BannerVO>) {
                showBottomBanners(datas)
            }
        })
    }

    /**
     * Binds whatever list comes back, even an empty one; the refresh path uses
     * loadTopRoomsIfNotEmpty so an empty reply keeps the icons already shown.
     */
    private fun loadTopRooms() {
        HomeApi.getInstance().loadJinGangList(object : HomeApi.JinGangListCallback {
            override fun onSuccess(list: List<TopRoomEntity>) {
                bindTopRooms(list)
            }
        })
    }
    @SuppressLint("SetTextI18n")
    private fun bindUserInfo() {

        val options = RequestOptions.circleCropTransform()

        // Name and avatar are set only when the user is cached, while the match query below still
        // runs and falls back to user id 0.
        if (userInfo != null){

            binding.topView.nameText.text = userInfo!!.name

            Glide.with(requireContext()).load(userInfo!!.avatar)
                .apply(options)
                .diskCacheStrategy(DiskCacheStrategy.ALL).into(binding.topView.avatarView)
        }

        ChatRoomService.getInstance()?.queryHeavenMadeMatch(userInfo?.userId ?: 0L
        ) { levelEntity ->

            if (!isAdded) return@queryHeavenMadeMatch

            // A null reply is treated as no match: level 0, a fixed placeholder name, a plain
            // color avatar and dimmed name text.
            if (levelEntity == null){

                binding.topView.levelText.text = "Lv.0"
                binding.topView.otherNameText.text = "暂无"

                binding.topView.otherAvatarView.setImageResource(R.color.noMatchAvatar)
                binding.topView.otherNameText.setTextColor(Color.parseColor("#4DFFFFFF"))
            }else{

                // For example, level 3 is shown as "Lv.3".
                binding.topView.levelText.text = "Lv."+levelEntity.level
                binding.topView.otherNameText.text = levelEntity.otherName

                Glide.with(requireContext()).load(levelEntity.otherPhoto)
                    .apply(options)
                    .diskCacheStrategy(DiskCacheStrategy.ALL).into(binding.topView.otherAvatarView)

                binding.topView.otherNameText.setTextColor(Color.parseColor("#FFFFFF"))
            }

            //绑定另一半信息
        }
    }

    private fun loadTopRoomsIfNotEmpty() {
        HomeApi.getInstance()
            .loadRecommendRooms(object : HomeApi.RecommendRoomsCallback {
                override fun onSuccess(recommendRooms: List<TopRoomEntity>)
                {
                    // An empty list is skipped so a refresh never clears the icons set by an
                    // earlier load.
                    if (recommendRooms.isNotEmpty()) {
                        bindTopRooms(recommendRooms)
                    }
                }
            })
    }

    private fun loadTopBanners() {
        HomeApi.getInstance().loadBannerList(gameId, object : HomeApi.BannerListCallback{
            override fun onSuccess(datas: List<BannerVO>) {
                showTopBanners(datas)
            }
        })
    }

    private fun setupViewPager() {
        // The default limit leaves offscreen pages to its RecyclerView's own
        // caching.
        binding.pager.setOffscreenPageLimit(ViewPager2.OFFSCREEN_PAGE_LIMIT_DEFAULT)
        // With saving off, ViewPager2 does not restore its page after recreation; page 0 is
        // selected at the end instead.
        binding.pager.setSaveEnabled(false)
        pagerAdapter = HomePagerAdapter(this, fragments)
        binding.pager.setAdapter(pagerAdapter)

        // TabLayoutMediator is attached with its default auto refresh, so notifyDataSetChanged in
        // loadGames also rebuilds the tabs and calls this strategy again.
        TabLayoutMediator(
            binding.tabs,
            binding.pager,
            TabLayoutMediator.TabConfigurationStrategy { tab, position ->
                if (position < games.size) {
                    tab.setText(games[position].name)
                }
            }
        ).attach()

        binding.pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)

                if (position >= games.size) {
                    return
                }
                currentPosition = position
            }
        })

        binding.pager.setCurrentItem(0, false)
    }

    private fun updateRefreshEnabled() {

        // Example: expanded with no follow touch gives enabled; if the bar is collapsed or a
        // follow touch is active, refresh is off.
        binding.refreshLayout.setEnabled(appBarExpanded && !followTouched)
    }

    override fun onResume() {
        super.onResume()
        // Runs on each resume, after onFragmentInvisible stopped the timer.
        BarrageManager.getOrCreate().attachContainer(binding.topView.homeBarrageView)
    }

    private fun bindTopRooms(items: List<TopRoomEntity>) {

        // Called from network callbacks that can arrive after detach, when requireContext and
        // requireActivity would throw.
        if (!isAdded) return

        items.forEach {
            // position picks which icon is bound; any other value is ignored. 11 and 14 both write
            // activityIcon, so whichever comes later in the list sets its image and click target.
            when (it.position) {

                11 -> {
                    // 活动
                    Glide.with(requireContext()).load(it.imgUrl)
                        .placeholder(R.drawable.activityPlaceholder)
                        .into(binding.topView.activityIcon)

                    binding.topView.activityIcon.clickWithTrigger {
                        RouterManager.getInstance().build("/module_home/ActivitiesListActivity")
                            .navigation(this@HomeFragment2)
                    }
                }
                13 -> {
                    // 漂流瓶
                    Glide.with(requireContext()).load(it.imgUrl)
                        .placeholder(R.drawable.driftBottlePlaceholder)
                        .error(R.drawable.driftBottlePlaceholder)
                        .into(binding.topView.driftBottleIcon)

                    // Uses the debounced click helper, as the other icons do.
                    binding.topView.driftBottleIcon.clickWithTrigger {
                        DriftBottleActivity.start(requireActivity())
                    }
                }
                14 -> {
                    // 情侣空间
                    Glide.with(requireContext()).load(it.imgUrl)
                        .placeholder( R.drawable.activityPlaceholder)
                        .error(R.drawable.activityPlaceholder)
                        .into(binding.topView.activityIcon)

                    // 配对空间
                    binding.topView.activityIcon.clickWithTrigger {
                        RouterManager.getInstance().build("/module_mine/LoveSpaceActivity")
                            .navigation(this@HomeFragment2)
                    }
                }
            }
        }
    }
}

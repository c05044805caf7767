/*
 * Shows a gift-ranking screen with a last-week top list, a this-week gift list, and one ranking
 * tab per gift whose top user fills a header. initPresenter creates the API, wires both adapters,
 * starts both requests and sets up the pager with a page-change callback. When the this-week
 * response arrives, bindGiftList refreshes the list, and bindRanking rebuilds titles, fragments
 * and rankUsers as index-aligned lists. It then installs a new pager adapter and reattaches tabs
 * only when the titles changed. Selecting a page reads rankUsers at that index and fills the
 * header through bindTopUser, and the refresh button repeats the this-week request.
 */
package com.melnovel.home.home.ralvivo.activity

import android.os.Bundle
import android.view.View
import androidx.viewpager2.widget.ViewPager2
import api.ApiService
import app.base.BaseActivity
import ui.binding.MainScreenBinding
import com.raltedor.arouter.annotation.ARouter
import com.raltedor.arouter.core.RouterManager
import com.raltedor.http.core.HttpHelper
import com.melnovel.common.entity.BaseEntity
import com.melnovel.common.utils.UserInfoCache
import com.melnovel.common.utils.clickWithTrigger
import com.melnovel.common.utils.web.WebActivity
import com.melnovel.home.entity.RalviVoEntity
import com.melnovel.home.entity.RalviVoUserInfo
import com.melnovel.home.home.ralvivo.adapter.RalviVoLastTopAdapter
import com.melnovel.home.home.ralvivo.adapter.RalviVoListAdapter
import com.google.android.material.tabs.TabLayoutMediator
import grid.SpacingItemDecoration
import com.melnovel.common.utils.DeviceUtils2
import app.http.RequestBodies
import app.http.ResultCallback
import media.SvgaLoader
import okhttp3.RequestBody
import app.adapter2.TabPagerAdapter
import ralvivo.ranking.RalviVoRankingFragment
import com.MelnoVel.app.R
import java.util.HashMap
import app.json.setInvisible
import app.json.setVisible

@ARouter(path = "/module_home/RalviVoMainActivity")
class RalviVoMainActivity : BaseActivity<MainScreenBinding>() {
    private lateinit var api: ApiService
    private lateinit var ralviVoLastTopAdapter: RalviVoLastTopAdapter
    private lateinit var giftListAdapter: RalviVoListAdapter
    /**
     * Tab titles, pager fragments and rankUsers are filled together in addGiftTab, so index i in
     * each refers to the same gift; onPageSelected relies on this.
     */
    private val titles = mutableListOf<String>()
    private val fragments = mutableListOf<RalviVoRankingFragment>()
    private lateinit var pagerAdapter: TabPagerAdapter
    /**
     * Last page whose header was filled; bindRanking reapplies it to the new adapter so a refresh
     * keeps the selected tab.
     */
    private var currentPosition = 0

    /**
     * Top user of each gift tab, or null when that gift has no users.
     */
    private val rankUsers = mutableListOf<RalviVoUserInfo?>()
    /**
     * Kept so onDestroy can unregister the same instance; it is only assigned in setupViewPager,
     * so onDestroy throws if that never ran.
     */
    private lateinit var callback: ViewPager2.OnPageChangeCallback

    override fun createBinding(): MainScreenBinding {
        return MainScreenBinding.inflate(layoutInflater)
    }

    override fun initViews() {
        // The three entries open the same ranking route and differ only in the type extra: 1, 2 or
        // 3.
        viewBinding.firstRankingEntry.setOnClickListener {
            RouterManager.getInstance()
                .build("/module_home/RalviVoRankingActivity")
                .withInt("type", 1)
                .navigation(this)
        }
        viewBinding.secondRankingEntry.setOnClickListener{
            RouterManager.getInstance()
                .build("/module_home/RalviVoRankingActivity")
                .withInt("type", 2)
                .navigation(this)
        }
        viewBinding.thirdRankingEntry.setOnClickListener{
            RouterManager.getInstance()
                .build("/module_home/RalviVoRankingActivity")
                .withInt("type", 3)
                .navigation(this)
        }
        viewBinding.ralviVoWebEntry.setOnClickListener {
            WebActivity.start(this, "https://h5.example/act/gift_star.html", "")
        }
        // The refresh reruns only the this-week request, and clickWithTrigger is given a 1000 ms
        // interval for repeated taps.
        clickWithTrigger(viewBinding.refreshButton, 1000L) {
            loadGiftStars()
        }
        viewBinding.backButton.setOnClickListener {
            finish()
        }
        // This reads ralviVoLastTopAdapter, so setupLastTopAdapter must already have run, since
        // reading a lateinit before assignment throws. Only taps on the avatar child open the
        // profile of the user at that position.
        ralviVoLastTopAdapter.setOnItemChildClickListener { adapter, view, position ->
            if (view.id == R.id.avatar) {
                val user = adapter.data[position] as RalviVoUserInfo
                RouterManager.getInstance()
                    .build("/module_mine/UserInfoActivity")
                    .withInt("userId", user.userId)
                    .navigation(this)
            }
        }
    }

    override fun initPresenter(savedInstanceState: Bundle?) {
        viewBinding.statusBarView.layoutParams = createLinearLayoutParams()

        // 1. 初始化 API 服务
        api = retrofit.createService(ApiService::class.java)
        // 2. 初始化适配器
        setupLastTopAdapter()
        setupGiftListAdapter()
        // 3. 接口数据初始化
        loadLastTopUsers()
        // The this-week response later drives bindRanking, which replaces the empty pager adapter
        // that setupViewPager creates below.
        loadGiftStars()
        // 4. 页面适配
        setupViewPager()
    }

    // 初始化上周最佳适配器
    private fun setupLastTopAdapter() {
        ralviVoLastTopAdapter = RalviVoLastTopAdapter()
        viewBinding.feedList.apply {
            adapter = ralviVoLastTopAdapter
        }
    }

    // 获取上周最佳礼物之星榜
    private fun loadLastTopUsers() {
        addSubscription(
            HttpHelper.Builder.builder(
                api.fetchLastWeekGiftStars()
            ).callback(object : ResultCallback<BaseEntity<List<RalviVoUserInfo>>>() {
                override fun onData(base: BaseEntity<List<RalviVoUserInfo>>) {
                    ralviVoLastTopAdapter.setNewData(base.data)

                    val topSingle = base.data
                    // Spacing depends on the item count: exactly 3 users gives 15 dp, and any
                    // other count, including 0 for null data, gives 20 dp.
                    viewBinding.feedList.addItemDecoration(
                        SpacingItemDecoration(
                            base.data?.size ?: 0,
                            DeviceUtils2.dpToPx(if (topSingle?.size == 3) 15f else 20f)
                        )
                    )
                }
            }).toSubscribe()
        )
    }

    // 初始化本周礼物适配器
    private fun setupGiftListAdapter() {
        giftListAdapter = RalviVoListAdapter()
        viewBinding.commentList.apply {
            adapter = giftListAdapter
        }
    }

    // 获取本周礼物榜
    private fun loadGiftStars() {
        val requestBody = buildRequestBody()
        addSubscription(
            HttpHelper.Builder.builder(
                api.queryRalviVoThisWeek(requestBody)
            ).callback(object : ResultCallback<BaseEntity<List<RalviVoEntity>>>() {
                override fun onData(base: BaseEntity<List<RalviVoEntity>>) {
                    // Null data ends the callback with no change, so the previous list, tabs and
                    // header stay as they were.
                    bindGiftList(base.data ?: return)
                }
            }).toSubscribe()
        )
    }

    /**
     * Builds a fresh form body on each call with the single parameter type = 1.
     */
    private fun buildRequestBody(): RequestBody {
        val params: MutableMap<String, Any> = HashMap()
        params["type"] = 1
        return RequestBodies.formatBody(params)
    }

    // 接口数据填充
    private fun bindGiftList(data: List<RalviVoEntity>) {
        giftListAdapter.setNewData(data)
        viewBinding.commentList.let { recyclerView ->
            if (recyclerView.itemDecorationCount > 0) {
                recyclerView.removeItemDecorationAt(0)
            }
            // For example, 3 gifts give 15 dp spacing and 4 gifts give 20 dp.
            recyclerView.addItemDecoration(
                SpacingItemDecoration(
                    data.size,
                    DeviceUtils2.dpToPx(if (data.size == 3) 15f else 20f)
                )
            )
        }
        bindRanking(data)
    }

    private fun bindRanking(rankList: List<RalviVoEntity>) {
        // All three lists are cleared together and refilled in response order, one entry per gift,
        // so they stay the same length.
        titles.clear()
        fragments.clear()
        rankUsers.clear()

        // For gift A with users [u1, u2, u3] and gift B with none, titles become [A, B], the
        // fragments get [u2, u3] and [], and rankUsers becomes [u1, null].
        rankList.forEach { rank ->
            val users = rank.userList
            addGiftTab(rank.giftName, users)
        }
        // 重新设置适配器
        pagerAdapter = TabPagerAdapter(this, fragments)
        // A new adapter is built from the refilled fragments list on every refresh.
        viewBinding.viewPager.adapter = pagerAdapter

        // 恢复当前位置
        viewBinding.viewPager.setCurrentItem(
            currentPosition,
            false
        )

        // Called after the adapter is set, so the tabs are bound to the current adapter's pages.
        setupTabLayout()
    }

    /**
     * The first user goes to the header and the rest, via drop(1), to the fragment, so a gift with
     * zero or one user gives its fragment no rows.
     */
    private fun addGiftTab(giftName: String, users: List<RalviVoUserInfo>) {
        // 添加 Tab 标题
        titles.add(giftName)

        // 创建并添加 Fragment
        fragments.add(
            RalviVoRankingFragment.newInstance(
                giftName = giftName,
                list = users.drop(1)
            )
        )
        // A gift with no users has no top user (null). This call sets giftName on the shared
        // user object so that bindTopUser can show "送出 <gift>" for it.
        users.firstOrNull()?.giftName = giftName
        // 添加榜首用户
        rankUsers.add(users.firstOrNull())
    }

    /**
     * Runs once from initPresenter with the still-empty fragments list; bindRanking later replaces
     * the adapter but keeps this callback.
     */
    private fun setupViewPager() {
        // 设置预加载页面数量
        viewBinding.viewPager.offscreenPageLimit = 2

        pagerAdapter = TabPagerAdapter(this, fragments)
        viewBinding.viewPager.adapter = pagerAdapter

        callback = object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // 当页面发生变化时，执行的逻辑
                if (position >= titles.size) {
                    // Guards the rankUsers lookup below: rankUsers has as many entries as titles,
                    // so a larger position would be out of range.
                    return
                }
                val topUserInfo = rankUsers[position]
                bindTopUser(topUserInfo)

                // Recorded only for valid positions, so bindRanking restores only an index that
                // had a top-user entry.
                currentPosition = position
            }
        }
        viewBinding.viewPager.registerOnPageChangeCallback(callback)
    }

    private fun setupTabLayout() {
        // A missing tab or null text becomes the string "null" through toString on a nullable
        // value, which does not match a real title.
        val currentTabs = mutableListOf<String>()
        for (i in 0 until viewBinding.tabLayout.tabCount) {
            currentTabs.add(viewBinding.tabLayout.getTabAt(i)?.text.toString())
        }
        // The mediator is created and attached only when there are no tabs yet or the texts differ
        // from titles; with identical titles after a refresh, the existing tabs stay and
        // updateTabWidth is skipped.
        if (viewBinding.tabLayout.tabCount == 0 || currentTabs != titles) {
            // 使用 TabLayoutMediator 自动绑定 Tab 和 ViewPager2
            TabLayoutMediator(viewBinding.tabLayout, viewBinding.viewPager) { tab, position ->
                if (position >= titles.size){
                    // A position beyond titles leaves that tab without text.
                    return@TabLayoutMediator
                }
                tab.setText(titles[position])
            }.attach()

            // 根据 tab 数量调整宽度
            updateTabWidth()
        }
    }


    private fun updateTabWidth() {
        // Width follows the tab count: 1 tab gives 100 dp with no separator, 2 give 200 dp, and 0
        // or 3 or more fall to the else branch with 300 dp.
        when (titles.size) {
            1 -> {
                viewBinding.tabContainer.layoutParams.width = DeviceUtils2.dpToPx(100f)
                viewBinding.tabSeparator.visibility = View.GONE
            }
            2 -> {
                viewBinding.tabContainer.layoutParams.width = DeviceUtils2.dpToPx(200f)
                viewBinding.tabSeparator.visibility = View.VISIBLE
            }
            else -> {
                viewBinding.tabContainer.layoutParams.width = DeviceUtils2.dpToPx(300f)
                viewBinding.tabSeparator.visibility = View.VISIBLE
            }
        }
    }
    /**
     * Fills the header: the else branch shows the tab's top user with rank, gift and count, and
     * the first branch shows the cached current user.
     */
    private fun bindTopUser(user: RalviVoUserInfo?){
        val options = com.bumptech.glide.request.RequestOptions.circleCropTransform()
        val cache = UserInfoCache
        // When the tab has no top user, or it is not the cached current user, the current user is
        // shown as not ranked ("未上榜", "-"). In that case giftCountText is cleared.
        if(user == null || user.userId.toLong() != cache.getCachedUserInfo()?.userId){
            // If no user info is cached, the cached userId is null and never equals user.userId,
            // so this branch runs and passes a null photo and name.
            com.bumptech.glide.Glide.with(this@RalviVoMainActivity).load(cache.getCachedUserInfo()?.photo)
                .apply(options)   // 设置图片圆形显示
                .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL)
                .into(viewBinding.includeRanking.avatarView)
            // The decoration animation is shown only for a non-blank value; otherwise its view is
            // set invisible.
            if (cache.getCachedUserInfo()?.decoration?.isNotBlank() == true) {
                SvgaLoader.getInstance()
                    .with(this@RalviVoMainActivity)
                    .load(cache.getCachedUserInfo()?.decoration)
                    .into(viewBinding.includeRanking.svgaImageView)
                viewBinding.includeRanking.svgaImageView.setVisible()
            } else {
                viewBinding.includeRanking.svgaImageView.setInvisible()
            }
            viewBinding.includeRanking.rankText.text = "未上榜"
            viewBinding.includeRanking.nameText.text = cache.getCachedUserInfo()?.name
            viewBinding.includeRanking.giftText.text = "-"
            viewBinding.includeRanking.giftCountText.text = ""
        } else {
            com.bumptech.glide.Glide.with(this@RalviVoMainActivity).load(user.photo)
                .apply(options)   // 设置图片圆形显示
                .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL)
                .into(viewBinding.includeRanking.avatarView)
            if (user.decoration.isNotBlank()) {
                SvgaLoader.getInstance()
                    .with(this@RalviVoMainActivity)
                    .load(user.decoration)
                    .into(viewBinding.includeRanking.svgaImageView)
                viewBinding.includeRanking.svgaImageView.setVisible()
            } else {
                viewBinding.includeRanking.svgaImageView.setInvisible()
            }
            // A rankType above 0 is shown as the rank number, so 2 shows "2"; 0 or a negative
            // value falls back to the not-ranked text.
            if (user.rankType > 0) {
                viewBinding.includeRanking.rankText.text = user.rankType.toString()
            } else {
                viewBinding.includeRanking.rankText.text = "未上榜"
            }
            viewBinding.includeRanking.nameText.text = user.userName
            // giftName here is the value that addGiftTab copied onto this user from its gift.
            viewBinding.includeRanking.giftText.text = String.format("送出 %s", user.giftName)
            // giftNum is formatted with %d, so 12 becomes "12个".
            viewBinding.includeRanking.giftCountText.text = String.format("%d个", user.giftNum)
        }
    }

    override fun onDestroy() {
        // Unregistered before super.onDestroy so page changes stop reaching this activity's lists.
        viewBinding.viewPager.unregisterOnPageChangeCallback(callback)
        super.onDestroy()
    }

}

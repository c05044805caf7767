/*
 * Shows the gift ranking screen for the "type" extra. On start the activity sets up the gift list
 * adapter and the pager, then chooses a header icon and one of two weekly queries. Each response
 * replaces the gift list and rebuilds the pager with one RalviVoRankingFragment page per gift
 * entity, and TabLayoutMediator links the tabs to the pager. The pager callback stores the
 * selected page in currentPosition, and each rebuild returns to that page. The more button reloads
 * the this-week list and is shown only for type 2.
 */
package com.melnovel.home.home.ralvivo.activity

import android.os.Bundle
import android.view.View
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import api.ApiService
import app.base.BaseActivity
import com.raltedor.arouter.annotation.ARouter
import com.raltedor.http.core.HttpHelper
import com.melnovel.common.entity.BaseEntity
import com.melnovel.common.utils.StatusBarUtils
import com.melnovel.common.utils.clickWithTrigger
import com.melnovel.home.entity.RalviVoEntity
import com.melnovel.home.entity.RalviVoUserInfo
import com.melnovel.home.home.ralvivo.adapter.RalviVoListAdapter
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import grid.SpacingItemDecoration
import com.melnovel.common.utils.DeviceUtils2
import home.R
import app.http.RequestBodies
import app.http.ResultCallback
import okhttp3.RequestBody
import app.adapter2.TabPagerAdapter
import ralvivo.ranking.RalviVoRankingFragment
import ui.binding.TabPagerBinding3

/**
 * 礼物之星 榜单
 */
@ARouter(path = "/module_home/RalviVoRankingActivity")
class RalviVoRankingActivity : BaseActivity<TabPagerBinding3>() {

    /**
     * Written only by the page callback and never reset, so after a reload the pager and tab
     * selection go back to the page the user last had open.
     */
    private var currentPosition: Int = 0 //记录当前选择的tab位置

    //礼物之星 榜单列表
    private val  fragments: MutableList<Fragment> = ArrayList()
    /**
     * Kept parallel to fragments: index i in both comes from the same entity, and the tab code
     * reads titles by pager position.
     */
    private val  titles: MutableList<String> = ArrayList()


    private lateinit var ralviVoListAdapter: RalviVoListAdapter
    /**
     * Must run before any response arrives, because bindRanking calls setNewData on this lateinit
     * adapter.
     */
    private fun setupRecyclerView() {
        ralviVoListAdapter = RalviVoListAdapter()
        binding.listView.adapter = ralviVoListAdapter
    }

    private lateinit var api : ApiService
    override fun initPresenter(savedInstanceState: Bundle?) {


        //返回按钮下移状态栏高度
        val backParams = binding.backButton.layoutParams as RelativeLayout.LayoutParams
        backParams.topMargin = StatusBarUtils.getStatusBarHeight(this)
        // The params are assigned back so the new top margin is applied to the view.
        binding.backButton.layoutParams = backParams

        // A missing extra is treated as type 1.
        val type = intent.getIntExtra("type", 1)
        // Created before selectType, because both load methods call this service.
        api =  retrofit.createService(ApiService::class.java)

        updateExtraVisibility(type)

        setupRecyclerView()
        setupViewPager()
        selectType(type)
    }


    private fun updateExtraVisibility(type: Int) {
        // Only type 2 shows this button, and its click handler in initViews reloads the this-week
        // list.
        if (type == 2) binding.moreButton.visibility = View.VISIBLE
        else binding.moreButton.visibility = View.GONE
    }

    private lateinit var callback: ViewPager2.OnPageChangeCallback
    private fun setupViewPager() {
        binding.viewPager.offscreenPageLimit = 2
        // Starts with an empty fragment list. refreshPager later installs a new adapter for each
        // response.
        binding.viewPager.adapter = TabPagerAdapter(this, fragments)
        callback = object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // Ignores positions with no title, so currentPosition stays within the tabs built
                // from the last response.
                if (position >= titles.size)  return
                currentPosition = position
            }
        }
        binding.viewPager.registerOnPageChangeCallback(callback)
    }


    private fun selectType(type: Int) {

        // 1 queries last week with type 1, 2 queries this week with type 2, and 3 queries last
        // week with type 2. Any other value changes no icon and loads nothing, so the list and
        // tabs stay empty.
        when (type) {
            1 -> {
                binding.sortIcon.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.gift_star_header_type1))
                loadRanking(type)
            }
            2 -> {
                binding.sortIcon.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.gift_star_header_type2))
                loadDefaultRanking()

            }
            3 -> {
                binding.sortIcon.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.gift_star_header_type3))
                loadRanking(2)
            }
        }
    }

    private fun loadRanking(type: Int) {
        addSubscription(HttpHelper.Builder.builder(api.queryRalviVoLastWeek(buildRequestBody(type)))
            .callback(object : ResultCallback<BaseEntity<List<RalviVoEntity>>>() {
                override fun onData(baseEntity: BaseEntity<List<RalviVoEntity>>) {
                    // Null data returns early and leaves the list and tabs as they were.
                    val ralviVoEntities = baseEntity.data ?: return
                    bindRanking(ralviVoEntities)
                }
            }).toSubscribe())
    }

    private fun loadDefaultRanking() {
        addSubscription(HttpHelper.Builder.builder(api.queryRalviVoThisWeek(buildRequestBody(2)))
            .callback(object : ResultCallback<BaseEntity<List<RalviVoEntity>>>() {
                override fun onData(baseEntity: BaseEntity<List<RalviVoEntity>>) {
                    val ralviVoEntities = baseEntity.data ?: return
                    bindRanking(ralviVoEntities)
                }
            }).toSubscribe())
    }


    /**
     * The body carries only the "type" field. The type 3 case therefore sends 2 here.
     */
    private fun buildRequestBody(type: Int): RequestBody {
        val params : MutableMap<String, Any> = HashMap()
        params["type"] = type
        return RequestBodies.formatBody(params)
    }


    /**
     * Rebuilds everything from the response: gift list items, item spacing, tab titles and pager
     * pages.
     */
    private fun bindRanking(ralviVoEntities: List<RalviVoEntity>) {
        ralviVoListAdapter.setNewData(ralviVoEntities)

        //解决数据源改变 从而itemDecoration重复添加
        if (binding.listView.itemDecorationCount > 0) {
            binding.listView.removeItemDecorationAt(0)
        }
        // Spacing is 15dp when there are exactly three gifts and 20dp otherwise, and the gift
        // count is passed to the decoration together with it.
        binding.listView.addItemDecoration(SpacingItemDecoration(ralviVoEntities.size, DeviceUtils2.dpToPx(if (ralviVoEntities.size == 3) 15F else 20F)))

        // Both lists are cleared together so a reload replaces the pages instead of appending
        // them, and titles stays aligned with fragments.
        titles.clear()
        fragments.clear()
        ralviVoEntities.forEach { ralviVoEntity ->
            addTabPage(ralviVoEntity.giftName, ralviVoEntity.userList)
        }
        refreshPager()
    }


    private fun refreshPager() {
        // A new adapter is built over the refilled list, and the stored page is restored without
        // animation.
        binding.viewPager.adapter =  TabPagerAdapter(this, fragments)
        binding.viewPager.setCurrentItem(currentPosition, false)
        // This runs after the new adapter is set, because the mediator builds tabs from the
        // pager's adapter.
        setupTabLayout()
    }

    private fun addTabPage(giftName: String, userList: List<RalviVoUserInfo>) {
        titles.add(giftName)
        fragments.add(RalviVoRankingFragment.newInstance(giftName, userList))
    }

    /** 初始设置页面 */
    private fun setupTabLayout() {
        val tabTexts: MutableList<String> = ArrayList()
        val count = binding.tabLayout.tabCount
        for (i in 0 until count) {
            // A tab whose text is null adds the string "null" here, which then never matches a
            // title.
            tabTexts.add(binding.tabLayout.getTabAt(i)?.text.toString())
        }
        // The mediator is attached again only when there are no tabs yet or the gift names
        // changed. Reloading the same names, for example through the more button, keeps the
        // existing tabs.
        if (binding.tabLayout.tabCount == 0 || tabTexts != titles) {
            //tabLayout 和 viewpager 关联
            val firstTab = binding.tabLayout.getTabAt(currentPosition)
            // getTabAt returns null when currentPosition is past the existing tabs, and then
            // nothing is selected.
            firstTab?.select()

            val tabMediator: TabLayoutMediator =
                TabLayoutMediator(
                    binding.tabLayout,
                    binding.viewPager
                ) { tab: TabLayout.Tab, position: Int ->  bindTabTitle(tab, position) }

            // Attaching creates one tab per pager page and names each one through bindTabTitle.
            tabMediator.attach()
            updateTabWidth()
        }
    }

    private fun updateTabWidth() {
        // One tab gives 100dp and hides the filter icon, and two tabs give 200dp. Three or more
        // tabs, and also zero, fall to the else branch and give 300dp.
        when (titles.size) {
            1 -> {
                binding.contentFrame.layoutParams.width = DeviceUtils2.dpToPx(100f)
                binding.filterIcon.visibility = View.GONE
            }
            2 -> {
                binding.contentFrame.layoutParams.width = DeviceUtils2.dpToPx(200f)
                binding.filterIcon.visibility = View.VISIBLE
            }
            else -> {
                binding.contentFrame.layoutParams.width = DeviceUtils2.dpToPx(300f)
                binding.filterIcon.visibility = View.VISIBLE
            }
        }
    }

    /** 动态创建标签标题  */
    private fun bindTabTitle(tab: TabLayout.Tab, position: Int) {
        // A position with no matching title leaves the tab text unset.
        if (position >= titles.size) return
        tab.setText(titles[position])
    }



    override fun createBinding(): TabPagerBinding3 {
        return TabPagerBinding3.inflate(layoutInflater)
    }



    override fun initViews() {
        binding.backButton.setOnClickListener { view: View? -> finish() }
        clickWithTrigger(binding.moreButton, 1000) {
            // The list is always reloaded with the this-week query and type 2, whatever type
            // opened the screen, and the header icon is not changed.
            loadDefaultRanking()
        }
    }



    override fun onDestroy() {
        // The callback registered in setupViewPager is removed before the base class tears down.
        binding.viewPager.unregisterOnPageChangeCallback(callback)
        super.onDestroy()
    }
}

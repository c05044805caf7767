/*
 * Hosts three tab pages in a ViewPager2 and manages the search, ranking and sign-in buttons at the
 * top. initView binds the layout, then builds the tabs, then asks WalletRepository for the sign-in
 * package config. When that config arrives, it is stored, and the sign button and its dot are
 * shown or hidden. If the user has not signed today, the sign dialog opens after a delay. Closing
 * the dialog through its callback queries the config again, which refreshes the button state.
 */
package app.home

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import com.MelnoVel.app.R
import app.zenraren.SignCallback
import app.zenraren.WalletRepository
import com.melnovel.common.base.BaseFragment
import com.melnovel.common.dialog.SignPrizeDialog
import com.melnovel.common.entity.UserPackageConfigEntity
import com.melnovel.home.home.ranking.RankingActivity
import com.melnovel.home.home.search.SearchActivity
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.gyf.immersionbar.ImmersionBar
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import ui.binding.TabPagerBinding

/**
 * 首页容器 Fragment
 */
class HomeFragment : BaseFragment() {

    /**
     * Assigned at the start of initView, before any other member touches the views.
     */
    private lateinit var binding: TabPagerBinding

    /**
     * Stays null until the sign callback delivers a config, and showSignDialog does nothing while
     * it is null.
     */
    private var userPackage: UserPackageConfigEntity? = null

    private val fragments = mutableListOf<Fragment>()

    override val layoutResId: Int get() = R.layout.homeFragment_3

    override fun initView(savedInstanceState: Bundle?, v: Intent?) {
        binding = TabPagerBinding.bind(requireView())

        ImmersionBar.with(this).statusBarDarkFont(true).init()

        setupTabs()

        userSignContent()

        // 搜索按钮点击事件
        binding.ivSearch.setOnClickListener {
            onSearchClick(it)
        }

        // 排行榜按钮点击事件
        binding.ivRanking.setOnClickListener {
            onRankingClick(it)
        }

        binding.ivSign.setOnClickListener {
            onSignClick(it)
        }


    }

    private fun setupTabs() {
        // 加载数据
        val topTabsList =
            listOf(
                R.drawable.homeTabFirst,
                R.drawable.homeTabSecond,
                R.drawable.homeTabThird
            )

        // The list is cleared so that a second call does not append a second set of pages.
        fragments.clear()

        topTabsList.forEachIndexed { index, res ->
            val type = if (index == 0) {
                1
            } else {
                index + 3 + (if (topTabsList.size == 3) 1 else 0)
            }

            fragments += if (index == 0) {
                HomeFragment2.create(type)
            } else {
                GameDetailFragment.newInstance(type)
            }
        }

        // 禁止缓存缓加载后面的页面
        binding.viewPager.offscreenPageLimit = ViewPager2.OFFSCREEN_PAGE_LIMIT_DEFAULT
        // ViewPager2 does not save or restore its own state.
        binding.viewPager.isSaveEnabled = false
        // Swiping is disabled, so pages change only through the tabs or through code.
        binding.viewPager.isUserInputEnabled = false

        // 设置 ViewPager2 适配器
        val pagerAdapter = HomePagerAdapter(this, fragments)
        binding.viewPager.adapter = pagerAdapter

        // 使用 TabLayoutMediator 来连接 TabLayout 和 ViewPager2
        TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
            bindTabIcon(topTabsList, tab, position)
        }.attach()

        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                topTabsList.size
            }
        })

        // 设置初始页
        binding.viewPager.setCurrentItem(0, false)
    }

    private fun bindTabIcon(topTabsList: List<Int>, tab: TabLayout.Tab, i: Int) {
        // Positions beyond the icon list get no custom view.
        if (i >= topTabsList.size)
            return

        // 创建自定义 TabItem 视图
        val imageView = ImageView(requireContext())
        imageView.setImageResource(topTabsList[i])
        tab.customView = imageView
    }

    /**
     * 搜索按钮 - 跳转到搜索页面
     */
    private fun onSearchClick(view: View) {
        SearchActivity.start(requireActivity())
    }

    /**
     * 排行榜按钮 - 跳转到排行榜页面
     */
    private fun onRankingClick(view: View) {
        RankingActivity.start(requireActivity())
    }

    private fun onSignClick(view: View) {
        showSignDialog()
    }

    /**
     * 显示签到弹窗
     */
    private fun showSignDialog() {
        userPackage?.let { pack ->
            SignPrizeDialog(
                requireActivity(),
                pack
            ) {
                // The dialog's callback reruns the config query, so the button and dot reflect the
                // new sign state.
                userSignContent()
            }.show()
        }
    }

    private fun userSignContent() {
        WalletRepository.getInstance().receiveGiftBagPrize(object : SignCallback {
            override fun userSignContent(entity: UserPackageConfigEntity?) {
                // A null config hides both the sign button and its dot.
                binding.ivSign.visibility = if (entity == null) View.GONE else View.VISIBLE
                binding.signDot.visibility = if (entity == null) View.GONE else View.VISIBLE
                if (entity != null) {
                    userPackage = entity
                    // 根据接口返回的 isSignToday 字段显示/隐藏签到红点
                    // isSignToday 为 true 表示今天已签到，应该隐藏红点
                    // isSignToday 为 false 表示今天未签到，应该显示红点
                    binding.signDot.visibility = if (entity.isSignToday) View.GONE else View.VISIBLE

                    // 只要今天还没签到，就延迟 2 秒再显示签到弹窗
                    if (!entity.isSignToday) {
                        // 保证在 Lifecycle 存活期间触发，避免内存泄漏
                        lifecycleScope.launch {
                            // The coroutine runs in lifecycleScope, so the delay and the dialog
                            // are cancelled if the lifecycle is destroyed first.
                            delay(2_000)
                            showSignDialog()
                        }
                    }
                }
            }
        })
    }


}

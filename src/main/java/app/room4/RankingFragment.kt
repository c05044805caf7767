/*
 * Builds a three-tab ranking screen. initView binds the inflated layout and creates one
 * RoomRankFragment per tab from the constructor's kind, base and limit. It hands these pages to a
 * ViewPager2 through TabPagerAdapter. TabLayoutMediator links the tab bar to the pager and gives
 * each tab a custom title view, and applyTabStyle switches that view's background and text color
 * as the selection changes. The pager must have its adapter before attach() is called.
 */
package app.room4

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import app.adapter2.TabPagerAdapter
import app.binding.TabPagerBinding2
import com.melnovel.common.base.BaseFragment
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.MelnoVel.app.R

class RankingFragment : BaseFragment {
    companion object {
        private val selectedTextColor = Color.parseColor("#251F3D")
        private val unselectedTextColor = Color.parseColor("#ABBCFF")
    }

    private lateinit var binding: TabPagerBinding2

    private val tabTitles = arrayListOf("今日榜", "昨日榜", "本周榜")
    private val fragments: MutableList<Fragment> = mutableListOf()

    private var pagerAdapter: TabPagerAdapter? = null

    private var kind: Int = 0
    private var base: Int = 0
    private var limit: Int = 0

    constructor() : super()

    /**
     * These values live only in fields, not in fragment arguments, so an instance built with the
     * no-argument constructor uses 0 for all three.
     */
    constructor(kind: Int, base: Int, limit: Int) : this() {
        this.kind = kind
        this.base = base
        this.limit = limit
    }

    override val layoutResId: Int get() {
        return R.layout.tabPager
    }

    override fun initView(savedInstanceState: Bundle?, argsBundle: Intent?) {
        binding = TabPagerBinding2.bind(requireView())
        //数据
        fragments.clear()
        // Pages pair with tabTitles by index, so the second tab gets base + 3 and the third gets
        // base + 2; with base 10 the pages receive 11, 13 and 12.
        fragments.add(RoomRankFragment(kind, base + 1, limit))
        fragments.add(RoomRankFragment(kind, base + 3, limit))
        fragments.add(RoomRankFragment(kind, base + 2, limit))

        pagerAdapter = TabPagerAdapter(requireContext(), fragments)
        // The default limit leaves offscreen page retention to its RecyclerView.
        binding.viewPager.offscreenPageLimit = ViewPager2.OFFSCREEN_PAGE_LIMIT_DEFAULT
        // The pager neither saves nor restores its own state, such as the current page.
        binding.viewPager.isSaveEnabled = false
        binding.viewPager.adapter = pagerAdapter

        TabLayoutMediator(
            binding.tabBar,
            binding.viewPager
        ) { tab: TabLayout.Tab, position: Int ->
            val customView = LayoutInflater.from(requireContext()).inflate(R.layout.rankTabItem, null)
            val titleTextView = customView.findViewById<TextView>(R.id.tabTitle)
            titleTextView.text = tabTitles[position]
            // Only position 0 starts with the selected style, matching the pager's first page; the
            // listener below handles later changes.
            applyTabStyle(titleTextView, position == 0)
            tab.setCustomView(customView)
        }.attach()

        binding.tabBar.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                // The custom view may be missing or lack tabTitle; applyTabStyle ignores a null
                // view.
                val titleView = tab.customView?.findViewById<TextView>(R.id.tabTitle)
                applyTabStyle(titleView, true)
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                val titleView = tab.customView?.findViewById<TextView>(R.id.tabTitle)
                applyTabStyle(titleView, false)
            }

            override fun onTabReselected(tab: TabLayout.Tab) {}
        })
    }

    private fun applyTabStyle(textView: TextView?, selected: Boolean) {
        textView?.let {
            if (selected) {
                it.setBackgroundResource(R.drawable.tabSelectedBackground)
                it.setTextColor(selectedTextColor)
            } else {
                it.setBackgroundResource(R.drawable.tabUnselectedBackground)
                it.setTextColor(unselectedTextColor)
            }
        }
    }
}

/*
 * Builds a tab strip of medal categories backed by a ViewPager2. Each loaded name becomes a tab
 * title and a MedalFragment for its id, and the two are kept index-aligned in two lists that feed
 * TabPagerAdapter. Tab looks come from custom views whose style is set once in configureTab and
 * then flipped by the selection listener in initView.
 */
package app.medal

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import app.adapter2.TabPagerAdapter
import ui.binding.FragmentMedalTabBinding
import com.melnovel.common.base.BaseMvvmFragment
import com.melnovel.common.entity.medal.MedalNameModel
import com.melnovel.common.viewmodel.MedalVM
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.MelnoVel.app.R

class MedalTabFragment : BaseMvvmFragment<MedalVM, FragmentMedalTabBinding>() {

    private val tabTitles = arrayListOf<String>()
    private val medalItems = mutableListOf<MedalFragment>()
    private var pagerAdapter: TabPagerAdapter? = null

    /**
     * A null view, such as a tab without a custom view, is ignored, and a background resource of 0
     * removes any selected background.
     */
    private fun setTabStyle(textView: TextView?, selected: Boolean) {
        textView ?: return
        if (selected) {
            textView.setBackgroundResource(R.drawable.TAB_SELECTED)
            textView.setTextColor(selectedTextColor)
        } else {
            textView.setBackgroundResource(0)
            textView.setTextColor(unselectedTextColor)
        }
    }

    /**
     * Each non-null list replaces the current pages. tabTitles and medalItems must stay index-aligned because configureTab
     * reads tabTitles by page position.
     */
    private fun onMedalNamesLoaded(names: List<MedalNameModel>?) {
        if (names != null) {
            tabTitles.clear()
            medalItems.clear()
        }
        // A null list leaves both lists untouched but still notifies the adapter.
        names?.forEach {
            tabTitles.add(it.name)
            medalItems.add(MedalFragment(it.id))
        }
        pagerAdapter?.notifyDataSetChanged()
    }

    /**
     * TabLayoutMediator calls this per page. Only position 0 starts styled as selected, matching
     * the pager's first page, and later changes go through the listener.
     */
    private fun configureTab(tab: TabLayout.Tab, pos: Int) {
        val tabView = LayoutInflater.from(requireContext())
            .inflate(R.layout.TAB_ITEM, null)
        tabView.findViewById<TextView>(R.id.TAB_TITLE).let {
            it.text = tabTitles[pos]
            setTabStyle(it, pos == 0)
        }
        tab.setCustomView(tabView)
    }

    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentMedalTabBinding {
        return FragmentMedalTabBinding.inflate(inflater)
    }

    override fun onLazyLoad() {
    }

    override fun initView() {
        pagerAdapter = TabPagerAdapter(requireContext(), medalItems)
        // Keeps up to three pages on each side of the current one alive.
        viewBinding.viewPager.offscreenPageLimit = 3
        // Stops ViewPager2 from saving and restoring its own state, so the pages come only from
        // medalNames.
        viewBinding.viewPager.isSaveEnabled = false
        viewBinding.viewPager.adapter = pagerAdapter
        TabLayoutMediator(
            viewBinding.tabLayout,
            viewBinding.viewPager,
            ::configureTab
        ).attach()
        viewBinding.tabLayout.addOnTabSelectedListener(object :
            TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                setTabStyle(tab.customView?.findViewById(R.id.TAB_TITLE), true)
            }

            override fun onTabReselected(tab: TabLayout.Tab) {
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                setTabStyle(tab.customView?.findViewById(R.id.TAB_TITLE), false)
            }
        })
        viewModel.medalNames.observe(viewLifecycleOwner) {
            onMedalNamesLoaded(it)
        }
        viewModel.medalNameList()
    }

    companion object {
        /**
         * Selected titles use an opaque colour. The unselected colour is white with alpha CC,
         * about 80% opacity.
         */
        private val selectedTextColor = Color.parseColor("#6A17C8")
        private val unselectedTextColor = Color.parseColor("#CCFFFFFF")
    }
}

/*
 * Shows the two moment lists, follow and recommended (listType 1 and 2), in a pager with tabs,
 * plus buttons that open messages and posting. A tab asked for through selectTab before the view
 * exists is kept in pendingTab and applied in onViewCreated.
 */
package app.moment.home

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import app.home.HomePagerAdapter
import app.moment.list.MomentFragment
import com.MelnoVel.app.R
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.melnovel.module_moment.activity.MomentMessageActivity
import com.melnovel.module_moment.activity.MomentPostActivity

/**
 * 广场 tab：关注、推荐两个动态列表（MomentFragment 的 listType 1 和 2）。
 */
class MomentHomeFragment : Fragment(R.layout.moment_home) {

    /**
     * This is null until onViewCreated runs, so selectTab only records the tab until then.
     */
    private var pager: ViewPager2? = null

    /** Asked for before the view exists (ToSquareEvent, IM connect); applied once it does. */
    private var pendingTab = 1

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val titles = listOf("关注", "推荐")
        val fragments = listOf<Fragment>(MomentFragment(1), MomentFragment(2))
        pager = view.findViewById<ViewPager2>(R.id.momentPager).apply {
            adapter = HomePagerAdapter(this@MomentHomeFragment, fragments)
        }
        TabLayoutMediator(view.findViewById<TabLayout>(R.id.momentTabs), pager!!) { tab, position ->
            tab.text = titles[position]
        }.attach()
        // The change is made without animation, so the pager opens straight on the tab asked for.
        pager!!.setCurrentItem(pendingTab, false)
        view.findViewById<View>(R.id.momentMessage).setOnClickListener { MomentMessageActivity.start(requireContext()) }
        view.findViewById<View>(R.id.momentPublish).setOnClickListener { MomentPostActivity.start(requireContext(), null) }
    }

    /**
     * Saving the position first means a call made before the view exists still takes effect once
     * the view is created.
     */
    fun selectTab(position: Int) {
        pendingTab = position
        pager?.setCurrentItem(position, false)
    }
}

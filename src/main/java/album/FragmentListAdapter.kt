/*
 * Feeds a fixed list of fragments to a ViewPager2. The page count is the list size, and page n
 * returns the n-th fragment instance from that list.
 */
package album

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

class FragmentListAdapter(
    fragment: FragmentActivity,
    list: List<Fragment>
) : FragmentStateAdapter(fragment) {

    private var fragments: List<Fragment>

    init {
        this.fragments = list
    }


    override fun createFragment(position: Int): Fragment {
        return fragments[position]
    }

    override fun getItemCount(): Int {
        return fragments.size
    }

}

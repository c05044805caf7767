/*
 * Serves a fixed list of ready-made fragments to ViewPager2, with one page per entry in list
 * order.
 */
package app.gallery

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

/**
 * The context must be a FragmentActivity, or the cast throws when the adapter is built.
 */
class PagerFragmentAdapter(private var mContext: Context, private var list: List<Fragment>) :
    FragmentStateAdapter(mContext as FragmentActivity) {
    override fun getItemCount(): Int {
        return list.size
    }

    /**
     * Returns the stored instance for a position instead of creating a new fragment.
     */
    override fun createFragment(position: Int): Fragment {
        return list[position]
    }

    override fun containsItem(itemId: Long): Boolean {
        return super.containsItem(itemId)
    }
}

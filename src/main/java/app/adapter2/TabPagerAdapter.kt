package app.adapter2

import android.content.Context
import android.content.ContextWrapper
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

/**
 * A ViewPager2 page for each fragment of the list, in its order, hosted by the Activity the context
 * belongs to (a popup's context wraps it).
 */
class TabPagerAdapter(context: Context, private val fragments: List<Fragment>) :
    FragmentStateAdapter(activityOf(context)) {

    override fun getItemCount(): Int = fragments.size

    override fun createFragment(position: Int): Fragment = fragments[position]

    private companion object {
        fun activityOf(context: Context): FragmentActivity {
            var c: Context = context
            while (c !is FragmentActivity && c is ContextWrapper) c = c.baseContext
            return c as FragmentActivity
        }
    }
}

/*
 * A ViewPager2 adapter that always reports a single page, whose item id is whatever setItemId last
 * stored. Only ids 1 through 12 pass containsItem. The page's fragment is taken from the list by
 * position, and the first fragment is the fallback if the lookup throws. The most recently
 * registered data observer is kept in a field.
 */
package app.adapter2

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.raltedor.toolkit.show.ToastUtils

/**
 * 描述：ViewPager2 片段适配器，通过 itemId 控制当前显示的页面
 */
class TabFragmentAdapter(
    fragmentManager: FragmentManager,
    private val fragments: MutableList<out Fragment>,
    lifecycle: Lifecycle
) : FragmentStateAdapter(fragmentManager, lifecycle){
    /**
     * -1 lies outside the range accepted by containsItem.
     */
    private var itemId = -1L
    private var observer: RecyclerView.AdapterDataObserver? = null
    /**
     * Every position reports the same stored id, so the single page's identity changes only
     * through setItemId.
     */
    override fun getItemId(position: Int): Long {
        return itemId
    }
    /**
     * This only stores the id. Nothing here notifies the adapter, so the caller must do that for
     * the change to apply.
     */
    fun setItemId(id : Long){
        itemId = id
    }

    override fun getItemCount(): Int {
        // Exactly one page exists no matter how many fragments the list holds.
        return 1
    }

    override fun containsItem(itemId: Long): Boolean {
        // Ids outside 1 through 12, including the default -1, are reported as not contained.
        return itemId in 1L..12L
    }

    override fun createFragment(position: Int): Fragment {
        // Any exception from the lookup shows a toast and returns the first fragment. An empty
        // list still throws from the fallback.
        return try {
            fragments[position]
        } catch (e: Exception) {
            ToastUtils.show("创建字节点异常")
            fragments[0]
        }
    }

    override fun registerAdapterDataObserver(observer: RecyclerView.AdapterDataObserver) {
        // Each registration overwrites the stored observer, so only the latest one is kept while
        // the base class still registers all of them.
        this.observer = observer
        super.registerAdapterDataObserver(observer)
    }
}

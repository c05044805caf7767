/*
 * Shows a dialog with three tabbed friend lists in a ViewPager2, collects the friends the user
 * ticks, and hands them to a FriendSelectListener when the button is pressed. initView fills
 * tabTitles, builds FriendPagerAdapter with the dialog itself as the SelectionListener, and
 * attaches a TabLayoutMediator that labels each tab from tabTitles. Each FriendListFragment
 * reports picks through onFriendSelected and onFriendDeselected, which change selectedFriends and
 * toggle the button. loadFriendCounts asks UserApi for counts and rewrites the tab labels; its
 * callback reads tabTitles indexes 0 to 2, so initView must have filled them first.
 */
package app.friends

import android.content.DialogInterface
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.children
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import app.binding4.TabPagerBinding2
import app.room.callback.FriendListCallback
import app.room.callback.UserApi
import com.melnovel.common.base.dialog.BottomMvvmDialog
import com.melnovel.common.dialog.connections.ConnectionVM
import com.melnovel.common.entity.FriendEntity
import com.melnovel.common.entity.FriendNumEntity
import com.melnovel.common.utils.DeviceUtils2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.melnovel.common.utils.clickWithTrigger

/**
 * Dialog for selecting friends through tab navigation
 */
class FriendListDialog : BottomMvvmDialog<ConnectionVM, TabPagerBinding2>,
    FriendListFragment.SelectionListener {

    /**
     * Receives the final selection; the dialog calls it only from the button click, passing
     * selectedFriends.
     */
    interface FriendSelectListener {
        fun onFriendsSelected(selectedFriends: List<FriendEntity>)
    }

    /**
     * Base labels in tab order; an index here must match the FriendPagerAdapter position and the
     * getTabAt index used in loadFriendCounts.
     */
    private val tabTitles: MutableList<String> = ArrayList()
    /**
     * Keeps friends in the order they were picked; onFriendDeselected removes the first equal
     * entry, so FriendEntity equality decides which item goes.
     */
    private val selectedFriends: MutableList<FriendEntity> = ArrayList()
    private var listener: FriendSelectListener? = null
    private var pagerAdapter: FriendPagerAdapter? = null

    constructor() : super()

    /**
     * The listener is optional; with the no-arg constructor the button click does nothing.
     */
    constructor(listener: FriendSelectListener) : this() {
        this.listener = listener
    }

    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): TabPagerBinding2 {
        return TabPagerBinding2.inflate(layoutInflater)
    }

    override fun loadData() {
        loadFriendCounts()
    }

    override fun initView() {
        // Empties the selection before the pager and its fragments are built.
        selectedFriends.clear()
        tabTitles.add("好友")
        tabTitles.add("关注")
        tabTitles.add("粉丝")

        viewBinding.viewPager.setOffscreenPageLimit(ViewPager2.OFFSCREEN_PAGE_LIMIT_DEFAULT)
        // Passes the dialog twice: as the Fragment that owns the pager's fragments, and as the
        // SelectionListener that each page reports to.
        pagerAdapter = FriendPagerAdapter(this, tabTitles, this)
        viewBinding.viewPager.setAdapter(pagerAdapter)

        // Converts 14dp to pixels once, so configureTab can apply it with COMPLEX_UNIT_PX to every
        // tab's TextView.
        val textSize = DeviceUtils2.dpToPx(
            requireContext(),
            14f
        ).toFloat()
        val tabLayoutMediator = TabLayoutMediator(
            viewBinding.tabLayout,
            viewBinding.viewPager
        ) { tab: TabLayout.Tab, position: Int ->
            configureTab(textSize, tab, position)
        }
        // attach() runs configureTab for each page the adapter reports, so the adapter has to be
        // set on the pager before this call.
        tabLayoutMediator.attach()

        viewBinding.button.clickWithTrigger {
            if (listener != null) {
                listener!!.onFriendsSelected(selectedFriends)
            }
        }
    }

    private fun configureTab(textSize: Float, tab: TabLayout.Tab, position: Int) {
        // A position past the end of the titles leaves that tab unlabeled instead of throwing.
        if (position >= tabTitles.size) {
            return
        }
        tab.setText(tabTitles.get(position))
        // The label is a child TextView of Tab.view; resizing it directly overrides the
        // TabLayout's own text size.
        for (view in tab.view.children) {
            if (view is TextView) {
                view.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
            }
        }
    }

    fun loadFriendCounts() {
        val userApi = UserApi.getInstance()
        // No request is made when UserApi.getInstance() returns null, and the tabs keep their
        // plain titles.
        userApi?.getFriendNum(
            false,
            object : FriendListCallback {
                override fun onFriendNumber(entity: FriendNumEntity) {
                    super.onFriendNumber(entity)
                    // Each label is rebuilt from the base title, so repeated callbacks never stack
                    // counts; for example, a friendCount of 5 makes tab 0 its title, a space and
                    // 5, and ?. skips a tab that does not exist.
                    viewBinding.tabLayout.getTabAt(0)?.setText(tabTitles.get(0) + " " + entity.friendCount)
                    viewBinding.tabLayout.getTabAt(1)?.setText(tabTitles.get(1) + " " + entity.followCount)
                    viewBinding.tabLayout.getTabAt(2)?.setText(tabTitles.get(2) + " " + entity.fansCount)
                }
            }
        )
    }

    override fun onShow(dialog: DialogInterface?) {

    }

    override fun onFriendSelected(friendEntity: FriendEntity, position: Int) {
        // Appends without a duplicate check, so a friend reported twice is held twice.
        selectedFriends.add(friendEntity)
        updateConfirmButton()
    }

    override fun onFriendDeselected(friendEntity: FriendEntity, position: Int) {
        selectedFriends.remove(friendEntity)
        updateConfirmButton()
    }

    private fun updateConfirmButton() {
        // The button is enabled only while at least one friend is selected.
        viewBinding.button.setEnabled(!selectedFriends.isEmpty())
    }

    /**
     * Adapter for ViewPager2
     */
    class FriendPagerAdapter(
        fragment: androidx.fragment.app.Fragment,
        private val titles: List<String>,
        private val listener: FriendListFragment.SelectionListener
    ) :
        FragmentStateAdapter(fragment) {
        /**
         * Each position gets a new FriendListFragment with its index and the shared listener, and
         * FragmentStateAdapter manages these fragments.
         */
        override fun createFragment(position: Int): androidx.fragment.app.Fragment {
            val title = titles.get(position)
            return FriendListFragment(position, listener)
        }

        override fun getItemCount(): Int {
            // The page count equals the number of titles, which is three after initView.
            return titles.size
        }
    }
}

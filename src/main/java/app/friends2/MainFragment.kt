/*
 * Builds the messages tab: a ViewPager2 paging between a conversation list and the friends
 * fragment, labelled from a parallel title list, plus buttons for notices and adding friends. A
 * page chosen through selectPosition before the view exists is kept in pendingPosition and applied
 * once the view is created.
 */
package app.friends2

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import app.home.HomePagerAdapter
import com.MelnoVel.app.R
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.melnovel.message.MyConversationFragment
import com.melnovel.message.activity.AddFriendsActivity
import com.raltedor.arouter.core.RouterManager

/**
 * 消息 tab：会话列表和好友（好友/关注/粉丝）两页。
 */
class MainFragment : Fragment(R.layout.messages_main) {

    /**
     * Null until onViewCreated sets it, which is why selectPosition uses a safe call.
     */
    private var pager: ViewPager2? = null

    /** Asked for before the view exists (ToSquareEvent type 2); applied once it does. */
    private var pendingPosition = 0

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val titles = listOf("消息", "好友")
        val fragments = listOf<Fragment>(MyConversationFragment(), FriendTabsFragment())
        pager = view.findViewById<ViewPager2>(R.id.messagesPager).apply {
            adapter = HomePagerAdapter(this@MainFragment, fragments)
        }
        // titles[position] relies on titles and fragments having the same length and order.
        TabLayoutMediator(view.findViewById<TabLayout>(R.id.messagesTabs), pager!!) { tab, position ->
            tab.text = titles[position]
        }.attach()
        // Applies a selection stored before the view existed. With none stored, the pager stays on
        // page 0.
        pager!!.setCurrentItem(pendingPosition, false)
        view.findViewById<View>(R.id.gotoNotice).setOnClickListener {
            RouterManager.getInstance().build("/module_message/NoticeActivity").navigation(requireActivity())
        }
        view.findViewById<View>(R.id.addFriends).setOnClickListener { AddFriendsActivity.start(requireActivity()) }
    }

    fun selectPosition(position: Int) {
        pendingPosition = position
        // Before the view exists this does nothing, and the stored position takes effect in
        // onViewCreated.
        pager?.setCurrentItem(position, false)
    }
}

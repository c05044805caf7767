/*
 * Shows the user's friends, follows and fans in three radio tabs that share one adapter, with each
 * list fetched through UserApi callbacks. Checking a tab goes through onTabChecked, which sets tab
 * and page and calls loadAllFriends or loadFriendsPage. onResume and freshFollowData read those
 * two fields to reload the list that is showing. The follow list's page-1 result is kept in
 * cachedFriends and reused when that tab is checked again, until a FollowEvent clears it. initView
 * creates binding and registers for events, so it must run before any other method, and onDestroy
 * undoes the registration.
 */
package app.friends2

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.RadioGroup
import app.adapter.FriendAdapter
import app.binding2.FilterBinding
import core.AppContextHolder
import app.social.api.UserApi
import com.melnovel.common.base.BaseFragment
import com.melnovel.common.base.adapter.OnItemClickListener
import com.melnovel.common.entity.FriendEntity
import com.melnovel.common.entity.FriendNumEntity
import com.melnovel.common.event.FollowEvent
import com.melnovel.common.event.ToSquareEvent
import com.melnovel.common.utils.EventBusHelper
import com.melnovel.message.activity.FriendsSearchActivity
import friend.callback.FriendListCallback
import io.rong.imkit.utils.RouteUtils
import io.rong.imlib.model.Conversation
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import com.MelnoVel.app.R
import com.melnovel.common.utils.clickWithTrigger
import app.json.setGone
import app.json.setVisible

class FriendTabsFragment : BaseFragment() {

    private var adapter: FriendAdapter? = null
    /**
     * Uses 0 for friends (radioThird), 1 for follows (radioSecond) and 2 for fans (radioFirst).
     * getTab hands this value to the search screen, and onResume uses it to choose which list to
     * reload.
     */
    private var tab = 0
    /**
     * Uses a different numbering from tab: 3 picks fans, 2 picks follows and any other value picks
     * friends. It is read only in initView, so setInitialTab must be called before that to take
     * effect.
     */
    private var initialTab = 0 // 从外部传入的初始 tab
    private lateinit var binding: FilterBinding
    private var relationType = 1
    private var keyword = ""
    private var page = 1
    /**
     * Holds the last non-empty follow list fetched with page 1. An empty list means the follow tab
     * has to fetch again.
     */
    private var cachedFriends = ArrayList<FriendEntity>()
    private var extraFriends = ArrayList<FriendEntity>()

    private fun initListeners() {
        binding.apply {
            // Also fires when initView checks a button in code, so the first tab shown loads its
            // list through this path.
            radioGroup.setOnCheckedChangeListener { group, checkedId ->
                onTabChecked(group, checkedId)
            }
            listLayout.clickWithTrigger {
                FriendsSearchActivity.start(requireActivity(), getTab())
            }
        }
        adapter?.setOnItemClickListener(object : OnItemClickListener<FriendEntity> {
            override fun onItemClick(
                view: View,
                friendEntity: FriendEntity,
                i: Int
            ) {
                RouteUtils.routeToConversationActivity(
                    hostContext!!, Conversation.ConversationType.PRIVATE,
                    friendEntity.remoteId.toString())
            }
        })
    }

    private fun onTabChecked(radioGroup: RadioGroup, i: Int) {
        if (i == R.id.radioThird) {
            loadAllFriends()
            tab = 0
        } else if (i == R.id.radioSecond) {
            page = 1
            tab = 1
            if (cachedFriends.size == 0) {
                loadFriendsPage(page)
            } else {
                adapter?.setNewItem(cachedFriends)
            }
        } else if (i == R.id.radioFirst) {
            // The fans tab uses page value 2 with the same relationType and always fetches.
            // Because only page 1 is cached, it never touches cachedFriends.
            page = 2
            tab = 2
            loadFriendsPage(page)
        }
    }

    /**
     * The callback replaces the adapter's items with the result. A null or empty result only shows
     * emptyView.
     */
    private fun loadFriendsPage(i: Int) {
        UserApi.getInstance()?.getFollowList(i, relationType, AppContextHolder.pageSize(),
            keyword, false,
            object : FriendListCallback {
                override fun onFriendsRefreshed(arrayList: ArrayList<FriendEntity>?) {
                    super.onFriendsRefreshed(arrayList)
                    if (arrayList == null || arrayList.size == 0) {
                        binding.emptyView.setVisible()
                    } else {
                        binding.emptyView.setGone()
                        // Checks the requested page i, not the field page, so the cache matches
                        // the request even if page changes before the callback runs.
                        if (i == 1) {
                            cachedFriends = arrayList
                        }
                        adapter?.setNewItem(arrayList)
                    }
                }
            })
    }

    private fun loadAllFriends() {
        UserApi.getInstance()?.getFriendList(
            keyword, false,
            object : FriendListCallback {
                // Although the result comes through onFriendsAppended, setNewItem replaces the
                // shown items rather than adding to them.
                override fun onFriendsAppended(arrayList: ArrayList<FriendEntity>?) {
                    super.onFriendsAppended(arrayList)
                    if (arrayList == null || arrayList.size == 0) {
                        binding!!.emptyView.setVisible()
                    } else {
                        binding!!.emptyView.setGone()
                        adapter?.setNewItem(arrayList)
                    }
                }
            }
        )
    }

    private fun openSquare() {
        EventBus.getDefault().post(ToSquareEvent(1))
    }

    override val layoutResId: Int get() {
        return R.layout.friendsFragment
    }

    fun getTab(): Int {
        return tab
    }

    fun setTab(i: Int) {
        tab = i
    }

    override fun initView(bundle: Bundle?, intent: Intent?) {
        // binding is lateinit, so every method that touches it depends on this line having run
        // first.
        binding = FilterBinding.bind(requireView())
        binding.emptyView.setBtnText("去广场")
        binding.emptyView.setNoDataClickListener {
            openSquare()
        }
        refreshCounts()
        adapter = FriendAdapter(hostContext!!)
        binding.recyclerView.setAdapter(adapter)
        // Must come before the tab selection below so that the checked change reaches
        // onTabChecked.
        initListeners()
        loadAllFriends()
        EventBusHelper.register2(this)

        when (initialTab) {
            3 -> selectFansTab()     // 显示粉丝 tab
            2 -> selectFollowTab()   // 显示关注 tab
            else -> selectFriendsTab() // 默认显示好友 tab
        }
    }

    fun refreshCounts() {
        UserApi.getInstance()?.getFriendNum(
            false,
            object : FriendListCallback {
                // Sets the three tab labels from a single counts result, and runs on each onResume
                // so they stay current.
                override fun onFriendNumChanged(friendNumEntity: FriendNumEntity) {
                    super.onFriendNumChanged(friendNumEntity)
                    binding.radioThird.setText("好友 " + friendNumEntity.friendCount)
                    binding.radioSecond.setText("关注 " + friendNumEntity.followCount)
                    binding.radioFirst.setText("粉丝 " + friendNumEntity.fansCount)
                }
            })
    }

    fun selectFansTab() {
        binding.radioFirst?.isChecked = true
    }

    fun selectFollowTab() {
        binding.radioSecond?.isChecked = true
    }

    fun selectFriendsTab() {
        binding.radioThird?.isChecked = true
    }

    /**
     * MAIN delivery means the reload and cache reset run on the UI thread, the same thread that
     * touches the adapter.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun freshFollowData(followEvent: FollowEvent) {
        // Reloads the follow list while its tab is shown; otherwise drops cachedFriends so the
        // follow tab loads afresh when selected.
        if (tab == 1) {
            page = 1
            loadFriendsPage(page)
        } else {
            cachedFriends = ArrayList()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with register2 in initView, so events stop reaching this fragment once it is
        // destroyed.
        EventBusHelper.unregister2(this)
    }

    fun setPage(i: Int) {
        page = i
    }

    fun setInitialTab(tab: Int) {
        this.initialTab = tab
    }


    override fun onResume() {
        super.onResume()
        refreshCounts()
        // A tab of 0 reloads friends. Otherwise it refetches with the stored page, which is 1 for
        // follows and 2 for fans, and this bypasses cachedFriends.
        if (tab == 0) {
            loadAllFriends()
        } else {
            loadFriendsPage(page)
        }
    }
}

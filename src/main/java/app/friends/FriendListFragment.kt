/*
 * Shows friends in a RecyclerView and lets the user toggle each row's selection, reporting every
 * change through SelectionListener. The friendType given to the secondary constructor picks the
 * data source in loadData: 0 loads the full friend list, and any other value loads a follow list
 * using that value as followFlag. Both load paths either replace the adapter's rows with a
 * non-empty result or show the empty view. Selection lives on each entity's isSelect flag, which
 * FriendAdapter reads to draw the row's logo.
 */
package app.friends

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding4.EmptyListBinding2
import app.json.setGone
import app.json.setVisible
import app.room.callback.FriendListCallback
import app.room.callback.UserApi
import com.melnovel.common.base.BaseMvvmFragment
import com.melnovel.common.base.adapter.OnItemClickListener
import com.melnovel.common.dialog.connections.ConnectionVM
import com.melnovel.common.entity.FriendEntity
import core.AppContextHolder

class FriendListFragment() : BaseMvvmFragment<ConnectionVM, EmptyListBinding2>() {

    private var page: Int = 1
    private var keyword: String = ""
    /**
     * The no-argument constructor leaves friendType at 1 and listener null; Android uses that
     * constructor when it recreates a fragment.
     */
    private var friendType: Int = 1 // 0为所有好友，其他为特定类型
    /**
     * One lazy instance serves the click listener, the RecyclerView and both load callbacks, so
     * they all act on the same rows.
     */
    private val adapter: FriendAdapter by lazy {
        FriendAdapter()
    }

    private var listener: SelectionListener? = null

    constructor(friendType: Int, listener: SelectionListener?) : this() {
        this.friendType = friendType
        this.listener = listener
    }

    // 定义回调接口
    interface SelectionListener {
        fun onFriendSelected(friend: FriendEntity, position: Int)
        fun onFriendDeselected(friend: FriendEntity, position: Int)
    }

    override fun createViewBinding(inflater: LayoutInflater, container: ViewGroup?): EmptyListBinding2 {
        // It inflates with the fragment's own layoutInflater and never attaches to the given
        // container.
        return EmptyListBinding2.inflate(layoutInflater)
    }

    override fun initView() {
        adapter.setOnItemClickListener(object : OnItemClickListener<FriendEntity> {

            override fun onItemClick(view: View, friend: FriendEntity, position: Int) {
                // The row is read back from the adapter by position; if getItem returns null, the
                // click does nothing.
                val item = adapter.getItem(position)
                if (item != null) {
                    // The flag is flipped in place, so clicks alternate: false to true calls
                    // onFriendSelected, and true to false calls onFriendDeselected.
                    item.isSelect = !item.isSelect
                    if (item.isSelect){
                        listener?.onFriendSelected(item, position)
                    }else{
                        listener?.onFriendDeselected(item, position)
                    }
                    // Only this one row is rebound, so FriendAdapter redraws its logo from the new
                    // isSelect value.
                    adapter.notifyItemRangeChanged(position,1)
                }
            }

        })
        with(viewBinding.recyclerView) {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = this@FriendListFragment.adapter
            // Without an item animator, that single-row change is redrawn at once, with no default
            // change animation.
            itemAnimator = null
        }
    }

    override fun loadData() {
        when (friendType) {
            0 -> {
                loadAllFriends()
            }

            else -> {
                loadFriendsByType(friendType)
            }
        }
    }

    private fun loadFriendsByType(friendType: Int) {
        // If getInstance returns null, no request is made, and the list and empty view stay as
        // they were.
        UserApi.getInstance()?.getFollowList(
            followFlag = friendType,
            page = page,
            pageSize = AppContextHolder.pageSize(),
            searchKey = keyword,
            showLoading = false,
            listener = object : FriendListCallback {
                override fun onFriendsAdded(friendList: ArrayList<FriendEntity>?) {
                    super.onFriendsAdded(friendList)
                    // On an empty result only the empty view is shown; setNewItem is not called,
                    // so earlier rows stay in the adapter.
                    if (friendList.isNullOrEmpty()) {
                        viewBinding.emptyView.setVisible()
                    }else{
                        viewBinding.emptyView.setGone()
                        adapter.setNewItem(friendList)
                    }
                }
            }
        )
    }

    private fun loadAllFriends() {
        UserApi.getInstance()?.getFriendList(
            searchKey = "",
            showLoading = false,
            listener = object : FriendListCallback {
                // Results for the full friend list arrive through onFriendsRemoved, and they are
                // handled the same way as the follow-list results.
                override fun onFriendsRemoved(friendList: ArrayList<FriendEntity>?) {
                    super.onFriendsRemoved(friendList)
                    if (friendList.isNullOrEmpty()) {
                        viewBinding.emptyView.setVisible()
                    }else{
                        viewBinding.emptyView.setGone()
                        adapter.setNewItem(friendList)
                    }
                }
            }
        )
    }

}

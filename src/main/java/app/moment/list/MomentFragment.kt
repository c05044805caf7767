/*
 * Shows a feed of moments in one of three modes chosen by listType: 0 for one user's posts, 1 for
 * followed users plus a horizontal friend strip, and 2 for recommended posts with a filter
 * dropdown. loadMoments picks the view model request for the mode. Results return through LiveData
 * observers registered in loadData, which fill momentAdapter. Paging state is shared between them:
 * lastContentId is a cursor for the cursor-based lists, and firstPage decides replace versus
 * append for the recommend list. initView must run before loadData, because the observers and
 * error callbacks use adapters that initView creates.
 */
package app.moment.list

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.raltedor.arouter.core.RouterManager
import com.melnovel.common.base.BaseManager
import com.melnovel.common.base.SingleMvvmFragment
import com.melnovel.common.dialog.CommonDialog
import com.melnovel.common.entity.FriendEntity
import com.melnovel.common.entity.moment.MomentFriendModel
import com.melnovel.common.entity.moment.MomentItemModel
import com.melnovel.common.entity.moment.MomentShareNumModel
import com.melnovel.common.entity.moment.ShareMomentModel
import com.melnovel.common.utils.PopupHelper2
import com.melnovel.common.viewmodel.UserInfoViewModel
import com.melnovel.module_moment.activity.MomentDetailsActivity
import com.melnovel.module_moment.adapter.MomentAdapter
import com.melnovel.module_moment.adapter.MomentFollowAdapter
import com.melnovel.module_moment.viewModel.HomeMomentVM
import app.friends.FriendListDialog
import app.constants.FunType
import app.gift.request.ActivityStack
import app.resource.player.R.string as AppStrings
import bindings.ListLayoutBinding
import moment.api.MomentApi
import com.google.gson.Gson
import app.json.setDebouncedClickListener
import app.json.setGone
import app.json.setVisible

/**
 * 动态列表fragment，listType：0 指定用户的动态，1 关注，2 推荐
 */
class MomentFragment @JvmOverloads constructor(private var listType:Int = 1) : SingleMvvmFragment<HomeMomentVM, ListLayoutBinding>(),
    MomentAdapter.ActionListener {
    /**
     * Created in initView; being lateinit, any observer or error callback reaching it before
     * initView would throw.
     */
    private lateinit var momentAdapter: MomentAdapter
    /**
     * Only initialized in initView when listType is 1; the friendList observer writes to it.
     */
    private lateinit var followAdapter: MomentFollowAdapter
    /**
     * Paging cursor for the follow, by-user and new lists. Zero means the next response is the
     * first page, and that page replaces the adapter data. Otherwise it holds the contentId of the
     * last item received.
     */
    private var lastContentId: Long = 0
    /**
     * Index of the selected filter, 0 to 2, set from the dropdown. In mode 2, the value -1
     * switches loadMoments to the cursor-paged new list.
     */
    private var recommendType : Int = 0
    /**
     * A cursor-paged response shorter than this marks the end of the list.
     */
    private var pageSize: Int = 20
    /**
     * Used only by the recommend list: while true, the next non-empty result replaces the adapter
     * data instead of being appended.
     */
    private var firstPage:Boolean = true
    /**
     * User whose posts are listed in mode 0; it is also overwritten by each UserInfoViewModel
     * emission in loadData.
     */
    private var targetUserId:Long = 0

    /**
     * The first argument is ignored; this constructor always forces mode 0 for the given user,
     * overriding the primary default of 1.
     */
    constructor(unused: Int, targetUserId:Long) : this() {
        listType = 0
        this.targetUserId = targetUserId
    }

    // 加载动态列表，isRefresh 为 true 时从第一页重新加载
    fun loadMoments(isRefresh: Boolean) {
        // A refresh shows the spinner and resets the cursor. Mode 1 also reloads the friend strip,
        // and mode 2 resets firstPage so the result replaces the list.
        if (isRefresh) {
            viewBinding.swipeRefresh.isRefreshing = true
            lastContentId = 0
            when (listType) {
                1 -> {
                    viewModel.getMomentFriendList()
                }
                2 -> {
                    firstPage = true
                }
            }
        }
        // Each error listener stops the spinner and calls loadMoreComplete, so the load-more
        // footer can trigger again. Successful data arrives through the observers in loadData, not
        // through these listeners.
        when (listType) {
            0 -> {
                viewModel.getMomentFollowListById(lastContentId, pageSize, targetUserId, object : MomentApi.MomentListener {
                    override fun onRequestError() {
                        super.onRequestError()
                        viewBinding.swipeRefresh .isRefreshing = false
                        momentAdapter.loadMoreComplete()
                    }
                })
            }
            1 -> {
                viewModel.getMomentFollowList(lastContentId, pageSize,recommendType, object : MomentApi.MomentListener {
                    override fun onRequestError() {
                        super.onRequestError()
                        viewBinding.swipeRefresh .isRefreshing = false
                        momentAdapter.loadMoreComplete()
                    }
                })
            }
            2 -> {
                // The recommend request takes no cursor or page size, so its paging is tracked
                // only through firstPage and the 100-item cap in the recommendLIstModel observer.
                if (recommendType == -1) {
                    viewModel.getMomentNewList(lastContentId, pageSize, object : MomentApi.MomentListener {
                        override fun onRequestError() {
                            super.onRequestError()
                            viewBinding.swipeRefresh .isRefreshing = false
                            momentAdapter.loadMoreComplete()
                        }
                    })
                } else
                    viewModel.getMomentRecommendList(recommendType, object : MomentApi.MomentListener {
                        override fun onRequestError() {
                            super.onRequestError()
                            viewBinding.swipeRefresh .isRefreshing = false
                            momentAdapter.loadMoreComplete()
                        }
                    })
            }
        }
    }

    // 分享到聊天室
    private fun shareToFriends(selectList: List<FriendEntity>, item: MomentItemModel) {
        // Sends one share message per selected friend; an empty selection sends nothing. Each
        // message carries the friend's remoteId, name and photo, plus the moment serialized to
        // JSON, in that argument order.
        for (friendEntity in selectList) {
            val gson = Gson()
            //分享
            val shareMomentModel = ShareMomentModel(
                item.contentId,
                item.content,
                item.type,
                item.tags,
                item.resourceUrls
            )
            val message = gson.toJson(shareMomentModel)
            val args = arrayOf<Any>(
                friendEntity.remoteId,
                friendEntity.userName.toString(),
                friendEntity.photo.toString(),
                message
            )
            // The array is spread into a list, so the receiving function gets the four values
            // positionally.
            BaseManager.getInstance()
                .callFunction(FunType.JUMP_TO_SHARE_MOMENT, listOf(*args))
        }
    }

    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ListLayoutBinding {
        // Inflated without the container, so the layout is not attached to or measured against the
        // parent here.
        return ListLayoutBinding.inflate(inflater)
    }

    /**
     * Share flow: a friend picker opens, then the selected remote ids go to momentShare. On
     * success the row's share count is updated from the server, and only then are the chat
     * messages sent. A null response updates nothing and sends no messages.
     */
    override fun onShareClick(position: Int, item: MomentItemModel) {
        val friendListener: FriendListDialog.FriendSelectListener = object : FriendListDialog.FriendSelectListener {
            override fun onFriendsSelected(selectList: List<FriendEntity>) {
                val userIds: MutableList<Long> = ArrayList(selectList.size)
                for (entity in selectList) {
                    userIds.add(entity.remoteId.toLong())
                }

                //分享
                viewModel.momentShare(item.contentId, userIds,object : MomentApi.MomentListener{
                    override fun onMomentShare(num: MomentShareNumModel?) {
                        if (num == null) {
                            return
                        }
                        item.shareNum = num.num
                        momentAdapter.notifyItemChanged(position)
                        // 分享到聊天室
                        shareToFriends(selectList, item)
                    }
                })

            }
        }
        val friendListDialog = FriendListDialog(friendListener)
        friendListDialog.showInManager(childFragmentManager)

    }

    override fun onLikeClick(position: Int, item: MomentItemModel) {
        viewModel.momentLike(item.contentId,object : MomentApi.MomentListener {
            // Flips likeFlag locally but takes the count from the server response. A null response
            // leaves the item unchanged. The position is the one captured at click time.
            override fun onMomentLike(momentShareNumModel: MomentShareNumModel?) {
                momentShareNumModel?.let {
                    item.likeFlag = !item.likeFlag
                    item.likeNum = it.num
                    momentAdapter.notifyItemChanged(position)
                }
            }
        })
    }

    /**
     * Opens the report screen with type 5 and the moment's contentId passed as a string.
     */
    override fun onReportClick(position: Int, item: MomentItemModel) {
        val contentId: Long = item.contentId
        RouterManager.getInstance().build("/module_message/ReportUserActivity")
            .withInt("type", 5)
            .withString("busObjId", contentId.toString()).navigation(requireContext())
    }

    /**
     * Ignored in mode 0, where the feed already belongs to one user. It also does nothing once the
     * fragment has no context.
     */
    override fun onAvatarClick(userId: String) {
        if (listType != 0) {
            context?.apply {
                RouterManager.getInstance().build("/module_mine/UserInfoActivity")
                    .withInt("userId", userId.toInt()).navigation(this)
            }
        }
    }

    /**
     * Opens details only when the item has userBasicInfoVO; without it the tap does nothing.
     */
    override fun onImageClick(position: Int, item: MomentItemModel) {
        item.userBasicInfoVO?.let {
            MomentDetailsActivity.start(requireContext(), item.contentId)
        }
    }

    /**
     * Configures the header per mode. Mode 0 hides the header and the friend strip. Mode 1 shows
     * both and builds the horizontal follow list. Mode 2 shows only the filter header, labelled
     * with the first option, with recommendType reset to 0.
     */
    override fun initView() {
        with(viewBinding){
            when (listType) {
                0 -> {
                    headerLayout.visibility = View.GONE
                    contentLayout.visibility = View.GONE
                }
                1 -> {
                    contentLayout.visibility = View.VISIBLE
                    headerLayout.visibility = View.VISIBLE
                    // 设置第一个RecyclerView（水平滚动）
                    val layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
                    rcvFollow.layoutManager = layoutManager
                    followAdapter = MomentFollowAdapter()
                    rcvFollow.setAdapter(followAdapter)
                    followAdapter.setOnItemClickListener(object : BaseQuickAdapter.OnItemClickListener {
                        override fun onItemClick(baseQuickAdapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
                            // A friend with a non-empty roomId opens that room with roomId and
                            // userId; otherwise the friend's profile opens.
                            val momentFriendModel = baseQuickAdapter?.getItem(position) as MomentFriendModel
                            if (!momentFriendModel.roomId.isNullOrEmpty()) {
                                BaseManager.getInstance()
                                    .callFunction(
                                        FunType.FUN_TYPE_JUMP_TO_ROOM,
                                        listOf(momentFriendModel.roomId, momentFriendModel.userId)
                                    )
                            } else {
                                RouterManager.getInstance().build("/module_mine/UserInfoActivity")
                                    .withInt("userId", momentFriendModel.userId.toInt()).navigation(rcvFollow.context)
                            }
                        }
                    })
                }
                2 -> {
                    contentLayout.visibility = View.GONE
                    headerLayout.visibility = View.VISIBLE
                    tvExpand.text = getString(AppStrings.moment_filter_first)
                    recommendType = 0
                }
            }

            swipeRefresh.setOnRefreshListener {
                loadMoments(true)
            }

            // 设置第二个RecyclerView（垂直列表）
            momentAdapter = MomentAdapter(this@MomentFragment)
            rcvMoment.layoutManager = LinearLayoutManager(requireContext())
            // Load more reuses the current lastContentId or firstPage, so it continues from where
            // the last response ended.
            momentAdapter.setOnLoadMoreListener(object : BaseQuickAdapter.RequestLoadMoreListener {
                override fun onLoadMoreRequested() {
                    // 加载更多
                    loadMoments(false) // 用户上滑时加载更多数据
                }
            })
            momentAdapter.setOnItemClickListener(object : BaseQuickAdapter.OnItemClickListener{
                override fun onItemClick(baseQuickAdapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
                    val momentItemModel = baseQuickAdapter?.getItem(position) as MomentItemModel
                    // Items with status 1 ignore taps entirely.
                    if (momentItemModel.status == 1) {
                        return
                    }
                    momentItemModel.userBasicInfoVO?.let {
                        MomentDetailsActivity.start(requireContext(), momentItemModel.contentId)
                    }
                }
            })
            rcvMoment.adapter = momentAdapter

            // The dropdown position maps directly to recommendType; for example, choosing the
            // third entry sets 2 and reloads from the start. In mode 1 this value goes to
            // getMomentFollowList, and in mode 2 to the recommend request.
            tvExpand.setDebouncedClickListener {
                context?.let {
                    val list: MutableList<String> = ArrayList()
                    list.add(getString(AppStrings.moment_filter_first))
                    list.add(getString(AppStrings.moment_filter_second))
                    list.add(getString(AppStrings.moment_filter_third))
                    PopupHelper2.showDropDown(it, tvExpand, list, object : PopupHelper2.PopupActionListener {
                        override fun onDropDownItemSelected(position: Int, window: PopupWindow) {
                            when (position) {
                                0 -> {
                                    recommendType = 0
                                    loadMoments(true)
                                }
                                1 -> {
                                    recommendType = 1
                                    loadMoments(true)

                                }
                                2 -> {
                                    recommendType = 2
                                    loadMoments(true)
                                }
                            }
                            // Runs after the refresh request is issued, so any later response is
                            // still treated as a first page.
                            firstPage = true
                            tvExpand.text = list[position]
                            PopupHelper2.dismissPopup()
                        }
                    })
                }
            }
        }
    }

    /**
     * Asks for confirmation, then deletes. On success the row at the position captured when the
     * dialog opened is removed.
     */
    override fun onDeleteClick(position: Int, item: MomentItemModel) {
        CommonDialog.Builder(ActivityStack.getInstance())
            .setTopTitle("温馨提示")
            .setTitle(getString(AppStrings.sj_pyq_1521_26))
            .setCancelText("取消").setCommitText("确定")
            .setListener(object : CommonDialog.DialogListener {
                override fun cancel() {
                }

                override fun commit() {
                    viewModel.deleteMoment(item.contentId, object : MomentApi.MomentListener{
                        override fun onDeleteMoment() {
                            momentAdapter.remove(position)
                        }
                    })
                }
            }).getDialog().show()
    }

    /**
     * Triggers the first load, then registers observers. The user-info model is activity-scoped,
     * and LiveData delivers any value it already holds on observe, so a stored user id causes a
     * second refresh with that id as targetUserId.
     */
    override fun loadData() {
        val momentFollowVM = viewModel
        loadMoments(true)
        val userInfoViewModel = ViewModelProvider(requireActivity()).get(UserInfoViewModel::class.java)
        userInfoViewModel.data.observe(viewLifecycleOwner) { userId ->
            targetUserId = userId.toLong()
            loadMoments(true)
        }

        // Handles the cursor-paged lists. Example with pageSize 20: a first page of 20 items
        // replaces the data, sets the cursor to the 20th item's contentId and calls
        // loadMoreComplete. A later page of 7 items is appended and ends loading. An empty first
        // page shows the empty view instead of the list.
        momentFollowVM.followMomentList.observe(this) { dataList ->
            if (dataList.isNullOrEmpty()) {
                if (lastContentId == 0L) momentAdapter.setNewData(ArrayList())
                momentAdapter.loadMoreEnd()
                if (lastContentId == 0L) {
                    viewBinding.rcvMoment.setGone()
                    viewBinding.emptyView.setVisible()
                }else{
                    viewBinding.rcvMoment.setVisible()
                    viewBinding.emptyView.setGone()
                }
            } else {
                viewBinding.rcvMoment.setVisible()
                viewBinding.emptyView.setGone()
                // The loadMoreEnd here is then overridden by the size check below, which decides
                // the final footer state.
                if (lastContentId == 0L) {
                    momentAdapter.setNewData(dataList)
                    momentAdapter.loadMoreEnd()
                } else {
                    momentAdapter.addData(dataList)
                }

                // Updated only after the branches above, so their lastContentId == 0 checks
                // describe the request just answered.
                lastContentId = dataList.last().contentId

                if (dataList.size < pageSize) {
                    momentAdapter.loadMoreEnd()
                } else {
                    momentAdapter.loadMoreComplete()
                }
            }
            viewBinding.swipeRefresh .isRefreshing = false
        }


        // An empty friend list leaves the previous strip contents in place.
        momentFollowVM.friendList.observe(this) { dataList ->
            if (dataList.isEmpty()) {
                return@observe
            }
            followAdapter.setNewData(dataList)
        }

        // Flattens the list of each returned group into one page, skipping null lists. The page
        // replaces the data when the adapter is empty or firstPage is set; otherwise it is
        // appended. Loading stops once 100 items are held, for example after five appended pages
        // of 20.
        momentFollowVM.recommendLIstModel.observe(this) { dataList ->
            viewBinding.swipeRefresh .isRefreshing = false
            if (dataList.isNullOrEmpty()) {
                // An empty response clears the list only when it answers a first page; otherwise
                // it just ends loading.
                if (firstPage) momentAdapter.setNewData(ArrayList())
                momentAdapter.loadMoreEnd()
            } else {
                val moments = ArrayList<MomentItemModel>()
                dataList.forEach {
                    it.list?.let { list ->
                        moments.addAll(list)
                    }
                }
                if (momentAdapter.data.isEmpty()) {
                    momentAdapter.setNewData(moments)
                } else if(firstPage){
                    momentAdapter.setNewData(moments)
                }else {
                    momentAdapter.addData(moments)
                }
                firstPage = false
                if (momentAdapter.data.size >= 100) {
                    momentAdapter.loadMoreEnd()
                } else {
                    momentAdapter.loadMoreComplete()
                }
            }
        }

    }

}

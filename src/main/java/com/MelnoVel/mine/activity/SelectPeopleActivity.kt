/*
 * Lets the user pick one person from the friends, following or fans list. The picked person then
 * either goes to DivideSetActivity or is added as a room collaborator, depending on selectType.
 * initPresenter reads the router parameters and attaches the adapter, and initData fetches the
 * friend list and the three tab counts. The radio tabs and the search box re-query through UserApi
 * with the shared keyword and searchMode, and each result replaces the adapter items or shows the
 * empty view. With selectType 2, a confirm dialog leads to saveCollaborator, which posts the
 * request, broadcasts a RoomManagerEvent on success and closes the page in onFinished.
 */
package com.melnovel.mine.activity

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import core.AppContextHolder
import app.adapter2.FriendListAdapter
import app.base.BaseActivity
import com.raltedor.arouter.annotation.ARouter
import com.raltedor.arouter.annotation.Parameter
import com.raltedor.arouter.core.ParameterManager
import com.raltedor.toolkit.show.ToastUtils
import com.melnovel.common.base.adapter.OnItemClickListener
import com.melnovel.common.dialog.CommonDialog
import com.melnovel.common.entity.BaseEntity
import com.melnovel.common.entity.FriendEntity
import com.melnovel.common.entity.FriendNumEntity
import com.melnovel.common.event.RoomManagerEvent
import com.melnovel.common.toolbar.CommonToolbar
import com.melnovel.common.utils.AppUtils
import com.melnovel.mine.room_manage.DivideSetActivity
import com.google.gson.reflect.TypeToken
import app.ui.binding.SearchFilterBinding
import app.room.callback.FriendListCallback
import app.room.callback.UserApi
import app.http2.RequestClient
import app.http2.RequestParams2
import app.callback3.RequestCallback2
import org.greenrobot.eventbus.EventBus
import res.R
import app.json.GsonProvider
import app.json.setGone
import app.json.setVisible

/**
 * 选择人员页面。
 */
@ARouter(path = "/module_mine/SelectPeopleActivity")
class SelectPeopleActivity : BaseActivity<SearchFilterBinding>() {

    private var adapter: FriendListAdapter? = null
    /**
     * Which list the search box queries: 0 for friends, 1 for the second tab, 2 for the first tab.
     * Values 1 and 2 also match the roleType that getFollowList needs for that tab.
     */
    private var searchMode = 0
    /**
     * Role sent to getFollowList: 1 for the second tab, 2 for the first.
     */
    private var roleType = 1
    private var page = 1
    /**
     * Filter text shared by every query. It only changes when the search action fires, so the
     * first load and later tab switches use the last submitted text, which starts empty.
     */
    private var keyword = ""

    /**
     * Filled from router extras by loadParameter, then sent as roomId in saveCollaborator and
     * passed to DivideSetActivity.
     */
    @JvmField
    @Parameter
    var roomId = 0
    /**
     * 1 hands the picked person to DivideSetActivity, 2 asks to add them as a collaborator. The
     * value is also sent as the request's type.
     */
    @JvmField
    @Parameter
    var selectType = 1

    override fun createBinding(): SearchFilterBinding = SearchFilterBinding.inflate(layoutInflater)

    override fun initPresenter(savedInstanceState: Bundle?) {
        val toolbar: CommonToolbar = findViewById(R.id.toolbar)
        setupToolbar(toolbar, "选择人员")
        viewBinding.layoutTop.tvLine.setGone()

        // Must run before roomId or selectType are read, otherwise their defaults of 0 and 1 are
        // used.
        ParameterManager.getInstance().loadParameter(this)
        // initViews attaches the click listener through adapter?., so the listener only takes
        // effect if the adapter already exists here.
        adapter = FriendListAdapter(this)
        viewBinding.resultList.adapter = adapter
        initView()
    }

    private fun initView() {
        // Each tab records its mode so a later search re-queries the same list. For example,
        // tapping first_radio sets roleType 2 and searchMode 2, then loads with roleType 2.
        viewBinding.radioGroup.setOnCheckedChangeListener { _, i ->
            when (i) {
                R.id.third_radio -> {
                    searchFriends()
                    searchMode = 0
                }
                R.id.second_radio -> {
                    roleType = 1
                    searchMode = 1
                    loadFriendsByType(roleType)
                }
                R.id.first_radio -> {
                    roleType = 2
                    searchMode = 2
                    loadFriendsByType(roleType)
                }
            }
        }
    }

    override fun initData() {
        searchFriends()
        loadFriendCounts()
    }

    private fun searchFriends() {
        // Results arrive through onFriendsRemoved. A null or empty list shows the empty view and
        // leaves the previous items in the adapter.
        UserApi.getInstance()?.getFriendList(keyword, false, object : FriendListCallback {
            override fun onFriendsRemoved(friends: ArrayList<FriendEntity>?) {
                super.onFriendsRemoved(friends)
                if (friends == null || friends.size == 0) {
                    viewBinding.emptyView.setVisible()
                } else {
                    viewBinding.emptyView.setGone()
                    adapter?.setNewItem(friends)
                }
            }
        })
    }

    private fun loadFriendsByType(roleType: Int) {
        // Asks for one page of AppContextHolder.pageSize() entries at the current page. Results
        // arrive through onFriendsAdded and replace the adapter items, or show the empty view when
        // there are none.
        UserApi.getInstance()?.getFollowList(roleType, page, AppContextHolder.pageSize(), keyword, false, object : FriendListCallback {
            override fun onFriendsAdded(friends: ArrayList<FriendEntity>?) {
                super.onFriendsAdded(friends)
                if (friends == null || friends.size == 0) {
                    viewBinding.emptyView.setVisible()
                } else {
                    viewBinding.emptyView.setGone()
                    adapter?.setNewItem(friends)
                }
            }
        })
    }

    private fun loadFriendCounts() {
        UserApi.getInstance()?.getFriendNum(false, object : FriendListCallback {
            @SuppressLint("SetTextI18n")
            override fun onFriendNumber(friendNum: FriendNumEntity) {
                // Labels each tab with its count, so a friendCount of 12 shows as "好友 12".
                viewBinding.thirdRadio.text = "好友 ${friendNum.friendCount}"
                viewBinding.secondRadio.text = "关注 ${friendNum.followCount}"
                viewBinding.firstRadio.text = "粉丝 ${friendNum.fansCount}"
            }
        })
    }

    override fun initViews() {
        // Action id 3 is EditorInfo.IME_ACTION_SEARCH. Returning true consumes it, while other
        // actions return false and get default handling.
        viewBinding.editSearchView.setOnEditorActionListener { _, i, _ ->
            if (i == 3) {
                keyword = viewBinding.editSearchView.text.toString()
                // An empty query runs no request: it hides the keyboard, empties the adapter and
                // shows a warning.
                if (keyword.isEmpty()) {
                    viewBinding.editSearchView.clearFocus()
                    AppUtils.hideKeyboard(viewBinding.editSearchView, this)
                    adapter?.cleanItem()
                    ToastUtils.show("搜索内容不能为空!")
                } else {
                    when (searchMode) {
                        0 -> searchFriends()
                        // Passing searchMode works because modes 1 and 2 equal the roleType of
                        // their tab.
                        1, 2 -> loadFriendsByType(searchMode)
                    }
                }
                true
            } else {
                false
            }
        }

        adapter?.setOnItemClickListener(object : OnItemClickListener<FriendEntity> {
            override fun onItemClick(view: View, item: FriendEntity, position: Int) {
                when (selectType) {
                    1 -> {
                        // userName and photo must be non-null or the !! throws. The page closes
                        // once the next screen has been started.
                        DivideSetActivity.start(context, roomId, item.userName!!, item.remoteId, item.photo!!, 0, 1)
                        finish()
                    }
                    2 -> showRoleConfirmDialog(item)
                }
            }
        })
    }

    private fun showRoleConfirmDialog(friend: FriendEntity) {
        val message = if (selectType == 2) "是否确定添加 ${friend.userName} 为管理员" else "是否确定添加 ${friend.userName} 为主持人"
        val dialog = CommonDialog.Builder(this)
            .setTitle(message)
            .setHighlightText(friend.userName)
            .setCommitText("确定")
            .setCancelText("取消")
            .dialog
        // Only commit is overridden: confirming sends the request for this friend's remoteId and
        // then dismisses the dialog.
        dialog.listener = object : CommonDialog.DialogListener {
            override fun commit() {
                saveCollaborator(friend.remoteId)
                dialog.dismiss()
            }
        }
        dialog.show()
    }

    /**
     * Adds the user with operationType 1 and role selectType to roomId. onFinished closes the
     * page, while failures show the server's error message.
     */
    fun saveCollaborator(rid: Int) {
        val requestParams2 = RequestParams2("chatroom/chatroom/saveOrModifyRoomCollaborator", false)
        requestParams2.addParam("roomId", roomId)
        requestParams2.addParam("operationType", 1)
        requestParams2.addParam("type", selectType)
        requestParams2.addParam("userId", rid)
        RequestClient.getInstance().request(true, true, requestParams2, object : RequestCallback2 {
            override fun onFinished() {
                finish()
            }

            override fun connectFail(errCode: String, errMessage: String) {
                super.connectFail(errCode, errMessage)
                ToastUtils.show(errMessage)
            }

            override fun requestSuccess(result: String) {
                super.requestSuccess(result)
                val baseEntity = GsonProvider.getGson()
                    .fromJson<BaseEntity<String>>(result, object : TypeToken<BaseEntity<String>>() {}.type)
                ToastUtils.show(baseEntity.msg)
                // After showing the server's msg, notifies EventBus subscribers with
                // RoomManagerEvent(2).
                EventBus.getDefault().post(RoomManagerEvent(2))
            }
        })
    }
}

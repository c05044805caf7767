/*
 * A bottom dialog for sharing a room with a person picked from the friends, following or fans
 * list. onCreate finds the views, attaches a FriendListAdapter, loads the friends tab and fills
 * the three tab counts, and switching the RadioGroup reloads the list for the chosen tab. Each
 * list load replaces the adapter's items and shows the empty view when the result is empty.
 * Tapping a person serializes the ShareRoomEntity to JSON and asks UserApi whether chat is
 * allowed, and SendChatCallback then opens the share flow or shows a toast.
 */
package com.melnovel.common.dialog

import app.adapter2.FriendListAdapter
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.RadioGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.room.callback.ChatCheckCallback
import app.room.callback.FriendListCallback
import app.room.callback.UserApi
import core.AppContextHolder
import com.raltedor.toolkit.log.LogUtils
import com.raltedor.toolkit.show.ToastUtils
import com.melnovel.common.base.BaseEmptyView
import com.melnovel.common.base.BaseManager
import com.melnovel.common.base.adapter.OnItemClickListener
import com.melnovel.common.entity.CheckChatEntity
import com.melnovel.common.entity.FriendEntity
import com.melnovel.common.entity.FriendNumEntity
import com.melnovel.common.entity.ShareRoomEntity
import app.constants.FunType
import app.json.GsonProvider
import com.MelnoVel.app.R
import app.json.setGone
import app.json.setVisible

/**
 * 分享房间
 */
class ShareRoomDialog(mContext: Context, shareRoomEntity: ShareRoomEntity) :
    Dialog(mContext, R.style.bottomDialog) {

    private var context: Context = mContext
    private var shareRoomEntity: ShareRoomEntity? = shareRoomEntity
    private var currentTab: Int = 0  //当前tab

    //用户列表
    private var peopleAdapter: FriendListAdapter? = null
    private lateinit var peopleRecyclerView: RecyclerView
    private lateinit var friendsTv: TextView
    private lateinit var followTv: TextView
    private lateinit var fansTv: TextView
    private lateinit var emptyView: BaseEmptyView
    private lateinit var peopleGroup: RadioGroup

    /**
     * pageNum stays 1 and keyword stays empty in this class, so every following or fans request
     * fetches only the first page, sized by AppContextHolder.pageSize(), with no filter. listType
     * is sent as the request type: 1 for following, 2 for fans.
     */
    private var pageNum = 1
    private var keyword = ""
    private var listType = 1   // 1=关注 2=粉丝

    //加载关注或粉丝
    private fun loadFriendList(type: Int) {
        // The call uses ?. on UserApi.getInstance(), so when that yields null no request is made
        // and the list keeps its old items.
        UserApi.getInstance()?.getFollowList(
            type,
            pageNum,
            AppContextHolder.pageSize(),
            keyword,
            false,
            object : FriendListCallback {
                override fun onFriendsAdded(add: ArrayList<FriendEntity>?) {
                    super.onFriendsAdded(add)
                    // On a null or empty list the empty view is shown and the adapter is cleared.
                    if (add == null || add.size == 0) {
                        emptyView.setVisible()
                        peopleAdapter?.setNewItem(ArrayList<FriendEntity>())
                    } else {
                        emptyView.setGone()
                        peopleAdapter?.setNewItem(add)
                    }
                }
            },
        )
    }

    //获取好友列表
    private fun loadAllFriends() {
        // The friends list is requested with an empty string, and the result is read in the
        // onFriendsRemoved override, which applies the same empty-view and replace rule as
        // loadFriendList.
        UserApi.getInstance()?.getFriendList("", false, object : FriendListCallback {
            override fun onFriendsRemoved(Removed: ArrayList<FriendEntity>?) {
                super.onFriendsRemoved(Removed)
                if (Removed == null || Removed.size == 0) {
                    emptyView.setVisible()
                    peopleAdapter?.setNewItem(ArrayList<FriendEntity>())
                } else {
                    emptyView.setGone()
                    peopleAdapter?.setNewItem(Removed)
                }
            }
        })
    }

    //好友//关注 粉丝切换事件
    private fun bindTabListener() {
        // Only the following and fans tabs set listType, to 1 and 2, before loading, and the
        // friends tab leaves it unchanged.
        peopleGroup.setOnCheckedChangeListener { group, checkedId ->
            if (checkedId == R.id.friendsTv) { //好友
                loadAllFriends()
                currentTab = 0
            } else if (checkedId == R.id.followTv) { //关注
                listType = 1
                currentTab = 1
                loadFriendList(listType)
            } else if (checkedId == R.id.fansTv) { //粉丝
                listType = 2
                currentTab = 2
                loadFriendList(listType)
            }
        }
    }

    //填充获取的好友或关注粉丝数
    fun loadFriendStats() {
        UserApi.getInstance()?.getFriendNum(false, object : FriendListCallback {
            override fun onFriendNumber(friendNum: FriendNumEntity) {
                super.onFriendNumber(friendNum)
                // Each label pairs its fixed prefix with a count, so a followCount of 12 shows as
                // "关注 12".
                friendsTv.text = "好友 ${friendNum.friendCount}"
                followTv.text = "关注 ${friendNum.followCount}"
                fansTv.text = "粉丝 ${friendNum.fansCount}"
            }
        })
    }

    /**
     * 分享房间消息
     */
    class SendChatCallback(private val remoteId: String, private val json: String) : ChatCheckCallback {

        override fun checkChat(chatCheckEntity: CheckChatEntity?) {
            super.checkChat(chatCheckEntity)
            // Status 3 forwards remoteId and the JSON to BaseManager to open the share flow, and
            // status 4 shows the blocked toast. Any other status, including a null entity, shows
            // the entity's hint, which is null when the entity is null.
            if (chatCheckEntity != null && chatCheckEntity.status == 3) {
                // 跳转分享房间
                BaseManager.getInstance().callFunction(FunType.FUN_TYPE_JUMP_TO_SHARE_ROOM, listOf(remoteId, json))
            } else if (chatCheckEntity != null && chatCheckEntity.status == 4) {
                // 黑名单
                ToastUtils.show("您已被对方拉黑，无法发送消息~")
            } else {
                ToastUtils.show(chatCheckEntity?.hint)
            }
        }

    }

    /**
     * 分享房间
     */
    private fun sendShareRoom(remote_id: String) {
        // The entity is serialized on each tap, and the JSON is only passed on when the chat check
        // returns status 3.
        val json = GsonProvider.getGson().toJson(shareRoomEntity)
        LogUtils.d("========ceshi===$remote_id-----$json")
        UserApi.getInstance()?.checkChat(remote_id, SendChatCallback(remote_id, json))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Views must be found before bindTabListener and the first loads, because the listener and
        // the callbacks read these lateinit fields. The adapter is attached before loadAllFriends
        // so the first result has a target.
        setContentView(R.layout.dialogShareRoom)
        peopleRecyclerView = findViewById(R.id.peopleRecyclerView)
        friendsTv = findViewById(R.id.friendsTv)
        followTv = findViewById(R.id.followTv)
        fansTv = findViewById(R.id.fansTv)
        emptyView = findViewById(R.id.emptyView)
        peopleGroup = findViewById(R.id.peopleGroup)
        peopleAdapter = FriendListAdapter(context)
        peopleRecyclerView.adapter = peopleAdapter
        bindTabListener()
        loadAllFriends()
        peopleAdapter?.setOnItemClickListener(object : OnItemClickListener<FriendEntity> {
            override fun onItemClick(view: View, item: FriendEntity, position: Int) {
                LogUtils.d("========ceshi===${item.remoteId}")
                sendShareRoom(item.remoteId.toString())
            }
        })
        loadFriendStats()

    }

    override fun show() {
        super.show()
        // As in the album dialog, the attributes are assigned back after super.show to dock the
        // window at the bottom at full width with its height fitted to the content.
        val win = this.window!!
        val params = win.attributes
        params.gravity = Gravity.BOTTOM
        params.width = WindowManager.LayoutParams.MATCH_PARENT
        params.height = WindowManager.LayoutParams.WRAP_CONTENT
        window!!.attributes = params
    }
}

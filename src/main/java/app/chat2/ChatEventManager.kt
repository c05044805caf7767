/*
 * Connects the app to the Rong IM SDK. It watches incoming messages, answers the SDK's requests
 * for group members, group info and user info, and sends a few chatroom push-flow HTTP requests.
 * registerListeners must run before any interception or provider lookup can take place. The
 * providers query app APIs asynchronously and write each result into the userInfo or group field
 * and the SDK cache. When the SDK asks again, they return that field only if its ID matches.
 * Incoming messages go out as EventBus events: moment events for system messages, a conversation
 * refresh for private messages from peers, and a user-info refresh after the profile is queried
 * again.
 */
package app.chat2

import android.content.Context
import android.net.Uri
import app.account2.AccountApi
import app.account2.LoginCallback
import app.callback3.RequestCallback2
import app.constants.HttpCode
import app.http2.RequestClient
import app.http2.RequestParams2
import app.json.GsonProvider
import app.room.callback.FriendListCallback
import app.room.callback.UserApi
import com.raltedor.toolkit.log.LogUtils
import com.melnovel.common.entity.BaseEntity
import com.melnovel.common.entity.CustomEditGroupName
import com.melnovel.common.entity.GroupEntity
import com.melnovel.common.entity.GroupMemberEntity
import com.melnovel.common.entity.MomentMsgModel
import com.melnovel.common.entity.PushRoomConfigEntity
import com.melnovel.common.entity.PushRoomDataEntity
import com.melnovel.common.entity.RefreshUserInfo
import com.melnovel.common.entity.UserInfoEntity
import com.melnovel.common.event.FreshConversationEvent
import com.melnovel.common.event.MessageMomentEvent
import com.melnovel.common.event.RefreshUserInfoEvent
import com.melnovel.common.utils.UserInfoCache
import com.melnovel.common.utils.dialog.LoadingDialogHelper
import com.google.gson.reflect.TypeToken
import core.AppContextHolder
import app.social.api.UserApi as FollowUserApi
import friend.callback.FriendListCallback as FriendInfoCallback
import io.rong.imkit.IMCenter
import io.rong.imkit.MessageInterceptor
import io.rong.imkit.RongIM
import io.rong.imkit.feature.mention.RongMentionManager
import io.rong.imkit.userinfo.RongUserInfoManager
import io.rong.imkit.utils.RongUtils
import io.rong.imlib.RongIMClient
import io.rong.imlib.model.Conversation
import io.rong.imlib.model.Group
import io.rong.imlib.model.Message
import io.rong.imlib.model.UserInfo
import org.greenrobot.eventbus.EventBus

/**
 * One instance owns the userInfo and group slots that the companion's provider functions fill.
 * registerListeners passes this instance to every provider and dispatch call.
 */
class ChatEventManager {
    /**
     * Holds the last user entry produced by loadUserInfo, either a fixed system-account entry or
     * the result of an asynchronous query. A single slot serves every requested ID, so each new
     * result overwrites the previous one.
     */
    var userInfo: UserInfo? = null
    /**
     * Holds the last group built by loadGroupInfo's callback. Like userInfo, it is one slot for
     * all group IDs and is read back only when its id equals the requested one.
     */
    var group: Group? = null


    /**
     * 注册聊天相关的监听器。
     * 此方法主要用于注册聊天消息的拦截器、接收器以及未读消息数量的监听器，并设置群组成员和群组/用户信息的提供者。
     */
    fun registerListeners() {
        // 1. 注册 IMCenter 消息拦截器，用于处理接收到的消息。
        IMCenter.getInstance().setMessageInterceptor(object : MessageInterceptor {
            // 处理接收到的消息
            override fun interceptReceivedMessage(message: Message?, left: Int, hasPackage: Boolean, offline: Boolean): Boolean {
                // A null message has a null conversationType and lands in the else branch. SYSTEM
                // messages go through dispatchSystemMessage, which ends in postMomentEvent and
                // returns false. As a result, this interceptor returns false for every message it
                // receives.
                return when (message?.conversationType) {
                    // 如果消息类型为系统消息，则调用 dispatchSystemMessage 处理
                    Conversation.ConversationType.SYSTEM -> dispatchSystemMessage(this@ChatEventManager, message)
                    // 其他类型消息默认不拦截
                    else -> false
                }
            }

            // Returning false here and in interceptOnSentMessage leaves outgoing messages
            // untouched.
            override fun interceptOnSendMessage(p0: Message?): Boolean {
                return false
            }

            override fun interceptOnSentMessage(p0: Message?): Boolean {
                return false
            }
        })

        // 2. 注册 IMCenter 消息接收监听器，用于处理接收到的消息并发送事件。
        IMCenter.getInstance().addOnReceiveMessageListener(object : RongIMClient.OnReceiveMessageWrapperListener() {
            // Runs for received messages alongside the interceptor. The objectName checks and the
            // private-conversation check are independent, so one message can trigger both a cache
            // or profile refresh and a conversation-list event.
            override fun onReceived(message: Message?, left: Int, hasPackage: Boolean, offline: Boolean): Boolean {
                // 如果消息是自定义编辑群名，则更新本地群信息
                when {
                    message?.objectName == "app:custom_edit_group_name" ->{
                        // The serialized message content is handed to the entity constructor,
                        // which reads the group id, name and portrait from it.
                        val content = message.content.encode()
                        val customMessage = CustomEditGroupName(content)
                        // The group cache is refreshed only when a portrait URI is present. A
                        // rename message with a blank portrait leaves the cached name unchanged.
                        if (!customMessage.portraitUri.isNullOrBlank()) {
                            val groupData= Group(customMessage.groupId,customMessage.groupName, Uri.parse(customMessage.portraitUri))
                            // 更新本地群信息
                            RongUserInfoManager.getInstance().refreshGroupInfoCache(groupData)
                        }
                    }
                    // A relation-change message triggers a profile re-query, but only for the user
                    // it names.
                    message?.objectName == "app:custom_sign_relation" ->{
                        val content = message.content.encode()
                        val customMessage = RefreshUserInfo(content)
                        // If no user is cached, the comparison never runs and nothing is
                        // refreshed. Both IDs are compared as strings, so a cached numeric userId
                        // of 1234 matches a message userId of "1234".
                        val userInfoEntity = UserInfoCache.getCachedUserInfo()
                        // 消息针对当前登录用户时刷新用户信息
                        if (userInfoEntity != null && customMessage.userId == userInfoEntity.userId.toString()){
                            onUserInfoChanged(this@ChatEventManager)
                        }
                    }
                }
                if (message?.conversationType == Conversation.ConversationType.PRIVATE){
                    // The conversation list is refreshed for private messages whose target is a
                    // peer, not the current user's own ID.
                    if (UserInfoCache.getCachedUserInfo()?.userId?.toString() != message.targetId){
                        // 发送事件以刷新会话列表
                        EventBus.getDefault().post(FreshConversationEvent())
                    }

                }
                // False is returned whichever branches above ran.
                return false
            }
        })

        // 3. 获取未读消息数量。
        val typeList = arrayOf(
            Conversation.ConversationType.PRIVATE,
            Conversation.ConversationType.GROUP,
            Conversation.ConversationType.SYSTEM
        )
        RongIMClient.getInstance().getUnreadCount(typeList, false, object : RongIMClient.ResultCallback<Int>() {
            override fun onSuccess(integer: Int?) {
                try{
                    var msgUnreadNum: Int = integer?.toInt()?: return
                }catch (e: Exception){
                }
            }

            override fun onError(coreErrorCode: RongIMClient.ErrorCode) {
            }

        })

        // 4. 设置群组成员提供者。
        RongIM.getInstance().setGroupMembersProvider { groupId, callback ->
            loadGroupMembers(groupId, callback)
        }

        // 5. 设置群组信息提供者，用于获取群组信息。
        RongUserInfoManager.getInstance().setGroupInfoProvider({ groupId: String ->
            loadGroupInfo(this@ChatEventManager, groupId)
        }, false)

        // 6. 设置用户信息提供者，用于获取用户信息。
        RongUserInfoManager.getInstance().setUserInfoProvider({onUserinfoProvider: String ->
            loadUserInfo(this@ChatEventManager, onUserinfoProvider)
        }, true)



    }

    /**
     * Posts a MessageMomentEvent only when the content is a MomentMsgModel. Other system messages
     * post nothing.
     */
    private fun postMomentEvent(message: Message?): Boolean {
        // 判断消息内容是否为 MomentMsgModel 的实例
        if (message?.content is MomentMsgModel) {
            // 如果是，使用 EventBus 发送 MessageMomentEvent 事件，并附带消息内容
            EventBus.getDefault().post(MessageMomentEvent(message.content as MomentMsgModel))
        }
        // Always false, so dispatchSystemMessage and the interceptor never claim a message.
        return false
    }

    /**
     * Both methods have empty default bodies, so a caller overrides only the one it needs.
     * getPushRoomData calls onPushRoomData, and queryPushFlowConfig calls onPushRoomConfig.
     */
    interface PushFlowListener {
        /**
         * 当推送流程中有数据推送时调用此方法。
         *
         * @param pushRoomDataEntity 推送的数据实体对象。
         */
        fun onPushRoomData(pushRoomDataEntity: PushRoomDataEntity) {
        }

        /**
         * 当推送流程配置发生变化时调用此方法。
         *
         * @param pushRoomConfigEntity 推送流程的配置实体对象。
         */
        fun onPushRoomConfig(pushRoomConfigEntity: PushRoomConfigEntity) {
        }
    }

    /**
     * 获取推送订单流信息。
     * @param type 订单流类型标识
     * @param callback 回调接口，用于处理获取到的推送订单流数据实体
     */
    fun getPushRoomData(type:Int, callback: PushFlowListener) {
        // 创建请求参数对象，指定API路径
        val apiPath:String = "chatroom/push/flow/getPushFlowRoomData"
        val params = RequestParams2(apiPath, false)
        // The caller's type value is sent as the "type" request parameter.
        params.addParam("type", type)
        // 发起请求
        RequestClient.getInstance().request(true, false, params, object : RequestCallback2 {
            // 处理请求成功的情况
            override fun requestSuccess(json: String) {
                // Calling super first keeps RequestCallback2's default success handling before the
                // response is parsed here.
                super.requestSuccess(json)
                // 关闭加载对话框
                LoadingDialogHelper.dismiss()
                // 使用Gson解析JSON响应
                val type = object : TypeToken<BaseEntity<PushRoomDataEntity>>() {}.type
                // Generic types are erased at runtime. The TypeToken gives Gson the full
                // BaseEntity<PushRoomDataEntity> type so that data is built as that entity rather
                // than as a generic map.
                val response = GsonProvider.getGson().fromJson<BaseEntity<PushRoomDataEntity>>(json, type)
                // 判断响应码是否为成功（200）
                if (response.code == HttpCode.HTTP_CODE_SUCCESS.code) {
                    // 调用回调接口的成功方法，传入解析后的数据实体
                    callback.onPushRoomData( response.data!!)
                } else {
                    // For any code other than HTTP_CODE_SUCCESS, the listener is not called, so
                    // the caller hears nothing about the failure.
                    response.code
                }
            }

            // The empty override adds nothing after the request completes.
            override fun onFinished() {
            }

        })

    }



    /**
     * Posts to the openApp endpoint and only logs the raw reply under the tag "openApp". Nothing
     * is parsed or returned to the caller.
     */
    fun openApp() {
        // 创建请求参数对象，指定API路径
        val params = RequestParams2("chatroom/home/openApp", false)

        // 发起请求，使用RequestClient进行网络请求
        RequestClient.getInstance().request(true, true, params, object : RequestCallback2 {
            // 请求成功时记录返回内容
            override fun requestSuccess(json: String) {
                super.requestSuccess(json)
                // json is already a String, so toString returns the same text.
                LogUtils.i("openApp", json.toString())
            }
        })
    }


    /**
     * 查询Pushflow配置信息
     * @param listener 推送流程监听器，用于接收查询结果的回调
     */
    fun queryPushFlowConfig(listener: PushFlowListener) {
        // 创建请求参数对象，指定API路径
        val params = RequestParams2("chatroom/push/flow/queryRoomPushFlowConfig", false)
        // 发起请求
        RequestClient.getInstance().request( true,true, params,object : RequestCallback2 {
            override fun onFinished() {
            }

            // 处理请求成功的情况
            override fun requestSuccess(json: String) {
                super.requestSuccess(json)
                // 关闭加载对话框
                LoadingDialogHelper.dismiss()
                // 使用Gson解析JSON响应
                val type = object : TypeToken<BaseEntity<PushRoomConfigEntity>>() {}.type
                // Uses the same TypeToken pattern as getPushRoomData. Here the listener receives
                // onPushRoomConfig only when the response code equals HTTP_CODE_SUCCESS.
                val response = GsonProvider.getGson().fromJson<BaseEntity<PushRoomConfigEntity>>(json, type)
                // 判断响应码是否为成功（200）
                if (response.code == HttpCode.HTTP_CODE_SUCCESS.code) {
                    // 调用监听器的成功方法，传入解析后的数据实体
                    listener.onPushRoomConfig(response.data!!)
                }
            }
        })
    }

    /**
     * 加入推送流房间
     */
    fun joinPushFlowRoom() {
        // 创建请求参数对象，指定API路径
        val params = RequestParams2("chatroom/push/flow/userGoPushFlowRoom",false)

        // 发起网络请求
        RequestClient.getInstance().request(true,true, params, object : RequestCallback2 {

            override fun onFinished() {
            }

            // Dismisses the shared loading dialog once the server replies. The parsed response
            // below is not passed to any caller.
            override fun requestSuccess(json: String) {
                super.requestSuccess(json)
                // 关闭加载对话框
                LoadingDialogHelper.dismiss()

                // 解析返回的 JSON 数据
                val type = object : TypeToken<BaseEntity<String>>() {}.type
                val response = GsonProvider.getGson().fromJson<BaseEntity<String>>(json, type)

            }

        })
    }


    /**
     * 当用户信息发生变化时调用此函数，刷新当前用户信息。
     */
    private fun onUserInfoChanged(chatEventManager: ChatEventManager) {
        // Takes the manager explicitly so the receive listener can pass this@ChatEventManager. The
        // call leads to refreshUserInfo on that instance.
        chatEventManager.refreshUserInfo()
    }


    /**
     * 重新查询当前用户信息，成功后发布刷新用户信息的事件
     */
    private fun refreshUserInfo() {
        // 获取账户API实例，用于处理用户信息的查询和更新
        val accountApi = AccountApi.getInstance() ?: return

        // 获取应用Context，用于网络请求
        val context: Context = AppContextHolder.getContext()!!

        // 调用查询用户信息方法，传入Context和回调接口
        accountApi.queryUserInfo(context, false, object : LoginCallback {
            // 当成功获取用户信息时的回调方法
            override fun onUserInfo(userInfoEntity: UserInfoEntity) {
                // 调用父类的onUserInfo方法处理获取到的用户信息
                super.onUserInfo(userInfoEntity)
                // 发布刷新用户信息的事件，供其他组件监听处理
                EventBus.getDefault().post(RefreshUserInfoEvent())
            }

            // 当获取用户信息失败时的错误回调方法
            override fun onError(code: String, message: String) {
                // 调用父类的onError方法处理错误
                super.onError(code, message)
            }
        })
    }

    /**
     * The companion has no instance state. Each function that reads or writes userInfo or group
     * therefore takes the ChatEventManager as a parameter, and registerListeners supplies its own
     * instance.
     */
    companion object {

        /**
         * 加载群成员信息
         * 此方法旨在通过群ID获取群成员列表，并处理成员数据，准备回调接口以提供用户信息。
         *
         * @param groupId 群组ID，用于指定要查询成员的群组。
         * @param callback 回调接口，用于在获取群成员列表后提供用户信息。
         */
        private fun loadGroupMembers(
            groupId: String?,
            callback: RongMentionManager.IGroupMemberCallback?,
        ) {
            // 检查groupId是否为null，如果不为null才进行后续操作
            groupId?.let {
                // The member list arrives asynchronously. The SDK's mention callback is answered
                // only from inside onGroupMembers, and a null groupId skips the request entirely.
                UserApi.getInstance()?.getGroupMembers(it, object : FriendListCallback {
                    override fun onGroupMembers(groupMembers: ArrayList<GroupMemberEntity>) {
                        super.onGroupMembers(groupMembers)
                        // Builds the @-mention candidates. The "-1" entry for everyone is always
                        // first, and members follow in server order.
                        val userList: MutableList<UserInfo> = ArrayList()
                        //将所有人添加到成员列表中
                        userList.add(0, UserInfo("-1", "所有人", Uri.parse("")))
                        //遍历群成员列表进行添加到@数据列表中
                        groupMembers.forEach {
                            // Members with a blank photo are left out, and return@forEach moves on
                            // to the next member. For example, members A with a photo and B
                            // without one produce the list ["-1", A].
                            if (it.photo.isNullOrBlank()) {
                                return@forEach
                            } else {
                                val groupPerson = UserInfo(
                                    it.userId,
                                    it.userName,
                                    Uri.parse(it.photo)
                                )
                                userList.add(groupPerson)
                            }
                        }
                        // 调用回调接口，提供用户信息
                        callback?.onGetGroupMembersResult(userList)
                    }



                })
            }
        }

        /**
         * 加载群聊信息
         * @param groupId 群聊ID，用于指定要加载信息的群聊。
         */
        private fun loadGroupInfo(chatEventManager: ChatEventManager, groupId: String): Group? {
            // 获取API实例，并查询群聊信息
            FollowUserApi.getInstance()?.selectGroupInfo(arrayListOf(groupId), object :
                FriendInfoCallback {
                // Only groups[0] is read, since the request carries a single group ID.
                override fun onGroupsLoaded(groups: java.util.ArrayList<GroupEntity>) {
                    super.onGroupsLoaded(groups)
                    // 若群头像非空，则更新群聊名称和头像缓存
                    if (!groups[0].groupImgUrl.isNullOrBlank()) {
                        // The field is written before the SDK cache is refreshed. A later provider
                        // call for the same ID can then return it directly through the takeIf
                        // check below.
                        chatEventManager.group = Group(groupId, groups[0].groupName, Uri.parse(groups[0].groupImgUrl))
                        RongUserInfoManager.getInstance()
                            .refreshGroupInfoCache(chatEventManager.group)
                    }
                }

            })

            // The value returned here is the stored group only when it belongs to this group ID,
            // otherwise null. The lookup above is asynchronous, so its result reaches the UI
            // through refreshGroupInfoCache when its callback runs, not through this return value.
            return chatEventManager.group?.takeIf { it.id == groupId }
        }


        /**
         * 加载用户信息
         * 长度为8的用户ID从服务器查询用户信息并刷新缓存；
         * 2501、2502、2503、2504、2506 为系统通知账号，使用本地名称和图标。
         *
         * @param userId 用户ID，用于根据该ID来刷新用户信息。
         */
        private fun loadUserInfo(chatEventManager: ChatEventManager, userId: String): UserInfo? {
            // The first matching branch wins. The system IDs have four characters, so they never
            // reach the length check. "12345678" triggers a query, while "123456789" enters this
            // branch, fails the inner length check and goes to the final return.
            when {
                userId.length >= 8 -> {
                    // 检查用户ID是否有效且长度为8
                    if (!userId.isBlank() && userId.length == 8) {
                        // 获取用户信息
                        FollowUserApi.getInstance()?.getUserInfoByIds(userId, object : FriendInfoCallback {
                            // 接收到获取到的用户信息列表后进行处理
                            override fun onUserInfosLoaded(data: ArrayList<UserInfoEntity>) {
                                // Only data[0] is used, since a single ID was requested.
                                super.onUserInfosLoaded(data)
                                // 更新本地用户信息数据
                                chatEventManager.userInfo = UserInfo(userId, data[0].name, Uri.parse(data[0].photo))
                                // 刷新用户信息缓存
                                RongUserInfoManager.getInstance().refreshUserInfoCache(chatEventManager.userInfo)
                            }
                        })
                    }

                }
                // Each of the five system IDs maps to its own fixed display name and drawable
                // resource. The entry is stored and returned at once, so the SDK never waits on a
                // network callback for these accounts.
                userId == "2501" -> {
                    val uri = RongUtils.getUriFromDrawableRes(AppContextHolder.getContext(), 2131625961)
                    val userInfo = UserInfo(userId, "系统通知", uri)
                    chatEventManager.userInfo = userInfo
                    return chatEventManager.userInfo
                }
                userId == "2502" -> {
                    val uri = RongUtils.getUriFromDrawableRes(AppContextHolder.getContext(), 2131625959)
                    val userInfo = UserInfo(userId, "互动通知", uri)
                    chatEventManager.userInfo = userInfo
                    return chatEventManager.userInfo
                }
                userId == "2503" -> {
                    val uri = RongUtils.getUriFromDrawableRes(AppContextHolder.getContext(), 2131625962)
                    val userInfo = UserInfo(userId, "钱包通知", uri)
                    chatEventManager.userInfo = userInfo
                    return chatEventManager.userInfo
                }
                userId == "2504" -> {
                    val uri = RongUtils.getUriFromDrawableRes(AppContextHolder.getContext(), 2131625960)
                    val userInfo = UserInfo(userId, "邀请通知", uri)
                    chatEventManager.userInfo = userInfo
                    return chatEventManager.userInfo
                }
                userId == "2506" -> {
                    val uri = RongUtils.getUriFromDrawableRes(AppContextHolder.getContext(), 2131625958)
                    val userInfo = UserInfo(userId, "贺卡通知", uri)
                    chatEventManager.userInfo = userInfo
                    return chatEventManager.userInfo
                }
            }
            // IDs that match no branch, including every eight-character ID whose query is still
            // pending, get the stored userInfo only when it belongs to this ID, otherwise null.
            return chatEventManager.userInfo?.takeIf { it.userId == userId }
        }

        // 对系统消息进行分发。
        private fun dispatchSystemMessage(
            chatEventManager: ChatEventManager,
            message: Message?,
        ): Boolean {
            // Every SYSTEM message handled by the interceptor comes through here to
            // postMomentEvent on the given manager.
            return chatEventManager.postMomentEvent(message)
        }
    }

}

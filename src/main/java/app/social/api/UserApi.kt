/*
 * Wraps the user, friend, follow and group-chat endpoints. Each public method builds a
 * RequestParams2 for one path, adds its inputs (if any) as named params, and hands it to the
 * RequestClient singleton along with a matching nested RequestCallback2. Each callback parses the
 * raw result string with Gson into a BaseEntity of the expected payload type and compares its code
 * with HttpCode.HTTP_CODE_SUCCESS. It then forwards the data to one FriendListCallback method, or
 * to a plain function; on failure most of them toast entity.msg. When showLoading is true, the
 * dialog opened before sending is closed only by the paired callback's onFinished, not by the
 * caller.
 */
package app.social.api

import com.raltedor.toolkit.show.ToastUtils
import com.melnovel.common.entity.BaseEntity
import com.melnovel.common.entity.ControlUserEntity
import com.melnovel.common.entity.ExtendEntity
import com.melnovel.common.entity.FollowUserRoomVOList
import com.melnovel.common.entity.FriendEntity
import com.melnovel.common.entity.FriendNumEntity
import com.melnovel.common.entity.GroupEntity
import com.melnovel.common.entity.GroupMemberEntity
import com.melnovel.common.entity.UserInfoEntity
import com.melnovel.common.utils.dialog.LoadingDialogHelper
import com.google.gson.reflect.TypeToken
import app.constants.HttpCode
import app.http2.RequestClient
import app.http2.RequestParams2
import app.json.GsonProvider
import friend.callback.FriendListCallback
import app.callback3.RequestCallback2

/**
 * Holds no fields of its own; every method returns Unit, so results reach the caller only through
 * the callback object passed in.
 */
class UserApi {

    /**
     * Sends the follow/user request with no params and opens no loading dialog. The listener
     * parameter is non-null, so FollowUsersCallback calls it without a null check.
     */
    fun getFollowUsers(listener: FriendListCallback) {
        val requestParams = RequestParams2("chatroom/home/follow/user", false)
        RequestClient.getInstance().request(true, true, requestParams, FollowUsersCallback(listener))
    }

    /**
     * followFlag, page, pageSize and searchKey are sent exactly as given, with no range or
     * emptiness checks here. The parsed list reaches onFriendsRefreshed rather than
     * onFriendsAppended, even though the request carries paging params.
     */
    fun getFollowList(followFlag: Int, page: Int,pageSize:Int,searchKey: String, showLoading: Boolean, parentView: FriendListCallback?) {
        // The dialog is opened before the request goes out, so FollowListCallback.onFinished has
        // something to close. With showLoading false, that dismiss call still runs and simply has
        // no dialog of its own to close.
        if (showLoading) {
            LoadingDialogHelper.show()
        }
        val requestParams = RequestParams2("user/user/follow/list", false)
        requestParams.addParam("followFlag",followFlag)
        requestParams.addParam("page",page)
        requestParams.addParam("pageSize",pageSize)
        requestParams.addParam("searchKey",searchKey)
        // Most methods here pass true, true as the two leading flags. getFriendList, searchUser
        // and getUserInfoByIds pass true, false instead.
        RequestClient.getInstance().request(true, true, requestParams, FollowListCallback(parentView))
    }


    /**
     * Sends only searchKey, with no paging params; an empty searchKey is still added as a param.
     * Results go to onFriendsAppended, unlike getFollowList, which hands its list to
     * onFriendsRefreshed.
     */
    fun getFriendList(searchKey: String, showLoading: Boolean, parentView: FriendListCallback?) {
        if (showLoading) {
            LoadingDialogHelper.show()
        }
        val requestParams2 = RequestParams2("user/user/friend/list", false)
        requestParams2.addParam("searchKey", searchKey)
        // The second flag is false here, unlike getFollowList and getFriendNum, which pass true.
        RequestClient.getInstance().request(true, false, requestParams2, FriendListRequestCallback(parentView))

    }

    //查找用户
    fun searchUser(userId: String, showLoading: Boolean, parentView: FriendListCallback?) {
        // Same loading pattern as getFriendList; SearchUserCallback.onFinished is the matching
        // dismiss.
        if (showLoading) {
            LoadingDialogHelper.show()
        }
        // The lookup sends one userId string. SearchUserCallback wraps the single FriendEntity
        // reply in a list, so a match yields a one-element list and a success reply with null data
        // yields an empty list.
        val requestParams2 = RequestParams2("user/user/userbase/searchUser", false)
        requestParams2.addParam("userId", userId)
        RequestClient.getInstance().request(true, false, requestParams2, SearchUserCallback(parentView))
    }

    //好友数量
    fun getFriendNum(showLoading: Boolean, parentView: FriendListCallback?) {
        // The only caller-visible effect of showLoading; the count itself comes back through
        // FriendNumCallback.
        if (showLoading) {
            LoadingDialogHelper.show()
        }
        // Takes no params. The count entity is forwarded through onFriendNumChanged only when the
        // code is success and data is present.
        val requestParams2 = RequestParams2("user/user/friend/num", false)
        RequestClient.getInstance().request(true, true, requestParams2, FriendNumCallback(parentView))
    }

    /**
     * The whole userId string goes into the single ids param, with no splitting or joining here.
     * The reply is parsed as a list of UserInfoEntity, and no loading dialog is opened, which
     * matches the empty onFinished in UserInfoCallback.
     */
    fun getUserInfoByIds(userId: String, parentView: FriendListCallback?) {
        val requestParams2 = RequestParams2("user/user/userbase/queryUserInfoByIds", false)
        requestParams2.addParam("ids", userId)
        RequestClient.getInstance().request(true, false, requestParams2, UserInfoCallback(parentView))
    }

    /**
     * Takes a plain function instead of a FriendListCallback. ControlUserCallback invokes it with
     * null from connectFail(errCode, errMessage). In requestSuccess it invokes it with entity.data
     * without checking the code.
     */
    fun getControlUser(callback: ((ControlUserEntity?) -> Unit)?) {
        val requestParams = RequestParams2("user/user/userbase/controlUser", false)
        RequestClient.getInstance().request(true, true, requestParams, ControlUserCallback(callback))
    }


    //拓展推荐
    fun getExpansionRecommend(gender: Int, listener: FriendListCallback) {
        // gender is sent as the raw Int. On a non-success code, ExpansionRecommendCallback calls
        // onLoadStarted instead of showing a toast.
        val requestParams = RequestParams2("user/expasionRecommend/getExpasionRecommend", false)
        requestParams.addParam("gender", gender)
        RequestClient.getInstance().request(true, true, requestParams, ExpansionRecommendCallback(listener))
    }

    /**
     * The ArrayList is passed whole to addParam under groupIds; how it is encoded is left to
     * RequestParams2. The reply is a list of GroupEntity handed to onGroupsLoaded.
     */
    fun selectGroupInfo(groupId: ArrayList<String>, listener: FriendListCallback?){
        val requestParams =RequestParams2("user/group/chat/selectGroupInfo", false)
        requestParams.addParam("groupIds",groupId)
        RequestClient.getInstance().request(true, true, requestParams, SelectGroupCallback(listener))
    }

    // 群聊资料
    fun getGroupInfo(groupId: String, fansCallback: FriendListCallback?) {
        // The reply is parsed as a list of GroupMemberEntity. A non-success code or null data is
        // dropped silently by GroupInfoCallback, with no toast.
        val requestParams =RequestParams2("user/group/chat/listInfoByGroupId", false)
        requestParams.addParam("groupId",groupId)
        RequestClient.getInstance().request(true, true, requestParams, GroupInfoCallback(fansCallback))
    }

    //踢人
    fun kickGroupUsers(groupId: String, userIds: ArrayList<String>, fansCallback: FriendListCallback?) {
        // groupId and the full userIds list travel in one request. On success only onLoadFinished
        // is called, and nothing from the reply payload is passed on.
        val requestParams =RequestParams2("user/group/chat/kick", false)
        requestParams.addParam("groupId",groupId)
        requestParams.addParam("userIds",userIds)
        RequestClient.getInstance().request(true, true, requestParams, KickUsersCallback(fansCallback))
    }

    // 修改群名
    fun modifyGroupName(groupId: String, groupName: String, fansCallback: FriendListCallback?) {
        // Both the id and the new name are sent unchanged. On success ModifyGroupNameCallback
        // calls onEmpty, with no data.
        val requestParams =RequestParams2("user/group/chat/modify/name", false)
        requestParams.addParam("groupId",groupId)
        requestParams.addParam("groupName",groupName)
        RequestClient.getInstance().request(true, true, requestParams, ModifyGroupNameCallback(fansCallback))
    }
    // 退出群聊
    fun quitGroupByOwner(groupId: String, fansCallback: FriendListCallback?) {
        // Sends only groupId. On success QuitGroupCallback calls onListCleared; otherwise it
        // toasts entity.msg.
        val requestParams =RequestParams2("user/group/chat/quitByOwner", false)
        requestParams.addParam("groupId",groupId)
        RequestClient.getInstance().request(true, true, requestParams, QuitGroupCallback(fansCallback))
    }
    // 解散群聊
    fun dismissGroup(groupId: String, fansCallback: FriendListCallback?) {
        // Same request shape as quitGroupByOwner; only the path and the callback class differ.
        val requestParams =RequestParams2("user/group/chat/dismiss", false)
        requestParams.addParam("groupId",groupId)
        RequestClient.getInstance().request(true, true, requestParams, DismissGroupCallback(fansCallback))
    }

    /**
     * RequestCallback2 declares two connectFail overloads and two requestSuccess overloads.
     * Callbacks here mostly override these just to call super, leaving requestSuccess(result) to
     * parse the reply. onFinished does nothing here, matching selectGroupInfo never opening the
     * loading dialog.
     */
    class SelectGroupCallback(private val callback: FriendListCallback?): RequestCallback2 {
        override fun connectFail(code: Int, errCode: String, errMessage: String) {
            super.connectFail(code, errCode, errMessage)
        }

        override fun connectFailRealReason(errCode: String, errMessage: String?) {
            super.connectFailRealReason(errCode, errMessage)
        }

        override fun logOut(message: String?) {
            super.logOut(message)
        }

        override fun onFinished() {

        }

        override fun requestFail(code: Int, errMessage: String) {
            super.requestFail(code, errMessage)
        }

        override fun requestSuccess(code: Int, message: String) {
            super.requestSuccess(code, message)
        }

        override fun connectFail(errCode: String, errMessage: String) {
            super.connectFail(errCode, errMessage)
        }

        override fun requestSuccess(result: String) {
            super.requestSuccess(result)
            // The anonymous TypeToken subclass keeps the nested generic arguments at runtime, so
            // Gson can build BaseEntity holding an ArrayList of GroupEntity. A plain class literal
            // would lose them to erasure.
            val type = object : TypeToken<BaseEntity<ArrayList<GroupEntity>>>(){}.type
            val entity = GsonProvider.getGson().fromJson<BaseEntity<ArrayList<GroupEntity>>>(result, type)
            // Both a success code and non-null data are required. A reply with a success code but
            // null data falls into the toast branch and shows entity.msg.
            if (entity.code == HttpCode.HTTP_CODE_SUCCESS.code && entity.data != null) {
                val list = entity.data!!
                callback?.onGroupsLoaded(list)
            } else {
                ToastUtils.show(entity.msg)
            }
        }
    }
    /**
     * Paired with getFriendNum, the one caller that can open the loading dialog before sending.
     * That is why onFinished dismisses it.
     */
    class FriendNumCallback(private val callback: FriendListCallback?) : RequestCallback2 {
        override fun connectFail(code: Int, errCode: String, errMessage: String) {
            super.connectFail(code, errCode, errMessage)
        }

        override fun connectFailRealReason(errCode: String, errMessage: String?) {
            super.connectFailRealReason(errCode, errMessage)
        }

        override fun logOut(message: String?) {
            super.logOut(message)
        }

        override fun onFinished() {
            LoadingDialogHelper.dismiss()
        }

        override fun requestFail(code: Int, errMessage: String) {
            super.requestFail(code, errMessage)
        }

        override fun requestSuccess(code: Int, message: String) {
            super.requestSuccess(code, message)
        }

        override fun connectFail(errCode: String, errMessage: String) {
            super.connectFail(errCode, errMessage)
        }

        override fun requestSuccess(result: String) {
            super.requestSuccess(result)
            // The payload is a single FriendNumEntity, not a list.
            val type = object : TypeToken<BaseEntity<FriendNumEntity>>() {}.type
            val entity = GsonProvider.getGson().fromJson<BaseEntity<FriendNumEntity>>(result, type)
            // Same double condition as SelectGroupCallback: a success code with null data shows a
            // toast instead of calling onFriendNumChanged.
            if (entity.code == HttpCode.HTTP_CODE_SUCCESS.code && entity.data != null) {
                callback?.onFriendNumChanged(entity.data!!)
            } else {
                ToastUtils.show(entity.msg)
            }
        }
    }

    /**
     * Paired with getFriendList. Unlike FriendNumCallback, it checks only the code, so on success
     * onFriendsAppended receives entity.data even when that is null.
     */
    class FriendListRequestCallback(private val callback: FriendListCallback?) : RequestCallback2 {

        override fun connectFail(code: Int, errCode: String, errMessage: String) {
            super.connectFail(code, errCode, errMessage)
        }

        override fun connectFailRealReason(errCode: String, errMessage: String?) {
            super.connectFailRealReason(errCode, errMessage)
        }

        override fun logOut(message: String?) {
            super.logOut(message)
        }

        override fun onFinished() {
            LoadingDialogHelper.dismiss()
        }

        override fun requestFail(code: Int, errMessage: String) {
            super.requestFail(code, errMessage)
        }

        override fun requestSuccess(code: Int, message: String) {
            super.requestSuccess(code, message)
        }

        override fun connectFail(errCode: String, errMessage: String) {
            super.connectFail(errCode, errMessage)
        }

        override fun requestSuccess(result: String) {
            super.requestSuccess(result)
            val type = object : TypeToken<BaseEntity<ArrayList<FriendEntity>>>() {}.type
            val entity = GsonProvider.getGson().fromJson<BaseEntity<ArrayList<FriendEntity>>>(result, type)
            // Example: a success code with data null calls onFriendsAppended(null). Any other code
            // skips the callback and toasts entity.msg.
            if (entity.code == HttpCode.HTTP_CODE_SUCCESS.code) {
                val data = entity.data
                callback?.onFriendsAppended(data)
            } else {
                ToastUtils.show(entity.msg)
            }
        }
    }
    /**
     * Parses the same BaseEntity of ArrayList<FriendEntity> as FriendListRequestCallback. The
     * difference is that success goes to onFriendsRefreshed.
     */
    class FollowListCallback(private val callback: FriendListCallback?) : RequestCallback2 {

        override fun connectFail(code: Int, errCode: String, errMessage: String) {
            super.connectFail(code, errCode, errMessage)
        }

        override fun connectFailRealReason(errCode: String, errMessage: String?) {
            super.connectFailRealReason(errCode, errMessage)
        }

        override fun logOut(message: String?) {
            super.logOut(message)
        }

        /**
         * Closes the dialog that getFollowList opens when showLoading is true.
         */
        override fun onFinished() {
            LoadingDialogHelper.dismiss()
        }

        override fun requestFail(code: Int, errMessage: String) {
            super.requestFail(code, errMessage)
        }

        override fun requestSuccess(code: Int, message: String) {
            super.requestSuccess(code, message)
        }

        override fun connectFail(errCode: String, errMessage: String) {
            super.connectFail(errCode, errMessage)
        }
        override fun requestSuccess(result: String) {
            super.requestSuccess(result)
            val type = object : TypeToken<BaseEntity<ArrayList<FriendEntity>>>() {}.type
            val listEntity = GsonProvider.getGson().fromJson<BaseEntity<ArrayList<FriendEntity>>>(result, type)
            // Only the code is checked, so a success reply with null data still reaches
            // onFriendsRefreshed as null.
            if (listEntity.code == HttpCode.HTTP_CODE_SUCCESS.code) {
                val data = listEntity.data
                callback?.onFriendsRefreshed(data)
            } else {
                ToastUtils.show(listEntity.msg)
            }
        }
    }

    // 用户资料
    class UserInfoCallback(private val callback: FriendListCallback?) : RequestCallback2 {
        /**
         * Paired with getUserInfoByIds; the failure overloads only delegate to RequestCallback2,
         * so nothing here reports them to the callback.
         */
        override fun connectFail(code: Int, errCode: String, errMessage: String) {
            super.connectFail(code, errCode, errMessage)
        }

        override fun connectFailRealReason(errCode: String, errMessage: String?) {
            super.connectFailRealReason(errCode, errMessage)
        }

        override fun logOut(message: String?) {
            super.logOut(message)
        }

        /**
         * Left empty; getUserInfoByIds opens no loading dialog that would need closing.
         */
        override fun onFinished() {

        }

        override fun requestFail(code: Int, errMessage: String) {
            super.requestFail(code, errMessage)
        }

        override fun requestSuccess(code: Int, message: String) {
            super.requestSuccess(code, message)
        }

        override fun connectFail(errCode: String, errMessage: String) {
            super.connectFail(errCode, errMessage)
        }
        override fun requestSuccess(result: String) {
            super.requestSuccess(result)
            val groupMemberType = object : TypeToken<BaseEntity<ArrayList<UserInfoEntity>>>() {}.type
            val entity = GsonProvider.getGson().fromJson<BaseEntity<ArrayList<UserInfoEntity>>>(result, groupMemberType)
            // Requires both a success code and non-null data. Otherwise entity.msg is shown and
            // onUserInfosLoaded is not called.
            if(entity.code == HttpCode.HTTP_CODE_SUCCESS.code && entity.data != null) {
                callback?.onUserInfosLoaded(entity.data!!)
            }else {
                ToastUtils.show(entity.msg)
            }
        }
    }


    /**
     * Paired with searchUser; onFinished dismisses the dialog that method may open.
     */
    class SearchUserCallback(private val callback: FriendListCallback?) : RequestCallback2 {
        override fun connectFail(code: Int, errCode: String, errMessage: String) {
            super.connectFail(code, errCode, errMessage)
        }

        override fun connectFailRealReason(errCode: String, errMessage: String?) {
            super.connectFailRealReason(errCode, errMessage)
        }

        override fun logOut(message: String?) {
            super.logOut(message)
        }

        override fun onFinished() {

            LoadingDialogHelper.dismiss()
        }

        override fun requestFail(code: Int, errMessage: String) {
            super.requestFail(code, errMessage)
        }

        override fun requestSuccess(code: Int, message: String) {
            super.requestSuccess(code, message)
        }

        override fun connectFail(errCode: String, errMessage: String) {
            super.connectFail(errCode, errMessage)
        }
        override fun requestSuccess(result: String) {
            super.requestSuccess(result)
            // The endpoint returns one FriendEntity rather than a list, so it is parsed as a
            // single object and wrapped below.
            val type = object : TypeToken<BaseEntity<FriendEntity>>() {}.type
            val entity = GsonProvider.getGson().fromJson<BaseEntity<FriendEntity>>(result, type)
            if (entity.code == HttpCode.HTTP_CODE_SUCCESS.code) {
                // Example: a success code with data null produces onFriendsLoaded on an empty
                // list. A found user produces a list of size one.
                val list = ArrayList<FriendEntity>()
                if (entity.data != null) {
                    list.add(entity.data!!)
                }
                callback?.onFriendsLoaded(list)
            } else {
                ToastUtils.show(entity.msg)
            }
        }
    }


    /**
     * The listener is non-null here, unlike most callbacks in this class. A non-success code is
     * ignored, with no toast and no callback.
     */
    class FollowUsersCallback(private val listener: FriendListCallback) : RequestCallback2 {
        override fun connectFail(errCode: String, errMessage: String) {
            super.connectFail(errCode, errMessage)
        }

        override fun connectFailRealReason(errCode: String, errMessage: String?) {
            super.connectFailRealReason(errCode, errMessage)
        }

        override fun logOut(message: String?) {
            super.logOut(message)
        }

        /**
         * getFollowUsers never opens the dialog, so this dismiss only closes one opened elsewhere,
         * if any.
         */
        override fun onFinished() {

            LoadingDialogHelper.dismiss()
        }

        override fun requestFail(code: Int, message: String) {
            super.requestFail(code, message)
        }

        override fun requestSuccess(code: Int, message: String) {
            super.requestSuccess(code, message)
        }

        override fun connectFail(code: Int, errCode: String, errMessage: String) {
            super.connectFail(code, errCode, errMessage)
        }

        override fun requestSuccess(result: String) {
            super.requestSuccess(result)
            // The payload is parsed as a List of FollowUserRoomVOList rather than an ArrayList.
            val type = object : TypeToken<BaseEntity<List<FollowUserRoomVOList>>>() {}.type
            val entity = GsonProvider.getGson().fromJson<BaseEntity<List<FollowUserRoomVOList>>>(result, type)
            if (entity.code == HttpCode.HTTP_CODE_SUCCESS.code) {
                val data1 = entity.data
                listener.onFollowRoomsLoaded(data1!!)
            }
        }

    }

    /**
     * Paired with getExpansionRecommend. The listener is non-null, and on failure the listener
     * receives onLoadStarted rather than a toast.
     */
    class ExpansionRecommendCallback(private val listener: FriendListCallback) : RequestCallback2 {
        override fun connectFail(code: Int, errCode: String, errMessage: String) {
            super.connectFail(code, errCode, errMessage)
        }

        override fun connectFailRealReason(errCode: String, errMessage: String?) {
            super.connectFailRealReason(errCode, errMessage)
        }

        override fun logOut(message: String?) {
            super.logOut(message)
        }

        override fun onFinished() {
            // Calls RequestCallback2's own onFinished through the qualified super, instead of
            // dismissing the loading dialog as several other callbacks do.
            super<RequestCallback2>.onFinished()
        }

        override fun requestFail(code: Int, message: String) {
            super.requestFail(code, message)
        }

        override fun requestSuccess(code: Int, message: String) {
            super.requestSuccess(code, message)
        }

        override fun connectFail(errCode: String, errMessage: String) {
            super.connectFail(errCode, errMessage)
        }

        override fun requestSuccess(result: String) {
            super.requestSuccess(result)
            // The payload is a List of ExtendEntity handed whole to onExtendsLoaded.
            val type = object : TypeToken<BaseEntity<List<ExtendEntity>>>() {}.type
            val entity = GsonProvider.getGson().fromJson<BaseEntity<List<ExtendEntity>>>(result, type)
            // A success code forwards the data. Any other code calls onLoadStarted and shows no
            // message.
            if (entity.code == HttpCode.HTTP_CODE_SUCCESS.code) {
                listener.onExtendsLoaded(entity.data!!)
            } else {
                listener.onLoadStarted()
            }
        }
    }

    /**
     * Creates the shared UserApi on the first getInstance call and returns that same object
     * afterwards. The declared return type is nullable even though the !! means null is not
     * returned, so callers still have to handle UserApi?.
     */
    companion object {
        fun getInstance(): UserApi? {
            if(rInstance == null){
                rInstance = UserApi()
            }
            return rInstance!!
        }
        /**
         * Backing field for getInstance; it stays null until the first call.
         */
        private var rInstance:UserApi ?= null
    }



    /**
     * Unlike the FriendListCallback-based callbacks, this one reports failure itself. Only the
     * connectFail(errCode, errMessage) overload does so, passing null to the function and toasting
     * errMessage; the other failure overloads only delegate.
     */
    class ControlUserCallback(private val callback: ((ControlUserEntity?) -> Unit)?) : RequestCallback2 {

        override fun connectFail(code: Int, errCode: String, errMessage: String) {
            super.connectFail(code, errCode, errMessage)
        }

        override fun connectFailRealReason(errCode: String, errMessage: String?) {
            super.connectFailRealReason(errCode, errMessage)
        }

        override fun logOut(message: String?) {
            super.logOut(message)
        }

        override fun onFinished() {
            // getControlUser opens no dialog, so this dismiss has none of its own to close.
            LoadingDialogHelper.dismiss()
        }

        override fun requestFail(code: Int, errMessage: String) {
            super.requestFail(code, errMessage)
        }

        override fun requestSuccess(code: Int, message: String) {
            super.requestSuccess(code, message)
        }

        override fun connectFail(errCode: String, errMessage: String) {
            super.connectFail(errCode, errMessage)
            // The null argument tells the caller the request failed. It is invoked before the
            // toast, so the caller's code runs first.
            callback?.invoke(null)
            ToastUtils.show(errMessage)
        }

        override fun requestSuccess(result: String) {
            super.requestSuccess(result)
            val type = object : TypeToken<BaseEntity<ControlUserEntity>>() {}.type
            val entity = GsonProvider.getGson().fromJson<BaseEntity<ControlUserEntity>>(result, type)
            // There is no code check here. Example: a reply with a non-success code and no data
            // field invokes the function with null, the same value a connection failure gives.
            callback?.invoke(entity.data)
        }
    }

    /**
     * Paired with getGroupInfo. Neither connection failures nor non-success codes produce a toast
     * or a callback here, so the caller hears nothing in those cases.
     */
    class GroupInfoCallback(private val callback: FriendListCallback?) : RequestCallback2 {
        override fun connectFail(code: Int, errCode: String, errMessage: String) {
            super.connectFail(code, errCode, errMessage)
        }

        override fun connectFailRealReason(errCode: String, errMessage: String?) {
            super.connectFailRealReason(errCode, errMessage)
        }

        override fun logOut(message: String?) {
            super.logOut(message)
        }

        override fun onFinished() {

        }

        override fun requestFail(code: Int, errMessage: String) {
            super.requestFail(code, errMessage)
        }

        override fun requestSuccess(code: Int, message: String) {
            super.requestSuccess(code, message)
        }

        override fun connectFail(errCode: String, errMessage: String) {
            super.connectFail(errCode, errMessage)
        }

        override fun requestSuccess(result: String) {
            super.requestSuccess(result)
            val groupMemberType = object : TypeToken<BaseEntity<ArrayList<GroupMemberEntity>>>() {}.type
            val entity = GsonProvider.getGson().fromJson<BaseEntity<ArrayList<GroupMemberEntity>>>(result, groupMemberType)
            // Both a success code and non-null data are required before onGroupMembersLoaded is
            // called. There is no else branch.
            if(entity.code == HttpCode.HTTP_CODE_SUCCESS.code && entity.data != null) {
                callback?.onGroupMembersLoaded(entity.data!!)
            }
        }

    }

    /**
     * Paired with kickGroupUsers. onFinished is empty, as none of the group-chat methods open the
     * loading dialog.
     */
    class KickUsersCallback(private val callback: FriendListCallback?): RequestCallback2 {
        override fun connectFail(code: Int, errCode: String, errMessage: String) {
            super.connectFail(code, errCode, errMessage)
        }

        override fun connectFailRealReason(errCode: String, errMessage: String?) {
            super.connectFailRealReason(errCode, errMessage)
        }

        override fun logOut(message: String?) {
            super.logOut(message)
        }

        override fun onFinished() {

        }

        override fun requestFail(code: Int, errMessage: String) {
            super.requestFail(code, errMessage)
        }

        override fun requestSuccess(code: Int, message: String) {
            super.requestSuccess(code, message)
        }

        override fun connectFail(errCode: String, errMessage: String) {
            super.connectFail(errCode, errMessage)
        }

        override fun requestSuccess(result: String) {
            super.requestSuccess(result)
            // The payload is typed as String but never read; only entity.code decides the branch.
            val type = object : TypeToken<BaseEntity<String>>() {}.type
            val entity = GsonProvider.getGson().fromJson<BaseEntity<String>>(result,type)
            if (entity.code == HttpCode.HTTP_CODE_SUCCESS.code) {
                callback?.onLoadFinished()
            } else {
                ToastUtils.show(entity.msg)
            }
        }

    }

    /**
     * Same String-payload handling as KickUsersCallback. Only the FriendListCallback method called
     * on success differs.
     */
    class ModifyGroupNameCallback(private val callback: FriendListCallback?): RequestCallback2 {
        override fun connectFail(code: Int, errCode: String, errMessage: String) {
            super.connectFail(code, errCode, errMessage)
        }

        override fun connectFailRealReason(errCode: String, errMessage: String?) {
            super.connectFailRealReason(errCode, errMessage)
        }

        override fun logOut(message: String?) {
            super.logOut(message)
        }

        override fun onFinished() {

        }

        override fun requestFail(code: Int, errMessage: String) {
            super.requestFail(code, errMessage)
        }

        override fun requestSuccess(code: Int, message: String) {
            super.requestSuccess(code, message)
        }

        override fun connectFail(errCode: String, errMessage: String) {
            super.connectFail(errCode, errMessage)
        }

        override fun requestSuccess(result: String) {
            super.requestSuccess(result)
            val type = object : TypeToken<BaseEntity<String>>() {}.type
            val entity = GsonProvider.getGson().fromJson<BaseEntity<String>>(result,type)
            // A success code calls onEmpty with no arguments. Any other code toasts entity.msg.
            if (entity.code == HttpCode.HTTP_CODE_SUCCESS.code) {
                callback?.onEmpty()
            } else {
                ToastUtils.show(entity.msg)
            }
        }
    }

    /**
     * Paired with quitGroupByOwner and follows the same code-only check as the other group-chat
     * callbacks.
     */
    class QuitGroupCallback(private val callback: FriendListCallback?): RequestCallback2 {
        override fun connectFail(code: Int, errCode: String, errMessage: String) {
            super.connectFail(code, errCode, errMessage)
        }

        override fun connectFailRealReason(errCode: String, errMessage: String?) {
            super.connectFailRealReason(errCode, errMessage)
        }

        override fun logOut(message: String?) {
            super.logOut(message)
        }

        override fun onFinished() {

        }

        override fun requestFail(code: Int, errMessage: String) {
            super.requestFail(code, errMessage)
        }

        override fun requestSuccess(code: Int, message: String) {
            super.requestSuccess(code, message)
        }

        override fun connectFail(errCode: String, errMessage: String) {
            super.connectFail(errCode, errMessage)
        }

        override fun requestSuccess(result: String) {
            super.requestSuccess(result)
            val type = object : TypeToken<BaseEntity<String>>() {}.type
            val entity = GsonProvider.getGson().fromJson<BaseEntity<String>>(result,type)
            if (entity.code == HttpCode.HTTP_CODE_SUCCESS.code) {
                callback?.onListCleared()
            } else {
                ToastUtils.show(entity.msg)
            }
        }
    }

    /**
     * Paired with dismissGroup. Its structure matches QuitGroupCallback except for the method
     * invoked on success.
     */
    class DismissGroupCallback(private val callback: FriendListCallback?) : RequestCallback2 {
        override fun connectFail(code: Int, errCode: String, errMessage: String) {
            super.connectFail(code, errCode, errMessage)
        }

        override fun connectFailRealReason(errCode: String, errMessage: String?) {
            super.connectFailRealReason(errCode, errMessage)
        }

        override fun logOut(message: String?) {
            super.logOut(message)
        }

        override fun onFinished() {

        }

        override fun requestFail(code: Int, errMessage: String) {
            super.requestFail(code, errMessage)
        }

        override fun requestSuccess(code: Int, message: String) {
            super.requestSuccess(code, message)
        }

        override fun connectFail(errCode: String, errMessage: String) {
            super.connectFail(errCode, errMessage)
        }

        override fun requestSuccess(result: String) {
            super.requestSuccess(result)
            // As in the other group-chat callbacks, the String payload is parsed only so that
            // entity.code and entity.msg can be read.
            val type = object : TypeToken<BaseEntity<String>>() {}.type
            val entity = GsonProvider.getGson().fromJson<BaseEntity<String>>(result,type)
            if (entity.code == HttpCode.HTTP_CODE_SUCCESS.code) {
                callback?.onError()
            } else {
                ToastUtils.show(entity.msg)
            }
        }
    }

}

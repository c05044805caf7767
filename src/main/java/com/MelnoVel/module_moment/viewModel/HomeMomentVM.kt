/*
 * Exposes moment feeds, follow state, likes, comments, recommendations and banners to UI observers
 * through LiveData fields. Each fetch method calls the MomentApi singleton with an anonymous
 * listener that writes the result into one field, so a screen observes the field and then triggers
 * the fetch. Write actions such as publishing, commenting, deleting, liking and sharing pass the
 * caller's listener straight through and change no field. Follow state comes from both MomentApi
 * and ChatRoomService and lands in one shared field. Only the online-status reset runs on the
 * private IO coroutine scope and touches the local friend database.
 */
package com.melnovel.module_moment.viewModel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.melnovel.common.entity.BannerVO
import com.melnovel.common.entity.moment.MomentCommentModel
import com.melnovel.common.entity.moment.MomentFriendModel
import com.melnovel.common.entity.moment.MomentItemModel
import com.melnovel.common.entity.moment.MomentLikeBean
import com.melnovel.common.entity.moment.MomentRecommendLIstModel
import com.melnovel.module_moment.db.FriendDatabase

import moment.api.MomentApi
import app.room.callback.RoomCallback
import room.ChatRoomService

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

class HomeMomentVM : ViewModel() {

    /**
     * Written by addFollow, checkFollow and removeFollow alike, so it holds whichever callback
     * arrived last, whatever user that call concerned.
     */
    val bFollowed = MutableLiveData<Boolean>()


    /**
     * Shared by the follow, approved and new list fetches; each successful response replaces the
     * whole value rather than appending, so it only ever holds the latest page.
     */
    var followMomentList = MutableLiveData<List<MomentItemModel>>()
    var friendList = MutableLiveData<List<MomentFriendModel>>()

    val followUserGoRoom = MutableLiveData<Int>()

    //首页广告
    val bannerData = MutableLiveData<List<BannerVO>>()

    var momentDetails = MutableLiveData<MomentItemModel>()

    var likeList = MutableLiveData<List<MomentLikeBean>>()
    var commentList = MutableLiveData<List<MomentCommentModel>>()
    var recommendLIstModel = MutableLiveData<List<MomentRecommendLIstModel>>()


    /**
     * 协程作用于
     */
    private val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())

    /**
     * 关注用户
     * @param userId 用户在app中的userId
     */
    fun addFollow(userId: Long) {
        // If getInstance() returns null the safe call skips the request and no callback fires,
        // leaving bFollowed unchanged. Assigning value rather than posting it needs the callback
        // to arrive on the main thread, because LiveData.setValue throws on any other thread.
        MomentApi.getInstance()?.followUser(userId, object : MomentApi.MomentListener {
            override fun onFollowChange(follow: Boolean) {
                bFollowed.value = follow
            }
        })
    }

    /**
     * 检查是否关注某人
     * @param remoteId 用户在所在房间的唯一id
     */
    fun checkFollow(remoteId: String) {
        // Asks the room service with the room-scoped id instead of MomentApi, yet reports into the
        // same bFollowed field as follow and unfollow.
        ChatRoomService.getInstance()?.checkFollow(remoteId, false, object : RoomCallback {
            override fun checkFollow(follow: Boolean) {
                bFollowed.value = follow
            }
        })
    }

    /**
     * 发布动态
     * tags 标签
     * content 动态内容
     * uploadImgUrls 上传用的图片地址集
     * type 动态类型
     */

    fun publishMoment(
        tags: List<String>, content: String, uploadImgUrls: List<String>,
        type: Int, listener: MomentApi.MomentListener?
    ) {
        // No wrapping listener: success and failure reach only the caller's listener, and nothing
        // happens at all when the API instance is null.
        MomentApi.getInstance()?.publishMoment(tags, content, uploadImgUrls, type, listener)
    }

    fun getMomentFollowList(
        userId: Long, cid: Int, pageSize: Int,
        listener: MomentApi.MomentListener?
    ) {
        MomentApi.getInstance()?.getFollowList(
            userId, cid, pageSize,
            object : MomentApi.MomentListener {
                // Only failures are forwarded to the caller; a successful list goes to
                // followMomentList and the caller's listener never hears of it.
                override fun onRequestError() {
                    listener?.onRequestError()
                }

                override fun onGetMomentFollowList(list: ArrayList<MomentItemModel>?) {
                    followMomentList.value = list
                }
            })
    }


    fun getMomentFollowListById(
        userId: Long, cid: Int, lastId: Long,
        listener: MomentApi.MomentListener?
    ) {
        // Pages by lastId through the approved-list request but reports through
        // onGetMomentFollowListById into the same followMomentList.
        MomentApi.getInstance()?.getApprovedList(
            userId, cid, lastId,
            object : MomentApi.MomentListener {
                override fun onRequestError() {
                    listener?.onRequestError()
                }

                override fun onGetMomentFollowListById(list: ArrayList<MomentItemModel>?) {
                    followMomentList.value = list
                }
            }
        )
    }

    fun getMomentNewList(
        userId: Long, cid: Int,
        listener: MomentApi.MomentListener?
    ) {
        MomentApi.getInstance()?.getNewList(
            userId, cid,
            object : MomentApi.MomentListener {
                override fun onRequestError() {
                    listener?.onRequestError()
                }

                // A new-list response that arrives after a follow-list response overwrites it,
                // since both write followMomentList.
                override fun onGetMomentNewList(list: ArrayList<MomentItemModel>?) {
                    followMomentList.value = list
                }
            })
    }

    fun getMomentFriendList() {
        MomentApi.getInstance()?.getFriendList(object : MomentApi.MomentListener {
            override fun onGetMomentFriendList(list: List<MomentFriendModel?>?) {
                // filterNotNull drops null entries, so [a, null, b] becomes [a, b]; a null list
                // stays null and is still published. With no error override, a failed request
                // leaves friendList unchanged.
                friendList.value = list?.filterNotNull()
            }
        })
    }

    fun getMomentRecommendList(cid: Int, listener: MomentApi.MomentListener?) {
        MomentApi.getInstance()?.getRecommendList(cid, object : MomentApi.MomentListener {
            override fun onRequestError() {
                listener?.onRequestError()
            }

            override fun onGetMomentRecommendList(list: ArrayList<MomentRecommendLIstModel>?) {
                // A null list is published as null, replacing any earlier recommendations.
                recommendLIstModel.value = list
            }
        })
    }

    fun getMomentLikeList(momentId: Long, cid: Int, pageSize: Int) {
        MomentApi.getInstance()?.getLikeList(
            momentId, cid, pageSize,
            object : MomentApi.MomentListener {
                override fun onGetMomentLikeList(list: List<MomentLikeBean?>?) {
                    // Same null handling as the friend list: null entries removed, a null list
                    // published as null.
                    likeList.value = list?.filterNotNull()
                }
            })
    }

    fun getCommentList(
        momentId: Long, cid: Int, pageSize: Int
    ) {
        MomentApi.getInstance()?.getCommentList(
            momentId, cid, pageSize,
            object : MomentApi.MomentListener {
                override fun onGetCommentList(list: List<MomentCommentModel?>?) {
                    // Replaces the previous page of comments instead of appending to it.
                    commentList.value = list?.filterNotNull()
                }
            })
    }

    fun pushComment(
        momentId: Long, content: String, commentUserIds: List<Long>,
        listener: MomentApi.MomentListener? = null
    ) {
        // Posting a comment does not refresh commentList; a caller wanting the new comment shown
        // must fetch the list again.
        MomentApi.getInstance()?.commentMoment(momentId, content, commentUserIds, listener)
    }


    fun getMomentDetail(momentId: Long) {
        MomentApi.getInstance()?.getMomentDetail(momentId, object : MomentApi.MomentListener {
            override fun onGetMomentDetail(model: MomentItemModel?) {
                // A null model is published unchanged, so detail observers must handle null.
                momentDetails.value = model
            }
        })
    }

    fun deleteMoment(momentId: Long, listener: MomentApi.MomentListener? = null) {
        MomentApi.getInstance()?.deleteMoment(momentId, listener)
    }

    fun deleteComment(commentId: Int, listener: MomentApi.MomentListener? = null) {
        MomentApi.getInstance()?.deleteComment(commentId, listener)
    }

    fun momentLike(momentId: Long, listener: MomentApi.MomentListener? = null) {
        MomentApi.getInstance()?.likeMoment(momentId, listener)
    }

    fun momentShare(
        momentId: Long, userIds: List<Long>,
        listener: MomentApi.MomentListener? = null
    ) {
        MomentApi.getInstance()?.shareMoment(momentId, userIds, listener)
    }

    fun queryHomeBanner(type: Int) {
        MomentApi.getInstance()?.getBannerList(type, object : MomentApi.MomentListener {
            override fun onGetBanner(list: List<BannerVO>?) {
                // Passed through without filtering, so null entries inside the list reach
                // observers.
                bannerData.value = list
            }
        })
    }

    fun removeFollow(userId: Long) {
        MomentApi.getInstance()?.unfollowUser(userId, object : MomentApi.MomentListener {
            override fun onFollowChange(follow: Boolean) {

                bFollowed.value = follow
            }
        })
    }

    /**
     * 将本地好友的在线状态全部重置为离线
     */
    fun scopeStart(index: Int) {
        // Database work runs on Dispatchers.IO, off the main thread; the SupervisorJob keeps one
        // failed launch from cancelling the scope, so later calls still run.
        scope.launch {
            val dao = FriendDatabase.getInstance()?.getFriendDao()
            val lists = dao?.getOnlineUsers()
            lists?.forEach {
                // Each fetched row is changed in memory and then written back one at a time; if
                // the database instance or DAO is null, the rows are skipped silently.
                it.onlineFlag = 0
                FriendDatabase.getInstance()?.getFriendDao()?.apply {
                    update(it)
                }
            }
        }
    }
}

/*
 * Wraps the moment-feed HTTP endpoints. Each public method packs its arguments into a
 * RequestParams2 for one server path and passes it to RequestClient with a new callback object.
 * Every callback dismisses the loading dialog when the request finishes and parses the response
 * string with Gson into a BaseEntity. On the success code it hands entity.data to one
 * MomentListener method; any other code only shows entity.msg as a toast. Transport failures reach
 * the listener through onRequestError, except in the follow and unfollow callbacks. The class
 * holds no fields, so the single instance from getInstance carries nothing from one caller to the
 * next.
 */
package moment.api

import app.callback3.RequestCallback2
import app.constants.HttpCode
import app.http2.RequestClient
import app.http2.RequestParams2
import app.json.GsonProvider
import com.raltedor.toolkit.show.ToastUtils
import com.google.gson.reflect.TypeToken
import com.melnovel.common.entity.BannerVO
import com.melnovel.common.entity.BaseEntity
import com.melnovel.common.entity.moment.MomentCommentModel
import com.melnovel.common.entity.moment.MomentFriendModel
import com.melnovel.common.entity.moment.MomentItemModel
import com.melnovel.common.entity.moment.MomentLikeBean
import com.melnovel.common.entity.moment.MomentRecommendLIstModel
import com.melnovel.common.entity.moment.MomentShareNumModel
import com.melnovel.common.utils.dialog.LoadingDialogHelper

/**
 * Each call builds its own params and its own callback holding the given listener, so calls share
 * no data. The listener is the only way a result gets back to the caller.
 */
class MomentApi {

    /**
     * Every method has an empty default body, so an implementer overrides only the results it
     * needs, and any result it does not override is dropped without notice. One listener may be
     * passed to several requests, but onRequestError carries no code or message, so the listener
     * alone cannot tell which request failed or why.
     */
    interface MomentListener {


        /**
         * 发布成功
         */
        fun onRequestSuccess() {}

        /**
         * 请求失败
         */
        fun onRequestError() {}

        /**
         * 获取动态详情
         */
        fun onGetMomentDetail(moment: MomentItemModel?) {}

        /**
         * 评论成功后回调
         */
        fun onPushComment(model: MomentShareNumModel?) {}

        /**
         * 获取动态评论列表
         */
        fun onGetCommentList(comments: List<MomentCommentModel?>?) {}

        /**
         * 获取动态关注列表
         */
        fun onGetMomentFollowList(moments: ArrayList<MomentItemModel>?) {}


        /**
         * 按用户获取动态列表
         */
        fun onGetMomentFollowListById(moments: ArrayList<MomentItemModel>?) {}

        /**
         * 获取动态点赞列表
         */
        fun onGetMomentLikeList(likes: List<MomentLikeBean?>?) {}

        /**
         * 获取动态最新列表
         */
        fun onGetMomentNewList(moments: ArrayList<MomentItemModel>?) {}

        /**
         * 获取动态推荐列表
         */
        fun onGetMomentRecommendList(moments: ArrayList<MomentRecommendLIstModel>?) {}

        /**
         * 获取动态好友列表
         */
        fun onGetMomentFriendList(friends: List<MomentFriendModel?>?) {}

        /**
         * 点赞成功后回调
         */
        fun onMomentLike(model: MomentShareNumModel?) {}

        /**
         * 分享动态后回调
         */
        fun onMomentShare(model: MomentShareNumModel?) {}

        /**
         * 删除动态后回调
         */
        fun onDeleteMoment() {}

        /**
         * 删除评论后回调
         */
        fun onDeleteComment() {}

        /**
         * 关注或取消关注用户后回调
         */
        fun onFollowChange(follow: Boolean) {}

        /**
         * 获取banner
         */
        fun onGetBanner(banners: List<BannerVO>?) {}
    }

    /**
     * 发布动态
     */
    fun publishMoment(tags: List<String>, content: String, uploadImgUrls: List<String>, type: Int, listener: MomentListener?) {
        // tags and resourceUrls are added as lists, and RequestParams2 decides how a list is
        // encoded. Success gives the listener no data, only onRequestSuccess. A non-success code
        // shows the server's message and calls nothing on the listener.
        val params = RequestParams2("user/friend/circle/publish", false)
        params.addParam("tags", tags)
        params.addParam("content", content)
        params.addParam("resourceUrls", uploadImgUrls)
        params.addParam("type", type)
        // The moment requests in this class pass true, true here. followUser and unfollowUser pass
        // true, false, and getBannerList passes false, false. Changing a flag changes behaviour
        // that RequestClient defines.
        RequestClient.getInstance().request(true, true, params, PublishMomentCallback(listener))
    }

    /**
     * The shape below repeats in every callback of this class. onFinished closes the dialog,
     * requestSuccess decodes the body and branches on the code, and requestFail forwards to
     * onRequestError.
     */
    class PublishMomentCallback(private val listener: MomentListener?) : RequestCallback2 {
        override fun onFinished() {
            // The loading dialog is dismissed in the callbacks' onFinished and nowhere else in
            // this class, and no method here opens it.
            LoadingDialogHelper.dismiss()
        }

        override fun requestSuccess(result: String) {
            // The base implementation runs first, before the body is decoded or the listener is
            // called.
            super.requestSuccess(result)
            // Gson needs the full generic type because BaseEntity's type argument is erased at
            // runtime. A plain BaseEntity class would decode data as generic maps instead of model
            // objects. Here data is never read, so Any? is enough.
            val type = object : TypeToken<BaseEntity<Any?>?>() {}.type
            // The body must decode to an object. If Gson returns null, the cast to a non-null
            // BaseEntity throws and nothing below runs.
            val entity = GsonProvider.getGson().fromJson<BaseEntity<Any?>>(result, type) as BaseEntity<Any?>
            // Only an exact match with HTTP_CODE_SUCCESS counts as success. With any other value
            // the listener is not called at all, so a screen waiting on a callback receives
            // neither success nor error.
            if (entity.code == HttpCode.HTTP_CODE_SUCCESS.code) {
                listener?.onRequestSuccess()
            } else {
                ToastUtils.show(entity.msg)
            }
        }

        /**
         * The base class handles code and errMessage. The listener only learns that the request
         * failed.
         */
        override fun requestFail(code: Int, errMessage: String) {
            super.requestFail(code, errMessage)
            listener?.onRequestError()
        }
    }

    /**
     * 评论动态
     */
    fun commentMoment(contentId: Long, content: String, commentUserIds: List<Long>, listener: MomentListener?) {
        // commentUserIds is sent as a list next to the comment text. The success payload is a
        // MomentShareNumModel, which the listener receives through onPushComment.
        val params = RequestParams2("user/friend/circle/comment", false)
        params.addParam("contentId", contentId)
        params.addParam("content", content)
        params.addParam("commentUserIds", commentUserIds)
        RequestClient.getInstance().request(true, true, params, CommentMomentCallback(listener))
    }

    class CommentMomentCallback(private val listener: MomentListener?) : RequestCallback2 {
        override fun onFinished() {
            LoadingDialogHelper.dismiss()
        }

        override fun requestSuccess(result: String) {
            super.requestSuccess(result)
            // data is nullable even under a success code. When the response has no data field,
            // onPushComment receives null.
            val type = object : TypeToken<BaseEntity<MomentShareNumModel?>?>() {}.type
            val entity = GsonProvider.getGson().fromJson<BaseEntity<MomentShareNumModel?>>(result, type) as BaseEntity<MomentShareNumModel?>
            if (entity.code == HttpCode.HTTP_CODE_SUCCESS.code) {
                listener?.onPushComment(entity.data)
            } else {
                ToastUtils.show(entity.msg)
            }
        }

        override fun requestFail(code: Int, errMessage: String) {
            super.requestFail(code, errMessage)
            listener?.onRequestError()
        }
    }

    /**
     * 获取动态推荐列表
     */
    fun getRecommendList(gender: Int, listener: MomentListener?) {
        // Only gender is sent. There is no lastId or pageSize, unlike the new, follow and approved
        // lists.
        val params = RequestParams2("user/friend/circle/recommendList", false)
        params.addParam("gender", gender)
        RequestClient.getInstance().request(true, true, params, RecommendListCallback(listener))
    }

    class RecommendListCallback(private val listener: MomentListener?) : RequestCallback2 {
        override fun onFinished() {
            LoadingDialogHelper.dismiss()
        }

        override fun requestSuccess(result: String) {
            super.requestSuccess(result)
            // The TypeToken marks elements as nullable while fromJson's type argument does not.
            // Kotlin nullability does not exist in the runtime Type, so both describe the same
            // ArrayList of MomentRecommendLIstModel.
            val type = object : TypeToken<BaseEntity<ArrayList<MomentRecommendLIstModel?>?>?>() {}.type
            val entity = GsonProvider.getGson().fromJson<BaseEntity<ArrayList<MomentRecommendLIstModel>?>>(result, type) as BaseEntity<ArrayList<MomentRecommendLIstModel>?>
            if (entity.code == HttpCode.HTTP_CODE_SUCCESS.code) {
                // Recommendation results are MomentRecommendLIstModel, not MomentItemModel, so
                // they go to their own listener method.
                listener?.onGetMomentRecommendList(entity.data)
            } else {
                ToastUtils.show(entity.msg)
            }
        }

        override fun requestFail(code: Int, errMessage: String) {
            super.requestFail(code, errMessage)
            listener?.onRequestError()
        }
    }

    /**
     * 获取动态最新列表
     */
    fun getNewList(lastId: Long, pageSize: Int, listener: MomentListener?) {
        // lastId is sent only when it is positive. getNewList(0, 20, l) sends just pageSize=20,
        // while getNewList(987, 20, l) sends lastId=987 and pageSize=20. A lastId of 0 or below
        // therefore sends no lastId at all.
        val params = RequestParams2("user/friend/circle/new/list", false)
        if (lastId > 0) {
            params.addParam("lastId", lastId)
        }
        params.addParam("pageSize", pageSize)
        RequestClient.getInstance().request(true, true, params, NewListCallback(listener))
    }

    class NewListCallback(private val listener: MomentListener?) : RequestCallback2 {
        override fun onFinished() {
            LoadingDialogHelper.dismiss()
        }

        override fun requestSuccess(result: String) {
            super.requestSuccess(result)
            val type = object : TypeToken<BaseEntity<ArrayList<MomentItemModel?>?>?>() {}.type
            val entity = GsonProvider.getGson().fromJson<BaseEntity<ArrayList<MomentItemModel>?>>(result, type) as BaseEntity<ArrayList<MomentItemModel>?>
            if (entity.code == HttpCode.HTTP_CODE_SUCCESS.code) {
                // entity.data may be null as well as empty, and onGetMomentNewList must handle
                // both.
                listener?.onGetMomentNewList(entity.data)
            } else {
                ToastUtils.show(entity.msg)
            }
        }

        override fun requestFail(code: Int, errMessage: String) {
            super.requestFail(code, errMessage)
            listener?.onRequestError()
        }
    }

    /**
     * 获取动态点赞列表
     */
    fun getLikeList(contentId: Long, lastId: Int, pageSize: Int, listener: MomentListener?) {
        // Unlike the feed lists, lastId here is an Int and is always sent, 0 included. For
        // example, getLikeList(55L, 0, 20, l) sends contentId=55, lastId=0 and pageSize=20.
        val params = RequestParams2("user/friend/circle/likeList", false)
        params.addParam("contentId", contentId)
        params.addParam("lastId", lastId)
        params.addParam("pageSize", pageSize)
        RequestClient.getInstance().request(true, true, params, LikeListCallback(listener))
    }

    class LikeListCallback(private val listener: MomentListener?) : RequestCallback2 {
        override fun onFinished() {
            LoadingDialogHelper.dismiss()
        }

        override fun requestSuccess(result: String) {
            super.requestSuccess(result)
            val type = object : TypeToken<BaseEntity<List<MomentLikeBean?>?>?>() {}.type
            // The elements are nullable, so a JSON null inside the array arrives as a null entry
            // in the list passed to onGetMomentLikeList.
            val entity = GsonProvider.getGson().fromJson<BaseEntity<List<MomentLikeBean?>?>>(result, type) as BaseEntity<List<MomentLikeBean?>?>
            if (entity.code == HttpCode.HTTP_CODE_SUCCESS.code) {
                listener?.onGetMomentLikeList(entity.data)
            } else {
                ToastUtils.show(entity.msg)
            }
        }

        override fun requestFail(code: Int, errMessage: String) {
            super.requestFail(code, errMessage)
            listener?.onRequestError()
        }
    }

    /**
     * 获取动态好友列表
     */
    fun getFriendList(listener: MomentListener?) {
        // No parameters are added beyond the path itself.
        val params = RequestParams2("user/friend/circle/friendList", false)
        RequestClient.getInstance().request(true, true, params, FriendListCallback(listener))
    }

    class FriendListCallback(private val listener: MomentListener?) : RequestCallback2 {
        override fun onFinished() {
            LoadingDialogHelper.dismiss()
        }

        override fun requestSuccess(result: String) {
            super.requestSuccess(result)
            // Friend entries are decoded as MomentFriendModel with nullable elements. A null entry
            // in the array stays null in the list.
            val type = object : TypeToken<BaseEntity<List<MomentFriendModel?>?>?>() {}.type
            val entity = GsonProvider.getGson().fromJson<BaseEntity<List<MomentFriendModel?>?>>(result, type) as BaseEntity<List<MomentFriendModel?>?>
            if (entity.code == HttpCode.HTTP_CODE_SUCCESS.code) {
                listener?.onGetMomentFriendList(entity.data)
            } else {
                ToastUtils.show(entity.msg)
            }
        }

        override fun requestFail(code: Int, errMessage: String) {
            super.requestFail(code, errMessage)
            listener?.onRequestError()
        }
    }

    /**
     * 获取指定用户的动态
     */
    fun getApprovedList(lastId: Long, pageSize: Int, userId: Long, listener: MomentListener?) {
        // userId is always sent, and lastId follows the same positive-only rule as getNewList.
        val params = RequestParams2("user/friend/circle/approved/list", false)
        params.addParam("userId", userId)
        if (lastId > 0) {
            params.addParam("lastId", lastId)
        }
        params.addParam("pageSize", pageSize)
        RequestClient.getInstance().request(true, true, params, ApprovedListCallback(listener))
    }

    class ApprovedListCallback(private val listener: MomentListener?) : RequestCallback2 {
        override fun onFinished() {
            LoadingDialogHelper.dismiss()
        }

        override fun requestSuccess(result: String) {
            super.requestSuccess(result)
            val type = object : TypeToken<BaseEntity<ArrayList<MomentItemModel?>?>?>() {}.type
            val entity = GsonProvider.getGson().fromJson<BaseEntity<ArrayList<MomentItemModel>?>>(result, type) as BaseEntity<ArrayList<MomentItemModel>?>
            if (entity.code == HttpCode.HTTP_CODE_SUCCESS.code) {
                // One user's moments are delivered through onGetMomentFollowListById. A listener
                // must override that method, not onGetMomentFollowList, to receive them.
                listener?.onGetMomentFollowListById(entity.data)
            } else {
                ToastUtils.show(entity.msg)
            }
        }

        override fun requestFail(code: Int, errMessage: String) {
            super.requestFail(code, errMessage)
            listener?.onRequestError()
        }
    }

    /**
     * 获取动态关注列表
     */
    fun getFollowList(lastId: Long, pageSize: Int, gender: Int, listener: MomentListener?) {
        // gender is always sent and lastId only when positive. With lastId 0 the params are gender
        // and pageSize alone.
        val params = RequestParams2("user/friend/circle/followList", false)
        params.addParam("gender", gender)
        if (lastId > 0) {
            params.addParam("lastId", lastId)
        }
        params.addParam("pageSize", pageSize)
        RequestClient.getInstance().request(true, true, params, FollowListCallback(listener))
    }

    class FollowListCallback(private val listener: MomentListener?) : RequestCallback2 {
        override fun onFinished() {
            LoadingDialogHelper.dismiss()
        }

        override fun requestSuccess(result: String) {
            super.requestSuccess(result)
            val type = object : TypeToken<BaseEntity<ArrayList<MomentItemModel?>?>?>() {}.type
            val entity = GsonProvider.getGson().fromJson<BaseEntity<ArrayList<MomentItemModel>?>>(result, type) as BaseEntity<ArrayList<MomentItemModel>?>
            if (entity.code == HttpCode.HTTP_CODE_SUCCESS.code) {
                // The follow list uses the same element type as the new list but its own listener
                // method, so one listener can serve both requests and still tell them apart.
                listener?.onGetMomentFollowList(entity.data)
            } else {
                ToastUtils.show(entity.msg)
            }
        }

        override fun requestFail(code: Int, errMessage: String) {
            super.requestFail(code, errMessage)
            listener?.onRequestError()
        }
    }

    /**
     * 获取动态详情
     */
    fun getMomentDetail(contentId: Long, listener: MomentListener?) {
        // Fetches one moment by contentId. The result is a single MomentItemModel, not a list.
        val params = RequestParams2("user/friend/circle/detail", false)
        params.addParam("contentId", contentId)
        RequestClient.getInstance().request(true, true, params, MomentDetailCallback(listener))
    }

    class MomentDetailCallback(private val listener: MomentListener?) : RequestCallback2 {
        override fun onFinished() {
            LoadingDialogHelper.dismiss()
        }

        override fun requestSuccess(result: String) {
            super.requestSuccess(result)
            val type = object : TypeToken<BaseEntity<MomentItemModel?>?>() {}.type
            val entity = GsonProvider.getGson().fromJson<BaseEntity<MomentItemModel?>>(result, type) as BaseEntity<MomentItemModel?>
            if (entity.code == HttpCode.HTTP_CODE_SUCCESS.code) {
                // A success code with no data field reaches onGetMomentDetail as null, so the
                // receiver must handle null as well as a value.
                listener?.onGetMomentDetail(entity.data)
            } else {
                ToastUtils.show(entity.msg)
            }
        }

        override fun requestFail(code: Int, errMessage: String) {
            super.requestFail(code, errMessage)
            listener?.onRequestError()
        }
    }

    /**
     * 获取动态评论列表
     */
    fun getCommentList(contentId: Long, lastId: Int, pageSize: Int, listener: MomentListener?) {
        // Same paging shape as getLikeList: lastId is an Int and is sent even when it is 0.
        val params = RequestParams2("user/friend/circle/commentList", false)
        params.addParam("contentId", contentId)
        params.addParam("lastId", lastId)
        params.addParam("pageSize", pageSize)
        RequestClient.getInstance().request(true, true, params, CommentListCallback(listener))
    }

    class CommentListCallback(private val listener: MomentListener?) : RequestCallback2 {
        override fun onFinished() {
            LoadingDialogHelper.dismiss()
        }

        override fun requestSuccess(result: String) {
            super.requestSuccess(result)
            val type = object : TypeToken<BaseEntity<List<MomentCommentModel?>?>?>() {}.type
            val entity = GsonProvider.getGson().fromJson<BaseEntity<List<MomentCommentModel?>?>>(result, type) as BaseEntity<List<MomentCommentModel?>?>
            if (entity.code == HttpCode.HTTP_CODE_SUCCESS.code) {
                // Elements are nullable here as well, matching the List<MomentCommentModel?>
                // parameter of onGetCommentList.
                listener?.onGetCommentList(entity.data)
            } else {
                ToastUtils.show(entity.msg)
            }
        }

        override fun requestFail(code: Int, errMessage: String) {
            super.requestFail(code, errMessage)
            listener?.onRequestError()
        }
    }

    /**
     * 点赞动态
     */
    fun likeMoment(contentId: Long, listener: MomentListener?) {
        // Only contentId is sent, and the returned MomentShareNumModel goes to onMomentLike.
        val params = RequestParams2("user/friend/circle/like", false)
        params.addParam("contentId", contentId)
        RequestClient.getInstance().request(true, true, params, LikeMomentCallback(listener))
    }

    class LikeMomentCallback(private val listener: MomentListener?) : RequestCallback2 {
        override fun onFinished() {
            LoadingDialogHelper.dismiss()
        }

        override fun requestSuccess(result: String) {
            super.requestSuccess(result)
            val type = object : TypeToken<BaseEntity<MomentShareNumModel?>?>() {}.type
            val entity = GsonProvider.getGson().fromJson<BaseEntity<MomentShareNumModel?>>(result, type) as BaseEntity<MomentShareNumModel?>
            if (entity.code == HttpCode.HTTP_CODE_SUCCESS.code) {
                listener?.onMomentLike(entity.data)
            } else {
                ToastUtils.show(entity.msg)
            }
        }

        override fun requestFail(code: Int, errMessage: String) {
            super.requestFail(code, errMessage)
            listener?.onRequestError()
        }
    }

    /**
     * 分享动态
     */
    fun shareMoment(contentId: Long, userIds: List<Long>, listener: MomentListener?) {
        // userIds is sent as a list alongside contentId. The result comes back through
        // onMomentShare as a MomentShareNumModel.
        val params = RequestParams2("user/friend/circle/share", false)
        params.addParam("contentId", contentId)
        params.addParam("userIds", userIds)
        RequestClient.getInstance().request(true, true, params, ShareMomentCallback(listener))
    }

    class ShareMomentCallback(private val listener: MomentListener?) : RequestCallback2 {
        override fun onFinished() {
            LoadingDialogHelper.dismiss()
        }

        override fun requestSuccess(result: String) {
            super.requestSuccess(result)
            val type = object : TypeToken<BaseEntity<MomentShareNumModel?>?>() {}.type
            val entity = GsonProvider.getGson().fromJson<BaseEntity<MomentShareNumModel?>>(result, type) as BaseEntity<MomentShareNumModel?>
            if (entity.code == HttpCode.HTTP_CODE_SUCCESS.code) {
                listener?.onMomentShare(entity.data)
            } else {
                ToastUtils.show(entity.msg)
            }
        }

        override fun requestFail(code: Int, errMessage: String) {
            super.requestFail(code, errMessage)
            listener?.onRequestError()
        }
    }

    /**
     * 删除动态
     */
    fun deleteMoment(contentId: Long, listener: MomentListener?) {
        // On success nothing but the code is read, and onDeleteMoment carries no data. The caller
        // must therefore keep track of which contentId it asked to delete.
        val params = RequestParams2("user/friend/circle/delete", false)
        params.addParam("contentId", contentId)
        RequestClient.getInstance().request(true, true, params, DeleteMomentCallback(listener))
    }

    class DeleteMomentCallback(private val listener: MomentListener?) : RequestCallback2 {
        override fun onFinished() {
            LoadingDialogHelper.dismiss()
        }

        override fun requestSuccess(result: String) {
            super.requestSuccess(result)
            val type = object : TypeToken<BaseEntity<Any?>?>() {}.type
            val entity = GsonProvider.getGson().fromJson<BaseEntity<Any?>>(result, type) as BaseEntity<Any?>
            if (entity.code == HttpCode.HTTP_CODE_SUCCESS.code) {
                listener?.onDeleteMoment()
            } else {
                ToastUtils.show(entity.msg)
            }
        }

        override fun requestFail(code: Int, errMessage: String) {
            super.requestFail(code, errMessage)
            listener?.onRequestError()
        }
    }

    /**
     * 删除评论
     */
    fun deleteComment(commentId: Int, listener: MomentListener?) {
        // commentId is an Int, while contentId elsewhere in this class is a Long.
        val params = RequestParams2("user/friend/circle/del/comment", false)
        params.addParam("commentId", commentId)
        RequestClient.getInstance().request(true, true, params, DeleteCommentCallback(listener))
    }

    class DeleteCommentCallback(private val listener: MomentListener?) : RequestCallback2 {
        override fun onFinished() {
            LoadingDialogHelper.dismiss()
        }

        override fun requestSuccess(result: String) {
            super.requestSuccess(result)
            val type = object : TypeToken<BaseEntity<Any?>?>() {}.type
            val entity = GsonProvider.getGson().fromJson<BaseEntity<Any?>>(result, type) as BaseEntity<Any?>
            if (entity.code == HttpCode.HTTP_CODE_SUCCESS.code) {
                // onDeleteComment carries no data either, so the caller keeps the commentId it
                // passed in.
                listener?.onDeleteComment()
            } else {
                ToastUtils.show(entity.msg)
            }
        }

        override fun requestFail(code: Int, errMessage: String) {
            super.requestFail(code, errMessage)
            listener?.onRequestError()
        }
    }

    /**
     * 关注用户
     */
    fun followUser(remoteId: Long, listener: MomentListener) {
        // The listener is non-null here, unlike most methods in this class, because FollowCallback
        // calls it without a safe call. The path is a user-follow path rather than a moment path.
        val params = RequestParams2("user/user/follow/add", false)
        params.addParam("remoteId", remoteId)
        RequestClient.getInstance().request(true, false, params, FollowCallback(listener))
    }

    /**
     * This callback overrides only onFinished and requestSuccess. A transport failure is handled
     * by RequestCallback2's defaults alone, and the listener gets no call.
     */
    class FollowCallback(private val listener: MomentListener) : RequestCallback2 {
        override fun onFinished() {
            LoadingDialogHelper.dismiss()
        }

        override fun requestSuccess(result: String) {
            super.requestSuccess(result)
            // data is decoded as String and never read. Only the code decides the outcome.
            val type = object : TypeToken<BaseEntity<String?>?>() {}.type
            val entity = GsonProvider.getGson().fromJson<BaseEntity<String?>>(result, type) as BaseEntity<String?>
            if (entity.code == HttpCode.HTTP_CODE_SUCCESS.code) {
                // A success code always reports true. The value says which action finished; it is
                // not read from the response.
                listener.onFollowChange(true)
            } else {
                ToastUtils.show(entity.msg)
            }
        }
    }

    /**
     * 取消关注用户
     */
    fun unfollowUser(remoteId: Long, listener: MomentListener) {
        // Works like followUser but on the remove path, with the same non-null listener and the
        // same flag values.
        val params = RequestParams2("user/user/follow/remove", false)
        params.addParam("remoteId", remoteId)
        RequestClient.getInstance().request(true, false, params, UnfollowCallback(listener))
    }

    /**
     * Like FollowCallback, this class overrides only onFinished and requestSuccess. Only a success
     * code calls onFollowChange(false); a rejected or failed unfollow leaves the listener
     * uncalled.
     */
    class UnfollowCallback(private val listener: MomentListener) : RequestCallback2 {
        override fun onFinished() {
            LoadingDialogHelper.dismiss()
        }

        override fun requestSuccess(result: String) {
            super.requestSuccess(result)
            val type = object : TypeToken<BaseEntity<String?>?>() {}.type
            val entity = GsonProvider.getGson().fromJson<BaseEntity<String?>>(result, type) as BaseEntity<String?>
            if (entity.code == HttpCode.HTTP_CODE_SUCCESS.code) {
                listener.onFollowChange(false)
            } else {
                ToastUtils.show(entity.msg)
            }
        }
    }

    /**
     * 获取banner
     */
    fun getBannerList(navId: Int, listener: MomentListener?) {
        // Uses a chatroom path instead of the moment paths, and passes false, false to request.
        val params = RequestParams2("chatroom/home/getBannerList", false)
        params.addParam("navId", navId)
        RequestClient.getInstance().request(false, false, params, BannerListCallback(listener))
    }

    class BannerListCallback(private val listener: MomentListener?) : RequestCallback2 {
        override fun onFinished() {
            LoadingDialogHelper.dismiss()
        }

        override fun requestSuccess(result: String) {
            super.requestSuccess(result)
            val type = object : TypeToken<BaseEntity<ArrayList<BannerVO?>?>?>() {}.type
            // The decoded ArrayList is passed where onGetBanner expects List<BannerVO>?. That is a
            // plain upcast of the same object, with no new list.
            val entity = GsonProvider.getGson().fromJson<BaseEntity<ArrayList<BannerVO>?>>(result, type) as BaseEntity<ArrayList<BannerVO>?>
            if (entity.code == HttpCode.HTTP_CODE_SUCCESS.code) {
                listener?.onGetBanner(entity.data)
            } else {
                ToastUtils.show(entity.msg)
            }
        }

        override fun requestFail(code: Int, errMessage: String) {
            super.requestFail(code, errMessage)
            listener?.onRequestError()
        }
    }

    /**
     * getInstance is the only place in this class that creates a MomentApi.
     */
    companion object {
        /**
         * Created on the first getInstance call and then held in this static field. MomentApi has
         * no fields, so sharing it carries no per-call state.
         */
        private var instance: MomentApi? = null
        /**
         * The null branch assigns before the return, so in single-threaded use the !! does not
         * throw. The declared return type is still nullable, so callers need ?. or !! anyway.
         */
        fun getInstance(): MomentApi? {
            if (instance == null) {
                instance = MomentApi()
            }
            return instance!!
        }
    }
}

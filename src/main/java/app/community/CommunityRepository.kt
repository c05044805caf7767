/*
 * Sends four community requests to the server: follow, unfollow, load one piazza content item, and
 * save a comment-icon record. Each method builds a RequestParams2 for a relative endpoint and
 * hands it to the RequestClient singleton together with its own callback object. Each callback
 * dismisses the loading dialog when the request finishes. It then parses the JSON into a
 * BaseEntity with Gson. On the success code it calls the matching FollowCallback method; any other
 * code only shows the server's msg as a toast.
 */
package app.community

import com.raltedor.toolkit.show.ToastUtils
import com.melnovel.common.entity.BaseEntity
import com.melnovel.common.entity.CommentIcons
import com.melnovel.common.entity.PiazzaDetailEntity
import com.melnovel.common.utils.dialog.LoadingDialogHelper
import com.google.gson.reflect.TypeToken
import app.constants.HttpCode
import app.http2.RequestClient
import app.http2.RequestParams2
import java.lang.reflect.Type
import app.json.GsonProvider
import app.callback3.RequestCallback2

class CommunityRepository {

    /**
     * Follow and unfollow send the same remoteId parameter to different endpoints. The listener
     * hears the new state (true here, false for unfollow) only when the server returns the success
     * code.
     */
    fun followUser(remoteId: Int, listener: FollowCallback) {
        val params = RequestParams2("user/user/follow/add",
            rawUrl = false
        )
        params.addParam("remoteId", remoteId)
        // The follow requests pass true, false as the first two flags, while the detail and
        // comment requests pass true, true.
        RequestClient.getInstance().request(true, false, params, FollowAddCallback(listener))
    }

    fun unfollowUser(remoteId: Int, listener: FollowCallback) {
        val params = RequestParams2("user/user/follow/remove",
            rawUrl = false
        )
        params.addParam("remoteId", remoteId)
        RequestClient.getInstance().request(true, false, params, FollowRemoveCallback(listener))
    }

    fun getPiazzaDetail(contentId: Int, listener: FollowCallback) {
        val params = RequestParams2("user/user/userPiazza/queryPiazzaContent",
            rawUrl = false)
        params.addParam("contentId", contentId)
        RequestClient.getInstance().request(true, true, params, PiazzaDetailCallback(listener))
    }

    /**
     * Sends the icon's id with operationType fixed at 1. The same CommentIcons object is kept in
     * the callback and handed back to the listener on success, so the caller can tell which icon
     * was recorded.
     */
    fun saveCommentRecord(contentId: Int, item: CommentIcons, listener: FollowCallback) {
        val params = RequestParams2("user/user/userPiazza/savePiazzaCommentRecord",
            rawUrl = false)
        params.addParam("contentId", contentId)
        params.addParam("iconId", item.id)
        params.addParam("operationType", 1)
        RequestClient.getInstance().request(true, true, params, CommentRecordCallback(listener, item))
    }

    class FollowAddCallback(private val listener: FollowCallback): RequestCallback2 {

        override fun onFinished() {
            // Every callback here dismisses the loading dialog this way, whatever the response
            // code. This class itself never shows the dialog.
            LoadingDialogHelper.dismiss()
        }

        override fun requestSuccess(result: String) {
            super.requestSuccess(result)
            // The anonymous TypeToken subclass keeps the generic argument, so Gson parses data as
            // String; a plain class literal would lose BaseEntity's type parameter.
            val type: Type = object : TypeToken<BaseEntity<String>>() {}.type
            val baseEntity = GsonProvider.getGson().fromJson<BaseEntity<String>>(result, type)
            // Only the success code reaches the listener; every other code shows msg and the
            // listener is not called at all.
            when(baseEntity.code) {
                HttpCode.HTTP_CODE_SUCCESS.code -> {
                    listener.onFollowChange(true)
                }
                else -> {
                    ToastUtils.show(baseEntity.msg)
                }
            }
        }
    }

    class FollowRemoveCallback(private val listener: FollowCallback): RequestCallback2 {

        override fun onFinished() {
            LoadingDialogHelper.dismiss()
        }

        override fun requestSuccess(result: String) {
            super.requestSuccess(result)
            val type: Type = object : TypeToken<BaseEntity<String>>() {}.type
            val baseEntity = GsonProvider.getGson().fromJson<BaseEntity<String>>(result, type)
            when(baseEntity.code) {
                HttpCode.HTTP_CODE_SUCCESS.code -> {
                    listener.onFollowChange(false)
                }
                else -> {
                    ToastUtils.show(baseEntity.msg)
                }
            }
        }
    }

    class PiazzaDetailCallback(private val listener: FollowCallback): RequestCallback2 {

        override fun onFinished() {
            LoadingDialogHelper.dismiss()
        }

        override fun requestSuccess(result: String) {
            super.requestSuccess(result)
            val type: Type = object : TypeToken<BaseEntity<PiazzaDetailEntity>>() {}.type
            val baseEntity = GsonProvider.getGson().fromJson<BaseEntity<PiazzaDetailEntity>>(result, type)
            when(baseEntity.code) {
                HttpCode.HTTP_CODE_SUCCESS.code -> {
                    // The !! throws if a success response carries null data, so the listener
                    // always receives a non-null entity.
                    listener.onDetailLoaded(baseEntity.data!!)
                }
                else -> {
                    ToastUtils.show(baseEntity.msg)
                }
            }
        }
    }

    class CommentRecordCallback(private val listener: FollowCallback, private val item: CommentIcons): RequestCallback2 {

        override fun onFinished() {
            LoadingDialogHelper.dismiss()
        }

        override fun requestSuccess(result: String) {
            super.requestSuccess(result)
            val type: Type = object : TypeToken<BaseEntity<String>>() {}.type
            val baseEntity = GsonProvider.getGson().fromJson<BaseEntity<String>>(result, type)
            when(baseEntity.code) {
                HttpCode.HTTP_CODE_SUCCESS.code -> {
                    listener.onCommentRecorded(item)
                }
                else -> {
                    ToastUtils.show(baseEntity.msg)
                }
            }
        }
    }

    companion object {
        /**
         * Created on the first getInstance call and reused after that; the nullable return type is
         * never null once the check has run.
         */
        private var instance: CommunityRepository? = null

        fun getInstance(): CommunityRepository? {
            if (instance == null) {
                instance = CommunityRepository()
            }
            return instance
        }
    }
}

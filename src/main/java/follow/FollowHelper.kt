package follow

import android.content.Context
import app.room.callback.RoomCallback
import room.ChatRoomService

/**
 * Follows, unfollows and checks the follow state of one user through the follow endpoints; each
 * callback runs only when the server answers with success.
 */
object FollowHelper {

    @JvmStatic
    fun follow(context: Context, userId: String, showLoading: Boolean, onFollowed: () -> Unit) {
        ChatRoomService.getInstance()?.addFollow(userId, showLoading, object : RoomCallback {
            override fun addFollow() = onFollowed()
        })
    }

    @JvmStatic
    fun unfollow(context: Context, userId: String, showLoading: Boolean, onUnfollowed: () -> Unit) {
        ChatRoomService.getInstance()?.removeFollow(userId, showLoading, object : RoomCallback {
            override fun removeFollow() = onUnfollowed()
        })
    }

    @JvmStatic
    fun checkFollowState(context: Context, userId: String, showLoading: Boolean, onState: (Boolean) -> Unit) {
        ChatRoomService.getInstance()?.checkFollow(userId, showLoading, object : RoomCallback {
            override fun checkFollow(isFollowed: Boolean) = onState(isFollowed)
        })
    }
}

/*
 * Receives CommunityRepository results; every method has an empty default, so implementers
 * override only what they need.
 */
package app.community

import com.melnovel.common.entity.CommentIcons
import com.melnovel.common.entity.PiazzaDetailEntity

interface FollowCallback {
    fun onFollowChange(isFollow: Boolean) {}

    fun onDetailLoaded(item: PiazzaDetailEntity) {}

    fun onCommentRecorded(item: CommentIcons) {}
}

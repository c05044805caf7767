/*
 * Binds each comment row of a moment's details list and sends its taps to an optional
 * CommentActionListener. With a null listener, taps do nothing. authorId is compared as a string
 * with each comment's userId. That comparison shows the author mark and lets the moment's author
 * delete any comment.
 */
package com.melnovel.module_moment.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.image.ImageUtils
import app.json.setDebouncedClickListener
import com.MelnoVel.app.R
import com.chad.library.adapter.base.BaseViewHolder
import com.melnovel.common.base.adapter.BaseAdapter
import com.melnovel.common.entity.moment.MomentCommentModel
import com.melnovel.common.utils.DateUtils2
import com.melnovel.common.utils.UserInfoCache

/**
 * 动态详情的评论列表：头像、昵称（作者的评论带“作者”标记）、回复对象、内容和时间。
 * 评论者本人和动态作者可以删除评论。
 */
class MomentCommentPopularAdapter(
    private val authorId: Long,
    private val listener: CommentActionListener?
) : BaseAdapter<MomentCommentModel>(R.layout.itemMomentComment) {

    interface CommentActionListener {
        /** Tapping a comment replies to its writer. */
        fun onCommentUserClick(position: Int, item: MomentCommentModel)

        fun onCommentAvatarClick(position: Int, item: MomentCommentModel)

        fun onDeleteCommentClick(position: Int, item: MomentCommentModel)
    }

    override fun convert(holder: BaseViewHolder, item: MomentCommentModel?) {
        if (item == null) return
        // position is read at bind time and captured by every click lambda below. If rows are
        // inserted or removed without a rebind, the listener receives the old position.
        val position = holder.layoutPosition
        val ivHead = holder.getView<ImageView>(R.id.ivCommentHead)
        ImageUtils.loadWithCache(mContext, item.userBasicInfoVO.photo, ivHead)
        ivHead.setDebouncedClickListener { listener?.onCommentAvatarClick(position, item) }

        holder.getView<TextView>(R.id.tvCommentName).text = item.userBasicInfoVO.userName
        holder.getView<View>(R.id.tvCommentAuthor).visibility =
            if (item.userId == authorId.toString()) View.VISIBLE else View.GONE

        // A reply names the people it answers before its text: "回复 A、B：content".
        val content = holder.getView<TextView>(R.id.tvCommentContent)
        content.text = if (item.commentUsers.isEmpty()) item.content
        else "回复 " + item.commentUsers.joinToString("、") { it.name } + "：" + item.content
        content.setDebouncedClickListener { listener?.onCommentUserClick(position, item) }

        // createdAt is epoch milliseconds held as text, and unparsable text becomes 0, the epoch.
        // A time from today shows only HH:mm; any other shows the full date.
        val createdAt = item.createdAt.toLongOrNull() ?: 0L
        holder.getView<TextView>(R.id.tvCommentTime).text =
            if (DateUtils2.isSameDay(createdAt)) DateUtils2.formatDateTimeSafe(createdAt, "HH:mm")
            else DateUtils2.formatDateTime(createdAt, "yyyy-MM-dd HH:mm")

        // The writer of the comment and the author of the moment may delete it.
        val me = UserInfoCache.getCachedUserInfo()?.userId?.toString()
        val delete = holder.getView<View>(R.id.tvCommentDelete)
        // With no cached user, me is null and the button stays hidden. Both visibility branches
        // are set because rows are reused.
        delete.visibility = if (me != null && (me == item.userId || me == authorId.toString())) View.VISIBLE else View.GONE
        delete.setDebouncedClickListener { listener?.onDeleteCommentClick(position, item) }
    }
}

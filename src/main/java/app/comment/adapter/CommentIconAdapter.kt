/*
 * Binds each CommentIcons row by showing its commentTimes count as text, loading its iconUrl
 * thumbnail into the icon view, and toggling the selection mark from the selected flag.
 */
package app.comment.adapter

import android.content.Context
import android.widget.ImageView
import com.melnovel.common.base.adapter.BaseViewHolder
import com.melnovel.common.base.adapter.LayoutResAdapter
import com.melnovel.common.entity.CommentIcons
import app.image.ImageLoader2
import com.MelnoVel.app.R
import app.json.setGone
import app.json.setVisible

/**
 * 评论图标列表适配器
 */
class CommentIconAdapter(private val context: Context) :
    LayoutResAdapter<CommentIcons>(R.layout.item_comment_icon) {
    override fun convert(holder: BaseViewHolder, item: CommentIcons, position: Int) {
        holder.setTextSelected(R.id.tv_comment_times, item.commentTimes.toString())
        val gouGouIcon = holder.getView<ImageView>(R.id.iv_selected)
        val commentIcon = holder.getView<ImageView>(R.id.iv_comment_icon)
        ImageLoader2.loadThumbnail(context, item.iconUrl, -1, -1, true, false, 0f, commentIcon)
        // Both branches set visibility so that a reused holder first bound to a selected item does
        // not keep its mark.
        if (item.selected) {
            gouGouIcon.setVisible()
        } else {
            gouGouIcon.setGone()
        }
    }
}

/*
 * Binds each PiazzaCommentEntity row: the avatar loads as a circle, and the name and an age worked
 * out from the birthday are set as text. A label name and icon are then looked up by matching
 * commentIconId against the ids in the icon list given at construction. Finally the gender field
 * picks the backgrounds, the gender image and the label text color, so binding needs no state
 * beyond that list.
 */
package app.comment.adapter

import android.content.Context
import android.graphics.Color
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.melnovel.common.base.adapter.BaseViewHolder
import com.melnovel.common.base.adapter.LayoutResAdapter
import com.melnovel.common.entity.CommentIcons
import com.melnovel.common.entity.PiazzaCommentEntity
import com.melnovel.common.utils.AgeCalculator
import app.image.ImageLoader2
import com.MelnoVel.app.R

/**
 * 评论列表适配器
 */
class PiazzaCommentAdapter(private val context: Context, private val icons: List<CommentIcons>) :
    LayoutResAdapter<PiazzaCommentEntity>(R.layout.item_piazza_comment) {

    /**
     * Scans the whole list with no early exit, so if two icons share an id the later one wins; an
     * empty list or no match returns null.
     */
    private fun findData(find: Int): CommentIcons? {
        var result: CommentIcons? = null
        for (iconsData in icons) {
            if (iconsData.id == find) {
                result = iconsData
            }
        }
        return result
    }

    override fun convert(holder: BaseViewHolder, item: PiazzaCommentEntity, position: Int) {
        val headImage = holder.getView<ImageView>(R.id.iv_avatar)
        ImageLoader2.loadCircle(context, item.avatar, imageView = headImage)
        holder.setTextSelected(R.id.tv_name, item.name)
        holder.setTextSelected(
            R.id.tv_age,
            AgeCalculator.calculateAge(item.birthday)
        )

        //遍历
        val data: CommentIcons? = findData(item.commentIconId)
        // With no matching icon the label text and image are cleared.
        if (data != null) {
            holder.setTextSelected(R.id.tv_comment_name, data.commentName)
            ImageLoader2.loadThumbnail(
                context,
                data.iconUrl,
                imageView = holder.getView<ImageView>(R.id.iv_comment_label_icon)
            )
        } else {
            // Clearing both views keeps a reused row from still showing the label of an item bound
            // to it earlier.
            holder.setTextSelected(R.id.tv_comment_name, "")
            holder.getView<ImageView>(R.id.iv_comment_label_icon).setImageDrawable(null)
        }

        //点击区域背景修改。
        val clickBackgroundData = holder.getView<RelativeLayout>(R.id.rl_comment_click)
        val parentBackgroundData = holder.getView<LinearLayout>(R.id.ll_comment_parent)
        val sexImage = holder.getView<ImageView>(R.id.iv_gender)

        // Only gender 1 takes the _male drawables, mipmap and color; any other value, 0 included,
        // falls to the _female set. Each branch sets all four views, so a reused row never keeps
        // the previous item's look.
        if (item.gender == 1) {
            clickBackgroundData.setBackgroundResource(R.drawable.bg_comment_click_male)
            parentBackgroundData.setBackgroundResource(R.drawable.bg_comment_parent_male)
            sexImage.setImageResource(R.mipmap.ic_gender_male)
            holder.getView<TextView>(R.id.tv_comment_name).setTextColor(Color.parseColor("#189BE7"))
        } else {
            clickBackgroundData.setBackgroundResource(R.drawable.bg_comment_click_female)
            parentBackgroundData.setBackgroundResource(R.drawable.bg_comment_parent_female)
            sexImage.setImageResource(R.mipmap.ic_gender_female)
            holder.getView<TextView>(R.id.tv_comment_name).setTextColor(Color.parseColor("#F76DAA"))
        }
    }
}

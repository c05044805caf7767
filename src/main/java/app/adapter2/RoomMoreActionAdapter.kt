/*
 * Binds the entries of a room action popup. An entry with a photo shows in avatar mode: avatar,
 * VIP mark and a host mark when isHost is set. An entry without a photo shows its icon resource
 * and hides the avatar-mode views. The tag and bottom-label views are optional in the layout,
 * which the constructor lets callers replace. A click reports the entry to the listener and then
 * closes the popup unless the entry has a guest. Two lookup helpers return the first matching
 * index or -1.
 */
package app.adapter2

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.melnovel.common.base.adapter.BaseViewHolder
import com.melnovel.common.base.adapter.LayoutResAdapter
import com.melnovel.common.entity.RoomMoreActionEntity
import com.lxj.xpopup.core.BasePopupView
import app.image.ImageLoader2
import app.R
import app.json.setGone
import app.json.setVisible

/**
 * 房间更多操作适配器
 */
class RoomMoreActionAdapter(
    private val context: Context,
    private val popView: BasePopupView,
    private val listener: OnActionClickListener,
    layout: Int = R.layout.item_room_more_action
) : LayoutResAdapter<RoomMoreActionEntity>(layout) {

    /**
     * Every view that a mode can show is explicitly shown or hidden in both branches, so reused
     * rows switch cleanly between avatar and icon mode.
     */
    override fun convert(holder: BaseViewHolder, item: RoomMoreActionEntity, position: Int) {
        val ivIcon = holder.getView<ImageView>(R.id.ivIcon)
        val ivAvatar = holder.getView<ImageView>(R.id.ivAvatar)
        val tvHost = holder.getView<TextView>(R.id.tvHost)
        val tvVip = holder.getView<ImageView>(R.id.tvVip)
        val tvPush = holder.getView<ImageView>(R.id.tvPush)
        val tvTitle = holder.getView<TextView>(R.id.tvTitle)
        if (item.showNewIcon){
            tvPush.setVisible()
        }else{
            tvPush.setGone()
        }
        // The presence of a photo alone selects avatar mode. An empty but non-null photo still
        // takes this branch.
        if (item.photo != null){
            ImageLoader2.loadCircle(context, item.photo, imageView = ivAvatar)
            if (item.isHost)
                tvHost.setVisible()
            else
                tvHost.setGone()
            ivAvatar.setVisible()
            tvVip.setVisible()
            ivIcon.setGone()
        }else{
            // In icon mode resId must name a valid drawable, since it is set directly.
            ivIcon.setImageResource(item.resId)
            ivAvatar.setGone()
            ivIcon.setVisible()
            tvVip.setGone()
            tvHost.setGone()
        }
        holder.setTextSelected(R.id.tvTitle, item.desc)

        // 设置字体颜色：有游客且有头像时显示黑色，否则显示灰色文字
        tvTitle.setTextColor(ContextCompat.getColor(context, if (item.hasGuest && item.photo != null) R.color.black else R.color.app_color_text_666))

        // 设置图标标签
        holder.itemView.findViewById<TextView>(R.id.tvIconTag)?.let { tvIconTag ->
            if (item.tag.isNullOrBlank()) {
                tvIconTag.setGone()
            } else {
                tvIconTag.setVisible()
                tvIconTag.text = item.tag
            }
        }

        // 设置底部标签
        holder.itemView.findViewById<TextView>(R.id.tvBottomTag)?.let { tvBottomTag ->
            if (item.subDesc.isNullOrBlank()) {
                tvBottomTag.setGone()
            } else {
                tvBottomTag.setVisible()
                tvBottomTag.text = item.subDesc
            }
        }

        val item1 = holder.getView<View>(R.id.itemView1)
        // The listener runs before any dismissal, so it sees the popup still open.
        item1.setOnClickListener {
            listener.onActionClick(item, position)
            // Entries with a guest leave the popup open after the click.
            if (!item.hasGuest) {
                popView.dismiss()
            }
        }
    }

    /**
     * 根据类型查找索引
     */
    fun findIndexByType(type: Int): Int {
        // This is a linear scan that returns from the enclosing function at the first match. For
        // example, types [3, 5, 5] searched for 5 give 1, and a missing type gives -1.
        getAllItem().forEachIndexed { index, entity ->
            if (entity.actionType == type) {
                return index
            }
        }
        return -1
    }

    /**
     * 查找第一个游客的索引
     */
    fun findGuestIndex(): Int {
        // The same scan keyed on hasGuest returns only the first guest entry's index, or -1 when
        // no entry has one.
        getAllItem().forEachIndexed { index, entity ->
            if (entity.hasGuest) {
                return index
            }
        }
        return -1
    }

    /**
     * 操作点击监听器
     */
    interface OnActionClickListener {
        /**
         * The position passed is the one captured when the row was bound.
         */
        fun onActionClick(entity: RoomMoreActionEntity, position: Int)
    }
}

/*
 * Binds FriendEntity rows for a pick-friends list, the same way as the plain friend row, plus a
 * selection circle driven by isSelect. No click listeners are attached here, so isSelect is only
 * read. It takes effect on the next bind after the list owner changes it.
 */
package app.adapter2

import android.content.Context
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.melnovel.common.base.adapter.BaseViewHolder
import com.melnovel.common.base.adapter.LayoutResAdapter
import com.melnovel.common.entity.FriendEntity
import com.melnovel.common.widget.GameTypeView
import com.opensource.svgaplayer.SVGAImageView
import app.image.ImageLoader2
import media.SvgaLoader
import app.R
import app.json.setGone
import app.json.setInvisible
import app.json.setVisible

/**
 * 描述：可选择的好友列表适配器。
 */
class SelectableFriendAdapter(private val context: Context) : LayoutResAdapter<FriendEntity>(R.layout.item_friend_select){

    /**
     * The selection icon is set in both branches, so a reused row never shows a stale selection.
     */
    override fun convert(holder: BaseViewHolder, item: FriendEntity, position: Int) {
        val imageSelect=holder.getView<ImageView>(R.id.imageSelect)
        if (item.isSelect){
            imageSelect.setImageResource(R.drawable.bg_circle30)
        }else{
            imageSelect.setImageResource(R.drawable.bg_circle_gray30)
        }
        val imageGift = holder.getView<SVGAImageView>(R.id.imageGift)
        val userName = item.userName
        if (!userName.isNullOrEmpty()) {
            holder.setTextSelected(R.id.userName, userName)
        } else {
            // An empty string replaces the earlier name when the friend has none.
            holder.setTextSelected(R.id.userName, "")
        }
        // 上下线时间
        val tvTime = holder.getView<TextView>(R.id.tvTime)
        val timeStrRaw = item.onlineTimeStr
        if (!timeStrRaw.isNullOrEmpty()) {
            // A non-empty time gets the "· " prefix. Otherwise the view collapses.
            tvTime.text = "· ${item.onlineTimeStr}"
            tvTime.setVisible()
        } else {
            tvTime.setGone()
        }

        val tvGameType = holder.getView<GameTypeView>(R.id.gtRoomType)
        val gameName = item.gameName
        if (!gameName.isNullOrEmpty()) {
            tvGameType.setVisible()
            // Only a non-empty gameName is required to show the badge. The name itself is not
            // passed to it.
            tvGameType.resetRoomType()
        } else {
            tvGameType.setGone()
        }
        // A remoteId of 0 falls back to userId. For example, remoteId 0 with userId 77 shows "ID
        // 77".
        if (item.remoteId == 0) {
            holder.setTextSelected(R.id.userId, "ID " + item.userId)
        } else {
            holder.setTextSelected(R.id.userId, "ID " + item.remoteId)
        }

        val imageLayout = holder.getView<FrameLayout>(R.id.galayout)
        val imageIcon = holder.getView<ImageView>(R.id.imageIcon)
        ImageLoader2.loadCircle(context, item.photo, -1, -1, imageIcon)
        if (item.avatarDecoration.isNullOrBlank()) {
            // Invisible keeps the frame's layout the same whether or not a decoration exists.
            imageGift.setInvisible()
        } else {
            imageGift.setVisible()
            // The decoration string is loaded as an SVGA animation into imageGift.
            SvgaLoader.get().with(context).load(item.avatarDecoration).into(imageGift)
        }


    }

}

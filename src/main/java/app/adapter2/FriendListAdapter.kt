/*
 * Binds each FriendEntity to one friend row, showing name, online-time text, game badge, displayed
 * ID, round avatar and an optional animated avatar decoration. Tapping the avatar frame opens the
 * user-info route. The ID shown and the ID sent to that screen follow the same rule: remoteId, or
 * userId when remoteId is 0.
 */
package app.adapter2

import android.content.Context
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.raltedor.arouter.core.RouterManager
import com.melnovel.common.base.adapter.BaseViewHolder
import com.melnovel.common.base.adapter.LayoutResAdapter
import com.melnovel.common.entity.FriendEntity
import com.melnovel.common.widget.GameTypeView
import com.opensource.svgaplayer.SVGAImageView
import app.image.ImageLoader2
import media.SvgaLoader
import app.R
import com.melnovel.common.utils.clickWithTrigger
import app.json.setGone
import app.json.setInvisible
import app.json.setVisible

/**
 * 描述：好友列表适配器，点击头像进入用户资料页。
 */
class FriendListAdapter(val context: Context) : LayoutResAdapter<FriendEntity>(R.layout.item_friend){

    /**
     * Each check writes its view in both branches. A row that was bound earlier to another friend
     * therefore keeps none of that friend's text or visibility.
     */
    override fun convert(holder: BaseViewHolder, item: FriendEntity, position: Int) {
        val imageGift = holder.getView<SVGAImageView>(R.id.imageGift)
        val userName = item.userName
        if (!userName.isNullOrEmpty()) {
            holder.setTextSelected(R.id.userName, userName)
        } else {
            // An empty string clears the name left from a previous binding instead of leaving it
            // on screen.
            holder.setTextSelected(R.id.userName, "")
        }
        // 上下线时间
        val tvTime = holder.getView<TextView>(R.id.tvTime)
        val timeStrRaw = item.onlineTimeStr
        if (!timeStrRaw.isNullOrEmpty()) {
            // The time is shown with a leading "· ". When it is null or empty the view is
            // collapsed, so no dangling separator shows.
            tvTime.text = "· ${item.onlineTimeStr}"
            tvTime.setVisible()
        } else {
            tvTime.setGone()
        }

        val tvGameType = holder.getView<GameTypeView>(R.id.gtRoomType)
        val gameName = item.gameName
        if (!gameName.isNullOrEmpty()) {
            tvGameType.setVisible()
            // Only whether gameName is non-empty is checked. The name itself is never handed to
            // the badge here.
            tvGameType.resetRoomType()
        } else {
            tvGameType.setGone()
        }
        // A remoteId of 0 counts as unset. For example, remoteId 0 with userId 123 shows "ID 123",
        // and remoteId 456 shows "ID 456".
        if (item.remoteId == 0) {
            holder.setTextSelected(R.id.userId, "ID " + item.userId)
        } else {
            holder.setTextSelected(R.id.userId, "ID " + item.remoteId)
        }

        val imageLayout = holder.getView<FrameLayout>(R.id.galayout)
        val imageIcon = holder.getView<ImageView>(R.id.imageIcon)

        ImageLoader2.loadCircle(context, item.photo, -1, -1, imageIcon)
        if (item.avatarDecoration.isNullOrBlank()) {
            // Invisible rather than gone keeps the decoration's space in the frame, so the avatar
            // does not shift between rows with and without one.
            imageGift.setInvisible()
        } else {
            imageGift.setVisible()
            // The decoration string is handed to the SVGA loader as the source to play in
            // imageGift.
            SvgaLoader.get().with(context).load(item.avatarDecoration).into(imageGift)
        }
        // The listener captures this row's item, so a tap always navigates with the id of the
        // friend bound at that moment.
        imageLayout.clickWithTrigger {
            if (item.remoteId == 0) {
                RouterManager.getInstance().build("/module_mine/UserInfoActivity")
                    .withInt("userId", item.userId)
                    .navigation(context)
            } else {
                RouterManager.getInstance().build("/module_mine/UserInfoActivity")
                    .withInt("userId", item.remoteId)
                    .navigation(context)

            }
        }

    }


}

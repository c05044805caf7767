/*
 * Fills each FriendEntity row: a styled nickname, online status, room badge, displayed ID, a
 * circular avatar with an optional SVGA frame, and a tap on the content area that opens the
 * profile route. The displayed ID and the ID sent on tap follow the same rule, which is that
 * remoteId wins unless it is 0.
 */
package app.adapter

import android.content.Context
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.MelnoVel.app.R
import app.image.ImageLoader2
import com.raltedor.arouter.core.RouterManager
import com.melnovel.common.base.adapter.BaseViewHolder
import com.melnovel.common.base.adapter.LayoutResAdapter
import com.melnovel.common.entity.FriendEntity
import com.melnovel.common.view.ColorTextView
import com.melnovel.common.widget.GameTypeView
import com.opensource.svgaplayer.SVGAImageView
import media.SvgaLoader
import com.melnovel.common.utils.clickWithTrigger
import app.json.setGone
import app.json.setInvisible
import app.json.setVisible

class FriendAdapter(val context: Context) : LayoutResAdapter<FriendEntity>(R.layout.friendItem) {

    override fun convert(holder: BaseViewHolder, item: FriendEntity, position: Int) {
        val decorationSvg = holder.getView<SVGAImageView>(R.id.svgaImageView)
        val userNameText = holder.getView<ColorTextView>(R.id.tvNickname)
        // A null or empty userName is replaced by an empty string, so applyTextStyle always gets a
        // name alongside privilegeNickname.
        if(!item.userName.isNullOrEmpty()){
            userNameText.applyTextStyle(item.userName, item.privilegeNickname, R.color.nicknameColor)
        }else{
            userNameText.applyTextStyle("", item.privilegeNickname, R.color.nicknameColor)
        }
        val statusText = holder.getView<TextView>(R.id.tvOnlineStatus)
        // Status is hidden when it is null or empty. The exact online label gets the online
        // colour, any other text gets the offline colour, and both get a "· " prefix.
        if (item.onlineTimeStr.isNullOrEmpty()) {
            statusText.setGone()
        } else {
            if(item.onlineTimeStr=="在线"){
                statusText.setTextColor(context.resources.getColor(R.color.onlineColor))
            }else{
                statusText.setTextColor(context.resources.getColor(R.color.offlineColor))
            }
            statusText.text = "· " + item.onlineTimeStr
            statusText.setVisible()
        }
        val roomView = holder.getView<GameTypeView>(R.id.gameTypeView)
        // The room badge depends only on gameName being present, and resetRoomType is called every
        // time the badge is shown.
        if (item.gameName.isNullOrEmpty()) {
            roomView.setGone()
        } else {
            roomView.setVisible()
            roomView.resetRoomType()
        }
        // Example: userId 15 with remoteId 0 shows "ID 15", while remoteId 7 shows "ID 7" whatever
        // userId holds.
        if (item.remoteId == 0) {
            holder.setTextSelected(R.id.tvUserId, "ID "+item.userId)
        } else {
            //remoteId优先级高
            holder.setTextSelected(R.id.tvUserId,"ID "+ item.remoteId.toString())
        }
        val llContent = holder.getView<FrameLayout>(R.id.flContent)
        val avatar = holder.getView<ImageView>(R.id.ivAvatar)
        ImageLoader2.loadCircle(context, item.photo, -1, -1, avatar)
        //头像框
        if (item.avatarDecoration.isNullOrBlank()) {
            decorationSvg.setInvisible()
        } else {
            decorationSvg.setVisible()
            SvgaLoader.instance().with(context).loadUrl(item.avatarDecoration).into(decorationSvg)
        }

        // The tap opens the profile route with the int extra userId, chosen by the same rule as
        // the label, so the label and the opened profile always agree.
        llContent.clickWithTrigger {
            if (item.remoteId == 0) {
                RouterManager.getInstance()
                    .build("/module_mine/UserInfoActivity")
                    .withInt("userId", item.userId)
                    .navigation(context)
            } else {
                RouterManager.getInstance()
                    .build("/module_mine/UserInfoActivity")
                    .withInt("userId", item.remoteId)
                    .navigation(context)
            }
        }
    }
}

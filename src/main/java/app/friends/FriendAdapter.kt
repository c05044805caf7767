/*
 * Fills one row of the friend list from a FriendEntity: selection logo, nickname, last-online
 * time, room-type badge, ID, avatar and optional animated avatar frame. The logo follows the
 * entity's isSelect flag, which FriendListFragment toggles on click before asking for this row to
 * be redrawn. Both the ID text and the profile the avatar opens use remoteId, falling back to
 * userId when remoteId is 0.
 */
package app.friends

import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.raltedor.arouter.core.RouterManager
import com.melnovel.common.base.adapter.BaseViewHolder
import com.melnovel.common.base.adapter.LayoutResAdapter
import com.melnovel.common.entity.FriendEntity
import com.melnovel.common.utils.clickWithTrigger
import com.melnovel.common.widget.GameTypeView
import com.opensource.svgaplayer.SVGAImageView
import res.R
import app.image.ImageLoader2
import app.json.setGone
import app.json.setInvisible
import app.json.setVisible
import media.SvgaLoader

class FriendAdapter : LayoutResAdapter<FriendEntity>(R.layout.item_connection_user) {

    override fun convert(holder: BaseViewHolder, data: FriendEntity, position: Int) {

        // Both branches set an image, so a recycled row never keeps the icon of the item it showed
        // before.
        val log = holder.getView<ImageView>(R.id.logo)
        if (data.isSelect){
            log.setImageResource(R.drawable.icon_login_select)
        }else{
            log.setImageResource(R.drawable.icon_logo)
        }

        //用户头像框
        val svga_headwear = holder.getView<SVGAImageView>(R.id.svga_headwear)
        // An empty name still sets the text to "", so a recycled row does not keep a stale
        // nickname.
        if (!data.userName.isNullOrEmpty()) {
            holder.setTextSelected(R.id.tv_nickname, data.userName!!)
        }else holder.setTextSelected(R.id.tv_nickname, "")
        //时间
        val tv_last_online_time = holder.getView<TextView>(R.id.tv_last_online_time)
        // Non-empty times get a "· " prefix, so "3 min" shows as "· 3 min"; otherwise the view is
        // removed from the layout.
        if (!data.onlineTimeStr.isNullOrEmpty()) {
            tv_last_online_time.text = "· " + data.onlineTimeStr
            tv_last_online_time.setVisible()
        }else tv_last_online_time.setGone()
        //房间类型
        val tv_room_type = holder.getView<GameTypeView>(R.id.tv_room_type)
        // The badge is shown only when gameName is non-empty.
        if (!data.gameName.isNullOrEmpty()) {
            tv_room_type.setVisible()
            tv_room_type.resetRoomType()
        }else tv_room_type.setGone()
        //用户ID
        if (data.remoteId == 0){
            // A remoteId of 0 means "not set", so userId 1024 with remoteId 0 shows "ID 1024", and
            // remoteId 77 shows "ID 77".
            holder.setTextSelected(R.id.tv_user_id, "ID " + data.userId)
        }else{
            holder.setTextSelected(R.id.tv_user_id, "ID " + data.remoteId)
        }
        //头像布局
        val fram_photo = holder.getView<FrameLayout>(R.id.fram_photo)
        val iv_photo = holder.getView<ImageView>(R.id.iv_photo)
        //加载头像
        ImageLoader2.load(holder.itemView.context, data.photo, -1, -1, iv_photo)
        // isNullOrBlank also treats a whitespace-only decoration as missing; this view uses
        // setInvisible, while the other optional views here use setGone.
        if (data.avatarDecoration.isNullOrBlank()) {
            svga_headwear.setInvisible()
        } else {
            svga_headwear.setVisible()
            SvgaLoader.getInstance().with(holder.itemView.context).load(data.avatarDecoration).into(svga_headwear)
        }

        //进入用户个人信息页
        fram_photo.clickWithTrigger(block = {
            if (data.remoteId == 0){
                // This follows the same remoteId rule as the ID label, so the profile opened
                // matches the ID shown in the row.
                RouterManager.getInstance().build("/module_mine/UserInfoActivity")
                    .withInt("userId", data.userId)
                    .navigation(holder.itemView.context)
            }else{
                RouterManager.getInstance().build("/module_mine/UserInfoActivity")
                    .withInt("userId", data.remoteId)
                    .navigation(holder.itemView.context)
            }
        })
    }
}

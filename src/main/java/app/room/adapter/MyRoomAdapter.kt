/*
 * Binds room cards: name, ID, heat, attention count, cover with a review-status overlay, password
 * badge, game icon, game type and close time. Three views forward taps to onClick. Its first
 * argument picks the action (1 enter, 2 open, 3 manage or unfollow, 4 password). It is followed by
 * room ID, name, announcement, cover, game ID and close time. isFollowing swaps the manage button
 * text, the attention icon and the count colour. showPwIcon decides whether password badges may
 * appear.
 */
package app.room.adapter

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import app.constants.PositionType
import app.image.ImageLoader2
import app.image.ImageUtils
import com.MelnoVel.app.R
import com.bumptech.glide.Glide
import com.melnovel.common.base.adapter.BaseViewHolder
import com.melnovel.common.base.adapter.LayoutResAdapter
import com.melnovel.common.utils.clickWithTrigger
import com.melnovel.common.widget.GameTypeView
import com.melnovel.mine.entity.QueryMyRoomEntityJava
import com.hjq.shape.view.ShapeTextView
import app.json.setGone
import app.json.setInvisible
import app.json.setVisible

// onClick 点击回调
// 第一个参数说明：1.进入房间  2.开启房间  3.房间管理   4.密码
class MyRoomAdapter(
    private val context: Context,
    private val showPwIcon: Boolean,
    val onClick: (Int, Int, String, String?, String?, Int, String?) -> Unit,
    private val isFollowing: Boolean = false) : LayoutResAdapter<QueryMyRoomEntityJava>(R.layout.item_my_room) {


    /**
     * One radius is shared by the cover and its status overlay, so their corners line up.
     */
    private val imageRadius: Float = 18F
    override fun convert(holder: BaseViewHolder, data: QueryMyRoomEntityJava, position: Int) {
        // Rows without a name or room ID return before any view is touched.
        if (data.name == null || data.roomID == null) {
            return
        }
        holder.setTextSelected(R.id.tv_room_name, data.name)
        holder.setTextSelected(R.id.tv_room_id, "ID：${data.roomID.toLong()}")
        holder.setTextSelected(R.id.tv_heat, data.heat.toString())
        // Despite the variable name, this view holds the attention count, filled at the end of
        // convert.
        val freeTime:TextView = holder.getView(R.id.tv_attention_count)
        val openRoom = holder.getView<ShapeTextView>(R.id.btn_open_room)


        // Only isOpen equal to 1 counts as open; any other value offers to open the room.
        if (data.isOpen.toInt() == 1) {
            openRoom.text = "进入房间"
        } else {
            openRoom.text = "开启房间"
        }
        openRoom.clickWithTrigger {
            // Sends action 1 or 2 using the same isOpen test as the label, with an empty string in
            // place of the room name.
            onClick(if (data.isOpen.toInt() == 1)1 else 2,data.roomID.toInt(),"",data?.announcement,data.coverImage,data.gameID.toInt(),data.closeTimeStr)
        }

        val roomManage = holder.getView<ShapeTextView>(R.id.btn_manage_room)
        if(isFollowing){
            roomManage.setText("取消关注")
        }else{
            roomManage.setText("管理房间")
        }
        roomManage.clickWithTrigger {
            // Action 3 is sent for both the unfollow and the manage label.
            onClick(3,data.roomID.toInt(),data.name,data?.announcement,data.coverImage,data.gameID.toInt(),data.closeTimeStr)
        }

        ImageLoader2.loadRounded(context, data.coverImage, -1, -1, imageRadius, -1, null,
            holder.getView(R.id.iv_cover))

        val gif = holder.getView<ImageView>(R.id.iv_cover_status)
        // Status 1 and 0 each show their own animated overlay, rounded only on the bottom corners.
        // Other values make it invisible, which keeps its layout space.
        if (data.coverImageStatus == 1 || data.coverImageStatus == 0) {
            gif.setVisible()
            ImageUtils.loadResourceWithCorners(
                context,
                if (data.coverImageStatus == 1) R.mipmap.gif_cover_status_1 else R.mipmap.gif_cover_status_0,
                PositionType.BOTTOM,
                imageRadius,
                gif
            )
        } else {
            gif.setInvisible()
        }
        val pwStatus = holder.getView<AppCompatImageView>(R.id.iv_pw_status)

        // Type 0 hides the badge, and types 1 and 2 pick an icon that shows only when showPwIcon
        // is set. Any other value leaves the badge as the recycled view had it.
        when (data.pwRoomType) {
            0 -> {
                pwStatus.setGone()
            }
            1 -> {
                pwStatus.visibility = if (showPwIcon) View.VISIBLE else View.GONE
                pwStatus.setImageResource(R.mipmap.icon_pw_type_1)
            }
            2 -> {
                pwStatus.visibility = if (showPwIcon) View.VISIBLE else View.GONE
                pwStatus.setImageResource(R.mipmap.icon_pw_type_2)
            }
        }

        // The badge sends action 4 with the room name.
        pwStatus.clickWithTrigger {
            onClick(4,data.roomID.toInt(),data.name,data?.announcement,data.coverImage,data.gameID.toInt(),data.closeTimeStr)
        }

        //显示游戏图
        val gameSecondIcon = holder.getView<ImageView>(R.id.iv_game_second_icon)
        if (!data.gameSecondIcon.isNullOrBlank()) {
            gameSecondIcon.setVisible()
            // Unlike the cover, the game icon is loaded through Glide without rounding.
            Glide.with(context).load(data.gameSecondIcon).into(gameSecondIcon)
        }else{
            gameSecondIcon.setGone()
        }

        val gameTypeView = holder.getView<GameTypeView>(R.id.game_type_view)
        gameTypeView.setDataInManage(data.gameID.toLong())

        // A blank close time removes its row; otherwise the row is shown again, because holders
        // are recycled.
        if (data.closeTimeStr.isNullOrBlank()){
            holder.setGone(R.id.tv_close_time)
        }else{
            holder.getView<View>(R.id.tv_close_time).setVisible()
            holder.setTextSelected(R.id.tv_close_time,data.closeTimeStr)
        }

        // Following mode uses its own attention icon and text colour.
        val drawable = ContextCompat.getDrawable(context, if (isFollowing) R.mipmap.icon_attention_following else R.mipmap.icon_attention)
        freeTime.text = data.attentionCount.toString()
        freeTime.setTextColor(ContextCompat.getColor(context,if (isFollowing) R.color.color_33242c else R.color.color_383744))
        freeTime.setCompoundDrawablesWithIntrinsicBounds(drawable,null, null, null) // 只设置左侧的图标
    }
}

/*
 * Binds each seat of a room's mic list: an identity badge, love-value points, an avatar with
 * decoration and seat frame, a name with a gender icon, and the mic state. Because it extends
 * MagicGiftAdapter, onBindViewHolder splits partial updates. A String payload reruns the full
 * convert, while any other payload only advances the row's magic gift animation. Taps on the
 * avatar or the seat report the position and item to onClick. Taps on the points call onUserClick
 * only when userId is above 0.
 */
package room.adapter

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import app.constants.RoomType
import app.image.ImageLoader2
import com.bumptech.glide.Glide
import com.melnovel.common.base.adapter.BaseViewHolder
import com.melnovel.common.entity.RoomKv.GuestInfo
import com.melnovel.common.utils.DeviceUtils2
import com.melnovel.common.utils.clickWithTrigger
import com.melnovel.common.view.ColorTextView
import com.opensource.svgaplayer.SVGAImageView
import media.SvgaLoader
import java.math.BigDecimal
import com.MelnoVel.app.R
import app.json.setGone
import app.json.setInvisible
import app.json.setVisible

class RoomGuestAdapter(
    private var context: Context,
    private val roomType: Int = RoomType.ROOM_TYPE_CHAT.id,// 房间类型
    private val onClick: (position: Int, data: GuestInfo) -> Unit,
    private val onUserClick: ((data: GuestInfo) -> Unit)? = null
) : MagicGiftAdapter<GuestInfo>(R.layout.item_room_guest) {

    /**
     * The gender icon size, converted from 11dp into pixels.
     */
    private var iconSize = DeviceUtils2.dpToPx(context, 11f)

    override fun convert(holder: BaseViewHolder, item: GuestInfo, position: Int) {
        val tvIdentity = holder.getView<TextView>(R.id.tv_identity)
        val tvPoint = holder.getView<TextView>(R.id.tv_point)

        //先显示身份区域，再根据类型设置
        holder.getView<View>(R.id.layout_identity).setVisible()

        // For micType values other than 1, 2, 3 and -1, this block changes nothing, so tvIdentity
        // keeps whatever state the recycled view already had.
        when (item.micType) {
            1 -> { //主持
                tvIdentity.setVisible()
                if (item.gender == 1) {
                    tvIdentity.setBackgroundResource(R.drawable.bg_host_male)
                } else if (item.gender == 2) {
                    tvIdentity.setBackgroundResource(R.drawable.bg_host_female)
                }
                tvIdentity.setText("主持")
            }
            2 -> { //老板
                tvIdentity.setVisible()
                tvIdentity.setBackgroundResource(R.drawable.bg_identity_boss)
                tvIdentity.setText("老板")
            }
            3 -> {
                tvIdentity.setInvisible()
            }
            -1 -> {
                holder.getView<View>(R.id.layout_identity).setInvisible()
            }
        }
        // Values above 9999 are shown in units of ten thousand, truncated to two decimals with a
        // "w" suffix. For example, 123456 becomes 12.3456 and is shown as "12.34w", while 9999
        // stays "9999".
        tvPoint.setText(
            if (item.loveValue > 9999L)
                BigDecimal(item.loveValue).divide(BigDecimal(10000)).setScale(2, BigDecimal.ROUND_DOWN).toString() + "w"
            else item.loveValue.toString()
        )

        val ivAvatar = holder.getView<ImageView>(R.id.iv_avatar)
        ivAvatar.setVisible()
        // A null or blank photo falls back to the default avatar drawable loaded through Glide.
        if (item.photo.isNullOrBlank()) {
            Glide.with(context).load(R.drawable.ic_avatar_default).into(ivAvatar)
        } else {
            ImageLoader2.loadCircle(context, item.photo, imageView = ivAvatar)
        }
        // The listeners are replaced on every bind and capture this bind's position and item.
        ivAvatar.clickWithTrigger{
            onClick(position, item)
        }
        tvPoint.clickWithTrigger{
            if(item.userId > 0L){
                onUserClick?.invoke(item)
            }
        }

        val tvName = holder.getView<ColorTextView>(R.id.tv_guest_name)
        val tvNoRank = holder.getView<TextView>(R.id.tv_no_rank)
        // In custom rooms, a row with userId 0 shows its 1-based index instead of the name and
        // points. For example, position 2 shows "3".
        if (roomType == RoomType.ROOM_TYPE_CUSTOM.id && item.userId == 0L) {
            tvNoRank.setVisible()
            tvNoRank.setText((position + 1).toString())
            tvPoint.setInvisible()
            tvName.setGone()
        } else {
            tvNoRank.setGone()
            tvPoint.setVisible()
            tvName.setVisible()
        }
        // The name text is still applied when tvName is hidden, so it is ready when the row
        // becomes visible again.
        tvName.applyTextStyle(item.name, item.privilegeNickname)
        if(item.gender > 0){
            val drawable = if (item.gender == 1)
                context.getDrawable(R.mipmap.ic_gender_male)
            else context.getDrawable(R.mipmap.ic_gender_female)
            drawable!!.setBounds(0, 0, iconSize, iconSize)
            tvName.setCompoundDrawables(null, null, drawable, null)
        }else{
            tvName.setCompoundDrawables(null, null, null, null)
        }

        val iconState = holder.getView<ImageView>(R.id.iv_mic_state)
        // micStatus -1 hides the icon, 0 shows the mic-off image, and any other value shows the
        // mic-on image.
        if(item.micStatus == -1){
            iconState.setInvisible()
        }else {
            iconState.setVisible()
            if(item.micStatus == 0){
                iconState.setImageResource(R.mipmap.ic_mic_off)
            }else{
                iconState.setImageResource(R.mipmap.ic_mic_on)
            }
        }

        val ivAvatarDecoration = holder.getView<SVGAImageView>(R.id.svga_avatar_decoration)
        // The decoration animation is loaded only when a URL is present. Otherwise the view is
        // kept invisible so it still takes up layout space.
        if(item.avatarDecoration.isNullOrBlank()){
            ivAvatarDecoration.setInvisible()
        }else{
            ivAvatarDecoration.setVisible()
            SvgaLoader.getInstance().with(context).load(item.avatarDecoration).into(ivAvatarDecoration)
        }

        val ivSeat = holder.getView<AppCompatImageView>(R.id.iv_seat)
        val seatUrl = item.seat
        val micUrl = item.micSeat
        // The frame shows when either seat or micSeat is non-empty. The seat URL is preferred, and
        // micSeat is loaded when seat is blank.
        if ((seatUrl.isNullOrEmpty()) && micUrl.isNullOrEmpty()) {
            ivSeat.setInvisible()
        } else {
            ivSeat.setVisible()
            // 加载普通座位图片
            Glide.with(context)
                .load(if(item.seat.isNullOrBlank()) item.micSeat else item.seat)
                .dontAnimate()
                .into(ivSeat)
            // When a seat frame is shown, a blank photo hides the avatar, overriding the earlier
            // setVisible call.
            if(item.photo.isNullOrBlank()){
                ivAvatar.setInvisible()
            }else{
                ivAvatar.setVisible()
            }
        }
        ivSeat.clickWithTrigger{
            onClick(position, item)
        }
    }

    /**
     * Partial rebinds from MagicGiftAdapter's refreshItem carry the entity as payload and so take
     * the magic branch below.
     */
    override fun onBindViewHolder(holder: BaseViewHolder, position: Int, payloads: MutableList<Any>) {
        var item = getItem(position)
        if (payloads.isNotEmpty()) {
            // Only the first payload is checked to choose between a full rebind and a magic-only
            // update.
            if (payloads[0] is String) {
                // 普通更新
                convert(holder, item, position)
            } else {
                // 魔法礼物更新
                val ivSvgMagic = holder.getView<SVGAImageView>(R.id.svga_magic)
                // This does nothing while a gift is already playing, because the finish callback
                // continues the queue itself.
                updateMagicIfIdle(item, ivSvgMagic)
            }
        } else {
            convert(holder, item, position)
        }
    }
}

/*
 * Binds each mic seat guest to a seat cell. It sets the role badge, the avatar, a 1-based number
 * or the styled name, the gender icon, the mic status, the avatar frame and the seat image. Clicks
 * on the avatar or the seat image go to the onClick callback with the bound position and item. The
 * looping sound animation is started at bind time only if the view is already attached. Otherwise
 * onViewAttachedToWindow starts it, and onViewRecycled stops and hides it, so a reused cell never
 * keeps a running animation.
 */
package room.adapter

import android.content.Context
import android.graphics.drawable.AnimationDrawable
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import app.constants.RoomType
import app.image.ImageLoader2
import com.MelnoVel.app.R
import com.bumptech.glide.Glide
import com.melnovel.common.base.adapter.BaseViewHolder
import com.melnovel.common.entity.RoomKv.GuestInfo
import com.melnovel.common.utils.DeviceUtils2
import com.melnovel.common.view.ColorTextView
import com.opensource.svgaplayer.SVGAImageView
import media.SvgaLoader
import com.melnovel.common.utils.clickWithTrigger
import app.json.setGone
import app.json.setInvisible
import app.json.setVisible

class MicGuestAdapter(
    private val context: Context,
    private val roomType: Int = RoomType.ROOM_TYPE_CHAT.id,
    private val onClick: (index: Int, data: GuestInfo) -> Unit) :
    MagicGiftAdapter<GuestInfo>(R.layout.itemMicGuest) {

    /**
     * Computed once from 11dp. setCompoundDrawables draws a drawable at its bounds, so each gender
     * icon gets these bounds before it is set.
     */
    private val iconSize: Int = DeviceUtils2.dpToPx(context, 11f)

    override fun convert(holder: BaseViewHolder, item: GuestInfo, position: Int): Unit = holder.run {
        //职位角色
        val tvRole: TextView = getView(R.id.tvRole) as TextView
        val svgaLeve: SVGAImageView = getView(R.id.svgaLevel) as SVGAImageView
        // Reset to visible on every bind, because a recycled cell last bound with micType -1 would
        // otherwise stay hidden.
        getView<View>(R.id.layoutMicInfo).setVisible()
        // -1 hides the whole info block and 3 hides only the role badge. Any other value not
        // listed leaves the role badge as the recycled cell last had it.
        when (item.micType) {
            -1 -> getView<View>(R.id.layoutMicInfo).setInvisible()
            1 -> {
                tvRole.setVisible()
                // A host whose gender is neither 1 nor 2 keeps the background from the cell's
                // previous binding.
                if (item.gender == 1) {
                    tvRole.setBackgroundResource(R.drawable.bgHostMale)
                } else if (item.gender == 2) {
                    tvRole.setBackgroundResource(R.drawable.bgHostFemale)
                }
                tvRole.setText("主持")
            }

            2 -> {
                tvRole.setVisible()
                tvRole.setBackgroundResource(R.drawable.bgBoss) //老板
                tvRole.setText("老板")
            }

            3 -> tvRole.setInvisible()
        }
        //头像
        val ivHead = getView(R.id.ivHead) as ImageView
        ivHead.setVisible()
        if (item.photo.isNullOrBlank()) {
            Glide.with(context).load(R.drawable.icDefaultHead).into(ivHead)
        } else {
            ImageLoader2.loadCircle(context, item.photo, imageView = ivHead)
        }
        // Position is captured at bind time, so the callback gets the index from the last bind.
        ivHead.clickWithTrigger { onClick(position, item) }
        //姓名
        val tvName = getView(R.id.tvName) as ColorTextView
        //序号
        val tvNumber: TextView = getView(R.id.tvNumber) as TextView
        val isCustomRoom = roomType == RoomType.ROOM_TYPE_CUSTOM.id
        // An empty seat in a custom room shows its 1-based number in place of the name. For
        // example, position 2 shows "3".
        if (isCustomRoom && item.userId == 0L) {
            tvNumber.setVisible()
            tvNumber.setText((position + 1).toString())
            tvName.setGone()
        } else {
            tvNumber.setGone()
            tvName.setVisible()
        }
        tvName.applyTextStyle(item.name, item.privilegeNickname)
        // 性别图标
        if (item.gender > 0) {
            val drawable: Drawable = if (item.gender == 1) context.getDrawable(R.drawable.icMale)!!
            else context.getDrawable(R.drawable.icFemale)!!
            drawable.setBounds(0, 0, iconSize, iconSize)
            tvName.setCompoundDrawables(null, null, drawable, null)
        } else {
            tvName.setCompoundDrawables(null, null, null, null)
        }
        //语音图标
        val voiceIcon = getView(R.id.ivVoice) as ImageView
        // -1 hides the mic icon, 0 shows it muted, and any other status shows it open.
        if (item.micStatus == -1) {
            voiceIcon.setInvisible()
        } else {
            voiceIcon.setVisible()
            if (item.micStatus == 0) {
                voiceIcon.setImageResource(R.drawable.icMicOff)
            } else {
                voiceIcon.setImageResource(R.drawable.icMicOn)
            }
        }
        //头像框
        val ivHeadStyle: SVGAImageView = getView(R.id.svgaHeadFrame) as SVGAImageView
        if (item.avatarDecoration.isNullOrBlank()) {
            ivHeadStyle.setInvisible()
        } else {
            ivHeadStyle.setVisible()
            SvgaLoader.getInstance().with(context)
                .load(item.avatarDecoration)
                .into(ivHeadStyle)
        }
        // 麦位图
        val ivMicHead = getView(R.id.ivMicHead) as AppCompatImageView
        // The image comes from seat unless seat is blank, in which case micSeat is used. While it
        // shows, the avatar is hidden if photo is blank, which overrides the earlier setVisible.
        if (item.seat.isNullOrEmpty() && item.micSeat.isNullOrEmpty()) {
            ivMicHead.setInvisible()
        } else {
            ivMicHead.setVisible()
            Glide.with(context)
                .load(if (item.seat.isNullOrBlank()) item.micSeat else item.seat)
                .dontAnimate()
                .into(ivMicHead)
            if (item.photo.isNullOrBlank()) {
                ivHead.setInvisible()
            } else {
                ivHead.setVisible()
            }
        }
        //游戏中标记
        val ivInGame = getView(R.id.ivInGame) as ImageView
        val isInSudGame = item.isInSudGame
        ivInGame.setVisibility(if (isInSudGame) View.VISIBLE else View.GONE)
        ivMicHead.clickWithTrigger { onClick(position, item) }
        updateMagicIfIdle(item, svgaLeve)
        //声音动画
        val ivSound: ImageView = getView(R.id.ivSound) as ImageView
        if (item.isPalingVoiceAnim) {
            ivSound.setVisible()
            // A detached view is not started here; onViewAttachedToWindow starts it once the cell
            // is attached.
            if (ivSound.isAttachedToWindow()) {
                (ivSound.getDrawable() as? AnimationDrawable)?.let {
                    it.isOneShot = false
                    it.start()
                }
            }
        } else {
            (ivSound.getDrawable() as? AnimationDrawable)?.stop()
            ivSound.setInvisible()
        }
    }

    override fun onViewRecycled(holder: BaseViewHolder) {
        super.onViewRecycled(holder)
        holder.getView<ImageView>(R.id.ivSound).let {
            (it.getDrawable() as? AnimationDrawable)?.stop()
            it.setInvisible()
        }
    }

    // 重新附加到窗口时恢复声音动画
    override fun onViewAttachedToWindow(holder: BaseViewHolder) {
        super.onViewAttachedToWindow(holder)
        // NO_POSITION, or an index past the current list, returns early without touching the view.
        val adapterPosition = holder.adapterPosition
        if (adapterPosition == RecyclerView.NO_POSITION) return

        // 获取对应的数据项
        val item = getAllItem().getOrNull(adapterPosition) ?: return
        if (!item.isPalingVoiceAnim) return
        holder.getView<ImageView>(R.id.ivSound).let {
            it.setVisible()
            (it.getDrawable() as? AnimationDrawable)?.let { ad ->
                ad.isOneShot = false
                ad.start()
            }
        }
    }
}

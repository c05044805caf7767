/*
 * Binds one seat per GuestInfo: support icon, gender badge, avatar decoration, love value, avatar,
 * name, seat number and mic icon. Taps leave through the constructor callbacks: the avatar and the
 * support icon call onClick with the bind-time position and a ClickTarget, and the love value
 * calls onNameClick for occupied seats. A blank name or a blank photo renders the seat as empty.
 * Partial updates are routed the same way as in the other seat adapters: a String payload rebinds,
 * and anything else only refreshes svgaMagic.
 */
package room.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import app.image.ImageLoader2
import app.json.setGone
import app.json.setInvisible
import app.json.setVisible
import com.melnovel.common.base.adapter.BaseViewHolder
import com.melnovel.common.entity.RoomKv.GuestInfo
import com.melnovel.common.utils.NumberFormatter
import com.melnovel.common.view.ColorTextView
import com.opensource.svgaplayer.SVGAImageView
import media.SvgaLoader
import com.MelnoVel.app.R
import com.melnovel.common.utils.clickWithTrigger

/**
 * 房间座位列表
 */
class GuestSeatAdapter(
    private var context: Context, private val currentUserId: Int,
    private val onClick: (Int, GuestInfo, ClickTarget) -> Unit,
    private val onNameClick: ((GuestInfo) -> Unit)?
) :
    MagicGiftAdapter<GuestInfo>(R.layout.itemGuestSeat) {


    /**
     * 性别
     */
    enum class Gender(val value: Int) {
        /**
         * Compared against GuestInfo.gender. Values other than 1 and 2 get the neutral background
         * and no badge.
         */
        MALE(1),  // 男
        FEMALE(2) // 女
    }

    /**
     * 麦位状态
     */
    enum class MicStatus(val value: Int) {
        /**
         * Compared against GuestInfo.micStatus. Any other value hides the mic icon.
         */
        OPEN(0),   // 开麦
        CLOSE(1)    // 闭麦
    }

    /**
     * Tells onClick which view was tapped: SEAT comes from the avatar, SUPPORT from the support
     * icon.
     */
    enum class ClickTarget {
        SEAT,
        SUPPORT
    }

    /**
     * 设置性别徽章
     */
    private fun setGenderBadge(
        position: Int,
        rank: Int,
        gender: Int,
        view: AppCompatImageView
    ) {
        // 无排名则隐藏
        if (rank <= 0) {
            // A rank of 0 or below hides the badge, whatever the position.
            view.setGone()
            return
        }
        // 根据位置设置徽章
        when (position) {
            // Only positions 1 and 4 show a badge, and only for a known gender; the other listed
            // positions hide it.
            0 -> {
                view.setGone()
            }

            1 -> {
                view.setVisible()
                when {
                    gender == Gender.MALE.value -> view.setImageResource(R.drawable.icRankBadgeMale)
                    gender == Gender.FEMALE.value -> view.setImageResource(R.drawable.icRankBadgeFemale)
                    else -> view.setGone()
                }
            }

            2 -> {
                view.setGone()

            }

            3 -> {
                view.setGone()
            }

            4 -> {
                view.setVisible()
                when {
                    gender == Gender.MALE.value -> view.setImageResource(R.drawable.icRankBadgeMale)
                    gender == Gender.FEMALE.value -> view.setImageResource(R.drawable.icRankBadgeFemale)
                    else -> view.setGone()
                }
            }

            5 -> {
                view.setGone()
            }
        }
    }

    @SuppressLint("SetTextI18n")
    override fun convert(holder: BaseViewHolder, item: GuestInfo, position: Int) {
        holder.getView<AppCompatImageView>(R.id.ivSupport)?.let {
            // Shown only for a ranked seat held by someone else. The Long userId is narrowed to
            // Int before it is compared with currentUserId.
            it.visibility = if (item.rank > 0 && item.userId.toInt() != currentUserId) {
                View.VISIBLE
            } else {
                View.GONE
            }
            // The listener is set again on every bind, so it always carries the current item and
            // position.
            it.clickWithTrigger {
                onClick(
                    position, item, ClickTarget.SUPPORT
                )
            }
        }
        holder.getView<AppCompatImageView>(R.id.ivGenderBadge)?.let {
            //设置座位信息
            setGenderBadge(
                position,
                item.rank,
                item.gender,
                it
            )
        }

        holder.getView<SVGAImageView>(R.id.svgaAvatarDecoration)?.let { tagImage ->
            val decoration = item.avatarDecoration
            if (decoration.isNullOrBlank()) {
                // Invisible rather than gone, so the avatar keeps its space in the layout.
                tagImage.setInvisible()
            } else {
                tagImage.setVisible()
                SvgaLoader.instance().context(context)
                    .load(decoration)
                    .into(tagImage)
            }
        }

       // Read again below to attach the name-click listener, so it is kept in a local.
       val LoveValue= holder.getView<TextView>(R.id.tvLoveValue)
        LoveValue?.let {
            it.text = NumberFormatter.formatCountRounded(item.loveValue)
        }

        // 麦位按钮
        holder.getView<AppCompatImageView>(R.id.ivSeatAvatar)?.let {
            it.clickWithTrigger {
                onClick(
                    position, item, ClickTarget.SEAT
                )
            }
            // Registered inside the avatar block, so it is attached only when ivSeatAvatar exists.
            // Seats with a userId of 0 or below ignore the tap.
            LoveValue.clickWithTrigger {
                if (item.userId > 0) {
                    onNameClick?.invoke(item)
                }
            }
            val photo = item.photo
            if (photo.isNullOrBlank()) {
                // For an empty seat, a colour resource fills the avatar in place of a photo.
                it.setImageResource(R.color.emptySeatAvatar)
            } else {
                ImageLoader2.loadCircle(context, photo, imageView = it)
            }
        }

        // 名字
        holder.getView<ColorTextView>(R.id.tvName)?.let {
            // A blank name marks an empty seat. It shows the placeholder text and collapses the
            // name info row; an occupied seat shows that row.
            if (item.name.isNullOrBlank()) {
                holder.setGone(R.id.layoutNameInfo)
                it.setTextColor(context.getColor(R.color.emptySeatName))
                ColorTextView.setStyledText(it, "虚位以待", item.privilegeNickname)
            } else {
                holder.setVisible(R.id.layoutNameInfo)
                it.setTextColor(context.getColor(R.color.seatName))
                ColorTextView.setStyledText(it, item.name, item.privilegeNickname)
            }
        }
        // 排序位置
        holder.getView<AppCompatTextView>(R.id.tvSeatPosition)?.let {
            // 根据性别设置背景
            it.text = item.position.toString()
            // Any gender other than 1 or 2 gets the default background.
            when {
                item.gender == Gender.MALE.value -> it.setBackgroundResource(R.drawable.seatPositionMale)
                item.gender == Gender.FEMALE.value -> it.setBackgroundResource(R.drawable.seatPositionFemale)
                else -> it.setBackgroundResource(R.drawable.seatPositionDefault)
            }
        }

        holder.getView<AppCompatImageView>(R.id.ivMicStatus)?.let {
            // mic状态
            when (item.micStatus) {
                MicStatus.OPEN.value -> {
                    it.setVisible()
                    it.setImageResource(R.drawable.icMicOpen)
                }

                MicStatus.CLOSE.value -> {
                    it.setVisible()
                    it.setImageResource(R.drawable.icMicClose)
                }

                else -> it.setGone()
            }
        }
    }

    // 局部刷新
    override fun onBindViewHolder(holder: BaseViewHolder, i: Int, payloads: List<Any>) {
        val item = getItem(i)
        // A String first payload rebinds the seat. Any other first payload only passes the item
        // and svgaMagic to updateMagicIfIdle. An empty list means a full bind.
        if (payloads.isNotEmpty()) {
            if (payloads[0] is String) {
                convert(holder, item, i)
            } else {
                updateMagicIfIdle(item, holder.getView(R.id.svgaMagic))
            }
        } else {
            convert(holder, item, i)
        }
    }
}

/*
 * Binds each guest row of a room list: a shortened love value, a seat-selection label, an avatar
 * with an optional decoration, the name, a mic number tinted by gender, and the mic state. The
 * flags seatMode, chooseMode and targetUserId decide which label the select view shows, and
 * touches are forwarded to onClick tagged SEAT or CHOOSE. Setting chooseMode or calling
 * setSeatMode redraws every row, while setTargetUserId does not. Partial binds with a String
 * payload redraw the whole row, and other payloads refresh only the gift animation.
 */
package room.adapter

import android.content.Context
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.melnovel.common.base.adapter.BaseViewHolder
import com.melnovel.common.entity.RoomKv.GuestInfo
import com.melnovel.common.utils.UserInfoCache
import com.melnovel.common.utils.clickWithTrigger
import com.melnovel.common.view.ColorTextView
import com.opensource.svgaplayer.SVGAImageView
import app.image.ImageLoader2
import media.SvgaLoader
import java.math.BigDecimal
import com.MelnoVel.app.R
import app.json.setGone
import app.json.setInvisible
import app.json.setVisible

class GuestAdapter(
    private var context: Context,
    private val onClick: (Int, GuestInfo, ClickAction) -> Unit,
    private val onGuestClick: ((GuestInfo) -> Unit)?
) : MagicGiftAdapter<GuestInfo>(R.layout.item_guest) {

    private var seatMode = false

    /**
     * Compared with each guest's userId when chooseMode is false, to pick the one row that shows
     * the heart animation.
     */
    private var targetUserId = 0

    var chooseMode = true
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    enum class ClickAction {
        SEAT, CHOOSE
    }

    fun setSeatMode(seatMode: Boolean) {
        this.seatMode = seatMode
        notifyDataSetChanged()
    }

    /**
     * Only stores the id, so rows already on screen keep their old label until the caller
     * refreshes the list.
     */
    fun setTargetUserId(userId: Int) {
        this.targetUserId = userId
    }

    override fun convert(holder: BaseViewHolder, item: GuestInfo, position: Int) {
        val tvLoveValue = holder.getView<TextView>(R.id.tv_love_value)
        // Values above 9999 are divided by 10000 and rounded to two places with the 万 suffix, so
        // 12345 gives 1.2345 and is shown as "1.23万", while 9999 stays "9999".
        tvLoveValue.setText(
            if (item.loveValue > 9999) {
                BigDecimal(item.loveValue).divide(BigDecimal(10000)).setScale(2, BigDecimal.ROUND_HALF_DOWN)
                    .toString() + "万"
            } else {
                item.loveValue.toString()
            }
        )
        val tvSelect = holder.getView<TextView>(R.id.tv_select)
        // Only a label that reads "选TA" reports CHOOSE. That label appears only when chooseMode is
        // false and the guest is not the target, so clicks in the other states do nothing.
        tvSelect.setOnClickListener { view ->
            if (tvSelect.text == "选TA") {
                onClick(position, item, ClickAction.CHOOSE)
            }
        }
        val ivSvgaHeart = holder.getView<ImageView>(R.id.iv_heart)
        val svgaHeart = holder.getView<SVGAImageView>(R.id.svga_heart)
        // Rows are recycled, so the heart views are hidden and any running animation is stopped
        // before this row decides whether it needs them.
        ivSvgaHeart.setGone()
        svgaHeart.setInvisible()
        svgaHeart.stopAnimation(true)
        // The label shows only in seat mode, for a guest with a positive userId who is not the
        // cached current user. If no user is cached, every such guest qualifies.
        if (seatMode && item.userId > 0 && UserInfoCache.getCachedUserInfo().let { it == null || item.userId != it.userId.toLong() }) {
            tvSelect.setVisible()
            if (chooseMode) {
                // A chooseUserId of 0 means the guest has not chosen yet. Otherwise the label
                // names the mic position of the chosen guest, looked up among the current items.
                if (item.chooseUserId == 0) {
                    tvSelect.text = "选择中..."
                    tvSelect.setBackgroundResource(R.drawable.bg_select_normal)
                } else {
                    tvSelect.text = "已选${findMicPosition(item.chooseUserId)}麦"
                    tvSelect.setBackgroundResource(R.drawable.bg_select_chosen)
                }
            } else {
                if (item.userId.toInt() == targetUserId) {
                    tvSelect.text = "心动选择"
                    ivSvgaHeart.setVisible()
                    tvSelect.setBackgroundResource(R.drawable.bg_select_chosen)
                    svgaHeart.setVisible()
                    SvgaLoader.getInstance().with(context).load("file:///android_asset/room_zendavex_seattarget.svga").into(svgaHeart)
                } else {
                    tvSelect.text = "选TA"
                    tvSelect.setBackgroundResource(R.drawable.bg_select_normal)
                }
            }
        } else {
            tvSelect.setInvisible()
        }
        val svgaPhoto = holder.getView<SVGAImageView>(R.id.svga_photo)
        val ivPhoto = holder.getView<ImageView>(R.id.iv_photo)
        val photoUrl = holder.getView<ImageView>(R.id.iv_photo_frame)
        // The frame view starts hidden and is shown again only when the guest has a photo but no
        // avatar decoration.
        photoUrl.setGone()
        // Without a photo, the default icon is drawn into the SVGA view through Glide and the love
        // value is hidden. With a photo, the SVGA view plays the decoration or is hidden so the
        // plain frame shows.
        if (item.photo.isNullOrBlank()) {
            svgaPhoto.setVisible()
            Glide.with(context).load(item.defaultIcon).into(svgaPhoto)
            ivPhoto.setImageResource(R.drawable.ic_default_photo)
            ivPhoto.setGone()
            tvLoveValue.setInvisible()
        } else {
            ivPhoto.setVisible()
            ImageLoader2.loadCircle(context, item.photo, 0, 0, ivPhoto, false)
            if (item.avatarDecoration.isNullOrBlank()) {
                svgaPhoto.setInvisible()
                photoUrl.setVisible()
            } else {
                svgaPhoto.setVisible()
                SvgaLoader.getInstance().with(context).load(item.avatarDecoration).into(svgaPhoto)
            }
            tvLoveValue.setVisible()
        }
        ivPhoto.setOnClickListener { view ->
            onClick(position, item, ClickAction.SEAT)
        }
        svgaPhoto.setOnClickListener { view ->
            onClick(position, item, ClickAction.SEAT)
        }
        tvLoveValue.clickWithTrigger {
            // Empty seats (userId of 0 or less) and a null callback leave this click without
            // effect.
            if (item.userId > 0) onGuestClick?.invoke(item)
        }
        val tvName = holder.getView<ColorTextView>(R.id.tv_name)
        tvName.applyTextStyle(item.name, item.privilegeNickname)
        val tvGuest = holder.getView<TextView>(R.id.tv_mic_position)
        tvGuest.text = item.micPosition.toString()
        // Gender 1 gets the male background, any other positive value the female one, and 0 or
        // below the default.
        if (item.gender > 0) {
            if (item.gender == 1) {
                tvGuest.setBackgroundResource(R.drawable.bg_mic_position_male)
            } else {
                tvGuest.setBackgroundResource(R.drawable.bg_mic_position_female)
            }
        } else {
            tvGuest.setBackgroundResource(R.drawable.bg_mic_position_default)
        }
        val ivMic = holder.getView<ImageView>(R.id.iv_mic)
        // A micStatus of -1 hides the icon, 0 shows it muted, and any other value shows it open.
        if (item.micStatus == -1) {
            ivMic.setInvisible()
        } else {
            ivMic.setVisible()
            if (item.micStatus == 0) {
                ivMic.setImageResource(R.drawable.ic_mic_muted)
            } else {
                ivMic.setImageResource(R.mipmap.ic_mic_open)
            }
        }
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int, payloads: MutableList<Any>) {
        val item = getItem(position)
        if (payloads.isNotEmpty()) {
            // Only the first payload is checked. A String means a full rebind, and anything else
            // leaves the row as it is apart from the gift SVGA view handed to updateMagicIfIdle.
            if (payloads[0] is String) {
                convert(holder, item, position)
                return
            }
            updateMagicIfIdle(item, holder.getView<SVGAImageView>(R.id.svga_gift))
        } else {
            convert(holder, item, position)
        }
    }

    /**
     * Mic position of the guest with the given user id, or -1 if none matches.
     */
    private fun findMicPosition(userId: Int): Int {
        var position = -1
        val items = allItem
        if (!items.isNullOrEmpty()) {
            // The loop does not stop at the first match, so with duplicate userIds the last
            // matching item's micPosition is returned.
            for (item in items) {
                if (item != null && item.userId.toInt() == userId) {
                    position = item.micPosition
                }
            }
        }
        return position
    }
}

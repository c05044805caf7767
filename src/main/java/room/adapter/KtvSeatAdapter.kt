/*
 * Binds one KTV seat per GuestInfo: mic icon, a position label with its background, the avatar and
 * an SVGA decoration. The label depends on the holder's layoutPosition, not on item data: position
 * 0 is the host, and the others show their number. Two passes set the label. The first depends on
 * whether the seat is empty and also sets mic visibility and padding. The second, starting at the
 * ktvCurrentSong check, always sets the label text again and mostly the background, so it decides
 * what shows. Decorations appear only for occupied seats whose decoration is unexpired and
 * non-blank.
 */
package room.adapter

import android.content.Context
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.melnovel.common.base.adapter.BaseViewHolder
import com.melnovel.common.entity.RoomKv.GuestInfo
import com.opensource.svgaplayer.SVGAImageView
import app.image.ImageLoader
import app.json.setGone
import app.json.setInvisible
import app.json.setVisible
import media.SvgaLoader
import com.MelnoVel.app.R

/**
 * 房间ktv麦位列表
 */
class KtvSeatAdapter(mContext: Context) :
    MagicGiftAdapter<GuestInfo>(R.layout.itemKtvSeat) {

    /**
     * The constructor context, kept for the image and SVGA loaders.
     */
    private var context: Context = mContext

    override fun convert(holder: BaseViewHolder, item: GuestInfo, position: Int) {

        //头像
        val itemImage = holder.getView<ImageView>(R.id.ivKtvAvatar)

        //tag
        val ktvTag = holder.getView<SVGAImageView>(R.id.svgaKtvDecoration)

        //位置
        val ktvPosition = holder.getView<TextView>(R.id.tvKtvPosition)

        //位置信息
        val ktvBg = holder.getView<LinearLayout>(R.id.layoutKtvPosition)

        //开麦
        val micStats = holder.getView<ImageView>(R.id.ivKtvMicStatus)

        //不显示开麦
        if (item.userId == 0L) {
            // userId 0 marks an empty seat: no mic icon, and an empty host seat gets the female
            // host background whatever the gender.
            micStats?.setGone()
            // setPadding takes pixels, so these values do not scale with screen density.
            ktvPosition?.setPadding(28, 0, 28, 0)
            ktvPosition?.text = holder.layoutPosition.toString()
            if (holder.layoutPosition == 0) {
                ktvPosition?.text = "主持"
                ktvBg?.setBackgroundResource(R.drawable.ktvHostFemale)
                ktvPosition?.setPadding(8, 0, 8, 0)
            } else {
                ktvPosition?.text = holder.layoutPosition.toString()
                ktvBg?.setBackgroundResource(R.drawable.ktvSeatNumber)
            }
        } else {
            micStats?.setVisible()
            if (item.micStatus == 0) {//开麦
                micStats?.setImageResource(R.drawable.icMicOpen)
            } else {
                micStats?.setImageResource(R.drawable.icMicClose)  //闭麦
            }
            if (holder.layoutPosition == 0) {
                ktvPosition?.text = "主持"
                if (item.gender == 1) {
                    ktvBg?.setBackgroundResource(R.drawable.ktvHostMale)
                } else if (item.gender == 2) {
                    ktvBg?.setBackgroundResource(R.drawable.ktvHostFemale)
                }
                ktvPosition?.setPadding(8, 0, 8, 0)
            } else {
                ktvPosition?.text = holder.layoutPosition.toString()
                ktvBg?.setBackgroundResource(R.drawable.ktvSeatNumber)
            }
            // Overrides the host padding set just above, so every occupied seat ends with this
            // padding.
            ktvPosition?.setPadding(8, 0, 15, 0)
        }
        // Precedence runs singing, then next song, then the host label. An occupied host seat
        // whose gender is neither 1 nor 2 keeps the background set earlier.
        if (item.ktvCurrentSong) {
            ktvBg?.setBackgroundResource(R.drawable.ktvSinging)
            ktvPosition?.text = "演唱中"
        } else if (item.ktvNextSong) {
            ktvBg?.setBackgroundResource(R.drawable.ktvNextSong)
            ktvPosition?.text = "准备"
        } else if (holder.layoutPosition == 0) {
            ktvPosition?.text = "主持"
            if (item.gender == 1) {
                ktvBg?.setBackgroundResource(R.drawable.ktvHostMale)
            } else if (item.gender == 2) {
                ktvBg?.setBackgroundResource(R.drawable.ktvHostFemale)
            }
            ktvPosition?.setPadding(8, 0, 8, 0)
        } else {
            ktvPosition?.text = holder.layoutPosition.toString()
            ktvBg?.setBackgroundResource(R.drawable.ktvSeatNumber)
        }

        // A blank or null photo shows the default avatar without calling the loader.
        if (item.photo.isNullOrBlank()) {
            itemImage?.setImageResource(R.drawable.icKtvDefaultAvatar)
        } else {
            ImageLoader.loadImage(
                context, itemImage, item.photo, 1.0f,
                context.resources.getColor(R.color.ktvAvatarBorder), R.drawable.icKtvDefaultAvatar
            )
        }

        // Converted to seconds so it can be compared with expiredTime.
        val timeStamp = System.currentTimeMillis()
        val currentTime = timeStamp / 1000

        if (item.userId != 0L) {
            // -1 为永久
            if (item.expiredTime - currentTime < 0 && item.expiredTime != -1L) {
                ktvTag?.setInvisible() // 已经过期
            } else if (item.avatarDecoration.isNullOrBlank()) {
                ktvTag?.setInvisible() // 没有数据
            } else {
                ktvTag?.setVisible()
                // The !! throws if the layout has no svgaKtvDecoration.
                SvgaLoader.instance().context(context)
                    .load(item.avatarDecoration)
                    .into(ktvTag!!)
            }
        } else {
            ktvTag?.setInvisible() // 空麦位
        }
    }

    // 局部刷新
    override fun onBindViewHolder(holder: BaseViewHolder, i: Int, payloads: List<Any>) {
        val item = getItem(i)
        // A String first payload rebinds the seat. Any other first payload only refreshes
        // svgaMagic. An empty list means a full bind.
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

/*
 * Binds the rows of a PK seat list, filling each row's avatar, avatar decoration animation, mic
 * status icon, name and score from a PkUserInfoItem. onBindViewHolder picks between a full rebind
 * through convert and a lighter refresh of the magic animation alone, based on the first payload.
 * Tapping an avatar goes through postShowUserInfo, which reports the user over the default
 * EventBus.
 */
package room.adapter

import android.content.Context
import android.widget.ImageView
import android.widget.TextView
import app.image.ImageLoader2
import com.melnovel.common.base.adapter.BaseViewHolder
import com.melnovel.common.entity.RoomKv.PkUserInfoItem
import com.melnovel.common.event.ShowUserInfoEvent
import com.melnovel.common.utils.UserInfoCache
import com.melnovel.common.utils.clickWithTrigger
import com.melnovel.common.view.ColorTextView
import com.opensource.svgaplayer.SVGAImageView
import media.SvgaLoader
import org.greenrobot.eventbus.EventBus
import com.MelnoVel.app.R
import java.math.BigDecimal
import java.math.RoundingMode
import app.json.setInvisible
import app.json.setVisible

class PkUserAdapter(private val context: Context) :
    MagicGiftAdapter<PkUserInfoItem>(R.layout.item_pk_user) {

    override fun onBindViewHolder(
        holder: BaseViewHolder,
        position: Int,
        payloads: List<Any>
    ) {
        val item = getItem(position)
        // Only the first payload decides the path. A String payload forces a full rebind. Any
        // other type refreshes only svga_magic through the inherited updateMagicIfIdle and leaves
        // the other views as they were last bound.
        if (payloads.isNotEmpty()) {
            when (payloads[0]) {
                is String -> {
                    convert(holder, item, position)
                }

                else -> {
                    val svgaImageView = holder.getView<SVGAImageView>(R.id.svga_magic)
                    updateMagicIfIdle(item, svgaImageView)
                }
            }
        } else {
            convert(holder, item, position)
        }
    }

    override fun convert(holder: BaseViewHolder, item: PkUserInfoItem, position: Int) {
        val avatarView = holder.getView<ImageView>(R.id.iv_avatar)
        // A null or blank photo falls back to the bundled default avatar instead of a network
        // load.
        if (item.photo.isNullOrBlank()) {
            avatarView.setImageResource(R.mipmap.ic_default_avatar)
        } else {
            ImageLoader2.holder.loadCircle(context, item.photo, imageView = avatarView)
        }
        // The listener is set again on every bind, so a recycled view opens the user of the item
        // it shows now.
        avatarView.clickWithTrigger {
            postShowUserInfo(item.userId.toInt())
        }

        val svgaImageView = holder.getView<SVGAImageView>(R.id.svga_avatar_decoration)
        if (item.avatarDecoration.isNullOrBlank()) {
            svgaImageView.setInvisible()
        } else {
            svgaImageView.setVisible()
            SvgaLoader.getInstance().with(context).load(item.avatarDecoration)
                .into(svgaImageView)
        }
        val avatarStatusView = holder.getView<ImageView>(R.id.iv_mic_status)
        // A micStatus of -1 hides the icon, 0 shows the mic-off image, and any other value shows
        // mic-on.
        if (item.micStatus == -1) {
            avatarStatusView.setInvisible()
        } else {
            avatarStatusView.setVisible()
            if (item.micStatus == 0) {
                avatarStatusView.setImageResource(R.mipmap.ic_mic_off)
            } else {
                avatarStatusView.setImageResource(R.mipmap.ic_mic_on)
            }
        }
        val tvScore = holder.getView<TextView>(R.id.tv_score)
        // Scores above 9999 are shown in units of ten thousand, cut rather than rounded to two
        // decimals, with the 万 suffix. For example, 123456 gives 12.3456, shown as 12.34万, and
        // 10000 gives 1.00万, while 9999 stays 9999. Dividing by 10000 always terminates, so the
        // exact divide cannot throw.
        tvScore.text = if (item.score > 9999) {
            BigDecimal(item.score)
                .divide(BigDecimal(10000))
                .setScale(2, RoundingMode.DOWN)
                .toString() + "万"
        } else {
            item.score.toString()
        }
        val roomUserName = holder.getView<ColorTextView>(R.id.tv_user_name)
        // A non-positive userId marks an empty seat: it shows the fixed label in the privilege
        // nickname style and hides the score.
        if(item.userId.takeIf { it > 0 } != null){
            roomUserName.applyTextStyle(item.name , item.privilegeNickname)
            tvScore.setVisible()
        }else{
            roomUserName.applyTextStyle("麦位锁定" , item.privilegeNickname)
            tvScore.setInvisible()
        }
    }

    /**
     * Posts a ShowUserInfoEvent only for a positive id; null, zero or negative ids post nothing.
     */
    private fun postShowUserInfo(userId: Int?) {
        userId?.takeIf { it > 0 }?.let {
            if (userId != UserInfoCache.getCachedUserInfo()?.userId?.toInt()) {
                EventBus.getDefault().post(ShowUserInfoEvent(userId))
            } else {
                EventBus.getDefault().post(ShowUserInfoEvent(userId))
            }
        }
    }
}

/*
 * Binds one PK seat row from a PkUserInfoItem: the avatar or a default image, an optional SVGA
 * decoration, the mic indicator, a shortened score and the name, with a locked-seat label for
 * seats with no user. Tapping the avatar posts a ShowUserInfoEvent on the default EventBus.
 * onBindViewHolder picks between a full rebind and a magic-gift-only update, based on the first
 * payload's type, so a partial notify does not reload images.
 */
package room.adapter

import android.content.Context
import android.widget.ImageView
import android.widget.TextView
import com.melnovel.common.base.adapter.BaseLoadMoreAdapter
import app.image.ImageLoader2
import com.melnovel.common.base.adapter.BaseViewHolder
import com.melnovel.common.entity.RoomKv.PkUserInfoItem
import com.melnovel.common.entity.UserInfoEntity
import com.melnovel.common.event.ShowUserInfoEvent
import com.melnovel.common.utils.UserInfoCache
import com.melnovel.common.view.ColorTextView
import com.opensource.svgaplayer.SVGAImageView
import media.SvgaLoader
import com.MelnoVel.app.R
import java.math.BigDecimal
import org.greenrobot.eventbus.EventBus
import com.melnovel.common.utils.clickWithTrigger
import app.json.setInvisible
import app.json.setVisible

class PkUserInfoAdapter(private var context: Context)
    :MagicGiftAdapter<PkUserInfoItem>(R.layout.pkUserInfoItem) {

    /**
     * Null, zero and negative ids post nothing. Both branches post the same event, so a positive
     * id is posted whether or not it matches the cached user.
     */
    private fun postShowUserInfo(data: Int?) {
        if (data != null) {
            if (data > 0) {
                var user: UserInfoEntity?=null
                user=UserInfoCache.getCachedUserInfo()

                if (data == user?.userId?.toInt()) {
                    EventBus.getDefault().post(ShowUserInfoEvent(data))
                } else {
                    EventBus.getDefault().post(ShowUserInfoEvent(data))
                }
            }
        }
    }

    override fun convert(holder: BaseViewHolder, item: PkUserInfoItem, i: Int) {

        val imgAvatar = holder.getView<ImageView>(R.id.avatar)
        // A blank or null photo falls back to the bundled default avatar instead of leaving the
        // previous row's image in a reused view.
        if (item.photo.isNullOrBlank()){
            imgAvatar.setImageResource(R.drawable.pkDefaultAvatar)
        }else{
            ImageLoader2.loadCircle(context,item.photo,
                imageView = imgAvatar
            )
        }

        //点击头像弹出用户详情
        imgAvatar.clickWithTrigger { postShowUserInfo(item.userId.toInt()) }


        val svgAvatar = holder.getView<SVGAImageView>(R.id.decorSvga)
        // INVISIBLE rather than GONE keeps the decoration's space, so the avatar does not shift
        // between decorated and plain rows.
        if (item.avatarDecoration.isNullOrBlank()) {
            svgAvatar.setInvisible()
        } else {
            svgAvatar.setVisible()
            SvgaLoader.getInstance().with(context).load(item.avatarDecoration).into(svgAvatar)
        }


        val imgMicStatus = holder.getView<ImageView>(R.id.micStatus)

        // -1 hides the indicator, 0 shows the idle icon and any other value shows the active icon.
        if (item.micStatus==-1){
            imgMicStatus.setInvisible()
        }else{
            imgMicStatus.setVisible()
            if (item.micStatus == 0) {
                imgMicStatus.setImageResource(R.drawable.micIdle)
            } else {
                imgMicStatus.setImageResource(R.drawable.micActive)
            }
        }

        val scoreView = holder.getView<TextView>(R.id.scoreView)
        // Scores above 9999 are shown in units of ten thousand, truncated to two decimals: 123456
        // becomes 12.3456, then "12.34万", and 10000 becomes "1.00万". Division by 10000 always
        // terminates, so the exact divide cannot throw.
        val scoreText=if (item.score>9999){
            BigDecimal(item.score).divide(BigDecimal(10000)).setScale(2, BigDecimal.ROUND_DOWN).toString()+"万"
        }else{
            item.score.toString()
        }
        scoreView.text=scoreText
        val usernameView = holder.getView<ColorTextView>(R.id.nameView)
        item.userId

        // A userId of zero or less is treated as an empty seat: it shows the locked-seat text and
        // hides the score.
        if (item.userId>0){
            usernameView.applyTextStyle(
                item.name,item.privilegeNickname
            )
            scoreView.setVisible()
        }else{
            usernameView.applyTextStyle(
                "麦位锁定",item.privilegeNickname
            )
            scoreView.setInvisible()
        }

    }

    /**
     * Only the first payload is inspected. A String payload or no payload runs the full convert.
     * Any other payload touches just the magic SVGA view through updateMagicIfIdle.
     */
    override fun onBindViewHolder(holder: BaseViewHolder, i: Int,payloads: List<Any>) {
        val item = getItem(i)
        if (payloads.isNotEmpty()) {
            if (payloads[0] is String) {
                convert(holder, item, i)
            } else {
                val ivSvgMagic = holder.getView<SVGAImageView>(R.id.magicSvga)
                updateMagicIfIdle(item, ivSvgMagic)
            }
        } else {
            convert(holder, item, i)
        }
    }
}

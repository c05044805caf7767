/*
 * Binds one VisitorEntity to an item_visitor row. It shows the avatar with an optional SVGA
 * decoration, the styled name, the visit time, online state, gender and age badge, and level
 * texts. It also wires two taps: the chat button opens a private conversation, and the avatar
 * opens the user-info screen. Every view is set in both branches, so a recycled row never keeps
 * the previous item's state.
 */
package visitor

import android.content.Context
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.image.ImageLoader2
import com.raltedor.arouter.core.RouterManager
import com.melnovel.common.base.adapter.BaseViewHolder
import com.melnovel.common.base.adapter.LayoutResAdapter
import com.melnovel.common.entity.VisitorEntity
import com.melnovel.common.utils.AgeCalculator
import com.melnovel.common.utils.TimeFormatUtils
import com.melnovel.common.utils.clickWithTrigger
import com.melnovel.common.view.ColorTextView
import com.opensource.svgaplayer.SVGAImageView
import io.rong.imkit.utils.RouteUtils
import io.rong.imlib.model.Conversation
import media.SvgaLoader
import com.MelnoVel.app.R
import app.json.setGone
import app.json.setVisible

class VisitorAdapter(val context: Context) : LayoutResAdapter<VisitorEntity>(R.layout.item_visitor) {

    override fun convert(helper: BaseViewHolder, item: VisitorEntity, position: Int) {
        val ivAvatar = helper.getView(R.id.iv_avatar) as ImageView
        val avatarFl = helper.getView(R.id.avatar_fl) as FrameLayout
        val decoration = helper.getView(R.id.decoration) as SVGAImageView

        // A null or blank decoration hides the SVGA view instead of loading anything.
        if (item.decoration.isNullOrBlank()) {
            gone(decoration)
        } else {
            visible(decoration)
            SvgaLoader.getInstance().with(context).load(item.decoration).into(decoration)
        }

        ImageLoader2.loadCircle(context, item.avatar, Integer.valueOf(-0x1), Integer.valueOf(-0x1), ivAvatar)
        val tvName = helper.getView(R.id.tv_name) as ColorTextView
        tvName.applyTextStyle(item.name, item.privilegeNickname, R.color.name_color)
        // createTime is rendered as full date and time down to seconds.
        val timeStr = TimeFormatUtils.formatDateTime(item.createTime, "yyyy-MM-dd HH:mm:ss")
        helper.setTextSelected(R.id.tv_create_time, timeStr)
        val tvOnlineTime = helper.getView(R.id.tv_online_time) as TextView
        val tvStatus = helper.getView(R.id.tv_status) as TextView

        // Only isOnline == 1 shows the status and online-time views; any other value hides both.
        if (item.isOnline == 1) {
            visible(tvStatus)
            visible(tvOnlineTime)
        } else {
            gone(tvStatus)
            gone(tvOnlineTime)
        }

        val llAge = helper.getView(R.id.ll_age) as LinearLayout
        val ivGender = helper.getView(R.id.iv_gender) as ImageView

        // Male styling is used only when gender is exactly 1; null or any other value gets female
        // styling.
        if (item.gender == null || item.gender != 1) {
            llAge.setBackgroundResource(R.color.bg_gender_female)
            ivGender.setImageResource(R.drawable.ic_female)
        } else {
            llAge.setBackgroundResource(R.color.bg_gender_male)
            ivGender.setImageResource(R.drawable.ic_male)
        }

        // Null levels display as "0" rather than being left empty.
        helper.setTextSelected(R.id.tv_rich_level, item.richLevel?.toString() ?: "0")
        helper.setTextSelected(R.id.tv_charm_level, item.charmLevel?.toString() ?: "0")
        val age = AgeCalculator.calculateAge(item.birthday)
        helper.setTextSelected(R.id.tv_age, age)
        val tvChat = helper.getView(R.id.tv_chat) as TextView

        clickWithTrigger(tvChat) {
            // The conversation target is userId converted to its string form.
            RouteUtils.routeToConversationActivity(context, Conversation.ConversationType.PRIVATE, item.userId.toString())
        }

        clickWithTrigger(avatarFl) {
            val router = RouterManager.getInstance().build("/module_mine/UserInfoActivity")
            // userId must be non-null here, otherwise the !! throws when the avatar is tapped.
            router.withInt("userId", item.userId!!.toInt())
                .navigation(context)
        }
    }
}

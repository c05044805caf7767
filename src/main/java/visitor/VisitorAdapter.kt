package visitor

import android.content.Context
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.image.ImageLoader2
import app.json.gone
import app.json.visible
import com.raltedor.arouter.core.RouterManager
import com.melnovel.common.base.adapter.BaseViewHolder2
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
import res.ColorRes
import res.DrawableIds
import res.LayoutIds
import res.ResourceIds
import res.ThemeColorRes

/**
 * Binds one VisitorEntity into an item_visitor row: avatar, decoration, name, time, online state,
 * gender, levels, age and click routes.
 */
class VisitorAdapter(val context: Context) : LayoutResAdapter<VisitorEntity>(LayoutIds.item_visitor) {

    override fun convert(helper: BaseViewHolder2, item: VisitorEntity, position: Int) {
        val ivAvatar = helper.getView(ResourceIds.iv_avatar) as ImageView
        val avatarFl = helper.getView(ResourceIds.avatar_fl) as FrameLayout
        val decoration = helper.getView(ResourceIds.decoration) as SVGAImageView

        // A null or blank decoration hides the SVGA view; otherwise the animation is loaded into
        // it.
        if (item.decoration.isNullOrBlank()) {
            gone(decoration)
        } else {
            visible(decoration)
            SvgaLoader.getInstance().with(context).load(item.decoration).into(decoration)
        }

        ImageLoader2.loadCircle(context, item.avatar, Integer.valueOf(-0x1), Integer.valueOf(-0x1), ivAvatar)
        val tvName = helper.getView(ResourceIds.tv_name) as ColorTextView
        tvName.applyTextStyle(item.name, item.privilegeNickname, ThemeColorRes.name_color)
        val timeStr = TimeFormatUtils.formatDateTime(item.createTime, "yyyy-MM-dd HH:mm:ss")
        helper.setTextSelected(ResourceIds.tv_create_time, timeStr)
        val tvOnlineTime = helper.getView(ResourceIds.tv_online_time) as TextView
        val tvStatus = helper.getView(ResourceIds.tv_status) as TextView

        // Only an isOnline value of 1 shows status and online time; any other value hides both.
        if (item.isOnline == 1) {
            visible(tvStatus)
            visible(tvOnlineTime)
        } else {
            gone(tvStatus)
            gone(tvOnlineTime)
        }

        val llAge = helper.getView(ResourceIds.ll_age) as LinearLayout
        val ivGender = helper.getView(ResourceIds.iv_gender) as ImageView

        // Null or any value other than 1 gets female styling; only 1 gets male styling.
        if (item.gender == null || item.gender != 1) {
            llAge.setBackgroundResource(ColorRes.bg_gender_female)
            ivGender.setImageResource(DrawableIds.ic_female)
        } else {
            llAge.setBackgroundResource(ColorRes.bg_gender_male)
            ivGender.setImageResource(DrawableIds.ic_male)
        }

        // Missing rich or charm levels are shown as 0.
        helper.setTextSelected(ResourceIds.tv_rich_level, item.richLevel?.toString() ?: "0")
        helper.setTextSelected(ResourceIds.tv_charm_level, item.charmLevel?.toString() ?: "0")
        val age = AgeCalculator.calculateAge(item.birthday)
        helper.setTextSelected(ResourceIds.tv_age, age)
        val tvChat = helper.getView(ResourceIds.tv_chat) as TextView

        // Chat opens a private conversation with this visitor, keyed by the string form of userId.
        clickWithTrigger(tvChat) {
            RouteUtils.routeToConversationActivity(context, Conversation.ConversationType.PRIVATE, item.userId.toString())
        }

        // Tapping the avatar area opens the user info screen for this visitor.
        clickWithTrigger(avatarFl) {
            val router = RouterManager.getInstance().build("/module_mine/UserInfoActivity")
            router.withInt("userId", item.userId!!.toInt())
                .navigation(context)
        }
    }
}

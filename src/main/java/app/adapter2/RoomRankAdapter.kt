/*
 * Binds each mic applicant to one row with a rank number, a round avatar, a styled name, and agree
 * and refuse buttons. Button clicks go to the listener together with the applicant's id. Tapping
 * the avatar asks for that user's info card through the event bus.
 */
package app.adapter2

import android.content.Context
import android.widget.ImageView
import android.widget.TextView
import app.constants.RoomClickType
import app.image.ImageLoader2
import app.json.setGone
import app.json.setVisible
import com.MelnoVel.app.R
import com.melnovel.common.base.adapter.BaseViewHolder
import com.melnovel.common.base.adapter.LayoutResAdapter
import com.melnovel.common.entity.RoomRankUserEntity
import com.melnovel.common.event.ShowUserInfoEvent
import com.melnovel.common.view.ColorTextView
import org.greenrobot.eventbus.EventBus

/**
 * The mic-apply list: one row per applicant, in apply order. A room manager (or the list's manager,
 * micApplyEnabled) gets agree and refuse buttons on each row; the listener receives the click type
 * and the applicant's user id.
 */
class RoomRankAdapter(
    private val context: Context,
    private val micApplyEnabled: Boolean,
    private val roomType: Int,
    private val isManager: Boolean,
    private val listener: (type: RoomClickType, userId: Int) -> Unit
) : LayoutResAdapter<RoomRankUserEntity>(R.layout.item_room_mic_apply) {

    override fun convert(helper: BaseViewHolder, item: RoomRankUserEntity, position: Int) {
        // position is zero-based, so the first applicant shows rank 1 and the fifth shows 5.
        helper.getView<TextView>(R.id.tv_rank).text = (position + 1).toString()
        ImageLoader2.loadCircle(context, item.photo, imageView = helper.getView(R.id.iv_avatar))
        helper.getView<ColorTextView>(R.id.tv_user_name).applyTextStyle(item.userName, item.privilegeNickname)
        helper.getView<ImageView>(R.id.iv_avatar).setOnClickListener {
            // Posted on the default EventBus, so the screen that subscribes to ShowUserInfoEvent
            // opens the card; the adapter holds no reference to it.
            EventBus.getDefault().post(ShowUserInfoEvent(item.userId.toInt()))
        }
        val agree = helper.getView<TextView>(R.id.tv_agree)
        val refuse = helper.getView<TextView>(R.id.tv_refuse)
        if (isManager || micApplyEnabled) {
            agree.setVisible()
            refuse.setVisible()
        } else {
            agree.setGone()
            refuse.setGone()
        }
        // Click handlers are set on every bind, even while the buttons are gone, so a recycled row
        // reports the item it now shows rather than the one it showed before.
        agree.setOnClickListener { listener.invoke(RoomClickType.ROOM_CLICK_TYPE_AGREE_USER_ON_MIC, item.userId.toInt()) }
        refuse.setOnClickListener { listener.invoke(RoomClickType.ROOM_CLICK_TYPE_REFUSE_USER_ON_MIC, item.userId.toInt()) }
    }
}

package app.adapter2

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import com.melnovel.common.entity.RoomMsg.WelcomeMsgEntity
import com.melnovel.common.entity.RoomMsgEntity

/** A user name in a chat row, drawn in its gender colour; a tap reports action 6 (name tap) for userId. */
class ClickableNameSpan(
    private val color: Int,
    private val adapter: RoomMsgAdapter,
    private val item: RoomMsgEntity,
    private val position: Int,
    private val userId: Int
) : ClickableSpan() {
    override fun onClick(widget: View) {
        adapter.onClickListener.invoke(6, item, position, userId)
    }

    override fun updateDrawState(ds: TextPaint) {
        ds.color = color
        ds.isUnderlineText = false
    }
}

/** The welcomed user's "@name" in a welcome row; a tap reports action 6 (name tap) for that user. */
class WelcomeNameSpan(
    private val color: Int,
    private val adapter: RoomMsgAdapter,
    private val item: RoomMsgEntity,
    private val position: Int,
    private val bean: WelcomeMsgEntity
) : ClickableSpan() {
    override fun onClick(widget: View) {
        adapter.onClickListener.invoke(6, item, position, bean.userId1)
    }

    override fun updateDrawState(ds: TextPaint) {
        ds.color = color
        ds.isUnderlineText = false
    }
}

/*
 * Binds collaborator rows for a room: avatar, name, ID, today's earnings, share ratios and today's
 * presiding minutes. Each label is coloured from a fixed prefix length. Earnings and ratios are
 * shown only when isPresenter is set or the row belongs to the cached current user; otherwise they
 * show dashes. The operation button shows when showRemove is set or on the user's own row. Tapping
 * it opens an OperationDialog anchored to the button through XPopup. role 2 hides the owner
 * section and is also passed to the dialog.
 */
package app.room.adapter

import android.content.Context
import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.widget.ImageView
import android.widget.TextView
import app.image.ImageLoader2
import com.MelnoVel.app.R
import com.melnovel.common.base.adapter.BaseViewHolder
import com.melnovel.common.base.adapter.LayoutResAdapter
import com.melnovel.common.utils.UserInfoCache
import com.melnovel.common.utils.clickWithTrigger
import com.melnovel.mine.entity.QueryRoomCollaboratorEntity
import com.melnovel.mine.room_manage.view.OperationDialog
import com.lxj.xpopup.XPopup
import android.view.View
import app.json.setGone
import app.json.setVisible

class RoomCollaboratorAdapter(
    val context: Context,
    val role: Int,
    private val showRemove:Boolean,
    private val isPresenter:Boolean,
   private val onClick : (Int, Int) -> Unit
) : LayoutResAdapter<QueryRoomCollaboratorEntity>(R.layout.item_room_collaborator) {

    /**
     * Colours from start to the end of the text; start is the length of the label prefix. E.g. "房主
     * 70%" with start 2 colours "  70%".
     */
    private fun buildSpan(text: String,start:Int): SpannableString {
        val span = SpannableString(text)
        // With inclusive-exclusive flags, text inserted at start also takes the colour, while text
        // appended at the end does not.
        span.setSpan(ForegroundColorSpan(Color.parseColor("#252932")), start, span.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        return span
    }

    override fun convert(holder: BaseViewHolder, data: QueryRoomCollaboratorEntity, position: Int) {
        // Rows without a base user object are left unbound.
        if(data?.collaboratorUserBaseVO == null){
            return
        }
        ImageLoader2.loadCircle(context, data.collaboratorUserBaseVO.photo, -1, -1, holder.getView<ImageView>(R.id.iv_avatar))

        holder.setTextSelected(R.id.tv_user_name, data.collaboratorUserBaseVO.name)
        holder.setTextSelected(R.id.tv_user_id, "ID：${data.collaboratorUserBaseVO.userId}")


        // The cached user's ID is converted to Int before being compared with the row's userId.
        if(isPresenter || UserInfoCache.getCachedUserInfo()?.userId?.toInt() == data.collaboratorUserBaseVO.userId){
            holder.getView<TextView>(R.id.tv_today_earnings).text = buildSpan("今日收益  ¥${data.collaboratorUserBaseVO.todayEarnings}",4)
            holder.getView<TextView>(R.id.tv_share_ratio).text = buildSpan("分成比例  主持人${data.shareRatio}%",4)
            // The owner's share is the remainder of 100, e.g. shareRatio 30 shows "房主  70%".
            holder.getView<TextView>(R.id.tv_owner_ratio).text =  buildSpan("房主  ${100 - data.shareRatio}%",2)
        }else{
            holder.getView<TextView>(R.id.tv_today_earnings).text = buildSpan("今日收益  --",4)
            holder.getView<TextView>(R.id.tv_share_ratio).text = buildSpan("分成比例  主持人--",4)
            holder.getView<TextView>(R.id.tv_owner_ratio).text =  buildSpan("房主  --",2)
        }

        // Presiding minutes are shown to every viewer, unlike earnings and ratios.
        holder.getView<TextView>(R.id.tv_today_presided_time).text = buildSpan("今日主持时长  ${data.collaboratorUserBaseVO.todayPresidedTime}分钟",6)

        if(showRemove){
            holder.getView<View>(R.id.tv_operation).setVisible()
        }else{
            // Without showRemove, only the current user's own row keeps the operation button.
            if(UserInfoCache.getCachedUserInfo()?.userId?.toInt() == data.collaboratorUserBaseVO.userId){
                holder.getView<View>(R.id.tv_operation).setVisible()
            }else{
                holder.getView<View>(R.id.tv_operation).setGone()
            }
        }


        if(role == 2){
            holder.getView<View>(R.id.layout_owner_section).setGone()
        }else {
            holder.getView<View>(R.id.layout_owner_section).setVisible()
        }

        // Builds a fresh dialog on each tap; a null photo is passed as an empty string.
        holder.getView<TextView>(R.id.tv_operation).clickWithTrigger {
            val dialog = OperationDialog(context,data.roomId,data.userId,data.shareRatio
                ,data.collaboratorUserBaseVO.photo?:"",data.collaboratorUserBaseVO.name,role)
            // 展示对话框
            XPopup.Builder(context).hasShadowBg(false).isRequestFocus(false).hasStatusBarShadow(false)
                .atView(holder.getView(R.id.tv_operation)) // 锚点视图
                .asCustom(dialog)
                .show()

        }

    }
}

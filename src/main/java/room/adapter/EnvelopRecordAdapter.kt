/*
 * Binds one red-envelope record row with avatar, user name, amount and a receive time whose format
 * depends on how recent it is.
 */
package room.adapter

import android.widget.TextView
import app.image.ImageUtils
import com.melnovel.common.base.adapter.BaseViewHolder
import com.melnovel.common.base.adapter.LayoutResAdapter
import com.melnovel.common.entity.EnvelopItemModel
import com.melnovel.common.utils.DateUtils2
import com.MelnoVel.app.R

/**
 * 红包记录适配器
 */
class EnvelopRecordAdapter : LayoutResAdapter<EnvelopItemModel>(R.layout.item_envelop_record) {

    override fun convert(holder: BaseViewHolder, item: EnvelopItemModel, position: Int) {
        ImageUtils.load(holder.itemView.context, item.photo, holder.getView(R.id.iv_envelop_avatar))
        holder.getView<TextView>(R.id.tv_envelop_user_name).text = item.userName

        val tvTime = holder.getView<TextView>(R.id.tv_envelop_time)
        // The format grows as the checks fail: when isSameDay holds only HH:mm is shown, when only
        // isSameYear holds MM-dd HH:mm is shown, and otherwise the full yyyy-MM-dd HH:mm is shown.
        // Only the same-day branch uses the Safe formatter.
        if(DateUtils2.isSameDay(item.receiveTime0)) {
            tvTime.text = DateUtils2.formatDateTimeSafe(item.receiveTime0, "HH:mm")
        }else{
            if(DateUtils2.isSameYear(item.receiveTime0)){
                tvTime.text = DateUtils2.formatDateTime(item.receiveTime0, "MM-dd HH:mm")
            }else
                tvTime.text = DateUtils2.formatDateTime(item.receiveTime0, "yyyy-MM-dd HH:mm")
        }

        holder.getView<TextView>(R.id.tv_envelop_amount).text = item.amount
    }
}

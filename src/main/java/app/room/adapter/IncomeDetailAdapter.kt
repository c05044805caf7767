/*
 * Binds income records to rows: the sender's name, the time, the earnings and the sender's avatar
 * as a circle.
 */
package app.room.adapter

import android.content.Context
import android.widget.ImageView
import app.image.ImageLoader2
import com.MelnoVel.app.R
import com.melnovel.common.base.adapter.BaseViewHolder
import com.melnovel.common.base.adapter.LayoutResAdapter
import com.melnovel.mine.entity.IncomeDetailDataEntity

class IncomeDetailAdapter(private val context: Context) : LayoutResAdapter<IncomeDetailDataEntity>(
    R.layout.item_income_detail) {


    override fun convert(holder: BaseViewHolder, data: IncomeDetailDataEntity, position: Int) {
        holder.setTextSelected(R.id.tv_user_name, data.sendUserName)
        // Replaces every "T" with two spaces, so a date-time written with a T separator reads as
        // date and time side by side.
        holder.setTextSelected(R.id.tv_time, data.createTime.replace("T", "  "))
        // Prefixes a plus sign and appends the yuan unit, e.g. earnings 12.5 becomes "+12.5元".
        holder.setTextSelected(R.id.tv_earnings, "+" + data.earnings + "元")

        ImageLoader2.loadCircle(context,
            data.sendUserPhoto,
            imageView = holder.getView<ImageView>(R.id.iv_user_photo))
    }
}

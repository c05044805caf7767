/*
 * Binds a recharge option row showing the diamond count and the price, with the border colour
 * marking whether it is selected.
 */
package album

import android.content.Context
import android.graphics.Color

import com.melnovel.common.base.adapter.BaseViewHolder
import com.melnovel.common.base.adapter.LayoutResAdapter
import com.melnovel.common.entity.RechargeEntity
import com.hjq.shape.layout.ShapeLinearLayout

import com.MelnoVel.app.R

class RechargeAdapter(private val context: Context) :

    LayoutResAdapter<RechargeEntity.RechargeData>(R.layout.item_recharge) {
    override fun convert(holder: BaseViewHolder, item: RechargeEntity.RechargeData, pos: Int) {
        // For example, diamond 60 and amount 6 show "60 贝壳" and "¥6".
        holder.setTextSelected(R.id.tv_diamond, item.diamond.toString() + " 贝壳")
        holder.setTextSelected(R.id.tv_amount, "¥" + item.amount)

        val ll = holder.getView<ShapeLinearLayout>(R.id.ll_recharge_item)


        val shape = ll.shapeDrawableBuilder

        // A selected item gets a fixed lilac stroke, and other items use the recharge_unselected
        // colour resource.
        if (item.isSelect) {
            shape.setStrokeColor(Color.parseColor("#BCBAFF"))
        } else {
            shape.setStrokeColor(context.resources.getColor(R.color.recharge_unselected))
        }
        // The builder changes reach the view only when they are applied to the background here.
        shape.intoBackground()
    }
}

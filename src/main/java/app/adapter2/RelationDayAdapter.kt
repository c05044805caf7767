/*
 * Binds each RelationAndGiftEntity.Days row. The stroke color of the sllDay shape follows
 * isSelect, and the day number is shown as text.
 */
package app.adapter2

import android.content.Context
import android.widget.TextView
import com.MelnoVel.app.R
import com.melnovel.common.base.adapter.BaseViewHolder
import com.melnovel.common.base.adapter.LayoutResAdapter
import com.melnovel.common.entity.RelationAndGiftEntity
import com.hjq.shape.layout.ShapeLinearLayout

class RelationDayAdapter( private val context: Context) : LayoutResAdapter<RelationAndGiftEntity.Days>(R.layout.item_relation_day) {
    override fun convert(holder: BaseViewHolder, item: RelationAndGiftEntity.Days, position: Int) {
        val shapeLinearLayout: ShapeLinearLayout = holder.getView(R.id.sllDay)
        val shapeDrawableBuilder = shapeLinearLayout.getShapeDrawableBuilder()
        if (item.isSelect) {
            shapeDrawableBuilder.setStrokeColor(context.resources.getColor(R.color.color_selected))
        } else {
            shapeDrawableBuilder.setStrokeColor(context.resources.getColor(R.color.color_day_normal))
        }
        // Both branches only change the builder. intoBackground then applies that stroke to the
        // view's background.
        shapeDrawableBuilder.intoBackground()
        holder.getView<TextView>(R.id.tvDayNum).text = item.day.toString()
    }

}

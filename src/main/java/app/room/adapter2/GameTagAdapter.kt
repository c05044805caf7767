/*
 * Shows each GameTagEntity as "#" followed by secondName. State 1 gives a fixed accent color to
 * both text and stroke; other states get a light fixed stroke and a resource text color. The fill
 * is not changed.
 */
package app.room.adapter2

import android.content.Context
import android.graphics.Color
import com.MelnoVel.app.R
import com.melnovel.common.base.adapter.BaseViewHolder
import com.melnovel.common.base.adapter.LayoutResAdapter
import com.melnovel.common.entity.GameTagEntity
import com.hjq.shape.view.ShapeTextView

class GameTagAdapter(
    private val context: Context,
) : LayoutResAdapter<GameTagEntity>(R.layout.itemGameTag) {
    override fun convert(
        holder: BaseViewHolder,
        item: GameTagEntity,
        position: Int
    ) {
        val tvNum = holder.getView<ShapeTextView>(R.id.tvGameTag)
        tvNum.text = "#" + item.secondName
        val selectedTextColor = Color.parseColor("#7E7BFF")
        val viewDrawableRoom = tvNum.shapeDrawableBuilder
        val normalTextColor = context.getColor(R.color.gameTagNormalText)

        // Both branches set text and stroke, so a recycled view does not keep the previous item's
        // colors.
        if (item.state == 1) {
            tvNum.setTextColor(selectedTextColor)
            viewDrawableRoom.setStrokeColor(selectedTextColor)
        } else {
            viewDrawableRoom.setStrokeColor(Color.parseColor("#DCE1EA"))
            tvNum.setTextColor(normalTextColor)
        }
        viewDrawableRoom.intoBackground()
    }
}

/*
 * Renders each second-level game tag as a "#"-prefixed outlined label whose text colour and stroke
 * colour depend on isSelect.
 */
package room.adapter

import android.content.Context
import android.graphics.Color
import com.melnovel.common.base.adapter.BaseViewHolder
import com.melnovel.common.base.adapter.LayoutResAdapter
import com.melnovel.common.entity.GameSecondVOS
import com.hjq.shape.view.ShapeTextView
import com.MelnoVel.app.R

class GameSecondTagAdapter(private val context: Context) :
    LayoutResAdapter<GameSecondVOS>(R.layout.item_game_second_tag) {

    override fun convert(holder: BaseViewHolder, item: GameSecondVOS, position: Int) {
        holder.getView<ShapeTextView>(R.id.tv_second_tag).apply {
            text = "#" + item.secondName
            val color = this@GameSecondTagAdapter.context.getColor(R.color.tag_selected)
            val shapeDrawableBuilder = getShapeDrawableBuilder()
            // Only isSelect == 1 counts as selected. Any other value, including 0, gets the fixed
            // grey stroke and pale text.
            if (item.isSelect == 1) {
                setTextColor(color)
                shapeDrawableBuilder.setStrokeColor(color)
            } else {
                shapeDrawableBuilder.setStrokeColor(Color.parseColor("#DCE1EA"))
                setTextColor(Color.parseColor("#F6F6F8"))
            }
            // The stroke colour set on the builder reaches the view only when intoBackground
            // rebuilds the background, so this call must come after the colour changes.
            shapeDrawableBuilder.intoBackground()
        }
    }
}

/*
 * Draws relation tabs whose look depends on each item's selected flag. A selected tab gets white
 * text and one of two backgrounds chosen by useHighlight, and the others get translucent white
 * text on the normal background.
 */
package room.adapter

import android.graphics.Color
import android.widget.TextView
import com.melnovel.common.base.adapter.BaseViewHolder
import com.melnovel.common.base.adapter.LayoutResAdapter
import com.melnovel.common.entity.RoomKv.ZendaVexRelation
import com.MelnoVel.app.R

class RelationTabAdapter : LayoutResAdapter<ZendaVexRelation>(R.layout.item_relation_tab) {

    /**
     * Whether a selected tab uses the highlighted background.
     */
    private var useHighlight: Boolean = true

    override fun convert(holder: BaseViewHolder, item: ZendaVexRelation, position: Int) {
        val tvTab = holder.getView<TextView>(R.id.tv_relation)
        tvTab.text = item.relationName
        if (item.selected) {
            tvTab.setTextColor(Color.parseColor("#FFFFFF"))
            tvTab.setBackgroundResource(
                if (useHighlight) R.drawable.bg_relation_selected_highlight
                else R.drawable.bg_relation_selected
            )
        } else {
            // The ARGB value has alpha 0x66 (102 of 255), so unselected text is white at about 40%
            // opacity.
            tvTab.setTextColor(Color.parseColor("#66FFFFFF"))
            tvTab.setBackgroundResource(R.drawable.bg_relation_normal)
        }
    }

    /**
     * Only stores the flag, with no redraw here, so already bound tabs change only after the list
     * is rebound.
     */
    fun setUseHighlight(useHighlight: Boolean) {
        this.useHighlight = useHighlight
    }
}

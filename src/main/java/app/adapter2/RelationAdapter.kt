/*
 * Each tab shows its relation name and takes its look from item.isSelect. The adapter never
 * changes that flag, so the caller sets it before refreshing.
 */
package app.adapter2

import android.content.Context
import android.graphics.Color
import android.widget.TextView
import com.MelnoVel.app.R
import com.melnovel.common.base.adapter.BaseViewHolder
import com.melnovel.common.base.adapter.LayoutResAdapter
import com.melnovel.common.entity.RelationAndGiftEntity

/** The relations a relation gift can bind: one tab each, the selected one highlighted. */
class RelationAdapter(private val context: Context) :
    LayoutResAdapter<RelationAndGiftEntity.Relations>(R.layout.item_relation_tab) {
    override fun convert(holder: BaseViewHolder, item: RelationAndGiftEntity.Relations, position: Int) {
        val tvTab = holder.getView<TextView>(R.id.tv_relation)
        tvTab.text = item.relationName
        // Selected tabs get opaque white text, and the others white at alpha 0x66 (about 40%), so
        // text colour and background both follow the same flag.
        tvTab.setTextColor(Color.parseColor(if (item.isSelect) "#FFFFFF" else "#66FFFFFF"))
        tvTab.setBackgroundResource(if (item.isSelect) R.drawable.bg_relation_selected else R.drawable.bg_relation_normal)
    }
}

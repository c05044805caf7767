/*
 * Lists room effects in item_room_effect rows: convert shows each RoomEffectEntity's image
 * resource on iv_effect and sends taps on it, with the bound position, to the
 * OnEffectClickListener supplied at construction.
 */
package app.adapter2

import android.content.Context
import android.view.View
import android.widget.ImageView
import com.MelnoVel.app.R
import com.melnovel.common.base.adapter.BaseViewHolder
import com.melnovel.common.base.adapter.LayoutResAdapter
import com.melnovel.common.entity.RoomEffectEntity

class RoomEffectAdapter(context: Context, listener: OnEffectClickListener) :
    LayoutResAdapter<RoomEffectEntity>(R.layout.item_room_effect) {
    private var context: Context = context
    private val listener: OnEffectClickListener

    init {
        this.listener = listener
    }

    override fun convert(helper: BaseViewHolder, item: RoomEffectEntity, position: Int) {
        helper?.getView<ImageView>(R.id.iv_effect)?.setImageResource(item.imageResId)
        // Reassigned on every bind so a recycled view reports its current item rather than one it
        // held earlier.
        helper?.getView<ImageView>(R.id.iv_effect)?.setOnClickListener(View.OnClickListener {
            listener?.onEffectClick(item, position)
        })
    }

    interface OnEffectClickListener {
        fun onEffectClick(effect: RoomEffectEntity, position: Int)
    }
}

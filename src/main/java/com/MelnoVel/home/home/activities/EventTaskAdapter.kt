/*
 * Binds event tasks using a layout chosen by item type, 3 or 4, and sets the claim button's icon
 * from the task's receiveStatus. Clicks on the receive button go to whatever item-child click
 * listener the owner registered.
 */
package com.melnovel.home.home.activities

import android.util.TypedValue
import android.widget.ImageButton
import android.widget.TextView
import com.chad.library.adapter.base.BaseViewHolder
import com.melnovel.common.base.adapter.BaseMultiAdapter
import com.melnovel.home.entity.EventEntity
import com.MelnoVel.app.R

class EventTaskAdapter(private val list: List<EventEntity>) : BaseMultiAdapter<EventEntity>(list) {
    init {
        addItemType(3,R.layout.itemEventTask)
        addItemType(4,R.layout.itemEventTaskType4)
    }
    override fun convert(holder: BaseViewHolder, item: EventEntity) {
        super.convert(holder, item)
        val fab = holder.getView<ImageButton>(R.id.receiveButton)
        val tvName = holder.getView<TextView>(R.id.taskName)
        holder.setText(R.id.awardNum,"${item.awardNum}")

        // On the first bind of a TextView, its original pixel size is stored in a tag. That lets a
        // recycled view that was shrunk for a long name get its size back later.
        val defaultSize = (tvName.getTag(R.id.taskName) as? Float)
            ?: tvName.textSize.also { tvName.setTag(R.id.taskName, it) }
        // Names longer than 11 characters are set to 12 in scaled units through
        // setTextSize(float). A 12-character name is shrunk, while an 11-character name keeps the
        // saved pixel size.
        if (item.name.length>11){
            tvName.textSize=12f
        } else {
            tvName.setTextSize(TypedValue.COMPLEX_UNIT_PX, defaultSize)
        }
        tvName.text = item.name

        // For any status other than 0, 1 or 2, the icon stays as the recycled view last had it.
        when (item.receiveStatus) {
            0 -> {
                fab.setImageResource(if (item.type==3) R.drawable.taskUndoneType3 else R.drawable.taskUndone)
            }
            1 -> {
                fab.setImageResource(if (item.type==3) R.drawable.taskReceivableType3 else R.drawable.taskReceivable)
            }
            2 -> {
                fab.setImageResource(R.drawable.taskReceived)
            }
        }
        holder.addOnClickListener(R.id.receiveButton)
    }
}

/*
 * Binds each CustomMicEntity to an itemCustomPosition row, setting its ivMicStatus icon to an on
 * or off drawable based on the item's micStatus.
 */
package com.melnovel.room.adapter.custom

import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat

import com.chad.library.adapter.base.BaseViewHolder
import com.melnovel.common.base.adapter.BaseAdapter
import com.melnovel.room.beans.CustomMicEntity

import com.MelnoVel.app.R

/**
 * 麦位适配器
 */

class CustomPositionAdapter : BaseAdapter<CustomMicEntity>(R.layout.itemCustomPosition) {

    override fun convert(holder: BaseViewHolder, item: CustomMicEntity) {
        super.convert(holder, item)

        // Rows are recycled, so a null status keeps whatever drawable an earlier item left in this
        // view.
        val ivMicStatus: AppCompatImageView = holder.getView(R.id.ivMicStatus)

        // Only 1 selects the on drawable; any other non-null value, such as 0, shows the off
        // drawable.
        when (item.micStatus) {

            // without a status the icon is left unchanged
            null -> Unit
            1 -> ivMicStatus.setImageDrawable(
                ContextCompat.getDrawable(
                    mContext,
                    R.drawable.micStatusOn
                )
            )
            else -> ivMicStatus.setImageDrawable(
                ContextCompat.getDrawable(
                    mContext,
                    R.drawable.micStatusOff
                )
            )
        }




    }


}

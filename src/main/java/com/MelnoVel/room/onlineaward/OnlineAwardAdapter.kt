/*
 * Binds each OnlineAwardEntity to one row of item_online_award, showing an optional type badge, an
 * image loaded from businessUrl, the name and an amount line. The popups in this package pass it
 * their lists through setNewData.
 */
package com.melnovel.room.onlineaward

import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseViewHolder
import com.melnovel.common.base.adapter.BaseAdapter
import com.melnovel.common.entity.online.OnlineAwardEntity
import com.hjq.shape.view.ShapeTextView
import app.image.ImageUtils
import com.MelnoVel.app.R
import app.json.setInvisible
import app.json.setVisible

class OnlineAwardAdapter : BaseAdapter<OnlineAwardEntity>(R.layout.item_online_award) {
    override fun convert(holder: BaseViewHolder, item: OnlineAwardEntity) {
        super.convert(holder, item)
        val type = holder.getView<ShapeTextView>(R.id.tv_award_type)
        val image = holder.getView<ImageView>(R.id.iv_award)
        val name = holder.getView<TextView>(R.id.tv_award_name)
        val value = holder.getView<TextView>(R.id.tv_award_number)

        // A blank or empty businessType hides the badge instead of showing empty text. The else
        // branch is needed because rows are recycled, and a reused row must lose the badge of its
        // previous item.
        if (item.businessType.isNotBlank()) {
            type.text = item.businessType
            type.setVisible()
        } else {
            type.setInvisible()
        }
        ImageUtils.load(holder.itemView.context, item.businessUrl, image)
        name.text = item.businessName

        // The amount line puts an x in front and joins amount and unit with no space: businessStr
        // "10" and businessUnit "days" give "x10days".
        value.text = String.format("x%s%s", item.businessStr, item.businessUnit)
    }
}

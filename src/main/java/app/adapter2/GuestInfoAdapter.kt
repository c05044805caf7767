/*
 * Renders guest rows in item_guest_info: convert loads the guest's photo as a circular avatar,
 * picks the mic label text from micType, and styles the row and label backgrounds from the item's
 * selected flag.
 */
package app.adapter2

import android.content.Context
import android.widget.RelativeLayout
import android.widget.TextView
import app.image.ImageLoader2
import com.MelnoVel.app.R
import com.melnovel.common.base.adapter.BaseViewHolder
import com.melnovel.common.base.adapter.LayoutResAdapter
import com.melnovel.common.entity.RoomKv.GuestInfo

class GuestInfoAdapter(context: Context) : LayoutResAdapter<GuestInfo>(R.layout.item_guest_info) {

    private var context: Context = context

    override fun convert(helper: BaseViewHolder, item: GuestInfo, position: Int) {
        //头像
        ImageLoader2.loadCircle(context, item.photo, imageView = helper.getView(R.id.iv_avatar))
        // micType 1, 2 and 4 get fixed labels; any other value falls back to micPosition plus a
        // suffix, so micPosition 3 shows "3麦".
        when (item.micType) {
            1 -> helper.setTextSelected(
                R.id.tv_mic_label,
                "主持"
            )
            2 -> helper.setTextSelected(
                R.id.tv_mic_label,
                "老板"
            )
            4 -> helper.setTextSelected(
                R.id.tv_mic_label,
                "嘉宾"
            )
            else -> helper.setTextSelected(R.id.tv_mic_label, item.micPosition.toString() + "麦")
        }
        val itemRelativeLayout = helper.getView<RelativeLayout>(R.id.rl_guest_item)
        val tv = helper.getView<TextView>(R.id.tv_mic_label)
        // Both branches set every background, resource 0 clearing the row's, so a recycled row
        // never keeps the previous item's selection styling.
        if (item.selected) {
            itemRelativeLayout.setBackgroundResource(R.drawable.bg_guest_selected)
            tv.setBackgroundResource(R.drawable.bg_mic_label_selected)
        } else {
            itemRelativeLayout.setBackgroundResource(0)
            tv.setBackgroundResource(R.drawable.bg_mic_label_normal)
        }
    }
}

/*
 * Binds rows for the fans groups the user has joined. Each row shows the group photo and name, a
 * pair of wear/unwear buttons toggled by the wear flag, and the group plate. A button tap passes
 * the item, an action code and the row position to the onClick callback supplied by the caller.
 */
package album

import android.content.Context
import android.widget.ImageView
import android.widget.TextView

import com.melnovel.common.base.adapter.BaseViewHolder
import com.melnovel.common.base.adapter.LayoutResAdapter
import com.melnovel.common.entity.AnchorRoom.MyJoinedFansGroupEntity
import com.melnovel.common.utils.clickWithTrigger
import com.melnovel.common.widget.FansGroupPlateView

import app.image.ImageLoader2
import com.MelnoVel.app.R
import app.json.setGone
import app.json.setVisible

class MyJoinedFansGroupAdapter(
    private var context: Context,
    val onClick: (MyJoinedFansGroupEntity, Int, Int) -> Unit,
) : LayoutResAdapter<MyJoinedFansGroupEntity>(R.layout.item_my_joined_fans_group) {

    override fun convert(holder: BaseViewHolder, item: MyJoinedFansGroupEntity, position: Int) {


        ImageLoader2.loadCircle(
            context,
            item.photo,
            imageView = holder.getView<ImageView>(R.id.iv_fans_group_photo),
        )

        holder.setText2(R.id.tv_fans_group_name, item.fansGroupName)

        val tvHeadOff = holder.getView<TextView>(R.id.tv_head_off)
        val tvHeadOn = holder.getView<TextView>(R.id.tv_head_on)


        // wear 1 shows only the "on" view and wear 2 shows only the "off" view. Any other value
        // leaves both views as they were.
        if (item.wear.toInt() == 1) {
            tvHeadOff.setGone()
            tvHeadOn.setVisible()
        } else if (item.wear.toInt() == 2) {
            tvHeadOff.setVisible()
            tvHeadOn.setGone()
        }


        // Tapping the "off" view reports action 1 and tapping the "on" view reports action 2, each
        // with this row's position.
        tvHeadOff.clickWithTrigger {
            onClick(
                item, 1, position
            )
        }

        tvHeadOn.clickWithTrigger {
            onClick(
                item, 2, position
            )
        }



        // The plate is updated only when the image and the name are both non-blank; otherwise it
        // is left untouched.
        if (!item.imgUrl.isNullOrBlank() && !item.fansGroupName.isNullOrBlank()) {
            holder.getView<FansGroupPlateView>(R.id.joined_fans_group_plate)
                .setGroup(item.imgUrl, item.fansGroupName!!)
        }
    }
}

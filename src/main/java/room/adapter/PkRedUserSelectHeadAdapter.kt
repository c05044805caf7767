/*
 * Binds a selectable head item for a guest, showing a circular avatar and the name, and logs each
 * bound item as JSON.
 */
package room.adapter

import android.content.Context
import app.image.ImageLoader2
import app.json.GsonProvider
import com.raltedor.toolkit.log.LogUtils
import com.melnovel.common.base.adapter.BaseViewHolder
import com.melnovel.common.base.adapter.LayoutResAdapter
import com.melnovel.common.entity.RoomKv.GuestInfo
import com.MelnoVel.app.R

class PkRedUserSelectHeadAdapter(private var context: Context):LayoutResAdapter<GuestInfo>(R.layout.item_pk_red_user_select_head) {

    override fun convert(holder: BaseViewHolder, item: GuestInfo, position: Int) {
        // The whole GuestInfo is serialised on every bind, and the result is used only for this
        // debug log.
        LogUtils.d("PkRedUserdapter", "PkRedUserSelectHeadAdapter: ${ GsonProvider.getGson().toJson(item)}")
        ImageLoader2.loadCircle(context, item.photo, imageView = holder.getView(R.id.iv_select_head))
        holder.setTextSelected(R.id.tv_select_head_name, item.name)
    }
}

package room.adapter

import android.content.Context
import android.widget.ImageView
import app.image.ImageLoader2
import app.json.GsonProvider
import com.raltedor.toolkit.log.LogUtils
import com.melnovel.common.base.adapter.BaseViewHolder2
import com.melnovel.common.base.adapter.LayoutResAdapter
import com.melnovel.common.entity.RoomKv.GuestInfo
import res.LayoutIds
import res.ViewIds

class PkBlueUserHeadAdapter(private var context: Context):
    LayoutResAdapter<GuestInfo>(LayoutIds.pkBlueUserItem) {

    /**
     * Logs each bound item as JSON. The photo is loaded even when blank, since no default avatar
     * is set here.
     */
    override fun convert(holder: BaseViewHolder2, item: GuestInfo, i: Int) {
        LogUtils.d("PkBlueUserAdapter","PkBlueUserSelectHeadAdapter: "+GsonProvider.gson.toJson(item))

        val avatarView = holder.getView<ImageView>(ViewIds.avatar)
        ImageLoader2.loadCircle(context,item.photo,imageView = avatarView)
        holder.setTextSelected(ViewIds.nameView,item.name)
    }

}

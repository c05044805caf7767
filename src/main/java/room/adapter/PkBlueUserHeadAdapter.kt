/*
 * Binds one GuestInfo per list row: it logs the item as JSON, loads its photo as a circular image
 * into the avatar view and writes its name through the holder's selected-text setter.
 */
package room.adapter

import android.content.Context
import android.widget.ImageView
import app.image.ImageLoader2
import app.json.GsonProvider
import com.raltedor.toolkit.log.LogUtils
import com.melnovel.common.base.adapter.BaseViewHolder
import com.melnovel.common.base.adapter.LayoutResAdapter
import com.melnovel.common.entity.RoomKv.GuestInfo
import com.MelnoVel.app.R

/**
 * The context is kept only to pass to the image loader on each bind.
 */
class PkBlueUserHeadAdapter(private var context: Context):
    LayoutResAdapter<GuestInfo>(R.layout.pkBlueUserItem) {

    override fun convert(holder: BaseViewHolder, item: GuestInfo, i: Int) {
        LogUtils.d("PkBlueUserAdapter","PkBlueUserSelectHeadAdapter: "+GsonProvider.getGson().toJson(item))

        val avatarView = holder.getView<ImageView>(R.id.avatar)
        ImageLoader2.loadCircle(context,item.photo,imageView = avatarView)
        holder.setTextSelected(R.id.nameView,item.name)
    }

}

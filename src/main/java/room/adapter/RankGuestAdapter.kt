/*
 * Binds each ranked guest row with a circular avatar, a styled name that also receives the
 * privilege nickname, and an optional animated avatar decoration.
 */
package room.adapter

import android.content.Context
import android.widget.ImageView
import com.melnovel.common.base.adapter.BaseViewHolder
import com.melnovel.common.base.adapter.LayoutResAdapter
import com.melnovel.common.entity.ZendaVexRankGuestEntity
import com.melnovel.common.view.ColorTextView
import com.opensource.svgaplayer.SVGAImageView
import app.image.ImageLoader2
import media.SvgaLoader
import com.MelnoVel.app.R
import app.json.setInvisible
import app.json.setVisible

class RankGuestAdapter(private var context: Context) : LayoutResAdapter<ZendaVexRankGuestEntity>(R.layout.item_rank_guest) {

    override fun convert(holder: BaseViewHolder, item: ZendaVexRankGuestEntity, position: Int) {
        val ivAvatar = holder.getView<ImageView>(R.id.iv_photo)
        ImageLoader2.loadCircle(context, item.photo, 0, 0, ivAvatar, false)
        val tvName = holder.getView<ColorTextView>(R.id.tv_name)
        tvName.applyTextStyle(item.userName,item.privilegeNickname)
        val svgaPhoto = holder.getView<SVGAImageView>(R.id.svga_photo)
        // Rows are reused, so the decoration view is hidden whenever the item has none. Otherwise
        // a previous row's animation could stay visible.
        if (item.avatarDecoration.isNullOrBlank()) {
            svgaPhoto.setInvisible()
        } else {
            svgaPhoto.setVisible()
            SvgaLoader.getInstance().with(context).load(item.avatarDecoration).into(svgaPhoto)
        }
    }

}

/*
 * Binds one row of a medal owner list: the nickname, a 获得时间 line built from createdAt, and the
 * avatar.
 */
package medal

import android.widget.ImageView
import android.widget.TextView
import app.image.ImageUtils
import com.MelnoVel.app.R
import com.melnovel.common.base.adapter.BaseViewHolder
import com.melnovel.common.base.adapter.LayoutResAdapter
import com.melnovel.common.entity.medal.MedalUser

class MedalUserAdapter : LayoutResAdapter<MedalUser>(R.layout.itemMedalUser) {
    override fun convert(holder: BaseViewHolder, item: MedalUser, i: Int) {
        val head = holder.itemView.findViewById<ImageView>(R.id.ivAvatar)
        val name = holder.itemView.findViewById<TextView>(R.id.tvNickname)
        val time = holder.itemView.findViewById<TextView>(R.id.tvObtainTime)
        name.text = item.name
        time.text = "获得时间：${item.createdAt}"

        val photo = item.photo
        // A null or empty photo falls back to the bundled default avatar; any other value is
        // loaded through the cached loader, so the avatar is set on every bind.
        if (photo.isNullOrEmpty()) {
            head.setImageResource(R.mipmap.defaultAvatar)
        } else {
            ImageUtils.loadWithCache(
                holder.itemView.context,
                photo,
                head
            )
        }
    }
}

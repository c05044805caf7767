package medal

import android.widget.ImageView
import android.widget.TextView
import app.image.ImageUtils
import app.res.Id
import app.res.ResourceIdsPrimary
import app.res.ResourceIdsSecondary
import com.melnovel.common.base.adapter.BaseViewHolder2
import com.melnovel.common.base.adapter.LayoutResAdapter
import com.melnovel.common.entity.medal.MedalUser

class MedalUserAdapter : LayoutResAdapter<MedalUser>(ResourceIdsPrimary.itemMedalUser) {
    override fun convert(holder: BaseViewHolder2, item: MedalUser, i: Int) {
        val head = holder.itemView.findViewById<ImageView>(Id.ivAvatar)
        val name = holder.itemView.findViewById<TextView>(Id.tvNickname)
        val time = holder.itemView.findViewById<TextView>(Id.tvObtainTime)
        name.text = item.name
        time.text = "获得时间：${item.createdAt}"

        val photo = item.photo
        // A null or empty photo uses the default avatar. It is set explicitly so a reused row does
        // not keep the previous image.
        if (photo.isNullOrEmpty()) {
            head.setImageResource(ResourceIdsSecondary.defaultAvatar)
        } else {
            ImageUtils.loadWithCache(
                holder.itemView.context,
                photo,
                head
            )
        }
    }
}

/*
 * Shows each group member as a circular avatar loaded from photo into ivMemberAvatar; no other
 * part of the row is bound.
 */
package app.adapter

import android.content.Context
import android.widget.ImageView
import com.MelnoVel.app.R
import app.image.ImageLoader2
import com.melnovel.common.base.adapter.BaseViewHolder
import com.melnovel.common.base.adapter.LayoutResAdapter
import com.melnovel.common.entity.GroupMemberEntity

class GroupAvatarAdapter(private val context: Context) : LayoutResAdapter<GroupMemberEntity>(R.layout.groupAvatarItem) {

    override fun convert(holder: BaseViewHolder, item: GroupMemberEntity, position: Int) {
        val avatar = holder.getView<ImageView>(R.id.ivMemberAvatar)
        ImageLoader2.loadCircle(context, item.photo, -1, -1, avatar)
    }
}

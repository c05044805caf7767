/*
 * Binds intimacy-relation rows. Each row shows a relation name and a partner name, an avatar with
 * a default fallback, and an SVGA avatar decoration that is hidden once it expires. A message icon
 * is hidden when the userId is 0.
 */
package album

import android.content.Context
import android.widget.ImageView

import com.melnovel.common.base.adapter.BaseViewHolder
import com.melnovel.common.base.adapter.LayoutResAdapter
import com.melnovel.common.entity.IntimacyEntity
import com.opensource.svgaplayer.SVGAImageView

import app.image.ImageLoader2
import com.MelnoVel.app.R

import media.SvgaLoader
import app.json.setGone
import app.json.setInvisible
import app.json.setVisible

class IntimacyAdapter(context: Context) : LayoutResAdapter<IntimacyEntity>(
    R.layout.item_intimacy
) {

    private val context: Context

    init {
        this.context = context;
    }

    override fun convert(holder: BaseViewHolder, item: IntimacyEntity, position: Int) {

        // A null name skips the setter, so the view keeps whatever text it already held.
        if (item.relationName != null) {
            holder.setTextSelected(R.id.tv_relation_name, item.relationName!!);
        }

        if (item.name != null) {
            holder.setTextSelected(R.id.tv_intimacy_name, item.name!!);
        }


        val ri: ImageView = holder.getView(R.id.iv_intimacy_avatar) as ImageView
        val avatarDecoration = holder.getView<SVGAImageView>(R.id.svga_avatar_decoration)

        // A null or empty photo URL falls back to the bundled default avatar.
        if (item.photo != null && !item.photo!!.isEmpty()) {
            ImageLoader2.loadCircle(
                context,
                item.photo,
                -1,
                -1,
                ri,
            )
        } else {
            ri.setImageResource(R.mipmap.default_avatar)
        }
        //过期了需要隐藏
        if (item.expiredTime - System.currentTimeMillis() / 1000 <= 0 && item.expiredTime != -1L) {
            avatarDecoration.setInvisible()
        } else {
            if (item.avatarDecoration == null || item.avatarDecoration!!.isBlank()) {
                avatarDecoration.setInvisible()
            } else {
                avatarDecoration.setVisible()
                SvgaLoader
                    .getInstance()
                    .with(context)
                    .load(item.avatarDecoration)
                    .into(avatarDecoration)
            }
        }


        val ivUnMsg = holder.getView<ImageView>(R.id.iv_un_msg)
        // A userId of 0 hides the message icon, and any other id shows it.
        if (item.userId == 0) {
            ivUnMsg.setGone()
        } else {
            ivUnMsg.setVisible()
        }
        addChildClickViewIds()
    }
}

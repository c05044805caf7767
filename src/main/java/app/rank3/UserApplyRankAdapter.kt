/*
 * Binds each apply-rank row by loading only the user's photo into the circular ivHead image,
 * leaving every other field of the item unused.
 */
package app.rank3

import android.content.Context
import app.image.ImageLoader2
import com.melnovel.common.base.adapter.BaseViewHolder
import com.melnovel.common.base.adapter.LayoutResAdapter
import com.melnovel.common.entity.UserApplyRank
import com.MelnoVel.app.R

class UserApplyRankAdapter (
    private val context: Context
) :
    LayoutResAdapter<UserApplyRank>(R.layout.item_user_apply_rank) {
    override fun convert(holder: BaseViewHolder, item: UserApplyRank,  position: Int) {
        ImageLoader2.loadCircle(context, item.photo, -1, -1, holder.getView(R.id.ivHead))
    }
}

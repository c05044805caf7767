/*
 * Binds each blacklisted user into an item_blacklist row. It shows a circular avatar loaded from
 * the portrait URL, the user name, and the user id with an "ID " prefix.
 */
package album

import android.content.Context
import android.widget.ImageView

import com.melnovel.common.base.adapter.BaseViewHolder
import com.melnovel.common.base.adapter.LayoutResAdapter
import com.melnovel.common.entity.BlackEntity

import app.image.ImageLoader2
import com.MelnoVel.app.R

class BlacklistAdapter(context: Context, list: List<BlackEntity>) :
    LayoutResAdapter<BlackEntity>(R.layout.item_blacklist) {

    private var blackList: List<BlackEntity>
    private val context: Context

    init {
        this.blackList = list
        this.context = context;

    }

    override fun convert(holder: BaseViewHolder, item: BlackEntity, position: Int) {

        val headImg = holder.getView<ImageView>(R.id.iv_black_avatar)

        ImageLoader2.loadCircle(
            context,
            item.portrait,
            -1,
            -1,
            headImg,
        )

        holder.setTextSelected(R.id.tv_black_name, item.userName);
        // A prefix is joined to the id, so a userId of 1024 shows as "ID 1024".
        holder.setTextSelected(R.id.tv_black_id, "ID " + item.userId);
    }
}

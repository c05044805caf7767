package app.adapter2

import android.content.Context
import android.widget.ImageView
import android.widget.TextView
import com.MelnoVel.app.R
import com.bumptech.glide.Glide
import com.melnovel.common.base.adapter.BaseViewHolder
import com.melnovel.common.base.adapter.LayoutResAdapter
import com.melnovel.common.entity.PlateInfoEntity

/**
 * One plate prize a cell: goods icon, name (with its days for useType 1, pieces for useType 2,
 * as the single plate popup writes it) and the count won.
 */
open class PlateInfoAdapter @JvmOverloads constructor(
    private val context: Context,
    layoutRes: Int = R.layout.item_plate_info
) : LayoutResAdapter<PlateInfoEntity>(layoutRes) {
    override fun convert(holder: BaseViewHolder, item: PlateInfoEntity, position: Int) {
        Glide.with(context).load(item.goodsIcon).into(holder.getView<ImageView>(R.id.iv_plate_icon))
        holder.getView<TextView>(R.id.tv_plate_name).text = when (item.useType) {
            1 -> "${item.goodsName}(${item.goodsNum}天)"
            2 -> "${item.goodsName}(${item.goodsNum}张)"
            else -> item.goodsName
        }
        holder.getView<TextView>(R.id.tv_plate_num).text = "x${item.num}"
    }
}

/*
 * Binds each exchange record to its row by loading the gift icon as a thumbnail into the icon
 * view, then filling in the box name, the gift name and the creation time.
 */
package room.adapter

import android.content.Context
import androidx.appcompat.widget.AppCompatImageView
import app.image.ImageLoader2
import com.MelnoVel.app.R
import com.melnovel.common.base.adapter.BaseViewHolder
import com.melnovel.common.base.adapter.LayoutResAdapter
import com.melnovel.common.entity.ExchangeRecordEntity

/**
 * 兑换记录适配器
 */
class ExchangeRecordAdapter(private val context: Context) :
    LayoutResAdapter<ExchangeRecordEntity>(R.layout.itemExchangeRecord) {

    override fun convert(holder: BaseViewHolder, item: ExchangeRecordEntity, position: Int): Unit = with(holder) {
        // 礼物图标
        val gitdtImg: AppCompatImageView = getView(R.id.ivGiftIcon) as AppCompatImageView
        ImageLoader2.loadThumbnail(context, item.giftIcon, -1, -1, imageView = gitdtImg)
        // 礼盒名称
        setTextSelected(R.id.tvBoxName, item.boxName)
        // 礼物名称
        setTextSelected(R.id.tvGiftName, item.giftName)
        //时间
        setTextSelected(R.id.tvCreateTime, item.createdAt)
    }
}

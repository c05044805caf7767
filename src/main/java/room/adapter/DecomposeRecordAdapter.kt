/*
 * Binds each decompose record to its row, showing the record name, the debris count with a leading
 * plus sign, and the creation time.
 */
package room.adapter

import android.content.Context
import com.MelnoVel.app.R
import com.melnovel.common.base.adapter.BaseViewHolder
import com.melnovel.common.base.adapter.LayoutResAdapter
import com.melnovel.common.entity.DecomposeRecordEntity

/**
 * 分解记录适配器
 */
class DecomposeRecordAdapter(private val context: Context) :
    LayoutResAdapter<DecomposeRecordEntity>(R.layout.itemDecomposeRecord) {

    override fun convert(holder: BaseViewHolder, item: DecomposeRecordEntity, position: Int): Unit = with(holder) {
        // 记录名称
        setTextSelected(R.id.tvGiftName, item.recordName)
        // 碎片数量
        setTextSelected(R.id.tvDebrisNum, "+" + item.debrisNum)
        // 时间
        setTextSelected(R.id.tvCreateTime, item.createTime)
    }
}

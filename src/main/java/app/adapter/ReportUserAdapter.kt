/*
 * Binds nothing per item: convert is empty, so each row shows the reportUserItem layout as
 * inflated, whatever the ReportUserEntity holds.
 */
package app.adapter

import android.content.Context
import com.MelnoVel.app.R
import com.melnovel.common.base.adapter.BaseViewHolder
import com.melnovel.common.base.adapter.LayoutResAdapter
import com.melnovel.common.entity.ReportUserEntity

class ReportUserAdapter(private val context: Context) : LayoutResAdapter<ReportUserEntity>(R.layout.reportUserItem) {

    override fun convert(holder: BaseViewHolder, item: ReportUserEntity, position: Int) {
    }
}

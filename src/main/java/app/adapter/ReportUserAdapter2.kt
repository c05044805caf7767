/*
 * Binds each ReportUserEntity to an item_report_user row, showing its name and a selected or
 * unselected icon chosen from isSelect.
 */
package app.adapter

import android.content.Context
import androidx.appcompat.widget.AppCompatImageView
import com.MelnoVel.app.R
import com.melnovel.common.base.adapter.BaseViewHolder
import com.melnovel.common.base.adapter.LayoutResAdapter
import com.melnovel.common.entity.ReportUserEntity

class ReportUserAdapter2 (private val context: Context)  : LayoutResAdapter<ReportUserEntity>(R.layout.item_report_user) {

    override fun convert(holder: BaseViewHolder, data: ReportUserEntity, position: Int) {
        // Use the data to populate the view
        holder.setTextSelected(R.id.tv_name,data.name)

        // 获取 View 中的 AppCompatImageView
        val imageView = holder.getView<AppCompatImageView>(R.id.iv_select)

        // 根据 isSelect 的值动态改变 AppCompatImageView 的图片
        if (data.isSelect) {
            // Both branches set an image, so a recycled row never keeps the icon of the item it
            // showed before.
            imageView.setImageResource(R.drawable.icon_selected)
        } else {
            imageView.setImageResource(R.drawable.icon_unselected)
        }
    }
}

/*
 * Shows each item's drawable resource in one image cell and shrinks the cell to a fixed size on
 * screens whose reported height is 1920 or less.
 */
package com.melnovel.mine.adapter

import android.content.Context
import androidx.appcompat.widget.AppCompatImageView
import com.chad.library.adapter.base.BaseViewHolder
import com.raltedor.toolkit.image.DensityUtils
import com.raltedor.toolkit.image.ScreenUtils
import com.melnovel.common.base.adapter.BaseAdapter
import com.melnovel.mine.R
import com.melnovel.mine.entity.LoveItemEntity

class LoveSpaceItemAdapter(private val context: Context) : BaseAdapter<LoveItemEntity>(R.layout.item_lovespace) {

    override fun convert(holder: BaseViewHolder, item: LoveItemEntity) {
        holder.setImageResource(R.id.tv_img, item.resource)
        adjustImageSize(holder)
    }
    /**
     * 适配小分辨率手机
     */
    private fun adjustImageSize(holder: BaseViewHolder){
        // On taller screens the layout's own size is kept. Because the screen height does not
        // change between binds, every cell on a device gets the same size.
        if (ScreenUtils.getScreenHeight() <= 1920) {
            val view = holder.getView<AppCompatImageView>(R.id.tv_img)
            // The fixed size is 152×125 dp, turned into pixels by dip2px.
            view.layoutParams.width = DensityUtils.dip2px(152f)
            view.layoutParams.height = DensityUtils.dip2px(125f)
            // Assigning the params back asks the view for a new layout. Changing the fields alone
            // does not make the new size apply.
            view.layoutParams = view.layoutParams
        }
    }
}

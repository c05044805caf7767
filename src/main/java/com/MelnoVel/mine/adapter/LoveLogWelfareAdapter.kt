/*
 * Binds two kinds of welfare rows: a level header showing "Lv." followed by the level, and a
 * welfare item with a thumbnail, a title, a source name and a lit or unlit icon. Each row's view
 * type picks one of the two layouts registered in init and the matching branch of convert.
 */
package com.melnovel.mine.adapter

import android.content.Context
import android.graphics.Color
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseViewHolder
import com.melnovel.common.base.adapter.BaseMultiAdapter
import com.melnovel.mine.R
import com.melnovel.mine.entity.WelfareConvertEntity
import com.bumptech.glide.load.engine.DiskCacheStrategy

class LoveLogWelfareAdapter(private var context: Context, listData: List<WelfareConvertEntity>? = null) : BaseMultiAdapter<WelfareConvertEntity>(listData) {

    init {
        // These codes must match the view types convert branches on. Type 0 is the level header
        // and type 1 the welfare item.
        addItemType(0, R.layout.item_multi_log_welfare_01)
        addItemType(1, R.layout.item_multi_log_welfare_02)
    }


    override fun convert(helper: BaseViewHolder, item: WelfareConvertEntity) {

        // A view type other than 0 or 1 gets no data bound.
        when (helper.itemViewType) {
            0 -> helper.setText(R.id.tv_sum, "Lv.${item.level}")
            1 -> {
                // A giveFlag of exactly 1 gives the lit icon and the full title colour. Any other
                // value gives the unlit icon and the same colour with an added alpha prefix.
                helper.getView<ImageView>(R.id.iv_com).setImageResource(if (item.giveFlag == 1) R.mipmap.lighted else R.mipmap.lights_out)
                Glide.with(context).load(item.smallImg).diskCacheStrategy(DiskCacheStrategy.ALL).into(helper.getView<ImageView>(R.id.iv_thum))
                helper.setText(R.id.tv_name, item.title)
                helper.setTextColor(R.id.tv_name, Color.parseColor(if (item.giveFlag == 1) "#C9489E" else "#80C9489E"))
                helper.setText(R.id.tv_getway, item.typeName)
            }
        }
    }

}

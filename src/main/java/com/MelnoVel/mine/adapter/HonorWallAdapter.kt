/*
 * Lays out the honor wall as medal tiles, with each medal icon circle-cropped through Glide. The
 * giftCount value decides between the owned and unowned look. A count of zero loads the unowned
 * background, uses the unowned name colour and hides the count view. Any other count loads the
 * owned background, uses the owned colour and shows the count.
 */
package com.melnovel.mine.adapter

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.MelnoVel.app.R
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseViewHolder
import com.melnovel.common.base.adapter.BaseAdapter
import com.melnovel.mine.entity.HonorMedalEntity
import com.bumptech.glide.load.engine.DiskCacheStrategy

class HonorWallAdapter (private val context: Context, private var medals:List<HonorMedalEntity>):
    BaseAdapter<HonorMedalEntity>(R.layout.item_honor_wall){


    override fun convert(holder: BaseViewHolder, item: HonorMedalEntity) {

        super.convert(holder, item)
        // These views are fetched once so that both branches can swap the background and toggle
        // the count view.
        val ivBg = holder.getView<ImageView>(R.id.iv_medal_bg)
        val tvNum = holder.getView<TextView>(R.id.tv_count)

        val options = RequestOptions.circleCropTransform()

        //勋章
        Glide.with(context)
            .load(item.giftIcon)
            .apply(options)
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .into(holder.getView<View>(R.id.iv_medal) as ImageView)

        //名称
        holder.setText(R.id.tv_medal_name,item.giftName)
        //拥有数量
        if (item.giftCount==0){
            //背景图片
            Glide.with(context)
                .load(R.mipmap.bg_medal_unowned)//加载数据源
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .into(ivBg)//加载到目标控件
            // INVISIBLE keeps the space of the count view, so owned and unowned tiles keep the
            // same layout.
            holder.setTextColor(R.id.tv_medal_name,context.getColor(R.color.medal_name_unowned))//未拥有
            //隐藏拥有数量view
            tvNum.visibility = View.INVISIBLE

        }else{
            //已拥有


            //背景图片
            Glide.with(context)
                .load(R.mipmap.bg_medal_owned)//加载数据源
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .into(ivBg)//加载到目标控件
            holder.setTextColor(R.id.tv_medal_name,context.getColor(R.color.medal_name_owned))//已拥有
            //显示拥有数量view
            tvNum.visibility = View.VISIBLE
            // Visibility is set again in this branch because a recycled holder may come from an
            // unowned tile where the count was hidden.
            holder.setText(R.id.tv_count, String.format(context.getString(R.string.honor_wall_medal_count), item.giftCount))
        }
    }
}

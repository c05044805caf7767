package com.melnovel.mine.adapter

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.res.ColorRes
import app.res.Id
import app.res.ResourceIdsPrimary
import app.res.ResourceIdsSecondary
import app.res.StringRes
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseViewHolder
import com.melnovel.common.base.adapter.BaseAdapter
import com.melnovel.mine.entity.HonorMedalEntity
import v8.j_2

class HonorWallAdapter (private val context: Context, private var medals:List<HonorMedalEntity>):
    BaseAdapter<HonorMedalEntity>(ResourceIdsPrimary.item_honor_wall){


    override fun convert(holder: BaseViewHolder, item: HonorMedalEntity) {

        super.convert(holder, item)
        val ivBg = holder.getView<ImageView>(Id.iv_medal_bg)
        // A giftCount of exactly 0 means unowned. Every other value, including a negative one,
        // takes the owned branch.
        val tvNum = holder.getView<TextView>(Id.tv_count)

        // The circle crop is applied only to the medal icon; the background images load uncropped.
        val options = RequestOptions.circleCropTransform()

        //勋章
        Glide.with(context)
            .load(item.giftIcon)
            .apply(options)
            .k(j_2.a)
            .into(holder.getView<View>(Id.iv_medal) as ImageView)

        //名称
        holder.setText(Id.tv_medal_name,item.giftName)
        //拥有数量
        if (item.giftCount==0){
            //背景图片
            Glide.with(context)
                .load(ResourceIdsSecondary.bg_medal_unowned)//加载数据源
                .k(j_2.b)
                .into(ivBg)//加载到目标控件
            // The count view is made INVISIBLE rather than GONE, so the row keeps its layout
            // space.
            holder.setTextColor(Id.tv_medal_name,context.getColor(ColorRes.medal_name_unowned))//未拥有
            //隐藏拥有数量view
            tvNum.visibility = View.INVISIBLE

        }else{
            //已拥有


            //背景图片
            Glide.with(context)
                .load(ResourceIdsSecondary.bg_medal_owned)//加载数据源
                .k(j_2.b)
                .into(ivBg)//加载到目标控件
            // The owned branch restores the color and the count visibility, since a recycled
            // holder may come from an unowned row.
            holder.setTextColor(Id.tv_medal_name,context.getColor(ColorRes.medal_name_owned))//已拥有
            //显示拥有数量view
            tvNum.visibility = View.VISIBLE
            holder.setText(Id.tv_count, String.format(context.getString(StringRes.honor_wall_medal_count), item.giftCount))
        }
    }
}

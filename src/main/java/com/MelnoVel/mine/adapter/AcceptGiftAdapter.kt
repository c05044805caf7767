/*
 * Binds each received-gift record to a row. The sender's avatar is circle-cropped through Glide,
 * and the names, gift info and time are filled from string templates. The accumulated honor is
 * shown through formatHonorCount, with the divisor chosen by whether the value reaches 1000000.
 */
package com.melnovel.mine.adapter

import android.content.Context
import android.view.View
import android.widget.ImageView
import com.MelnoVel.app.R
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseViewHolder
import com.melnovel.common.base.adapter.BaseAdapter
import com.melnovel.mine.entity.HonorAcceptGiftEntity
import com.bumptech.glide.load.engine.DiskCacheStrategy
import java.math.BigDecimal
import java.math.RoundingMode

/**
 * 收到的礼物适配器
 */
class AcceptGiftAdapter(private val context:Context, private var giftList: List<HonorAcceptGiftEntity>):
    BaseAdapter<HonorAcceptGiftEntity>(R.layout.item_accept_gift) {

    /**
     * 复用的函数，格式化荣誉值
     */
    private fun formatHonorCount(userHonor:Long, unit:Int):String{
        // Divides to scale 2 with half-up rounding, so 12345 with unit 100 gives 123.45 and
        // 1234567 with unit 1000000 gives 1.23.
        val honorCount = BigDecimal(userHonor).divide(BigDecimal(unit), 2, RoundingMode.HALF_UP)
        // A negative result is shown as "0.00" rather than as a signed amount.
        if (honorCount< BigDecimal.ZERO){
            return "0.00"
        }
        // Only the 1000000 divisor gets the "w" suffix.
        return if (unit==1000000){
            "${honorCount.toString()}w"
        }else{
            honorCount.toString()
        }
    }

    override fun convert(holder: BaseViewHolder, item: HonorAcceptGiftEntity) {
        super.convert(holder, item)
        //圆形头像配置
        val options = RequestOptions.circleCropTransform()
        Glide.with(context)
            .load(item.sendHeadImgUrl)
            .apply(options)
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .into(holder.getView<View>(R.id.iv_send_head) as ImageView)//加载到目标控件

        //发赠礼用户
        holder.setText(R.id.tv_send_name, item.sendName)
        //收礼用户
        holder.setText(R.id.tv_accept_name, String.format(context.getString(R.string.accept_gift_name), item.remoteName))
        //赠送的礼物名称和数量
        holder.setText(R.id.tv_gift_info, String.format(context.getString(R.string.gift_info), item.giftName, item.giftNum))
        //收礼时间
        holder.setText(R.id.tv_time,item.createTime)
        //累计荣誉值
        if (item.userHonor>=1000000){
            // Values of 1000000 and above use that divisor, so 2500000 shows as "2.50w". Smaller
            // values are divided by 100.
            holder.setText(R.id.tv_count, String.format(context.getString(R.string.honor_count), formatHonorCount(item.userHonor, 1000000)))
        }else{
            holder.setText(R.id.tv_count, String.format(context.getString(R.string.honor_count), formatHonorCount(item.userHonor, 100)))
        }
    }

}

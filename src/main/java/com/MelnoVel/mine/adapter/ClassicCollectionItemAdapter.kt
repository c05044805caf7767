package com.melnovel.mine.adapter

import android.content.Context
import android.graphics.Color
import app.res.Id
import app.res.ResourceIdsPrimary
import app.res.ResourceIdsSecondary
import app.image.ImageLoader2
import com.chad.library.adapter.base.BaseViewHolder
import com.melnovel.common.base.adapter.BaseAdapter
import com.melnovel.mine.entity.MedalGiftInfo

/**
 * 系列中的礼物列表适配器
 */
class ClassicCollectionItemAdapter(private val context: Context, private var gifts:List<MedalGiftInfo>):BaseAdapter<MedalGiftInfo>(ResourceIdsPrimary.item_classic_collection_gift,gifts){

    override fun convert(holder: BaseViewHolder, item: MedalGiftInfo) {
        //礼物图标
        ImageLoader2.loadGif(context,item.giftIcon,holder.getView(Id.iv_gift_icon))
        //礼物名称
        holder.setText(Id.tv_gift_name,item.giftName)

        //lockStatus <= 0 表示未解锁
        if (item.lockStatus <= 0) {
            // A locked gift gets a half-transparent icon, the locked badge, and its name at 0x4D
            // alpha, which is about 30% white.
            holder.setAlpha(Id.iv_gift_icon,0.5F)
            holder.setImageResource(Id.iv_lock,ResourceIdsSecondary.ic_gift_locked)
            holder.setTextColor(Id.tv_gift_name, Color.parseColor("#4DFFFFFF"))
        } else {
            // Every property set in the locked branch is reset here, because holders are recycled
            // between locked and unlocked gifts.
            holder.setAlpha(Id.iv_gift_icon,1F)
            holder.setImageResource(Id.iv_lock,ResourceIdsSecondary.ic_gift_unlocked)
            holder.setTextColor(Id.tv_gift_name, Color.parseColor("#FFFFFF"))
        }

    }
}

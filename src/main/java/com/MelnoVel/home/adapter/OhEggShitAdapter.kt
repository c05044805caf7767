/*
 * Binds each egg reward entry into a winning-notice row showing the avatar, gift thumbnail,
 * nickname, gift name, count and win time. The nickname is colored by gender. The nickname view is
 * looked up once and reused for both its text and its color.
 */
package com.melnovel.home.adapter

import android.graphics.Color
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import app.image.ImageLoader2
import app.image.ImageUtils
import com.chad.library.adapter.base.BaseViewHolder
import com.melnovel.common.base.adapter.BaseAdapter
import com.melnovel.home.entity.EggRewardsEntity
import com.MelnoVel.app.R

/**
 * 丑蛋-中奖公告
 */
class OhEggShitAdapter : BaseAdapter<EggRewardsEntity>(R.layout.itemWinNotice) {

    /**
     * The thumbnail is requested with -1 for both size arguments. The count is shown as x plus
     * businessNum, so 2 gives x2. For the nickname color, userGender 2 gives #FF8CDF and any other
     * value gives #5EBBFF.
     */
    override fun convert(holder: BaseViewHolder, item: EggRewardsEntity) {

        val nickname: TextView = holder.getView<AppCompatTextView>(R.id.tvNickname)

        // 用户头像
        ImageUtils.loadWithCache(
            mContext, item.headImgUrl,
            holder.getView(R.id.userHeaderImg)
        );

        // 礼物图标，其余参数取默认值
        ImageLoader2.loadThumbnail(
            mContext, item.businessUrl,
            -1, -1,
            imageView = holder.getView<ImageView>(R.id.ivGiftIcon)
        );

        // 用户昵称
        nickname.text = item.userName
        // 礼物名称
        holder.setText(R.id.tvGiftName, item.businessName)
        // 礼物数量
        holder.setText(R.id.tvGiftNum, "x${item.businessNum}")
        // 中奖时间
        holder.setText(R.id.tvWinTime, item.winTimeStr)

        // 性别
        nickname.setTextColor(
            Color.parseColor(
                if (item.userGender == 2) "#FF8CDF" else "#5EBBFF"
            )
        )
    }

}

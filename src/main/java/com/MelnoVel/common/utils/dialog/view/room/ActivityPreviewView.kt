/*
 * Centered popup that shows an activity's struck-through original price, its rebate price and a
 * rebate label, all loaded asynchronously from ChatRoomService after creation. Its buttons open
 * reward or rule previews, close the popup, or notify the caller's listener.
 */
package com.melnovel.common.utils.dialog.view.room

import android.content.Context
import android.graphics.Paint
import com.melnovel.common.entity.ActivityPriceEntity
import com.melnovel.common.utils.clickWithTrigger
import com.melnovel.common.utils.dialog.IxviDor
import com.lxj.xpopup.core.CenterPopupView
import app.binding4.NumberStatsBinding
import formatting.NumberFormatUtils
import com.MelnoVel.app.R
import app.room.callback.RoomCallback
import room.ChatRoomService
import app.json.setGone
import app.json.setVisible

class ActivityPreviewView(context: Context, private val onActionListener: (String) -> Unit) : CenterPopupView(context) {
    private lateinit var binding: NumberStatsBinding

    /**
     * Stays empty until the config callback sets it, so tapping shareIcon earlier passes an empty
     * URL to the rule preview.
     */
    private var ruleUrl= ""

    override fun getImplLayoutId(): Int {
        return R.layout.activityPreview
    }

    override fun onCreate() {
        super.onCreate()
        // The binding has to exist before getData runs, because the callback writes into its
        // views.
        binding=NumberStatsBinding.bind(popupImplView)

        clickWithTrigger(binding.likeIcon, block = {
            IxviDor.showActivityRewardPreview(this.context)
        })
        clickWithTrigger(binding.shareIcon, block = {
            IxviDor.showActivityPreviewRule(this.context,ruleUrl)
        })
        clickWithTrigger(binding.commentIcon, block = { dismiss() })
        // The caller's listener gets an empty string from this button.
        clickWithTrigger(binding.coinIcon, block = {
            onActionListener.invoke("")
        })
        getData()
        // OR-ing keeps the paint's existing flags and adds only the strike-through.
        binding.likesCount.paint.flags= binding.likesCount.paint.flags or Paint.STRIKE_THRU_TEXT_FLAG//设置前面是否有删除线效果
    }



    private fun getData() {
        // If getInstance returns null, no request is made and the price views keep their layout
        // text.
        ChatRoomService.getInstance()?. queryActivityBuisConfig(object : RoomCallback {
            override fun getActivityBuisConfig(entity: ActivityPriceEntity?) {
                super.getActivityBuisConfig(entity)
                // A null entity or a null ruleUrl becomes an empty string here.
                ruleUrl=entity?.ruleUrl?.toString() ?: ""
                if (entity?.originalPrice.isNullOrBlank()){
                    binding.likesCount.text="0"
                }else{
                    val price = entity!!.originalPrice!!.toLong()
                    // Only values above 10000 are formatted and get a w suffix, so 25000 shows as
                    // the formatted number plus w, while 10000 shows unchanged.
                    if (price>10000){
                        binding.likesCount.text=NumberFormatUtils.format(price)+"w"
                    }else{
                        binding.likesCount.text=entity.originalPrice
                    }

                }

                // Same rule as the original price: blank shows 0, above 10000 is formatted with w,
                // otherwise the raw text.
                if (entity?.rebatePrice.isNullOrBlank()){
                    binding.followersCount.text="0"
                }else{
                    val price = entity!!.rebatePrice!!.toLong()
                    if (price>10000){
                        binding.followersCount.text=NumberFormatUtils.format(price)+"w"
                    }else{
                        binding.followersCount.text=entity.rebatePrice
                    }

                }
                // A blank rebate hides the label rather than showing 0.
                if (entity?.rebate.isNullOrBlank()){
                    binding.rebateText.setGone()
                }else{
                    binding.rebateText.text=entity?.rebate
                    binding.rebateText.setVisible()
                }
            }

        })
    }

}

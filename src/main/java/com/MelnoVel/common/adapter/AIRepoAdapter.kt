/*
 * A multi-type list for backpack gifts, in which each item's type picks one of four layouts and
 * convert fills that layout. Fulfill rows (type 3) and companion rows (type 2) both show an expiry
 * countdown measured from the current time, or fixed text when there is no expiry. Title rows
 * (type 1) set their margins from the row's position.
 */
package com.melnovel.common.adapter

import android.content.Context
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.chad.library.adapter.base.BaseViewHolder
import com.melnovel.common.R
import com.melnovel.common.base.adapter.BaseMultiAdapter
import com.melnovel.common.entity.AIRepoEntity
import com.melnovel.common.utils.TimeFormatUtils
import app.image.ImageUtils
import java.util.Date

/**
 * Ai背包礼物
 */
class AIRepoAdapter(private var context: Context, list: List<AIRepoEntity>? = null) :
    BaseMultiAdapter<AIRepoEntity>(list) {

    /**
     * The spacing is read once, in pixels, and used as the title margins in type 1 rows.
     */
    private val itemSpacing = context.resources.getDimensionPixelSize(R.dimen.ai_repo_item_spacing)


    /**
     * These keys must match the item type that each AIRepoEntity reports. Type 1 uses the guide
     * layout, but convert treats it as a title with margins, so that layout must contain tvTitle.
     */
    init {
        addItemType(1, R.layout.item_ai_repo_guide)
        addItemType(2, R.layout.item_ai_repo_cp)
        addItemType(3, R.layout.item_ai_repo_fulfill)
        addItemType(4, R.layout.item_ai_repo_title)
    }

    override fun convert(holder: BaseViewHolder, item: AIRepoEntity) {
        when (holder.itemViewType) {
            3 -> {
                // A negative expiredTime means the gift never expires. For example, -1 shows 永久,
                // while any value of 0 or more is turned into a countdown from now.
                val countdown = if (item.expiredTime >= 0L) {
                    TimeFormatUtils.formatExpireCountdown(Date().time, item.expiredTime)
                } else {
                    "永久"
                }
                ImageUtils.loadWebp(context, item.giftIcon, holder.getView(R.id.ivGift))
                holder.setText(R.id.tvCount, "x${item.giftNum}")
                holder.setText(R.id.tvGiftName, item.giftName)
                holder.setText(R.id.tvGiftPrice, "${item.price}贝壳")
                holder.setText(R.id.tvExpiredTime,countdown )


                holder.getView<LinearLayout>(R.id.ll_container).isSelected = item.isSelected
            }

            2 -> {

                // The same sign rule applies here. With no expiry, the price text is replaced by
                // 初始陪伴 and the expiry view is hidden, so a recycled row never keeps an old
                // countdown.
                if (item.expiredTime>=0L){
                    holder.setVisible(R.id.tvExpiredTime, true)
                    holder.setText(R.id.tvGiftPrice, "${item.price}贝壳")
                    holder.setText(R.id.tvExpiredTime, TimeFormatUtils.formatExpireCountdown(Date().time, item.expiredTime))
                }else{
                    holder.setText(R.id.tvGiftPrice,"初始陪伴" )
                    holder.setVisible(R.id.tvExpiredTime, false)
                }


                ImageUtils.loadWebp(context, item.giftIcon, holder.getView(R.id.ivGift))
                holder.setText(R.id.tvLevel, "Lv.${item.level}")
                holder.setText(R.id.tvGiftName, item.giftName)

                holder.getView<LinearLayout>(R.id.ll_container).isSelected = item.isSelected
                // The follow icon shows only when followFlag is exactly 1.
                holder.setVisible(R.id.ivFollow, item.followFlag == 1)


            }

            1 -> {
                val textView = holder.getView<TextView>(R.id.tvTitle)
                val params = textView.layoutParams as ViewGroup.MarginLayoutParams
                // layoutPosition is the adapter position, so only a row at index 0 counts as the
                // first row.
                val position = holder.layoutPosition
                // the first title has no top margin
                when (position) {
                    0 -> {
                        params.topMargin = 0
                        params.bottomMargin = itemSpacing
                        // The shared params are changed and assigned back on every bind, so a
                        // recycled title resets its margins. Assigning them also asks the view to
                        // lay itself out again.
                        textView.layoutParams = params
                    }


                    else -> {
                        params.topMargin = itemSpacing
                        params.bottomMargin = itemSpacing
                        textView.layoutParams = params
                    }

                }
                textView.text = item.title
            }

            4 -> {
                holder.setText(R.id.tvTitle, item.title)
            }


        }
    }

}

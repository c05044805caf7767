/*
 * Draws one row per NobleDataBean: a level icon picked by row position, the bean's name, and a lit
 * or dimmed look that shows whether the current user holds the privilege that row's nobleType
 * stands for. The user's privileges come from a NobilityDetailEntity kept in a field, which the
 * caller supplies through setNobilityDetail and which convert reads each time a row is bound. A
 * row is lit with the color_ffac66 text and full icon alpha, or dimmed with color_50 text and half
 * alpha.
 */
package com.melnovel.mine.noble.adapter

import android.widget.ImageView
import android.widget.TextView
import app.res.R
import com.chad.library.adapter.base.BaseViewHolder
import com.melnovel.common.base.adapter.BaseAdapter
import com.melnovel.common.entity.NobilityDetailEntity
import com.melnovel.common.entity.NobleDataBean

class NobleAdapter(list: MutableList<NobleDataBean>) : BaseAdapter<NobleDataBean>(R.layout.holder_noble, list) {
    /**
     * Ten icons indexed by the row's layout position, so row 0 shows ic_noble_1 and row 9 shows
     * ic_noble_10.
     */
    private val levelIcons = intArrayOf(
        R.drawable.ic_noble_1, R.drawable.ic_noble_2, R.drawable.ic_noble_3,
        R.drawable.ic_noble_4, R.drawable.ic_noble_5, R.drawable.ic_noble_6,
        R.drawable.ic_noble_7, R.drawable.ic_noble_8, R.drawable.ic_noble_9, R.drawable.ic_noble_10
    )

    /**
     * Every branch sets both the text color and the icon alpha, so a recycled row never keeps the
     * look of the item it showed before.
     */
    override fun convert(helper: BaseViewHolder, item: NobleDataBean) {
        super.convert(helper, item)
        val button = helper.getView<ImageView>(R.id.iv_icon)
        val textView = helper.getView<TextView>(R.id.tv_title)
        button.setImageResource(levelIcons[helper.layoutPosition])
        textView.text = item.nobleName
        // Each nobleType is checked against one privilege flag of nobilityDetail. For types 10 to
        // 50 any nonzero flag counts as held: nobleType 10 with privilegeMedal 2 is lit.
        if (item.nobleType == 10) {
            if (nobilityDetail == null || nobilityDetail!!.privilegeMedal == 0) {
                textView.setTextColor(mContext.resources.getColor(R.color.color_50))
                button.alpha = 0.5f
            } else {
                textView.setTextColor(mContext.resources.getColor(R.color.color_ffac66))
                button.alpha = 1f
            }
        } else if (item.nobleType == 20) {
            if (nobilityDetail == null || nobilityDetail!!.privilegeChatBubble == 0) {
                textView.setTextColor(mContext.resources.getColor(R.color.color_50))
                button.alpha = 0.5f
            } else {
                textView.setTextColor(mContext.resources.getColor(R.color.color_ffac66))
                button.alpha = 1f
            }
        } else if (item.nobleType == 30) {
            if (nobilityDetail == null || nobilityDetail!!.privilegeAvatarFrame == 0) {
                textView.setTextColor(mContext.resources.getColor(R.color.color_50))
                button.alpha = 0.5f
            } else {
                textView.setTextColor(mContext.resources.getColor(R.color.color_ffac66))
                button.alpha = 1f
            }
        } else if (item.nobleType == 40) {
            if (nobilityDetail == null || nobilityDetail!!.privilegeVehicle == 0) {
                textView.setTextColor(mContext.resources.getColor(R.color.color_50))
                button.alpha = 0.5f
            } else {
                textView.setTextColor(mContext.resources.getColor(R.color.color_ffac66))
                button.alpha = 1f
            }
        } else if (item.nobleType == 50) {
            if (nobilityDetail == null || nobilityDetail!!.privilegeEntranceEffects == 0) {
                textView.setTextColor(mContext.resources.getColor(R.color.color_50))
                button.alpha = 0.5f
            } else {
                textView.setTextColor(mContext.resources.getColor(R.color.color_ffac66))
                button.alpha = 1f
            }
        } else if (item.nobleType == 70) {
            // For types 60 to 90 the flag must be exactly 1 to count as held: nobleType 70 with
            // privilegePreventNoTalking 2 stays dimmed.
            if (nobilityDetail == null || nobilityDetail!!.privilegePreventNoTalking != 1) {
                textView.setTextColor(mContext.resources.getColor(R.color.color_50))
                button.alpha = 0.5f
            } else {
                textView.setTextColor(mContext.resources.getColor(R.color.color_ffac66))
                button.alpha = 1f
            }
        } else if (item.nobleType == 80) {
            if (nobilityDetail == null || nobilityDetail!!.privilegePreventBlacklist != 1) {
                textView.setTextColor(mContext.resources.getColor(R.color.color_50))
                button.alpha = 0.5f
            } else {
                textView.setTextColor(mContext.resources.getColor(R.color.color_ffac66))
                button.alpha = 1f
            }
        } else if (item.nobleType == 90) {
            if (nobilityDetail == null || nobilityDetail!!.privilegePreventKick != 1) {
                textView.setTextColor(mContext.resources.getColor(R.color.color_50))
                button.alpha = 0.5f
            } else {
                textView.setTextColor(mContext.resources.getColor(R.color.color_ffac66))
                button.alpha = 1f
            }
        } else if (item.nobleType == 60) {
            if (nobilityDetail == null || nobilityDetail!!.privilegeGift != 1) {
                textView.setTextColor(mContext.resources.getColor(R.color.color_50))
                button.alpha = 0.5f
            } else {
                textView.setTextColor(mContext.resources.getColor(R.color.color_ffac66))
                button.alpha = 1f
            }
        } else {
            textView.setTextColor(mContext.resources.getColor(R.color.color_50))
            button.alpha = 0.5f
        }
    }

    /**
     * A null value here makes every row dim.
     */
    private var nobilityDetail: NobilityDetailEntity? = null

    /**
     * Only stores the entity. Rows already on screen change their look only when they are bound
     * again.
     */
    fun setNobilityDetail(nobilityDetailEntity: NobilityDetailEntity?) {
        nobilityDetail = nobilityDetailEntity
    }
}

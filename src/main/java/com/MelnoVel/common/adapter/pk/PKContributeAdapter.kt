package com.melnovel.common.adapter.pk

import android.content.Context
import android.widget.ImageView
import com.chad.library.adapter.base.BaseViewHolder
import com.melnovel.common.base.adapter.BaseAdapter
import com.melnovel.common.entity.pk.PkContributionInfo
import com.melnovel.common.utils.CountFormatter
import app.image.ImageUtils
import res.DrawableIds
import res.DrawableRes
import res.LayoutIds
import res.ViewIds

/**
 * Rows are bound from PkContributionInfo. Every view is set on each bind, so a recycled row never
 * keeps the previous contributor's values.
 */
class PKContributeAdapter(context: Context) : BaseAdapter<PkContributionInfo>(LayoutIds.itemPkContribute) {

    private var mContext: Context = context

    override fun convert(holder: BaseViewHolder, item: PkContributionInfo) {
        ImageUtils.loadWithCache(mContext, item.photo, holder.getView<ImageView>(ViewIds.ivAvatar))
        // Only gender 1 gets the male styling. A 0 or any other value gets the female background
        // and icon.
        if (item.gender == 1) {
            holder.setBackgroundRes(ViewIds.layoutGender, DrawableRes.bgGenderMale)
            holder.setImageResource(ViewIds.ivGender, DrawableIds.icGenderMale)
        } else {
            holder.setBackgroundRes(ViewIds.layoutGender, DrawableRes.bgGenderFemale)
            holder.setImageResource(ViewIds.ivGender, DrawableIds.icGenderFemale)
        }
        holder.setText(ViewIds.tvRank, item.rank.toString() + "")
        holder.setText(ViewIds.tvName, item.userName)
        holder.setText(ViewIds.tvAge, item.age.toString() + "")
        holder.setText(ViewIds.tvRichLevel, item.richLevel.toString() + "")
        holder.setText(ViewIds.tvCharmLevel, item.charmLevel.toString() + "")
        holder.setText(ViewIds.tvScore, CountFormatter.formatCountTruncated(item.score))
        // Avatar taps go to the adapter's child-click listener rather than the plain item click.
        holder.addOnClickListener(ViewIds.ivAvatar)
    }
}

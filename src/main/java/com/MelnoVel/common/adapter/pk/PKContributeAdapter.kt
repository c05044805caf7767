/*
 * Binds one PK contribution entry to each list row. It loads the avatar, picks the gender styling,
 * fills in the rank, name, age, both levels and the score, and makes the avatar clickable. Items
 * are only read; avatar taps reach the owner through the base adapter's child-click mechanism.
 */
package com.melnovel.common.adapter.pk

import android.content.Context
import android.widget.ImageView
import com.chad.library.adapter.base.BaseViewHolder
import com.melnovel.common.base.adapter.BaseAdapter
import com.melnovel.common.entity.pk.PkContributionInfo
import com.melnovel.common.utils.CountFormatter
import app.image.ImageUtils
import com.MelnoVel.app.R

class PKContributeAdapter(context: Context) : BaseAdapter<PkContributionInfo>(R.layout.itemPkContribute) {

    private var mContext: Context = context

    override fun convert(holder: BaseViewHolder, item: PkContributionInfo) {
        ImageUtils.loadWithCache(mContext, item.photo, holder.getView<ImageView>(R.id.ivAvatar))
        // Only gender 1 gets the male background and icon; every other value falls through to the
        // female styling.
        if (item.gender == 1) {
            holder.setBackgroundRes(R.id.layoutGender, R.drawable.bgGenderMale)
            holder.setImageResource(R.id.ivGender, R.drawable.icGenderMale)
        } else {
            holder.setBackgroundRes(R.id.layoutGender, R.drawable.bgGenderFemale)
            holder.setImageResource(R.id.ivGender, R.drawable.icGenderFemale)
        }
        holder.setText(R.id.tvRank, item.rank.toString() + "")
        holder.setText(R.id.tvName, item.userName)
        holder.setText(R.id.tvAge, item.age.toString() + "")
        holder.setText(R.id.tvRichLevel, item.richLevel.toString() + "")
        holder.setText(R.id.tvCharmLevel, item.charmLevel.toString() + "")
        holder.setText(R.id.tvScore, CountFormatter.formatCountTruncated(item.score))
        // Taps go to whatever item-child click listener the owner registers on this adapter; no
        // handler lives here.
        holder.addOnClickListener(R.id.ivAvatar)
    }
}

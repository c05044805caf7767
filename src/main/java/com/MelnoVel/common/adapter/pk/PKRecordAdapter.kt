/*
 * Renders one past PK match per row. It shows the opponent room's rounded cover, name, prefixed
 * ID, start time, a short duration string and a win, lose or draw icon. The row's action button is
 * reported to the owner through the adapter's child clicks.
 */
package com.melnovel.common.adapter.pk

import android.content.Context
import android.widget.ImageView
import com.chad.library.adapter.base.BaseViewHolder
import com.melnovel.common.base.adapter.BaseAdapter
import com.melnovel.common.entity.pk.PkRecordInfo
import com.melnovel.common.utils.TimeFormatUtils
import app.constants.PositionType
import app.image.ImageUtils
import com.MelnoVel.app.R

class PKRecordAdapter(context: Context) : BaseAdapter<PkRecordInfo>(R.layout.itemPkRecord) {

    private var mContext: Context = context

    override fun convert(holder: BaseViewHolder, item: PkRecordInfo) {
        ImageUtils.loadWithCorners(mContext, item.remoteCoverImage, PositionType.ALL, 10f, holder.getView<ImageView>(R.id.ivRoomCover))
        holder.setText(R.id.tvName, item.remoteRoomName)
        holder.setText(R.id.tvRoomId, "ID:" + item.remoteRoomId)
        holder.setText(R.id.tvStartTime, item.startTime)
        holder.setText(R.id.tvDuration, TimeFormatUtils.formatSecondsShort(item.pkDuration))
        // Values other than 0, 1 and 2 match no branch, so ivPkResult keeps whatever image it
        // already shows.
        when (item.isWin) {
            0 -> holder.setImageResource(R.id.ivPkResult, R.drawable.icPkLose)
            1 -> holder.setImageResource(R.id.ivPkResult, R.drawable.icPkWin)
            2 -> holder.setImageResource(R.id.ivPkResult, R.drawable.icPkDraw)
        }
        holder.addOnClickListener(R.id.btnRecordAction)
    }
}

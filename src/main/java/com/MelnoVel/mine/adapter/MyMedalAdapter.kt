/*
 * Binds medal cells with an icon, a name and a status tag. The status is chosen in order: an id of
 * zero or below shows as locked; otherwise, in in-use mode, a wear or remove button follows inUse;
 * otherwise an unlocked label shows. setInUseMode only stores the flag, so the host must rebind
 * rows for a mode change to show. The status area is registered for child clicks in every state.
 */
package com.melnovel.mine.adapter

import android.content.Context
import android.graphics.Color
import android.widget.ImageView
import com.chad.library.adapter.base.BaseViewHolder
import com.melnovel.common.base.adapter.BaseAdapter
import com.melnovel.mine.R
import com.melnovel.mine.entity.MedalInfoEntity
import app.image.ImageLoader2

class MyMedalAdapter(private val context: Context, private var medalListData: List<MedalInfoEntity>) : BaseAdapter<MedalInfoEntity>(R.layout.item_mymedal) {

    /**
     * Starts false, so cells show the unlocked label until in-use mode is switched on.
     */
    private var inUseMode = false

    override fun convert(holder: BaseViewHolder, item: MedalInfoEntity) {
        ImageLoader2.loadGif(context, item.smallImg, holder.getView<ImageView>(R.id.iv_medal))
        holder.setText(R.id.tv_medal_name, item.title)
        // The name colour and icon alpha are reset first so that a recycled cell from a locked
        // medal does not stay dimmed. Only the locked branch dims them again.
        holder.setTextColor(R.id.tv_medal_name, Color.parseColor("#FFFFFF"))
        holder.setAlpha(R.id.iv_medal, 1f)
        when {
            // This check comes first, so a locked medal shows as locked even in in-use mode.
            item.id<=0 -> {
                holder.setBackgroundRes(R.id.layout_status, android.R.color.transparent)
                holder.setTextColor(R.id.tv_medal_name, Color.parseColor("#4DFFFFFF"))
                holder.setTextColor(R.id.tv_status, Color.parseColor("#4DFFFFFF"))
                holder.setText(R.id.tv_status, "未解锁")
                holder.setAlpha(R.id.iv_medal, 0.5f)
            }
            inUseMode -> {
                // An inUse of exactly 1 gets the remove text and background. Any other value gets
                // the wear ones.
                holder.setBackgroundRes(R.id.layout_status, if (item.inUse == 1) R.mipmap.shape_bg_unloading else R.mipmap.shape_bg_loading)
                holder.setTextColor(R.id.tv_status, Color.parseColor("#FFFFFF"))
                holder.setText(R.id.tv_status, if (item.inUse == 1) "卸下" else "佩戴")
            }
            else -> {
                holder.setBackgroundRes(R.id.layout_status, android.R.color.transparent)
                holder.setTextColor(R.id.tv_status, Color.parseColor("#EFA9FF"))
                holder.setText(R.id.tv_status, "已解锁")
            }
        }
        // Locked cells are clickable too, so the host's click handler has to check the medal's
        // state itself.
        holder.addOnClickListener(R.id.layout_status)
    }


    /**
     * No notify is made here. The caller must refresh the list after changing the mode.
     */
    fun setInUseMode(inUse: Boolean){
        this.inUseMode= inUse
    }
}

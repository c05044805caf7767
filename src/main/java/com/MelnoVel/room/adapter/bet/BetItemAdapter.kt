/*
 * Binds each betting gift option to a row with its count, odds, icons and selection state, and
 * fills a nested horizontal strip with the users who bet on it. Each position's strip gets an
 * inner adapter that is created once, kept in a map and reused on later binds, which only swap its
 * data. Detaching clears the map.
 */
package com.melnovel.room.adapter.bet

import android.content.Context
import android.graphics.Rect
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseViewHolder
import com.melnovel.common.base.adapter.BaseAdapter
import com.melnovel.common.utils.CountFormatter
import com.melnovel.common.utils.DeviceUtils2
import com.melnovel.room.beans.BetGiftEntity
import com.melnovel.room.beans.BetOnlineEntity
import com.MelnoVel.app.R

class BetItemAdapter(mContext: Context) :
    BaseAdapter<BetGiftEntity>(R.layout.itemBetGift) {
    private val context: Context
    /**
     * Inner adapters are keyed by absolute adapter position. An entry stays until detach, so a
     * position keeps its adapter even when a different item is bound there.
     */
    private val overlayAdapters: MutableMap<Int, BetOnlineOverlayAdapter?> = LinkedHashMap()
    override fun convert(holder: BaseViewHolder, item: BetGiftEntity) {
        holder.setText(R.id.numText, CountFormatter.formatCountTruncated(item.num.toLong()))
        holder.setText(R.id.oddsText, item.odds.toString())
        Glide.with(context).load(item.mmIcon).into(holder.getView<View>(R.id.mmIconImg) as ImageView)
        Glide.with(context).load(item.giftIcon).into(holder.getView<View>(R.id.giftIconImg) as ImageView)

        val liContentLayout: LinearLayout = holder.getView(R.id.contentLayout)
        // The item's selection flag is copied to the view on every bind because rows are recycled
        // and would otherwise keep a previous item's state.
        liContentLayout.setSelected(item.isSelected)

        // Layouts without the nested list skip all strip setup.
        val onlineRecyclerView: RecyclerView? = holder.getView(R.id.onlineRecyclerView)
        if (onlineRecyclerView != null) {
            val position = holder.getAbsoluteAdapterPosition()
            var overlayAdapter: BetOnlineOverlayAdapter? = overlayAdapters[position]
            if (overlayAdapter == null) {
                overlayAdapter = BetOnlineOverlayAdapter(context)
                overlayAdapters[position] = overlayAdapter
            }

            val layoutManager = onlineRecyclerView.getLayoutManager()
            // The manager is set only when missing, so a recycled row keeps its existing manager
            // instead of getting a new one on each bind.
            if (layoutManager == null) {
                onlineRecyclerView.setLayoutManager(
                    LinearLayoutManager(
                        context,
                        LinearLayoutManager.HORIZONTAL,
                        false
                    )
                )
            }

            if (!hasCustomItemDecoration(onlineRecyclerView)) {
                addSpacingDecoration(onlineRecyclerView)
            }

            onlineRecyclerView.setAdapter(overlayAdapter)
            val betUserList = item.betUserList
            // A null or empty bet list becomes an empty list, so a recycled row shows no avatars
            // left over from its previous item.
            if (betUserList == null || betUserList.isEmpty()) {
                overlayAdapter.setNewData(ArrayList<BetOnlineEntity?>())
            } else {
                overlayAdapter.setNewData(item.betUserList)
            }
        }
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        // Dropping the cached inner adapters here means a later attach builds fresh ones.
        overlayAdapters.clear()
    }


    // Replaces all decorations with one that overlaps every avatar after the first by 10dp.
    private fun addSpacingDecoration(recyclerView: RecyclerView) {
        for (i in recyclerView.getItemDecorationCount() - 1 downTo 0) {
            recyclerView.removeItemDecorationAt(i)
        }
        recyclerView.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect, view: View,
                parent: RecyclerView, state: RecyclerView.State
            ) {
                super.getItemOffsets(outRect, view, parent, state)
                val position: Int = parent.getChildAdapterPosition(view)
                // Position 0 and NO_POSITION (-1) get no offset. At a density of 2, each later
                // avatar gets left = -20px and overlaps its neighbour by that much.
                if (position > 0) {
                    outRect.left = -DeviceUtils2.dpToPx(context, 10f)
                }
            }
        })
    }

    private fun hasCustomItemDecoration(recyclerView: RecyclerView): Boolean {
        val count = recyclerView.getItemDecorationCount()
        for (i in 0..<count) {
            val decoration = recyclerView.getItemDecorationAt(i)
            // The match is a substring test on the decoration's simple class name, so any
            // decoration whose class name contains that text counts as already present.
            val className = decoration::class.java.getSimpleName()
            if (className.contains("customAddItemDecoration")) {
                return true
            }
        }
        return false
    }


    init {
        this.context = mContext
    }
}

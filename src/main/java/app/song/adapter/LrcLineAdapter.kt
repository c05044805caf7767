/*
 * Shows lyric lines in a list. The line flagged current is inflated from the full layout and every
 * other line from the partial one. Both layouts need only a tvLine view, since convert fills the
 * same text either way.
 */
package app.song.adapter

import android.view.ViewGroup
import com.melnovel.common.base.adapter.BaseLoadMoreAdapter
import com.melnovel.common.base.adapter.BaseViewHolder
import com.melnovel.common.entity.LrcCustomEntity
import io.rong.imkit.R

class LrcLineAdapter : BaseLoadMoreAdapter<LrcCustomEntity>() {
    // The current lyric line uses its own layout
    override fun addItemViewType(
        position: Int
    ): Int {
        // View type 1 marks the current line and 2 marks the rest, and onCreateBaseViewHolder
        // relies on these exact numbers. Changing the current flag needs a rebind before the row
        // swaps layout.
        return when (getAllItem()[position].current) {
            true -> {
                1
            }
            else -> {
                2
            }
        }
    }

    override fun onCreateBaseViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseViewHolder {
        return when (viewType) {
            1 -> {
                BaseViewHolder.createFromLayout(parent, R.layout.item_lrc_line_full)
            }
            else -> {
                BaseViewHolder.createFromLayout(parent, R.layout.item_lrc_line_part)
            }
        }
    }

    override fun convert(
        holder: BaseViewHolder, item: LrcCustomEntity, position: Int
    ) {
        holder.setTextSelected(R.id.tvLine, item.text)
    }


}

/*
 * Binds each on-mic user in the maker-choice grid: a selection mark shown only when isSelect is
 * set, a 1-based index, the name and the head image.
 */
package com.melnovel.room.dialog.gameWord

import android.content.Context
import android.widget.ImageView
import app.image.ImageLoader2
import com.melnovel.common.base.adapter.BaseViewHolder
import com.melnovel.common.base.adapter.LayoutResAdapter
import com.melnovel.room.beans.GameWordHeadEntity
import com.MelnoVel.app.R
import app.json.setInvisible
import app.json.setVisible

class GameWordHeadAdapter(private var context: Context): LayoutResAdapter<GameWordHeadEntity>(R.layout.GAME_WORD_HEAD_ITEM) {

    override fun convert(holder: BaseViewHolder, item: GameWordHeadEntity, position: Int) {
        val ivSelect = holder.getView(R.id.IV_SELECT) as ImageView
        // Hidden first because a recycled holder may still show the previous item's mark.
        ivSelect.setInvisible()
        if (item.isSelect) {
            ivSelect.setVisible()
        }
        holder.setTextSelected(R.id.TV_INDEX, (position + 1).toString())
        holder.setTextSelected(R.id.TV_NAME, item.name)
        ImageLoader2.load(context
            , item.head, imageView = holder.getView(R.id.IV_HEAD) as ImageView?)
    }
}

/*
 * Binds each answer option of the word game to a list row: the answer goes into one TextView, and
 * the item's selection flag picks one of two fixed text colours and one of two background
 * drawables.
 */
package com.melnovel.room.dialog.gameWord

import android.content.Context
import android.graphics.Color
import android.widget.TextView
import app.json.GsonProvider
import com.raltedor.toolkit.log.LogUtils
import com.melnovel.common.base.adapter.BaseViewHolder
import com.melnovel.common.base.adapter.LayoutResAdapter
import com.melnovel.room.beans.GameWordAnswerEntity
import com.MelnoVel.app.R

/**
 * 答案选项适配器
 */
class GameWordAnswerAdapter(context: Context) : LayoutResAdapter<GameWordAnswerEntity>(R.layout.itemGameWordAnswer) {
    override fun convert(holder: BaseViewHolder, item: GameWordAnswerEntity, position: Int) {
        // Serialises the whole item to JSON and logs it on every bind, so scrolling writes one log
        // line per row shown.
        LogUtils.d("GameWordAnswerAdapter", "convert: ${GsonProvider.getGson().toJson(item)}")
        val textView = holder.getView(R.id.answerText) as TextView
        textView.text = (item.answer)
        // Both branches set colour and background, so a recycled row never keeps the previous
        // item's styling.
        if (item.isSelect) {
            textView.setTextColor(Color.parseColor("#FEE3FF"))
            textView.setBackgroundResource(R.drawable.answerSelectedBackground)
        } else {
            textView.setTextColor(Color.parseColor("#59E6FF"))
            textView.setBackgroundResource(R.drawable.answerNormalBackground)
        }
    }
}

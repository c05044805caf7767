package com.melnovel.common.adapter

import android.content.Context
import com.chad.library.adapter.base.BaseViewHolder
import com.melnovel.common.R
import com.melnovel.common.base.adapter.BaseMultiAdapter
import com.melnovel.common.entity.ChatContentEntity

class AIChatAdapter(private val context: Context, list: List<ChatContentEntity>? = null) :
    BaseMultiAdapter<ChatContentEntity>(list) {

    /**
     * The keys 1 to 4 must match the item type each ChatContentEntity reports. All four layouts
     * need a tv_question view, because convert writes to it for every type.
     */
    init {
        addItemType(1, R.layout.item_ai_chat_word)
        addItemType(2, R.layout.item_ai_chat_think)
        addItemType(3, R.layout.item_ai_chat_answer)
        addItemType(4, R.layout.item_my_question)
    }

    override fun convert(holder: BaseViewHolder, item: ChatContentEntity) {
        when (holder.itemViewType) {
            1->{
                holder.setText(R.id.tv_question,item.content);

            }
            2->{
                holder.setText(R.id.tv_question,item.content);

            }
            3->{
                holder.setText(R.id.tv_question,item.content);
            }
            4->{
                // only the user's own question is clickable
                holder.setText(R.id.tv_question,item.content);
                // cl_question must exist in item_my_question. Clicks on it go to the adapter's
                // child-click listener.
                holder.addOnClickListener(R.id.cl_question);
            }
        }

    }
}

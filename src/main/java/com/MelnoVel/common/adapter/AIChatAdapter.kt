package com.melnovel.common.adapter

import android.content.Context
import com.chad.library.adapter.base.BaseViewHolder
import com.melnovel.common.R
import com.melnovel.common.base.adapter.BaseMultiAdapter
import com.melnovel.common.entity.ChatContentEntity

class AIChatAdapter(private val context: Context, list: List<ChatContentEntity>? = null) :
    BaseMultiAdapter<ChatContentEntity>(list) {

    /**
     * The keys must match the item type each ChatContentEntity reports. All four layouts
     * need a tv_question view, because convert writes to it for every type.
     */
    init {
        addItemType(ChatContentEntity.NOTICE, R.layout.item_ai_chat_word)
        addItemType(ChatContentEntity.AI, R.layout.item_ai_chat_think)
        addItemType(ChatContentEntity.SELF, R.layout.item_ai_chat_answer)
        addItemType(ChatContentEntity.JUMP, R.layout.item_my_question)
    }

    override fun convert(holder: BaseViewHolder, item: ChatContentEntity) {
        when (holder.itemViewType) {
            ChatContentEntity.NOTICE->{
                holder.setText(R.id.tv_question,item.content);

            }
            ChatContentEntity.AI->{
                holder.setText(R.id.tv_question,item.content);

            }
            ChatContentEntity.SELF->{
                holder.setText(R.id.tv_question,item.content);
            }
            ChatContentEntity.JUMP->{
                // only the user's own question is clickable
                holder.setText(R.id.tv_question,item.content);
                // cl_question must exist in item_my_question. Clicks on it go to the adapter's
                // child-click listener.
                holder.addOnClickListener(R.id.cl_question);
            }
        }

    }
}

package io.rong.imkit.conversationlist.model;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;

import io.rong.imkit.config.RongConfigCenter;
import io.rong.imkit.conversation.messgelist.provider.BaseMessageItemProvider;
import io.rong.imkit.model.UiMessage;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.MessageContent;

/** Stand-in for the kit's conversation list row model: the conversation and the summary of its latest message. */
public class BaseUiConversation {
    public Conversation mCore;
    public Spannable mConversationContent;

    @SuppressWarnings({"unchecked", "rawtypes"})
    public BaseUiConversation(Context context, Conversation conversation) {
        mCore = conversation;
        if (conversation.getLatestMessage() == null) {
            mConversationContent = new SpannableString("");
        } else {
            BaseMessageItemProvider provider = RongConfigCenter.conversationConfig()
                    .findMessageProvider(new UiMessage(conversation.getLatestMessage()));
            MessageContent content = conversation.getLatestMessageContent();
            // No sender name is put before the summary, even in groups and with
            // showSummaryWithName set, unlike the kit's summary.
            Spannable summary = provider.getSummarySpannable(context, content);
            mConversationContent = summary == null ? new SpannableString("") : summary;
        }
    }
}

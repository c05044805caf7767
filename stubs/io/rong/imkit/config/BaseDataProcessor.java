package io.rong.imkit.config;

import java.util.List;

import io.rong.imlib.model.Conversation;

/** Stand-in for the kit's conversation list data processor: which types are listed, and a filter. */
public class BaseDataProcessor<T> {
    public Conversation.ConversationType[] supportedTypes() {
        return new Conversation.ConversationType[]{Conversation.ConversationType.PRIVATE, Conversation.ConversationType.GROUP,
                Conversation.ConversationType.SYSTEM};
    }

    public boolean isGathered(Conversation.ConversationType type) {
        return false;
    }

    public List<T> filtered(List<T> data) {
        return data;
    }
}

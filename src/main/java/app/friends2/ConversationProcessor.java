/*
 * Defines a conversation data processor that supports a fixed set of three conversation types:
 * private, group and system. The grouping check and the list filtering are passed unchanged to the
 * base class.
 */
package app.friends2;

import io.rong.imkit.config.BaseDataProcessor;
import io.rong.imlib.model.Conversation;

import java.util.List;

public class ConversationProcessor extends BaseDataProcessor<Conversation> {
    /**
     * Returned by reference from supportedTypes, so a caller that writes into this array changes
     * what later calls report.
     */
    private Conversation.ConversationType[] types = new Conversation.ConversationType[]{Conversation.ConversationType.PRIVATE, Conversation.ConversationType.GROUP, Conversation.ConversationType.SYSTEM};

    public Conversation.ConversationType[] supportedTypes() {
        return this.types;
    }

    protected void finalize() throws Throwable {
        super.finalize();
    }

    public boolean isGathered(Conversation.ConversationType conversationType) {
        return super.isGathered(conversationType);
    }

    public List<Conversation> filtered(List<Conversation> data) {
        return super.filtered(data);
    }
}

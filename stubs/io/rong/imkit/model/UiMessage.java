package io.rong.imkit.model;

import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;

/** Stand-in for the kit's message row model: the message it shows, and the song link a share-song row plays. */
public class UiMessage {
    private final Message message;
    private String shareSingUrL;

    public UiMessage(Message message) {
        this.message = message;
    }

    public Message getMessage() {
        return message;
    }

    public MessageContent getContent() {
        return message.getContent();
    }

    public String getTargetId() {
        return message.getTargetId();
    }

    public String getShareSingUrL() {
        return shareSingUrL;
    }

    public void setShareSingUrL(String shareSingUrL) {
        this.shareSingUrL = shareSingUrL;
    }
}

package io.rong.imkit.model;

import java.util.List;

import io.rong.imlib.model.Conversation;

/** Stand-in for who is typing in a conversation; a null list means nobody is. */
public class TypingInfo {
    public Conversation.ConversationType conversationType;
    public String targetId;
    public List<TypingUserInfo> typingList;

    public static class TypingUserInfo {
        public enum Type {
            text, voice
        }

        public String userId;
        public Type type;
    }
}

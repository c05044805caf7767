package io.rong.imlib;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

import io.rong.imlib.IRongCoreListener.ConnectionStatusListener.ConnectionStatus;
import io.rong.imlib.listener.OnReceiveMessageWrapperListener;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.ReceivedProfile;
import io.rong.message.CommandMessage;
import io.rong.message.ImageMessage;
import io.rong.message.SightMessage;
import io.rong.message.TextMessage;

/**
 * Stand-in for the IM core, as an in-process IM: the connection, the registered message types, the
 * conversations with their history, unread counts, top and notification settings, and the blacklist are
 * kept in memory. A sent message is stored as sent in its conversation (unless its type is not persisted)
 * and gets an id and times; a copy decoded from its own encode() is delivered to the receive listeners when
 * the user then connected is another member of its conversation (see receive). Callbacks and deliveries
 * run on the main thread.
 */
public class RongCoreClient {
    private static final RongCoreClient INSTANCE = new RongCoreClient();

    private final Handler main = new Handler(Looper.getMainLooper());
    private final Map<String, Class<? extends MessageContent>> messageTypes = new HashMap<>();
    private final List<OnReceiveMessageWrapperListener> receiveListeners = new CopyOnWriteArrayList<>();
    private final List<IRongCoreListener.ConnectionStatusListener> statusListeners = new CopyOnWriteArrayList<>();
    private final Map<String, Conversation> conversations = new LinkedHashMap<>();
    private final Map<String, List<Message>> history = new HashMap<>();
    private final Set<String> blacklist = new HashSet<>();
    private ConnectionStatus status = ConnectionStatus.UNCONNECTED;
    private String currentUserId;
    private int nextMessageId = 1;

    private RongCoreClient() {
        registerMessageType(TextMessage.class);
        registerMessageType(CommandMessage.class);
        registerMessageType(ImageMessage.class);
        registerMessageType(SightMessage.class);
    }

    public static RongCoreClient getInstance() {
        return INSTANCE;
    }

    public void enableSingleProcess(boolean enable) {
    }

    public ConnectionStatus getCurrentConnectionStatus() {
        return status;
    }

    public String getCurrentUserId() {
        return currentUserId;
    }

    public void getConversationTopStatus(String targetId, Conversation.ConversationType type, IRongCoreCallback.ResultCallback<Boolean> callback) {
        Conversation conversation = findConversation(type, targetId);
        boolean top = conversation != null && conversation.isTop();
        post(() -> callback.onSuccess(top));
    }

    // ---- engine shared by the IM clients and the kit ----

    void post(Runnable runnable) {
        main.post(runnable);
    }

    void registerMessageType(Class<? extends MessageContent> type) {
        String objectName = Message.objectNameOf(type);
        if (objectName != null) messageTypes.put(objectName, type);
    }

    void addReceiveListener(OnReceiveMessageWrapperListener listener) {
        if (listener != null && !receiveListeners.contains(listener)) receiveListeners.add(listener);
    }

    void removeReceiveListener(OnReceiveMessageWrapperListener listener) {
        receiveListeners.remove(listener);
    }

    void addStatusListener(IRongCoreListener.ConnectionStatusListener listener) {
        if (listener != null && !statusListeners.contains(listener)) statusListeners.add(listener);
    }

    void removeStatusListener(IRongCoreListener.ConnectionStatusListener listener) {
        statusListeners.remove(listener);
    }

    /** The user id is the token itself; an empty token is refused. */
    boolean connect(String token) {
        if (TextUtils.isEmpty(token)) {
            setStatus(ConnectionStatus.TOKEN_INCORRECT);
            return false;
        }
        if (!token.equals(currentUserId)) {
            // Another user signs in: the conversations, history and blacklist kept are the last user's.
            conversations.clear();
            history.clear();
            blacklist.clear();
        }
        currentUserId = token;
        setStatus(ConnectionStatus.CONNECTED);
        return true;
    }

    void disconnect(boolean signOut) {
        setStatus(signOut ? ConnectionStatus.SIGN_OUT : ConnectionStatus.UNCONNECTED);
    }

    private void setStatus(ConnectionStatus newStatus) {
        status = newStatus;
        post(() -> {
            for (IRongCoreListener.ConnectionStatusListener listener : statusListeners) {
                listener.onChanged(newStatus);
            }
        });
    }

    private static String key(Conversation.ConversationType type, String targetId) {
        return type + ":" + targetId;
    }

    synchronized Conversation findConversation(Conversation.ConversationType type, String targetId) {
        return conversations.get(key(type, targetId));
    }

    synchronized Conversation conversation(Conversation.ConversationType type, String targetId) {
        return conversations.computeIfAbsent(key(type, targetId), k -> new Conversation(type, targetId));
    }

    /** The conversations of the given types (all types when none are given), top ones first, then newest first. */
    public synchronized List<Conversation> getConversationList(Conversation.ConversationType... types) {
        List<Conversation> list = new ArrayList<>();
        for (Conversation conversation : conversations.values()) {
            if (conversation.getConversationType() == Conversation.ConversationType.CHATROOM) continue;
            if (types.length == 0 || java.util.Arrays.asList(types).contains(conversation.getConversationType())) list.add(conversation);
        }
        list.sort((a, b) -> a.isTop() != b.isTop() ? (a.isTop() ? -1 : 1) : Long.compare(b.getSentTime(), a.getSentTime()));
        return list;
    }

    synchronized int unreadCount(Conversation.ConversationType[] types) {
        int total = 0;
        for (Conversation conversation : getConversationList(types)) {
            if (conversation.getNotificationStatus() == Conversation.ConversationNotificationStatus.NOTIFY) {
                total += conversation.getUnreadMessageCount();
            }
        }
        return total;
    }

    /** Messages older than oldestMessageId (all when it is -1), newest first, at most count. */
    public synchronized List<Message> historyOf(Conversation.ConversationType type, String targetId, int oldestMessageId, int count) {
        List<Message> stored = history.get(key(type, targetId));
        List<Message> result = new ArrayList<>();
        if (stored == null) return result;
        for (int i = stored.size() - 1; i >= 0 && result.size() < count; i--) {
            Message message = stored.get(i);
            if (oldestMessageId < 0 || message.getMessageId() < oldestMessageId) result.add(message);
        }
        return result;
    }

    synchronized void clearHistory(Conversation.ConversationType type, String targetId, long recordTime) {
        List<Message> stored = history.get(key(type, targetId));
        if (stored == null) return;
        if (recordTime <= 0) stored.clear();
        else stored.removeIf(message -> message.getSentTime() <= recordTime);
    }

    synchronized boolean removeConversation(Conversation.ConversationType type, String targetId) {
        return conversations.remove(key(type, targetId)) != null;
    }

    synchronized void clearUnread(Conversation.ConversationType type, String targetId) {
        Conversation conversation = findConversation(type, targetId);
        if (conversation != null) conversation.setUnreadMessageCount(0);
    }

    public synchronized Set<String> blacklist() {
        return blacklist;
    }

    /** Stores the message as sent and posts its delivery to the other members; null when it cannot be sent. */
    Message send(Message message) {
        if (status != ConnectionStatus.CONNECTED || message.getContent() == null) return null;
        long now = System.currentTimeMillis();
        MessageTag tag = message.getContent().getClass().getAnnotation(MessageTag.class);
        int flag = tag == null ? MessageTag.ISPERSISTED : tag.flag();
        synchronized (this) {
            message.setMessageId(nextMessageId++);
            message.setUId(UUID.randomUUID().toString());
            message.setSenderUserId(currentUserId);
            message.setMessageDirection(Message.MessageDirection.SEND);
            message.setSentTime(now);
            message.setReceivedTime(now);
            store(message, flag & ~MessageTag.ISCOUNTED);
        }
        Message received = receivedCopy(message);
        post(() -> receive(received, flag));
        return message;
    }

    /**
     * One process plays one user at a time: the message reaches the user connected when it is delivered, unless that
     * user sent it (the sending app shows its own sends) or, in a private or system conversation, is not the one it was
     * sent to. It is stored in that user's conversation (in a one-to-one one, the sender's), counted unread, and handed
     * to every receive listener.
     */
    private void receive(Message message, int flag) {
        boolean oneToOne = message.getConversationType() == Conversation.ConversationType.PRIVATE
                || message.getConversationType() == Conversation.ConversationType.SYSTEM;
        if (message.getSenderUserId().equals(currentUserId) || oneToOne && !message.getTargetId().equals(currentUserId)) return;
        if (oneToOne) message.setTargetId(message.getSenderUserId());
        synchronized (this) {
            store(message, flag);
        }
        for (OnReceiveMessageWrapperListener listener : receiveListeners) {
            listener.onReceivedMessage(message, new ReceivedProfile(0, false, false));
        }
    }

    private void store(Message message, int flag) {
        if ((flag & MessageTag.ISPERSISTED) == 0) return;
        history.computeIfAbsent(key(message.getConversationType(), message.getTargetId()), k -> new ArrayList<>()).add(message);
        Conversation conversation = conversation(message.getConversationType(), message.getTargetId());
        conversation.setLatestMessage(message);
        if ((flag & MessageTag.ISCOUNTED) != 0) conversation.setUnreadMessageCount(conversation.getUnreadMessageCount() + 1);
    }

    private Message receivedCopy(Message message) {
        Message copy = Message.obtain(message.getTargetId(), message.getConversationType(), decode(message.getContent()));
        copy.setMessageId(message.getMessageId());
        copy.setUId(message.getUId());
        copy.setSenderUserId(message.getSenderUserId());
        copy.setMessageDirection(Message.MessageDirection.RECEIVE);
        copy.setSentTime(message.getSentTime());
        copy.setReceivedTime(message.getReceivedTime());
        copy.setExtra(message.getExtra());
        return copy;
    }

    /** The content rebuilt by its registered class from its bytes; the same object when the type is not registered. */
    private MessageContent decode(MessageContent content) {
        Class<? extends MessageContent> type = messageTypes.get(Message.objectNameOf(content.getClass()));
        if (type == null) return content;
        try {
            Constructor<? extends MessageContent> constructor = type.getConstructor(byte[].class);
            MessageContent decoded = constructor.newInstance((Object) content.encode());
            decoded.setUserInfo(content.getUserInfo());
            return decoded;
        } catch (ReflectiveOperationException e) {
            return content;
        }
    }
}

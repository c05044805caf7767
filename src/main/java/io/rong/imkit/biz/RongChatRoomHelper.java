/*
 * Wraps the Rong chat room SDK calls behind a process-wide singleton that is configured through
 * chained setters and then asked to act. The setters store the room id, conversation type, history
 * count, message ids and listeners, and every later call reads them. So chatRoomId(...) must be
 * set first; otherwise each SDK operation logs an error and returns. Attribute queries all report
 * to one attrsListener. That listener shares the key list and the dispatch service created in the
 * constructor, so keys added through chatRoomKey and listeners registered here are the ones it
 * sees. History is read from the local store first and fetched from the chat room server only when
 * the local result is empty.
 */
package io.rong.imkit.biz;

import android.text.TextUtils;

import com.raltedor.toolkit.log.LogUtils;

import io.rong.imkit.dispatch.IChatRoomAttrsDispatchService;
import io.rong.imkit.event.enums.IMError;
import io.rong.imkit.listener.ChatRoomAttrsListener;
import io.rong.imkit.listener.ChatRoomHistoryMessagesListener;
import io.rong.imkit.listener.ExitRoomListener;
import io.rong.imkit.listener.JoinRoomListener;
import io.rong.imkit.listener.impl.IChatRoomAttrsListener;
import io.rong.imlib.IRongCoreCallback;
import io.rong.imlib.IRongCoreEnum;
import io.rong.imlib.IRongCoreListener;
import io.rong.imlib.RongCoreClient;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.chatroom.base.RongChatRoomClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 类描述：聊天室相关管理类
 */
public class RongChatRoomHelper {
    /**
     * volatile makes the fully built instance visible to threads that pass the unsynchronized null
     * check in getInstance.
     */
    private static volatile RongChatRoomHelper instance;
    /**
     * A copy-on-write list, so getChatRoomAttrs iterates a snapshot even if another thread adds or
     * clears keys during the loop.
     */
    private final CopyOnWriteArrayList<String> chatRoomKeys;
    private final IChatRoomAttrsListener attrsListener;
    private final IChatRoomAttrsDispatchService attrsDispatchService;
    //当前会话类型
    private Conversation.ConversationType conversationType;
    private IRongCoreEnum.TimestampOrder timestampOrder;
    private ChatRoomHistoryMessagesListener historyMessagesListener;
    private ExitRoomListener exitRoomListener;
    private long recordTime;
    private int defMessageCount;
    private int oldestMessageId;
    private int count;
    private String chatRoomId;

    private RongChatRoomHelper() {
        checkChatRoomId();
        initValues();
        // The assignments inside the argument list initialise both final fields and pass those
        // same objects to the listener, so later changes to keys and dispatch registrations reach
        // it.
        attrsListener = new IChatRoomAttrsListener(attrsDispatchService = new IChatRoomAttrsDispatchService(), chatRoomKeys = new CopyOnWriteArrayList<>());
    }

    /**
     * An empty string fails the same way as null; each SDK operation below checks this first and
     * returns without a callback.
     */
    private boolean checkChatRoomId() {
        if (TextUtils.isEmpty(chatRoomId)) {
            LogUtils.e("RongChatRoomHelper chatRoomId is null");
            return false;
        }
        return true;
    }

    /**
     * Double-checked locking: the lock is taken only while no instance exists, and the second
     * check stops two racing threads from both constructing one.
     */
    public static RongChatRoomHelper getInstance() {
        if (instance == null) {
            synchronized (RongChatRoomHelper.class) {
                if (instance == null) {
                    instance = new RongChatRoomHelper();
                }
            }
        }
        return instance;
    }

    /**
     * These defaults apply until overridden: CHATROOM type, ascending order, oldestMessageId -1,
     * and 10 messages per history request. recordTime and defMessageCount keep their Java default
     * of 0.
     */
    private void initValues() {
        conversationType = Conversation.ConversationType.CHATROOM;
        timestampOrder = IRongCoreEnum.TimestampOrder.RC_TIMESTAMP_ASC;
        oldestMessageId = -1;
        count = 10;
    }

    /**
     * 添加聊天室属性变化通知监听
     *
     * @param kvStatusListener 监听
     */
    public void addChatRoomListener(RongChatRoomClient.KVStatusListener kvStatusListener) {
        // A null listener is logged and ignored instead of being passed to the SDK.
        if (kvStatusListener == null) {
            LogUtils.e("RongChatRoomHelper kvStatusListener is null");
            return;
        }
        RongChatRoomClient.getInstance().addKVStatusListener(kvStatusListener);
    }

    /**
     * 设置聊天室ID
     *
     * @param chatRoomId 聊天室ID
     */
    public RongChatRoomHelper chatRoomId(String chatRoomId) {
        this.chatRoomId = chatRoomId;
        return this;
    }

    /**
     * 添加当前聊天室属性key值
     *
     * @param chatRoomKey 属性key值
     */
    public RongChatRoomHelper chatRoomKey(String chatRoomKey) {
        // Duplicate keys are skipped, so getChatRoomAttrs requests each key once per batch.
        if (chatRoomKeys.contains(chatRoomKey)) {
            return this;
        }
        chatRoomKeys.add(chatRoomKey);
        return this;
    }

    /**
     * 清空当前聊天室属性key值
     */
    public void clearChatRoomKeys() {
        if (chatRoomKeys != null) chatRoomKeys.clear();
    }

    /**
     * 清空所有聊天室信息
     */
    public void clearListener() {
        // Drops every registered attribute listener and also the pending keys, so the next
        // attribute batch starts empty.
        if (attrsDispatchService != null) attrsDispatchService.unRegisterAllChatRoomAttrsListener();
        clearChatRoomKeys();
    }

    /**
     * 设置聊天室类型
     *
     * @param conversationType 会话类型
     */
    public RongChatRoomHelper conversationType(Conversation.ConversationType conversationType) {
        this.conversationType = conversationType;
        return this;
    }

    /**
     * 获取历史记录条数
     *
     * @param count 条数
     */
    public RongChatRoomHelper count(int count) {
        this.count = count;
        return this;
    }

    /**
     * 创建或者加入聊天室
     */
    public void createOrJoinChatRoom() {
        // With a null listener, a failed join is only logged and a successful one is silent.
        createOrJoinChatRoom(null);
    }

    /**
     * 注册当前对象任务标志
     *
     * @param checkTag 任务标识
     */
    public RongChatRoomHelper currentTag(String checkTag) {
        attrsDispatchService.currentTag(checkTag);
        return this;
    }

    /**
     * 创建聊天室时获取消息个数
     *
     * @param defMessageCount 条数
     */
    public RongChatRoomHelper defMessageCount(int defMessageCount) {
        this.defMessageCount = defMessageCount;
        return this;
    }

    /**
     * 退出聊天室
     */
    public void exitChatRoom() {
        // Uses whatever listener was last set through exitRoomListener(...), which may be null.
        exitChatRoom(exitRoomListener);
    }

    /**
     * 退出聊天室监听
     *
     * @param exitRoomListener 退出聊天室监听
     */
    public RongChatRoomHelper exitRoomListener(ExitRoomListener exitRoomListener) {
        this.exitRoomListener = exitRoomListener;
        return this;
    }

    /**
     * 获取聊天室所有属性信息
     */
    public void getChatRoomAllAttrs() {
        if (!checkChatRoomId()) return;
        // The results arrive asynchronously at attrsListener, which passes them on through the
        // shared dispatch service.
        RongChatRoomClient.getInstance().getAllChatRoomEntries(chatRoomId, attrsListener);
    }

    public void getChatRoomAttrs(String chatRoomKey) {
        if (!checkChatRoomId()) return;
        RongChatRoomClient.getInstance().getChatRoomEntry(chatRoomId, chatRoomKey, attrsListener);
    }

    public void getChatRoomHistoryMessages() {
        if (!checkChatRoomId()) return;
        // The id is captured now so that the remote fallback queries the room this call was made
        // for, even if chatRoomId is changed before the local result returns.
        final String requestRoomId = chatRoomId;
        RongIMClient.getInstance().getHistoryMessages(conversationType, chatRoomId,
                oldestMessageId, count, new RongIMClient.ResultCallback<List<Message>>() {
                    @Override
                    public void onError(RongIMClient.ErrorCode errorCode) {
                        // A local failure is only logged: neither the remote fallback nor
                        // historyMessagesListener is called.
                        LogUtils.e("RongIMClient", errorCode.getMessage());
                    }

                    @Override
                    public void onSuccess(List<Message> messages) {
                        // An empty local result triggers the server query with recordTime, count
                        // and timestampOrder. With the defaults this asks for 10 messages from
                        // time 0 in ascending order.
                        if (messages == null || messages.isEmpty()) {
                            RongChatRoomClient.getInstance().getChatroomHistoryMessages(requestRoomId, recordTime, count, timestampOrder,
                                    new IRongCoreCallback.IChatRoomHistoryMessageCallback() {
                                        @Override
                                        public void onError(IRongCoreEnum.CoreErrorCode e) {
                                            LogUtils.e("RongChatRoomHelper getChatRoomHistoryMessages error -> " + IMError.getMsgByCode(e.code));
                                            if (historyMessagesListener != null)
                                                historyMessagesListener.onError(e);
                                        }

                                        @Override
                                        public void onSuccess(List<Message> list, long l) {
                                            // The listener is read when the callback fires, so it
                                            // is the one set most recently, not the one present
                                            // when the request was made; the long second argument
                                            // is ignored.
                                            if (historyMessagesListener != null)
                                                historyMessagesListener.chatRoomHistory(list);
                                        }
                                    });
                        } else {
                            // A non-empty local result goes straight to the listener, and the
                            // server is not queried.
                            if (historyMessagesListener != null)
                                historyMessagesListener.chatRoomHistory(messages);
                        }
                    }
                });
    }

    public RongChatRoomHelper historyMessagesListener(ChatRoomHistoryMessagesListener historyMessagesListener) {
        this.historyMessagesListener = historyMessagesListener;
        return this;
    }

    /**
     * 当前是否已连接
     *
     * @return result
     */
    public boolean isConnected() {
        // Any status other than CONNECTED, including one still connecting, counts as not
        // connected.
        return RongCoreClient.getInstance().getCurrentConnectionStatus() ==
                IRongCoreListener.ConnectionStatusListener.ConnectionStatus.CONNECTED;
    }

    /**
     * 加入已存在的聊天室
     */
    public void joinExistChatRoom() {
        joinExistChatRoom(null);
    }

    public RongChatRoomHelper oldestMessageId(int oldestMessageId) {
        this.oldestMessageId = oldestMessageId;
        return this;
    }

    public RongChatRoomHelper recordTime(long recordTime) {
        this.recordTime = recordTime;
        return this;
    }

    /**
     * 注册聊天室属性变化监听
     *
     * @param listener 监听
     */
    public void registerChatRoomAttrsListener(ChatRoomAttrsListener listener) {
        attrsDispatchService.registerChatRoomAttrsListener(listener);
    }

    /**
     * 移除添加聊天室属性变化通知监听
     *
     * @param kvStatusListener 监听
     */
    public void removeChatRoomListener(RongChatRoomClient.KVStatusListener kvStatusListener) {
        RongChatRoomClient.getInstance().removeKVStatusListener(kvStatusListener);
    }

    @Deprecated
    public RongChatRoomHelper timestampOrder(IRongCoreEnum.TimestampOrder timestampOrder) {
        // Although deprecated, this value is still passed to the server history query in
        // getChatRoomHistoryMessages.
        this.timestampOrder = timestampOrder;
        return this;
    }

    /**
     * 清空所有的聊天室属性响应
     */
    public void unRegisterAllChatRoomAttrsListener() {
        attrsDispatchService.unRegisterAllChatRoomAttrsListener();
    }

    /**
     * 清空指定的聊天室属性响应
     *
     * @param listener 监听
     */
    public void unRegisterChatRoomAttrsListener(ChatRoomAttrsListener listener) {
        attrsDispatchService.unRegisterChatRoomAttrsListener(listener);
        // Clears every pending key, not only keys related to the removed listener.
        chatRoomKeys.clear();
    }

    /**
     * 创建或者加入聊天室
     *
     * @param listener 加入聊天室监听
     */
    public void createOrJoinChatRoom(JoinRoomListener listener) {
        if (!checkChatRoomId()) return;
        // defMessageCount is 0 unless set through defMessageCount(...).
        RongChatRoomClient.getInstance().joinChatRoom(chatRoomId, defMessageCount, new IRongCoreCallback.OperationCallback() {
            @Override
            public void onError(IRongCoreEnum.CoreErrorCode coreErrorCode) {
                LogUtils.e("RongChatRoomHelper createOrJoinChatRoom error -> " + IMError.getMsgByCode(coreErrorCode.code));
                if (listener != null) listener.onError(coreErrorCode);
            }

            @Override
            public void onSuccess() {
                if (listener != null) listener.onSuccess();
            }
        });

    }

    /**
     * 退出聊天室
     *
     * @param listener 退出聊天室监听
     */
    public void exitChatRoom(ExitRoomListener listener) {
        // Leaving uses the same stored chatRoomId, so it must still name the joined room.
        if (!checkChatRoomId()) return;
        RongChatRoomClient.getInstance().quitChatRoom(chatRoomId, new IRongCoreCallback.OperationCallback() {
            @Override
            public void onError(IRongCoreEnum.CoreErrorCode coreErrorCode) {
                LogUtils.e("RongChatRoomHelper exitChatRoom error -> " + IMError.getMsgByCode(coreErrorCode.code));
                if (listener != null) listener.onError(coreErrorCode);
            }

            @Override
            public void onSuccess() {
                if (listener != null) listener.onSuccess();
            }
        });
    }

    /**
     * 加入已存在的聊天室
     *
     * @param listener 加入聊天室监听
     */
    public void joinExistChatRoom(JoinRoomListener listener) {
        if (!checkChatRoomId()) return;
        // Takes the same id and message count as createOrJoinChatRoom but calls the SDK's
        // joinExistChatRoom instead of joinChatRoom.
        RongChatRoomClient.getInstance().joinExistChatRoom(chatRoomId, defMessageCount, new IRongCoreCallback.OperationCallback() {
            @Override
            public void onError(IRongCoreEnum.CoreErrorCode coreErrorCode) {
                LogUtils.e("RongChatRoomHelper joinExistChatRoom error -> " + IMError.getMsgByCode(coreErrorCode.code));
                if (listener != null) listener.onError(coreErrorCode);
            }

            @Override
            public void onSuccess() {
                if (listener != null) listener.onSuccess();
            }
        });
    }

    /**
     * 注册聊天室属性变化监听
     *
     * @param listener 监听
     * @param checkTag 注册当前对象任务标志
     */
    public void registerChatRoomAttrsListener(ChatRoomAttrsListener listener, String checkTag) {
        attrsDispatchService.registerChatRoomAttrsListener(listener, checkTag);
    }

    public void getChatRoomAttrs() {
        if (!checkChatRoomId()) return;
        // Sends one asynchronous request per queued key; all answers go to attrsListener.
        for (String key : chatRoomKeys) {
            RongChatRoomClient.getInstance().getChatRoomEntry(chatRoomId, key, attrsListener);
        }
        // Keys are cleared right after the requests are sent, so each batch must be queued again
        // before the next call.
        clearChatRoomKeys();
    }
}

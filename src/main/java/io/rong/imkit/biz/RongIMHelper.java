/*
 * Wraps the RongCloud IM kit behind one process-wide helper that connects, disconnects, logs out,
 * routes connection and incoming-message events, and sends messages. init() builds a connection
 * dispatch service, a message-receiver dispatch service and a connection listener tied to the
 * first service. connection() then passes that listener to RongIM.connect, so init() should run
 * before connecting. Callers register their own listeners on the dispatch services rather than
 * directly on the SDK. Sending is builder-style: message, pushContent, pushData and messageOption
 * store values on the shared instance, and sendMessage reads whatever they hold at call time.
 */
package io.rong.imkit.biz;

import android.text.TextUtils;

import com.raltedor.toolkit.log.LogUtils;
import com.melnovel.common.base.BaseManager;
import com.melnovel.common.utils.MmkvStore;

import app.room2.CustomMessageListener;

import app.room.callback.ImTokenListener;
import room.ChatRoomService;

import io.rong.imkit.IMCenter;
import io.rong.imkit.MessageInterceptor;
import io.rong.imkit.RongIM;
import io.rong.imkit.dispatch.IMConnectionDispatchService;
import io.rong.imkit.dispatch.IMessageReceiverDispatchService;
import io.rong.imkit.listener.impl.IMConnectionListener;
import io.rong.imkit.listener.impl.IMessageReceiverListener;
import io.rong.imkit.listener.impl.KitConnectionListener;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.SendMessageOption;

import java.util.ArrayList;
import java.util.List;

public class RongIMHelper {

    /**
     * Volatile so the double-checked lock in getInstance publishes a fully built instance to other
     * threads.
     */
    private static volatile RongIMHelper instance;

    /**
     * Send state set by the chained setters. It is not cleared after sending, so the next
     * sendMessage reuses any value that is not set again.
     */
    private Message message;
    private String pushContent;
    private String pushData;
    private SendMessageOption messageOption;
    private MessageInterceptor messageInterceptor;
    private IMConnectionDispatchService connectionDispatchService;
    private IMessageReceiverDispatchService messageReceiverDispatchService;
    private IMConnectionListener connectionListener;

    private RongIMHelper() {

    }

    public static RongIMHelper getInstance() {
        if (instance == null) {
            synchronized (RongIMHelper.class) {
                if (instance == null) {
                    instance = new RongIMHelper();
                }
            }
        }
        return instance;
    }

    /**
     * Builds the services only if either one is missing, so the listener always gets a dispatch
     * service. When called from init() both services already exist.
     */
    private void initConnectionListener() {
        if (connectionDispatchService == null || messageReceiverDispatchService == null) {
            initServices();
        }
        connectionListener = new IMConnectionListener(this, connectionDispatchService);
    }

    /**
     * Replaces both services with new instances. Listeners registered on the earlier instances are
     * no longer reached through this helper, so registration should follow init().
     */
    private void initServices() {
        connectionDispatchService = new IMConnectionDispatchService();
        messageReceiverDispatchService = new IMessageReceiverDispatchService();
    }

    /**
     * Clears the registered listeners but keeps the service objects, so listeners can be
     * registered again after logout without calling init().
     */
    private void unInitServices() {
        if (connectionDispatchService != null) {
            connectionDispatchService.unRegisterAllConnectionListener();
        }
        if (messageReceiverDispatchService != null) {
            messageReceiverDispatchService.unRegisterAllMessageReceiveListener();
        }
    }


    /**
     * Uses the token cached under "IMToken". If that token is empty, it asks ChatRoomService for
     * one and connects from the callback, so in that case the connect happens only after the fetch
     * answers.
     */
    public void connection() {
        String token = MmkvStore.Companion.getString("IMToken");
        if (TextUtils.isEmpty(token)) {
            ChatRoomService.Companion.getInstance().fetchRongCloudToken(new ImTokenListener() {
                @Override
                public void onGetImToken(String token) {
                    connection(token);
                }
            });
        } else {
            connection(token);
        }
    }


    /**
     * Ignores null and any listener already in IMCenter's observer list, so passing the same
     * listener twice sets it only once.
     */
    public void connectionStatusListener(RongIMClient.ConnectionStatusListener connectionStatusListener) {
        if (connectionStatusListener == null) {
            return;
        }
        if (IMCenter.getInstance().getConnectionStatusObserverList().contains(connectionStatusListener)) {
            return;
        }
        RongIM.setConnectionStatusListener(connectionStatusListener);
    }

    public void disconnect() {
        RongIM.getInstance().disconnect();
    }

    public void init() {
        initServices();
        initConnectionListener();
    }

    /**
     * Each call adds another receiver to RongIMClient, all feeding the same dispatch service. That
     * service comes from init(), which should run first.
     */
    public void initMessageReceiverListener() {
        IMessageReceiverListener messageReceiverListener = new IMessageReceiverListener(messageReceiverDispatchService);
        RongIMClient.addOnReceiveMessageListener(messageReceiverListener);
    }


    /**
     * Dispatch listeners are cleared before the SDK logout.
     */
    public void logout() {
        unInitServices();
        RongIM.getInstance().logout();
    }

    public RongIMHelper message(Message message) {
        this.message = message;
        return this;
    }

    public RongIMHelper messageInterceptor(MessageInterceptor messageInterceptor) {
        this.messageInterceptor = messageInterceptor;
        return this;
    }

    /**
     * Installs the interceptor stored by messageInterceptor(). When none was stored, it logs and
     * installs nothing.
     */
    public void messageInterceptorListener() {
        if (messageInterceptor == null) {
            LogUtils.e("RongIMHelper messageInterceptor is null, @see MessageInterceptorListenerImpl");
            return;
        }
        RongIM.getInstance().setMessageInterceptor(messageInterceptor);
    }

    public RongIMHelper messageOption(SendMessageOption option) {
        this.messageOption = option;
        return this;
    }

    public RongIMHelper pushContent(String pushContent) {
        this.pushContent = pushContent;
        return this;
    }

    public RongIMHelper pushData(String data) {
        this.pushData = data;
        return this;
    }

    public void registerConnectionListener(KitConnectionListener connectionListener) {
        if (connectionDispatchService != null) {
            connectionDispatchService.registerConnectionListener(connectionListener);
        }
    }

    /**
     * Wraps the single class in a one-element list and delegates to the list overload.
     */
    public void registerCustomMessageType(Class<? extends MessageContent> clazz) {
        if (clazz == null) {
            LogUtils.e("RongIMHelper clazz is null");
            return;
        }
        List<Class<? extends MessageContent>> classList = new ArrayList<>();
        classList.add(clazz);
        registerCustomMessageType(classList);
    }

    /**
     * Registers BaseManager's custom message listener alongside the given one on every call.
     * unRegisterMessageReceiveListener removes both. Nothing happens before init() has created the
     * service.
     */
    public void registerMessageReceiveListener(CustomMessageListener baseActivity) {
        if (this.messageReceiverDispatchService != null) {
            this.messageReceiverDispatchService.registerMessageReceiveListener(baseActivity);
            this.messageReceiverDispatchService.registerMessageReceiveListener(BaseManager.Companion.getInstance().getCustomMessageListener());
        }
    }


    public void removeConnectionStatusListener(RongIMClient.ConnectionStatusListener connectionStatusListener) {
        RongIM.removeConnectionStatusListener(connectionStatusListener);
    }

    /**
     * Sends with no result callback.
     */
    public void sendMessage() {
        sendMessage(null);
    }

    public void unRegisterConnectionListener(KitConnectionListener connectionListener) {
        if (connectionDispatchService != null) {
            connectionDispatchService.unRegisterConnectionListener(connectionListener);
        }
    }

    public void unRegisterMessageReceiveListener(CustomMessageListener baseActivity) {
        if (this.messageReceiverDispatchService != null) {
            this.messageReceiverDispatchService.unRegisterMessageReceiveListener(baseActivity);
            this.messageReceiverDispatchService.unRegisterMessageReceiveListener(BaseManager.Companion.getInstance().getCustomMessageListener());
        }
    }

    /**
     * Requires a stored message. pushContent, pushData and messageOption are passed as stored, so
     * they are null if never set.
     */
    public void sendMessage(IRongCallback.ISendMessageCallback sendMessageCallback) {
        if (message == null) {
            LogUtils.e("RongIMHelper message is null");
            return;
        }
        RongIM.getInstance().sendMessage(message, pushContent, pushData, messageOption, sendMessageCallback);
    }

    /**
     * Passes the listener built by init(); before init() this field is still null.
     */
    public void connection(String token) {
        RongIM.connect(token, connectionListener);
    }

    /**
     * Logs and returns for a null or empty list; only a non-empty list reaches the SDK.
     */
    public void registerCustomMessageType(List<Class<? extends MessageContent>> classList) {
        if (classList == null || classList.isEmpty()) {
            LogUtils.e("RongIMHelper classList is null");
            return;
        }
        RongIMClient.registerMessageType(classList);
    }

}

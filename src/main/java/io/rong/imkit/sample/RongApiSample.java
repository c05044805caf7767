/*
 * An activity whose onCreate runs one fixed demonstration pass over four helper singletons: first
 * initialization, connection, message sending, interception and teardown, then chat room
 * operations, group provider setup, and user and blacklist calls. Each helper call chains setters
 * such as an id or a listener on getInstance() and ends with one action method. The activity
 * registers itself as the chat room KV listener, the attribute listener and the connection status
 * listener, and all of those callback bodies are empty. onDestroy removes these three
 * self-registrations, which are the only ones left that point back at this activity.
 */
package io.rong.imkit.sample;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import receiver.ReceiveMessageListener;

import io.rong.imkit.biz.RongChatRoomHelper;
import io.rong.imkit.biz.RongGroupHelper;
import io.rong.imkit.biz.RongIMHelper;
import io.rong.imkit.biz.RongUserHelper;
import io.rong.imkit.listener.ChatRoomAttrsListener;
import io.rong.imkit.listener.ExitRoomListener;
import io.rong.imkit.listener.impl.KitConnectionListener;
import io.rong.imkit.listener.impl.MessageInterceptorListenerImpl;
import io.rong.imkit.listener.impl.MessageSendListenerImpl;
import io.rong.imkit.listener.impl.RongBlackListListenerImpl;
import io.rong.imlib.IRongCoreEnum;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.chatroom.base.RongChatRoomClient;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;

import java.util.Map;

/**
 * @功能描述 融云SDK API说明类
 */
public class RongApiSample extends AppCompatActivity implements RongChatRoomClient.KVStatusListener, ChatRoomAttrsListener, RongIMClient.ConnectionStatusListener {

    /**
     * Connection result listener that overrides only onSuccess, with an empty body; aboutInit
     * registers it before connection() is called.
     */
    private final KitConnectionListener connectionListener = new KitConnectionListener() {
        @Override
        public void onSuccess(String userId) {

        }
    };

    /**
     * Receive listener whose three overrides only forward to the base class, so adding behaviour
     * here does not lose the base handling; aboutInit registers and later unregisters this one
     * instance.
     */
    private final ReceiveMessageListener receiveMessageListener = new ReceiveMessageListener() {
        @Override
        public void onReceivedChatRoomMessage(Message message, String targetId, MessageContent messageContent) {
            super.onReceivedChatRoomMessage(message, targetId, messageContent);
        }

        @Override
        public void onReceivedPrivateMessage(Message message, String targetId, MessageContent messageContent) {
            super.onReceivedPrivateMessage(message, targetId, messageContent);
        }

        @Override
        public void onReceivedPublicMessage(Message message, String targetId, MessageContent messageContent) {
            super.onReceivedPublicMessage(message, targetId, messageContent);
        }
    };

    /**
     * Each chain sets the chat room id before its action call, because the action is the last call
     * of the chain; a new chain is started from getInstance() for every operation.
     */
    private void aboutChatRoom() {
        //创建或加入聊天室
        RongChatRoomHelper.getInstance()
                .chatRoomId("chatRoomId")
                .createOrJoinChatRoom();

        //单独加入聊天室
        RongChatRoomHelper.getInstance()
                .chatRoomId("chatRoomId")
                .joinExistChatRoom();

        //退出聊天室
        RongChatRoomHelper.getInstance()
                .chatRoomId("chatRoomId")
                .exitRoomListener(new ExitRoomListener() {
                    // Exit callbacks are set on the same chain as the exit request, before
                    // exitChatRoom() is called.
                    @Override
                    public void onSuccess() {

                    }

                    @Override
                    public void onError(IRongCoreEnum.CoreErrorCode errorCode) {

                    }
                })
                .exitChatRoom();

        //获得聊天室历史消息
        RongChatRoomHelper.getInstance()
                .chatRoomId("chatRoomId")
                .getChatRoomHistoryMessages();

        // This activity is registered as the attribute listener before the attribute query is
        // made, and onDestroy takes it off again.
        RongChatRoomHelper.getInstance().registerChatRoomAttrsListener(this);
        RongChatRoomHelper.getInstance()
                .chatRoomId("chatRoomId")
                .chatRoomKey("chatRoomKey")
                .getChatRoomAttrs();
        // Adds this activity as the KV status listener that receives the onChatRoomKV callbacks
        // below; onDestroy removes it.
        RongChatRoomHelper.getInstance().addChatRoomListener(this);
    }

    /**
     * Sets up group info and group member providers; both lambdas are passed to the helper and
     * then activated by the update call at the end of their chain.
     */
    private void aboutGroup() {
        //获取群信息
        RongGroupHelper.getInstance()
                .groupId("groupId")
                .getGroupInfo();
        //设置当前群信息(本人是群主)
        RongGroupHelper.getInstance()
                .ownerGroupInfoListener(gid -> {
                    //更新缓存
                    RongGroupHelper.getInstance().refreshGroupInfoCache(null);
                    // The group info lambda refreshes the cache with null and then returns null
                    // for every group id it is given.
                    return null;
                })
                .updateGroupInfoProvider();
        //设置当前群成员(本人是群主)
        RongGroupHelper.getInstance()
                .ownerGroupMembersListener(gid -> {
                    // The member lambda returns null for every group id.
                    return null;
                })
                .updateGroupMembersProvider();
    }

    /**
     * Runs first in onCreate, so init() comes before every other helper call in this class; the
     * connection listener is registered before connection() so the connection result has a
     * receiver.
     */
    private void aboutInit(){
        RongIMHelper.getInstance().init();
        //注册接收是否连接成功监听器
        RongIMHelper.getInstance().registerConnectionListener(connectionListener);
        //连接融云
        RongIMHelper.getInstance().connection();
        //注册连接状态改变监听器
        RongIMHelper.getInstance().connectionStatusListener(this);
        //自定义消息发送
        RongIMHelper.getInstance()
                .message(new Message())
                .sendMessage(new MessageSendListenerImpl() {
                    @Override
                    public void onSuccess(Message message) {

                    }
                });
        //注册接收消息监听器
        RongIMHelper.getInstance().registerMessageReceiveListener(receiveMessageListener);
        // The interceptor returns false for every outgoing message, and
        // messageInterceptorListener() is the call that applies it.
        RongIMHelper.getInstance()
                .messageInterceptor(new MessageInterceptorListenerImpl() {
                    @Override
                    public boolean interceptMessageBeforeSend(Message message) {
                        return false;
                    }
                })
                .messageInterceptorListener();
        //注册自定义消息
        RongIMHelper.getInstance().registerCustomMessageType(MessageContent.class);
        //取消注册接收消息监听器
        RongIMHelper.getInstance().unRegisterMessageReceiveListener(receiveMessageListener);
        //断开与融云的连接
        RongIMHelper.getInstance().disconnect();
        //退出登录
        RongIMHelper.getInstance().logout();

    }

    /**
     * Covers user info lookup, the owner user info provider, and blacklist add, remove, status
     * query and list, with each call set up by its own chain.
     */
    private void aboutUser(){
        //获取用户信息
        RongUserHelper.getInstance()
                .userId("userId")
                .getUserInfo();
        //设置当前用户信息
        RongUserHelper.getInstance()
                .ownerUserInfoListener(uid -> {
                    //更新缓存
                    RongUserHelper.getInstance().refreshUserInfoCache(null);
                    // Like the group lambda, this one refreshes the user cache with null and
                    // returns null for every user id.
                    return null;
                })
                .updateGroupInfoProvider();
        //添加到黑名单
        RongUserHelper.getInstance()
                .userId("userId")
                .addToBlacklist();
        //从黑名单移除
        RongUserHelper.getInstance()
                .userId("userId")
                .removeFromBlacklist();
        //查询黑名单状态
        RongUserHelper.getInstance()
                .userId("userId")
                .blackListListener(new RongBlackListListenerImpl(){
                    // Overrides the status variant of onSuccess, because this chain ends with
                    // getBlacklistStatus().
                    @Override
                    public void onSuccess(RongIMClient.BlacklistStatus blacklistStatus) {

                    }
                })
                .getBlacklistStatus();
        //获取当前用户的黑名单列表
        RongUserHelper.getInstance()
                .blackListListener(new RongBlackListListenerImpl(){
                    // Overrides the uid array variant of onSuccess, because this chain ends with
                    // getBlacklist().
                    @Override
                    public void onSuccess(String[] uids) {

                    }
                })
                .getBlacklist();
    }

    /**
     * Receives chat room attributes for the listener registered in aboutChatRoom; the body is
     * empty.
     */
    @Override
    public void chatRoomAttrs(Map<String, String> attrs) {

    }

    /**
     * Connection status callback from the registration in aboutInit; it does nothing.
     */
    @Override
    public void onChanged(ConnectionStatus status) {

    }

    @Override
    public void onChatRoomKVRemove(String chatRoomId, Map<String, String> attrs) {

    }

    @Override
    public void onChatRoomKVSync(String chatRoomId) {

    }

    @Override
    public void onChatRoomKVUpdate(String chatRoomId, Map<String, String> chatRoomKvEntryMap) {

    }

    /**
     * The four sections run in a fixed order: init, chat room, group, user.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        aboutInit();
        aboutChatRoom();
        aboutGroup();
        aboutUser();
    }

    /**
     * Drops the three listeners that still reference this activity. The message receive listener is
     * already unregistered inside aboutInit.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        RongChatRoomHelper.getInstance().removeChatRoomListener(this);
        RongChatRoomHelper.getInstance().unRegisterChatRoomAttrsListener(this);
        RongIMHelper.getInstance().removeConnectionStatusListener(this);
    }
}

/*
 * Routes each incoming message to one dispatch-service method, chosen by its object name, target
 * id and conversation type. Constructing an instance also joins the chat room whose id is held in
 * targetId. Names listed by registerMessageTypes are checked first and go to the custom handler.
 * Otherwise, messages for that chat room go to the public handler, and all others are split by
 * conversation type. Subclasses can override registerMessageTypes to change the custom set.
 */
package io.rong.imkit.listener.impl;

import io.rong.imkit.biz.RongChatRoomHelper;
import io.rong.imkit.dispatch.IMessageReceiverDispatchService;
import io.rong.imlib.listener.OnReceiveMessageWrapperListener;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.ReceivedProfile;

import java.util.ArrayList;
import java.util.List;

/**
 * 接收服务器分发消息
 */
public class IMessageReceiverListener extends OnReceiveMessageWrapperListener {

    private final IMessageReceiverDispatchService dispatchService;
    /**
     * Chat room id joined in the constructor; messages with this target id are dispatched as
     * public messages.
     */
    private final String targetId = "60000005";

    public IMessageReceiverListener(IMessageReceiverDispatchService dispatchService) {
        this.dispatchService = dispatchService;
        //加入命名聊天室
        RongChatRoomHelper.getInstance().chatRoomId(targetId).joinExistChatRoom();
    }

    @Override
    public void onReceivedMessage(Message message, ReceivedProfile receivedProfile) {
        // Null messages are dropped without any dispatch.
        if (message == null) {
            return;
        }

        //自定义消息
        if (registerMessageTypes().contains(message.getObjectName())) {
            // A custom type returns here, so it never reaches the public or conversation-type
            // branches, even when it is sent to targetId.
            dispatchService.onReceivedCustomMessage(message, message.getObjectName(), message.getContent());
            return;
        }

        // For example, a GROUP message whose target id differs from targetId goes to
        // onReceivedGroupMessage, while the same message with a target id equal to targetId goes
        // to onReceivedPublicMessage.
        if (!message.getTargetId().equals(targetId)) {
            //处理融云消息
            switch (message.getConversationType()) {
                case SYSTEM:
                    dispatchService.onReceivedSystemMessage(message, message.getObjectName(), message.getContent());
                    break;
                case PRIVATE:
                    dispatchService.onReceivedPrivateMessage(message, message.getObjectName(), message.getContent());
                    break;
                case CHATROOM:
                    dispatchService.onReceivedChatRoomMessage(message, message.getObjectName(), message.getContent());
                    break;
                case GROUP:
                    dispatchService.onReceivedGroupMessage(message, message.getObjectName(), message.getContent());
                    break;
                // Any conversation type not listed above falls through to the generic handler.
                default:
                    dispatchService.onReceivedOtherMessage(message, message.getObjectName(), message.getContent());
                    break;
            }
        } else {
            //公屏消息
            dispatchService.onReceivedPublicMessage(message, message.getObjectName(), message.getContent());
        }
    }

    /**
     * 自定义消息
     */
    protected List<String> registerMessageTypes() {
        // A fresh list is built on every call, so it is rebuilt for each received message, and
        // contains() then scans it linearly.
        List<String> types = new ArrayList<>();
        types.add("app:custom_sys_ecard");
        types.add("app:custom_sys_red_envelope");
        /* 送礼 */
        types.add("app:custom_privateChat_gift");
        types.add("app:custom_share_room");
        types.add("app:custom_share_sing");
        types.add("app:custom_sys_bottle_alert");
        types.add("app:custom_sys_interaction");
        types.add("app:custom_sys_invitation");
        /* 系统消息 */
        types.add("app:custom_sys_notice");
        types.add("app:custom_sys_sing_song");
        types.add("app:custom_sys_wallet");
        types.add("app:custom_sys_ai");
        types.add("app:custom_share_moment");
        types.add("app:moment_msg");
        types.add("app:custom_verify");
        types.add("app:custom_edit_group_name");
        types.add("app:custom_sign_relation");
        types.add("app:custom_main_notice");
        types.add("app:user_cp_match");

        return types;
    }
}

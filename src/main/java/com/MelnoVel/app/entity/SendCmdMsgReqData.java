/*
 * Public target ID and message content. conversationType is only visible within this package.
 */
package com.MelnoVel.app.entity;

import io.rong.imlib.model.Conversation;

public class SendCmdMsgReqData {

    public  String targetId;
    public  String messageContent;

    Conversation.ConversationType conversationType;
}

/*
 * Public targetId and messageContent strings; conversationType is package-private, reachable only
 * within this package.
 */
package com.melnovel.common.entity;

import io.rong.imlib.model.Conversation;

public class SendCmdMsgReqData {
    public String targetId;
    Conversation.ConversationType conversationType;
    public String messageContent;
}

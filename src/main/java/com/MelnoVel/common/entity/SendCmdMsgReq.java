/*
 * Groups an integer msgId with a SendCmdMsgReqData payload in public fields.
 */
package com.melnovel.common.entity;

public class SendCmdMsgReq {
    public int msgId;
    public SendCmdMsgReqData data;
}

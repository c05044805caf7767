/*
 * Public-field message holding an id and a SendCmdMsgReqData payload.
 */
package com.MelnoVel.app.entity;

public class SendCmdMsgReq {
    public  int msgId;
    public  SendCmdMsgReqData data;
}

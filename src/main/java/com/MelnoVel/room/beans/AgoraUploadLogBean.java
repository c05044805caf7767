/*
 * Serializable problem report made of six strings: request id, phone model, room id, problem user
 * ids, description and time. It has plain getters and setters with no checks.
 */
package com.melnovel.room.beans;

import java.io.Serializable;

public class AgoraUploadLogBean implements Serializable {
    private String requestId;
    private String phoneModel;
    private String roomId;
    /**
     * Held as one string rather than a list of ids.
     */
    private String problemUserIds;
    private String problemDesc;
    /**
     * The time is kept as text, and no format is parsed or checked here.
     */
    private String problemTime;

    public String getPhoneModel() {
        return phoneModel;
    }

    public String getProblemDesc() {
        return problemDesc;
    }

    public String getProblemTime() {
        return problemTime;
    }

    public String getProblemUserIds() {
        return problemUserIds;
    }

    public String getRequestId() {
        return requestId;
    }

    public String getRoomId() {
        return roomId;
    }

    public void setPhoneModel(String phoneModel) {
        this.phoneModel = phoneModel;
    }

    public void setProblemDesc(String problemDesc) {
        this.problemDesc = problemDesc;
    }

    public void setProblemTime(String problemTime) {
        this.problemTime = problemTime;
    }

    public void setProblemUserIds(String problemUserIds) {
        this.problemUserIds = problemUserIds;
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }
}

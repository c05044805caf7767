/*
 * Holds one e-card record as plain serializable data: the card's id, name, icon, effect and count,
 * a title and a type, a wish message, the sendId/sendName and remoteId/remoteName pairs, a record
 * id, an openedFlag, and the creation and opening times as strings. The class has only getters and
 * setters and no validation. Every object field starts null and every number starts at zero until
 * a setter assigns it. No field depends on another, so callers must keep related values consistent
 * themselves.
 */
package com.melnovel.common.entity;

import java.io.Serializable;

/**
 * It implements Serializable without declaring serialVersionUID, so the JVM derives one from the
 * class shape. Adding, removing or retyping a field changes that id, and instances serialized
 * before the change then cannot be read back.
 */
public class EcardInfoEntity implements Serializable {
    /**
     * createdAt and openedAt are raw strings, and this class neither parses nor checks their
     * format.
     */
    private String createdAt;

    private String ecardEffect;
    private String ecardIcon;
    /**
     * The ids here are longs, so values beyond the int range fit. EcardMessage stores its userId
     * as an int, which matters when copying ids between the two.
     */
    private long ecardId;
    private String ecardName;
    private int ecardNum;
    private long id;

    private String openedAt;
    /**
     * openedFlag and openedAt are independent fields: setting one never updates the other, and
     * nothing here ties a flag value to a present timestamp.
     */
    private int openedFlag;
    private long remoteId;
    private String remoteName;
    private long sendId;

    private String sendName;
    private String title;
    private int type;

    private String wishMessage;

    public String getCreatedAt() {
        return createdAt;
    }

    public String getEcardEffect() {
        return ecardEffect;
    }

    public String getEcardIcon() {
        return ecardIcon;
    }

    public long getEcardId() {
        return ecardId;
    }

    public String getEcardName() {
        return ecardName;
    }

    public int getEcardNum() {
        return ecardNum;
    }

    public long getId() {
        return id;
    }

    public String getOpenedAt() {
        return openedAt;
    }

    public int getOpenedFlag() {
        return openedFlag;
    }

    public long getRemoteId() {
        return remoteId;
    }

    public String getRemoteName() {
        return remoteName;
    }

    public long getSendId() {
        return sendId;
    }

    public String getSendName() {
        return sendName;
    }

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }

    public String getWishMessage() {
        return wishMessage;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public void setEcardEffect(String ecardEffect) {
        this.ecardEffect = ecardEffect;
    }

    public void setEcardIcon(String ecardIcon) {
        this.ecardIcon = ecardIcon;
    }

    public void setEcardId(long ecardId) {
        this.ecardId = ecardId;
    }

    public void setEcardName(String ecardName) {
        this.ecardName = ecardName;
    }

    public void setEcardNum(int ecardNum) {
        this.ecardNum = ecardNum;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setOpenedAt(String openedAt) {
        this.openedAt = openedAt;
    }

    public void setOpenedFlag(int openedFlag) {
        this.openedFlag = openedFlag;
    }

    public void setRemoteId(long remoteId) {
        this.remoteId = remoteId;
    }

    public void setRemoteName(String remoteName) {
        this.remoteName = remoteName;
    }

    public void setSendId(long sendId) {
        this.sendId = sendId;
    }

    public void setSendName(String sendName) {
        this.sendName = sendName;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setWishMessage(String wishMessage) {
        this.wishMessage = wishMessage;
    }
}

/*
 * Serializable bean holding an inviter code, an invite registration URL and a boolean switch. The
 * switch is read through the isInviteUserSwitch getter form and is false until set; both strings
 * stay null until set.
 */
package com.melnovel.mine.entity;

import java.io.Serializable;

public class InviterInfoEntity implements Serializable {
    private String inviteRegUrl;
    private boolean inviteUserSwitch;
    private String inviterCode;

    public String getInviteRegUrl() {
        return inviteRegUrl;
    }

    public String getInviterCode() {
        return inviterCode;
    }

    public boolean isInviteUserSwitch() {
        return inviteUserSwitch;
    }

    public void setInviteRegUrl(String inviteRegUrl) {
        this.inviteRegUrl = inviteRegUrl;
    }

    public void setInviteUserSwitch(boolean inviteUserSwitch) {
        this.inviteUserSwitch = inviteUserSwitch;
    }

    public void setInviterCode(String inviterCode) {
        this.inviterCode = inviterCode;
    }
}

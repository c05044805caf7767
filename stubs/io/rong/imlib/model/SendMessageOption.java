package io.rong.imlib.model;

/** Stand-in for the IM send options: whether the message is sent to the receiver as a voip push. */
public class SendMessageOption {
    private boolean voIPPush;

    public boolean isVoIPPush() {
        return voIPPush;
    }

    public void setVoIPPush(boolean voIPPush) {
        this.voIPPush = voIPPush;
    }
}

package io.agora.rtc2;

/** Stand-in for the voice engine's connection: a channel and the local user id in it. */
public class RtcConnection {
    public String channelId;
    public int localUid;

    public RtcConnection(String channelId, int localUid) {
        this.channelId = channelId;
        this.localUid = localUid;
    }
}

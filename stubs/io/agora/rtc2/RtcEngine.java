/*
 * Role and channel change at once, and the handler callbacks follow later on the main thread;
 * calls that only affect audio do nothing and return 0.
 */
package io.agora.rtc2;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the voice engine (the served AAR is native only; a host that is not rebuilt): calls
 * succeed with no audio, and the engine reports on the main thread the callbacks a real engine would:
 * join success and connected, role changed, leave and disconnected.
 */
public class RtcEngine {
    private final IRtcEngineEventHandler handler;
    private final Handler main = new Handler(Looper.getMainLooper());
    private int role = Constants.CLIENT_ROLE_AUDIENCE;
    private String channel;
    private int nextStreamId = 1;
    private final java.util.Map<RtcConnection, IRtcEngineEventHandler> exHandlers = new java.util.HashMap<>();

    private RtcEngine(IRtcEngineEventHandler handler) {
        this.handler = handler;
    }

    public static synchronized RtcEngine create(Context context, String appId, IRtcEngineEventHandler handler) {
        return new RtcEngine(handler);
    }

    public int joinChannel(String token, String channelName, int uid, ChannelMediaOptions options) {
        channel = channelName;
        if (options != null && options.clientRoleType != null) setClientRole(options.clientRoleType);
        main.post(() -> {
            handler.onConnectionStateChanged(Constants.CONNECTION_STATE_CONNECTED, Constants.CONNECTION_CHANGED_JOIN_SUCCESS);
            // The uid is passed back as given, so a 0 stays 0, whereas the SDK assigns a uid when
            // asked for 0 and reports that.
            handler.onJoinChannelSuccess(channelName, uid, 0);
        });
        return 0;
    }

    public int leaveChannel() {
        if (channel == null) return 0;
        channel = null;
        main.post(() -> {
            handler.onLeaveChannel(new IRtcEngineEventHandler.RtcStats());
            handler.onConnectionStateChanged(Constants.CONNECTION_STATE_DISCONNECTED, Constants.CONNECTION_CHANGED_LEAVE_CHANNEL);
        });
        return 0;
    }

    /** The other channel of a connection (a cross-room PK): joins and leaves as the main one does. */
    public int joinChannelEx(String token, RtcConnection connection, ChannelMediaOptions options, IRtcEngineEventHandler exHandler) {
        main.post(() -> exHandler.onJoinChannelSuccess(connection.channelId, connection.localUid, 0));
        exHandlers.put(connection, exHandler);
        return 0;
    }

    public int leaveChannelEx(RtcConnection connection) {
        IRtcEngineEventHandler exHandler = exHandlers.remove(connection);
        if (exHandler != null) main.post(() -> exHandler.onLeaveChannel(new IRtcEngineEventHandler.RtcStats()));
        return 0;
    }

    public int updateChannelMediaOptionsEx(ChannelMediaOptions options, RtcConnection connection) {
        return exHandlers.containsKey(connection) ? 0 : -2;
    }

    public int enableLocalAudio(boolean enabled) {
        return 0;
    }

    public int playEffect(int soundId, String filePath, int loopCount, double pitch, double pan, double gain, boolean publish) {
        return 0;
    }

    public int stopAudioMixing() {
        return 0;
    }

    /** The id of the log upload request. */
    public String uploadLogFile() {
        return java.util.UUID.randomUUID().toString();
    }

    public int setClientRole(int newRole) {
        return setClientRole(newRole, new ClientRoleOptions());
    }

    public int setClientRole(int newRole, ClientRoleOptions options) {
        int oldRole = role;
        role = newRole;
        if (oldRole != newRole) main.post(() -> handler.onClientRoleChanged(oldRole, newRole, options));
        return 0;
    }

    public int renewToken(String token) {
        return 0;
    }

    public int updateChannelMediaOptions(ChannelMediaOptions options) {
        if (options != null && options.clientRoleType != null) setClientRole(options.clientRoleType);
        return 0;
    }

    public int enableAudioVolumeIndication(int interval, int smooth, boolean reportVad) {
        return 0;
    }

    public int enableAudioVolumeIndicationEx(int interval, int smooth, boolean reportVad, RtcConnection connection) {
        return exHandlers.containsKey(connection) ? 0 : -2;
    }

    public int adjustRecordingSignalVolume(int volume) {
        return 0;
    }

    public int adjustPlaybackSignalVolume(int volume) {
        return 0;
    }

    public int setAudioEffectPreset(int preset) {
        return 0;
    }

    public int createDataStream(boolean reliable, boolean ordered) {
        return nextStreamId++;
    }

    /**
     * Nothing is sent, so onStreamMessage never fires for other users.
     */
    public int sendStreamMessage(int streamId, byte[] message) {
        return 0;
    }

    /**
     * Does nothing here; the SDK's destroy releases the engine.
     */
    public static synchronized void destroy() {
    }
}

package io.agora.rtc2;

/** Stand-in for the voice engine's channel media options; unset values stay null. */
public class ChannelMediaOptions {
    public Boolean autoSubscribeVideo;
    public Boolean autoSubscribeAudio;
    public Boolean publishScreenCaptureVideo;
    public Boolean publishCameraTrack;
    public Boolean publishMicrophoneTrack;
    public Boolean enableAudioRecordingOrPlayout;
    public Integer publishMediaPlayerId;
    public Boolean publishMediaPlayerAudioTrack;
    public Integer clientRoleType;
    public String token;
}

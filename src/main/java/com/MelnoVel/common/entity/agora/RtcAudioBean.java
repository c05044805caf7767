/*
 * Carries either an audio playback position or a playback state. Each constructor sets one field
 * and leaves the other at zero.
 */
package com.melnovel.common.entity.agora;

/**
 * 音频播放位置与状态实体类
 */
public class RtcAudioBean {
    private long playingPosition;//正在播放的音频位置
    private int playingState;//正在播放的语音状态

    /**
     * An int argument selects the state constructor below, so pass a long such as 5L to set the
     * position.
     */
    public RtcAudioBean(long playingPosition) {
        this.playingPosition = playingPosition;
    }

    public RtcAudioBean(int playingState) {
        this.playingState = playingState;
    }

    public long getPlayingPosition() {
        return playingPosition;
    }

    public int getPlayingState() {
        return playingState;
    }

    public void setPlayingPosition(long playingPosition) {
        this.playingPosition = playingPosition;
    }

    public void setPlayingState(int playingState) {
        this.playingState = playingState;
    }

}

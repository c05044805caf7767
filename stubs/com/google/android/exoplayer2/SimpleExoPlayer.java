package com.google.android.exoplayer2;

import android.os.Handler;
import android.os.Looper;
import android.view.SurfaceView;
import android.view.TextureView;

import com.google.android.exoplayer2.source.LoopingMediaSource;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.video.VideoListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the video player (a plain stand-in: the served AAR is not available). It plays nothing:
 * a prepared source is reported ready, and once it plays it is reported ended at once, unless it loops
 * (a looping source stays ready). Events reach the listeners on the main thread; position and duration
 * stay 0 and there is no video format.
 */
public class SimpleExoPlayer implements Player {
    private final Handler main = new Handler(Looper.getMainLooper());
    private final List<Player.EventListener> listeners = new ArrayList<>();
    private final List<VideoListener> videoListeners = new ArrayList<>();
    private boolean playWhenReady;
    private int state = STATE_IDLE;
    private boolean looping;

    SimpleExoPlayer() {
    }

    public void addListener(Player.EventListener listener) {
        if (listener != null && !listeners.contains(listener)) listeners.add(listener);
    }

    public void removeListener(Player.EventListener listener) {
        listeners.remove(listener);
    }

    public void addVideoListener(VideoListener listener) {
        if (listener != null && !videoListeners.contains(listener)) videoListeners.add(listener);
    }

    public void removeVideoListener(VideoListener listener) {
        videoListeners.remove(listener);
    }

    public void setVideoTextureView(TextureView textureView) {
    }

    public void setVideoSurfaceView(SurfaceView surfaceView) {
    }

    public void setVolume(float volume) {
    }

    public Format getVideoFormat() {
        return null;
    }

    public long getCurrentPosition() {
        return 0;
    }

    public long getDuration() {
        return 0;
    }

    public boolean getPlayWhenReady() {
        return playWhenReady;
    }

    public void setPlayWhenReady(boolean playWhenReady) {
        if (this.playWhenReady == playWhenReady) return;
        this.playWhenReady = playWhenReady;
        report(state);
        endIfPlaying();
    }

    public void prepare(MediaSource mediaSource) {
        looping = mediaSource instanceof LoopingMediaSource;
        report(STATE_READY);
        endIfPlaying();
    }

    public void seekTo(long positionMs) {
        if (state == STATE_IDLE) return;
        report(STATE_READY);
        endIfPlaying();
    }

    public void release() {
        state = STATE_IDLE;
        listeners.clear();
        videoListeners.clear();
    }

    private void endIfPlaying() {
        if (state == STATE_READY && playWhenReady && !looping) report(STATE_ENDED);
    }

    private void report(int newState) {
        if (newState == STATE_IDLE) return;
        state = newState;
        boolean play = playWhenReady;
        main.post(() -> {
            for (Player.EventListener listener : new ArrayList<>(listeners)) {
                listener.onPlayerStateChanged(play, newState);
            }
        });
    }
}

/*
 * The state field changes at once, before observers hear of it on the main thread; open, track and
 * volume calls ignore their arguments and return 0.
 */
package io.agora.musiccontentcenter;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

import io.agora.mediaplayer.Constants.MediaPlayerReason;
import io.agora.mediaplayer.Constants.MediaPlayerState;
import io.agora.mediaplayer.IMediaPlayerObserver;

/**
 * Stand-in for the music player (a host that is not rebuilt): it plays no audio, and reports on the
 * main thread the states a real player passes through: opened, playing then completed (the song is
 * silent and empty), paused, stopped.
 */
public class IAgoraMusicPlayer {
    private static int nextId = 1;
    private final int mediaPlayerId = nextId++;
    private final List<IMediaPlayerObserver> observers = new ArrayList<>();
    private final Handler main = new Handler(Looper.getMainLooper());
    private MediaPlayerState state = MediaPlayerState.PLAYER_STATE_IDLE;

    public int getMediaPlayerId() {
        return mediaPlayerId;
    }

    public MediaPlayerState getState() {
        return state;
    }

    public int registerPlayerObserver(IMediaPlayerObserver observer) {
        observers.add(observer);
        return 0;
    }

    public int open(long songCode, long startPos) {
        report(MediaPlayerState.PLAYER_STATE_OPEN_COMPLETED);
        return 0;
    }

    public int play() {
        report(MediaPlayerState.PLAYER_STATE_PLAYING);
        // Completion follows play at once here, whereas the SDK's player reports it only when the
        // song ends.
        report(MediaPlayerState.PLAYER_STATE_PLAYBACK_COMPLETED);
        report(MediaPlayerState.PLAYER_STATE_PLAYBACK_ALL_LOOPS_COMPLETED);
        return 0;
    }

    public int pause() {
        report(MediaPlayerState.PLAYER_STATE_PAUSED);
        return 0;
    }

    public int resume() {
        report(MediaPlayerState.PLAYER_STATE_PLAYING);
        return 0;
    }

    public int stop() {
        report(MediaPlayerState.PLAYER_STATE_STOPPED);
        return 0;
    }

    public int selectAudioTrack(int index) {
        return 0;
    }

    public int adjustPlayoutVolume(int volume) {
        return 0;
    }

    public int adjustPublishSignalVolume(int volume) {
        return 0;
    }

    public int destroy() {
        observers.clear();
        return 0;
    }

    private void report(MediaPlayerState newState) {
        state = newState;
        main.post(() -> {
            for (IMediaPlayerObserver observer : new ArrayList<>(observers)) {
                observer.onPlayerStateChanged(newState, MediaPlayerReason.PLAYER_REASON_NONE);
            }
        });
    }
}

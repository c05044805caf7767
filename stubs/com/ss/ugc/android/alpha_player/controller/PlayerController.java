package com.ss.ugc.android.alpha_player.controller;

import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

import com.ss.ugc.android.alpha_player.PlayerAction;
import com.ss.ugc.android.alpha_player.PlayerMonitor;
import com.ss.ugc.android.alpha_player.model.DataSource;
import com.ss.ugc.android.alpha_player.model.ViewConfig;
import com.ss.ugc.android.alpha_player.player.IMediaPlayer;

/**
 * Stand-in for the alpha video player's controller (a plain stand-in: no video is decoded or drawn).
 * Each video handed to it is reported on the main thread as started, played (to the monitor) and
 * completed, so queued animations move on.
 */
public final class PlayerController implements AlphaPlayer {
    private final Handler main = new Handler(Looper.getMainLooper());
    private PlayerAction action;
    private PlayerMonitor monitor;
    private boolean released;

    private PlayerController() {
    }

    public static AlphaPlayer get(ViewConfig configuration, IMediaPlayer mediaPlayer) {
        return new PlayerController();
    }

    @Override
    public void setPlayerAction(PlayerAction action) {
        this.action = action;
    }

    @Override
    public void setMonitor(PlayerMonitor monitor) {
        this.monitor = monitor;
    }

    @Override
    public void setDataSource(DataSource source) {
        boolean valid = source.isValid();
        main.post(() -> {
            if (released) return;
            if (monitor != null) monitor.onPlayReport(valid, "alpha", 0, 0, valid ? "" : "data source is invalid");
            if (action != null && valid) {
                action.onStart();
                action.onComplete();
            }
        });
    }

    @Override
    public void attach(ViewGroup container) {
    }

    @Override
    public void detach(ViewGroup container) {
    }

    @Override
    public void reset() {
    }

    @Override
    public void stop() {
    }

    @Override
    public void release() {
        released = true;
    }
}

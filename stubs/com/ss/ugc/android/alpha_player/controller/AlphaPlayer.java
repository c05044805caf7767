package com.ss.ugc.android.alpha_player.controller;

import android.view.ViewGroup;

import com.ss.ugc.android.alpha_player.PlayerAction;
import com.ss.ugc.android.alpha_player.PlayerMonitor;
import com.ss.ugc.android.alpha_player.model.DataSource;

/** Stand-in for the alpha video player's controller interface. */
public interface AlphaPlayer {
    void setPlayerAction(PlayerAction action);

    void setMonitor(PlayerMonitor monitor);

    void setDataSource(DataSource source);

    void attach(ViewGroup container);

    void detach(ViewGroup container);

    void reset();

    void stop();

    void release();
}

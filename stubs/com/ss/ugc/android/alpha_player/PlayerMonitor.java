package com.ss.ugc.android.alpha_player;

/** Stand-in for the alpha video player's play report. */
public interface PlayerMonitor {
    void onPlayReport(boolean success, String playType, int playSource, int playFrom, String errorInfo);
}

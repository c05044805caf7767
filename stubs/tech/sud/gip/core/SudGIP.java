package tech.sud.gip.core;

import android.os.Handler;
import android.os.Looper;

/** Stand-in for the game SDK (a game host that is not rebuilt): the game service is not available. */
public final class SudGIP {
    private SudGIP() {
    }

    public static void getMGList(ISudListenerGetMGList listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onFailure(-1, "game service is not available"));
    }
}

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

    /** The game service is not available, so initialisation fails (on the main thread). */
    public static void initSDK(android.content.Context context, String appId, String appKey, boolean isTestEnv, ISudListenerInitSDK listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onFailure(-1, "game service is not available"));
    }

    /** Loads a game into the app; the game service is not available, so no game is loaded (null). */
    public static ISudFSTAPP loadMG(android.app.Activity activity, String userId, String roomId, String code, long mgId, String language, ISudFSMMG fsmMG) {
        return null;
    }
}

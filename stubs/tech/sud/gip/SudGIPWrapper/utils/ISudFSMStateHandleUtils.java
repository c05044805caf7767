package tech.sud.gip.SudGIPWrapper.utils;

import tech.sud.gip.core.ISudFSMStateHandle;

/** Stand-in for the game SDK wrapper helper that answers a game state as handled. */
public final class ISudFSMStateHandleUtils {
    private ISudFSMStateHandleUtils() {
    }

    public static void handleSuccess(ISudFSMStateHandle handle) {
        if (handle != null) handle.success("{\"ret_code\":0,\"ret_msg\":\"success\"}");
    }
}

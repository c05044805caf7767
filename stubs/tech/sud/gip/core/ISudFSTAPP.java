package tech.sud.gip.core;

import android.view.View;

/** Stand-in for the game SDK's handle of a loaded game: its view, the app states sent to it, its end. */
public interface ISudFSTAPP {
    View getGameView();

    boolean notifyStateChange(String state, String dataJson, ISudListenerNotifyStateChange listener);

    boolean destroyMG();
}

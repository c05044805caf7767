package tech.sud.gip.core;

/** Stand-in for the game SDK's answer to an app state sent to the game. */
public interface ISudListenerNotifyStateChange {
    void onSuccess(String dataJson);

    void onFailure(int errCode, String errMsg);
}

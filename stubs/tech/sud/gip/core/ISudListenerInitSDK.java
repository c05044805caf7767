package tech.sud.gip.core;

/** Stand-in for the game SDK's initialisation callback. */
public interface ISudListenerInitSDK {
    void onSuccess();

    void onFailure(int errCode, String errMsg);
}

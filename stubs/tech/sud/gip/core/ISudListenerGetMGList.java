package tech.sud.gip.core;

/** Stand-in for the game SDK's game list callback. */
public interface ISudListenerGetMGList {
    void onSuccess(String ret);

    void onFailure(int errCode, String errMsg);
}

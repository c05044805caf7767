package tech.sud.gip.core;

/** Stand-in for the game SDK's answer handle of a game state. */
public interface ISudFSMStateHandle {
    void success(String dataJson);

    void failure(String dataJson);
}

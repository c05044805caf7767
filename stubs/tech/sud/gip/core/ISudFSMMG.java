package tech.sud.gip.core;

/**
 * Stand-in for the game SDK's listener of a loaded game: the game asks for its view rectangle and its
 * configuration, and reports its own and its players' state changes.
 */
public interface ISudFSMMG {
    void onGetGameViewInfo(ISudFSMStateHandle handle, String dataJson);

    void onGetGameCfg(ISudFSMStateHandle handle, String dataJson);

    void onGameStateChange(ISudFSMStateHandle handle, String state, String dataJson);

    void onPlayerStateChange(ISudFSMStateHandle handle, String userId, String state, String dataJson);
}

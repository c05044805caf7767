package tech.sud.gip.SudGIPWrapper.state;

/** Stand-in for the game SDK wrapper's game state payloads the app reads. */
public class SudGIPMGState {
    public static class MGCommonPlayerPlaying {
        public boolean isPlaying;
    }

    public static class MGCommonPlayerReady {
        public boolean isReady;
    }

    public static class MGCommonPlayerIn {
        public boolean isIn;
    }

    public static class MGCommonGameCreateOrder {
        public String cmd;
        public String payload;
        public int value;
    }

    public static class MGCommonGameState {
        public int gameState;
    }

    public static class MGCommonGameUiCustomConfig {
    }

    public static class MGCommonSelfClickJoinBtn {
    }

    public static class MGCommonSelfHeadphone {
        public boolean isOn;
    }

    public static class MGCommonSelfMicrophone {
        public boolean isOn;
    }
}

package tech.sud.gip.SudGIPWrapper.model;

/** Stand-in for the game SDK wrapper's game view info: the rectangle the game may use. */
public class GameViewInfoModel {
    public GameViewRectModel view_game_rect = new GameViewRectModel();

    public static class GameViewRectModel {
        public int left;
        public int top;
        public int right;
        public int bottom;
    }
}

package tech.sud.gip.SudGIPWrapper.model;

/** Stand-in for the game SDK wrapper's game configuration: which parts of the game's own UI the app draws itself. */
public class GameConfigModel {
    public GameUi ui = new GameUi();

    public static class GameUi {
        public CustomItem join_btn = new CustomItem();
        public CustomItem lobby_players = new CustomItem();
    }

    /** custom: the app handles this part instead of the game. */
    public static class CustomItem {
        public boolean custom;
    }
}

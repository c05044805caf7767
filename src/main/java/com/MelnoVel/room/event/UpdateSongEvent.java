/*
 * Carries a selected-song count that PopKtvDialog receives from the event bus to relabel its
 * selected-songs tab.
 */
package com.melnovel.room.event;

public class UpdateSongEvent {

    public UpdateSongEvent(int songSize) {
        this.songSize = songSize;
    }

    private int songSize;

    public int getSongSize() {
        return songSize;
    }

    public void setSongSize(int songSize) {
        this.songSize = songSize;
    }
}

/*
 * Holds one song entry: a user id, a poster string, a numeric song code, and the singer and song
 * name, all stored and returned without checks.
 */
package com.melnovel.common.entity.RoomKv;

import java.io.Serializable;

public class SongInfoKtv implements Serializable {
    private int userId;
    private String poster;
    /**
     * songCode is a long while userId is an int, so a code above 2147483647 fits here but would
     * overflow if narrowed to int.
     */
    private long songCode;

    private String singer;
    private String songName;

    public String getPoster() {
        return poster;
    }

    public String getSinger() {
        return singer;
    }

    public long getSongCode() {
        return songCode;
    }

    public String getSongName() {
        return songName;
    }

    public int getUserId() {
        return userId;
    }

    public void setPoster(String poster) {
        this.poster = poster;
    }

    public void setSinger(String singer) {
        this.singer = singer;
    }

    public void setSongCode(long songCode) {
        this.songCode = songCode;
    }

    public void setSongName(String songName) {
        this.songName = songName;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }
}

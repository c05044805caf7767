/*
 * Describes one song row: lyric, cover and poster URLs, singer and user ids and names, and several
 * boolean flags. It implements MultiItemEntity from BaseRecyclerViewAdapterHelper, and getItemType
 * returns the same type field that getType and setType use. That one int therefore both stores the
 * kind of item and picks its row layout in a multi-item adapter. Being Serializable, it can be
 * passed whole in a Bundle or Intent extra.
 */
package com.melnovel.common.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;

public class NewSongEntity implements MultiItemEntity, Serializable {
    /**
     * Held as a String rather than a boolean, so an unset value is null, not false.
     */
    private String isCollect;
    private String lyricUrl;
    private String imgUrl;
    private String poster;
    private String singer;
    private String photo;
    /**
     * songCode and userId are long while singUserId is int, so an id above Integer.MAX_VALUE fits
     * only in the first two.
     */
    private long songCode;
    private int singUserId;
    private String singUserName;
    private long userId;
    private String userName;
    private String name;
    private String songName;
    private boolean isNewStar;
    private boolean isSupporter;
    /**
     * isSelected and choose are independent flags. Setting one through its setter never changes
     * the other.
     */
    private boolean isSelected;
    private boolean choose;
    private int type;

    public String getIsCollect() {
        return isCollect;
    }

    public void setIsCollect(String isCollect) {
        this.isCollect = isCollect;
    }

    public boolean isChoose() {
        return choose;
    }

    public void setChoose(boolean choose) {
        this.choose = choose;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Returns type, so an item left at the default 0 reports view type 0 to the adapter.
     */
    @Override
    public int getItemType() {
        return type;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public String getLyricUrl() {
        return lyricUrl;
    }

    public void setLyricUrl(String lyricUrl) {
        this.lyricUrl = lyricUrl;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getPoster() {
        return poster;
    }

    public void setPoster(String poster) {
        this.poster = poster;
    }

    public String getSinger() {
        return singer;
    }

    public void setSinger(String singer) {
        this.singer = singer;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public long getSongCode() {
        return songCode;
    }

    public void setSongCode(long songCode) {
        this.songCode = songCode;
    }

    public int getSingUserId() {
        return singUserId;
    }

    public void setSingUserId(int singUserId) {
        this.singUserId = singUserId;
    }

    public String getSingUserName() {
        return singUserName;
    }

    public void setSingUserName(String singUserName) {
        this.singUserName = singUserName;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSongName() {
        return songName;
    }

    public void setSongName(String songName) {
        this.songName = songName;
    }

    public boolean isNewStar() {
        return isNewStar;
    }

    public void setNewStar(boolean newStar) {
        isNewStar = newStar;
    }

    public boolean isSupporter() {
        return isSupporter;
    }

    public void setSupporter(boolean supporter) {
        isSupporter = supporter;
    }
}

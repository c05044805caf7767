/*
 * Room record that Android can pass between components as a Parcelable. writeToParcel flattens its
 * eighteen fields in one fixed order. Both the Parcel constructor (reached through CREATOR) and
 * readFromParcel read them back in that same order, so adding, removing or moving a field means
 * changing all three together. Wrapper Long fields go through writeValue/readValue, which carry a
 * type tag and can carry null; strings go through writeString/readString, which also keep null.
 */
package com.melnovel.mine.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class QueryMyRoomEntityJava implements Parcelable {
    /**
     * Ids and counts use the wrapper Long, so each can be null. Unboxing an unset one, as in long
     * x = getAnchorId(), throws NullPointerException.
     */
    private Long anchorId;
    private String announcement;
    private Long attentionCount;
    private String coverImage;
    private Long gameId;
    private String gameName;
    private String gameSecondIcon;
    private Long heat;
    private Long id;
    private String name;
    private Long newCount;
    private String rongChatroomId;
    private Long roomId;
    private String topicName;
    /**
     * isOpen is a nullable Long code rather than a boolean, and it takes the same
     * writeValue/readValue path as the other Long fields.
     */
    private Long isOpen;
    /**
     * Starts at -1, so an instance that never received a status reads -1 instead of the int
     * default 0.
     */
    private int coverImageStatus = -1;
    private String closeTimeStr;
    private int pwRoomType;

    /**
     * Leaves every wrapper and string null, coverImageStatus at -1 and pwRoomType at 0 until the
     * setters fill them.
     */
    public QueryMyRoomEntityJava() {
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written into the parcel.
        return 0;
    }

    public Long getAnchorId() {
        return this.anchorId;
    }

    public String getAnnouncement() {
        return this.announcement;
    }

    public Long getAttentionCount() {
        return this.attentionCount;
    }

    public String getCloseTimeStr() {
        return this.closeTimeStr;
    }

    public String getCoverImage() {
        return this.coverImage;
    }

    public int getCoverImageStatus() {
        return this.coverImageStatus;
    }

    /**
     * The accessor is spelled getGameID while the field is gameId, and getRoomID/setRoomID pair
     * with roomId the same way. JavaBeans-style introspection therefore sees properties named
     * gameID and roomID.
     */
    public Long getGameID() {
        return this.gameId;
    }

    public String getGameName() {
        return this.gameName;
    }

    public String getGameSecondIcon() {
        return this.gameSecondIcon;
    }

    public Long getHeat() {
        return this.heat;
    }

    public Long getId() {
        return this.id;
    }

    public Long getIsOpen() {
        return this.isOpen;
    }

    public String getName() {
        return this.name;
    }

    public Long getNewCount() {
        return this.newCount;
    }

    public int getPwRoomType() {
        return this.pwRoomType;
    }

    public String getRongChatroomId() {
        return this.rongChatroomId;
    }

    public Long getRoomID() {
        return this.roomId;
    }

    public String getTopicName() {
        return this.topicName;
    }

    /**
     * Refills an existing instance from a parcel. Its reads must follow the write order of
     * writeToParcel: eighteen values, from anchorId to pwRoomType.
     */
    public void readFromParcel(Parcel parcel) {
        this.anchorId = (Long) parcel.readValue(Long.class.getClassLoader());
        this.announcement = parcel.readString();
        this.attentionCount = (Long) parcel.readValue(Long.class.getClassLoader());
        this.coverImage = parcel.readString();
        this.gameId = (Long) parcel.readValue(Long.class.getClassLoader());
        this.gameName = parcel.readString();
        this.gameSecondIcon = parcel.readString();
        this.heat = (Long) parcel.readValue(Long.class.getClassLoader());
        this.id = (Long) parcel.readValue(Long.class.getClassLoader());
        this.name = parcel.readString();
        this.newCount = (Long) parcel.readValue(Long.class.getClassLoader());
        this.rongChatroomId = parcel.readString();
        this.roomId = (Long) parcel.readValue(Long.class.getClassLoader());
        this.topicName = parcel.readString();
        this.isOpen = (Long) parcel.readValue(Long.class.getClassLoader());
        // writeToParcel stores this value as a boxed Integer, so readValue yields an Integer that
        // unboxes into the int field.
        this.coverImageStatus = (Integer) parcel.readValue(Long.class.getClassLoader());
        this.closeTimeStr = parcel.readString();
        this.pwRoomType = (Integer) parcel.readValue(Integer.TYPE.getClassLoader());
    }

    public void setAnchorId(Long anchorId) {
        this.anchorId = anchorId;
    }

    public void setAnnouncement(String announcement) {
        this.announcement = announcement;
    }

    public void setAttentionCount(Long attentionCount) {
        this.attentionCount = attentionCount;
    }

    public void setCloseTimeStr(String closeTimeStr) {
        this.closeTimeStr = closeTimeStr;
    }

    public void setCoverImage(String coverImage) {
        this.coverImage = coverImage;
    }

    public void setCoverImageStatus(int coverImageStatus) {
        this.coverImageStatus = coverImageStatus;
    }

    public void setGameID(Long gameId) {
        this.gameId = gameId;
    }

    public void setGameName(String gameName) {
        this.gameName = gameName;
    }

    public void setGameSecondIcon(String gameSecondIcon) {
        this.gameSecondIcon = gameSecondIcon;
    }

    public void setHeat(Long heat) {
        this.heat = heat;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setIsOpen(Long isOpen) {
        this.isOpen = isOpen;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNewCount(Long newCount) {
        this.newCount = newCount;
    }

    public void setPwRoomType(int pwRoomType) {
        this.pwRoomType = pwRoomType;
    }

    public void setRongChatroomId(String rongChatroomId) {
        this.rongChatroomId = rongChatroomId;
    }

    public void setRoomID(Long roomId) {
        this.roomId = roomId;
    }

    public void setTopicName(String topicName) {
        this.topicName = topicName;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int flags) {
        // This sequence defines the parcel layout. A reader that departs from it shifts every
        // later value onto the wrong field, or onto a cast of the wrong type.
        parcel.writeValue(this.anchorId);
        parcel.writeString(this.announcement);
        parcel.writeValue(this.attentionCount);
        parcel.writeString(this.coverImage);
        parcel.writeValue(this.gameId);
        parcel.writeString(this.gameName);
        parcel.writeString(this.gameSecondIcon);
        parcel.writeValue(this.heat);
        parcel.writeValue(this.id);
        parcel.writeString(this.name);
        parcel.writeValue(this.newCount);
        parcel.writeString(this.rongChatroomId);
        parcel.writeValue(this.roomId);
        parcel.writeString(this.topicName);
        parcel.writeValue(this.isOpen);
        // Boxing lets the int go through writeValue like the Long fields. The readers cast the
        // result back to Integer and unbox it.
        parcel.writeValue(Integer.valueOf(this.coverImageStatus));
        parcel.writeString(this.closeTimeStr);
        parcel.writeValue(Integer.valueOf(this.pwRoomType));
    }

    /**
     * Mirrors writeToParcel's order and builds a new object. readFromParcel, by contrast, refills
     * an existing one.
     */
    protected QueryMyRoomEntityJava(Parcel parcel) {
        this.anchorId = (Long) parcel.readValue(Long.class.getClassLoader());
        this.announcement = parcel.readString();
        this.attentionCount = (Long) parcel.readValue(Long.class.getClassLoader());
        this.coverImage = parcel.readString();
        this.gameId = (Long) parcel.readValue(Long.class.getClassLoader());
        this.gameName = parcel.readString();
        this.gameSecondIcon = parcel.readString();
        this.heat = (Long) parcel.readValue(Long.class.getClassLoader());
        this.id = (Long) parcel.readValue(Long.class.getClassLoader());
        this.name = parcel.readString();
        this.newCount = (Long) parcel.readValue(Long.class.getClassLoader());
        this.rongChatroomId = parcel.readString();
        this.roomId = (Long) parcel.readValue(Long.class.getClassLoader());
        this.topicName = parcel.readString();
        this.isOpen = (Long) parcel.readValue(Long.class.getClassLoader());
        this.coverImageStatus = (Integer) parcel.readValue(Integer.TYPE.getClassLoader());
        this.closeTimeStr = parcel.readString();
        this.pwRoomType = (Integer) parcel.readValue(Integer.TYPE.getClassLoader());
    }

    /**
     * Parcelable requires a public static field with exactly this name. Android looks it up by
     * reflection to rebuild instances, so renaming or removing it breaks unparcelling.
     */
    public static final Creator<QueryMyRoomEntityJava> CREATOR = new Creator<QueryMyRoomEntityJava>() {
        @Override // android.os.Parcelable.Creator
        public QueryMyRoomEntityJava createFromParcel(Parcel parcel) {
            return new QueryMyRoomEntityJava(parcel);
        }

        @Override // android.os.Parcelable.Creator
        public QueryMyRoomEntityJava[] newArray(int size) {
            // Returns an array of the requested size with every slot null, for parcelled arrays of
            // this type.
            return new QueryMyRoomEntityJava[size];
        }
    };
}

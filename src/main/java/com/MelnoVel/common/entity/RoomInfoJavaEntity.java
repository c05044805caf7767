/*
 * Holds the data for one room as a Java-serializable bean: anchor and room identity, game fields,
 * counters such as heat and online count, display strings, and a list of nested UserInfo entries.
 * Every field is private, with a getter and setter that read or assign it directly, with no
 * validation or copying. Implementing Serializable lets instances, including their UserInfo list,
 * go through Java object serialization, which is why the nested class implements it too. Boxed
 * fields can be null, while primitive ones default to 0.
 */
package com.melnovel.common.entity;

import java.io.Serializable;
import java.util.List;

public class RoomInfoJavaEntity implements Serializable {

    /**
     * Primitive numeric fields read as 0 when never set, so 0 cannot be told apart from absent.
     * Only isPk and showOnlineCount can hold null.
     */
    private long anchorId;
    private String anchorName;
    private long attentionCount;
    private int beastsFlag;
    private String coverImage;
    private long gameId;
    private String gameName;
    private String gameSecondIcon;
    private int gameSecondId;
    private String gameSecondName;
    private int gameType;
    private long heat;
    /**
     * Boxed, so it can hold null, unlike isRoomPk just below, which is primitive.
     */
    private Integer isPk;
    private int isRoomPk;
    private String name;
    private long newCount;
    private long onlineCount;
    private int redPacketExists;
    private String relationName;
    private String rongChatroomId;
    private String roomBorder;
    private long roomId;
    private Boolean showOnlineCount;
    private String sooFunGameId;
    private String sooFunGameName;
    private String sudGameId;
    private String sudGameName;
    private String textStr;
    private String topicName;
    private String typeName;
    /**
     * Its elements must be serializable for the whole room object to serialize.
     */
    private List<UserInfo> userInfos;

    public long getAnchorId() {
        return this.anchorId;
    }

    public String getAnchorName() {
        return this.anchorName;
    }

    public long getAttentionCount() {
        return this.attentionCount;
    }

    public int getBeastsFlag() {
        return this.beastsFlag;
    }

    public String getCoverImage() {
        return this.coverImage;
    }

    public long getGameId() {
        return this.gameId;
    }

    public String getGameName() {
        return this.gameName;
    }

    public String getGameSecondIcon() {
        return this.gameSecondIcon;
    }

    public int getGameSecondId() {
        return this.gameSecondId;
    }

    public String getGameSecondName() {
        return this.gameSecondName;
    }

    public int getGameType() {
        return this.gameType;
    }

    public long getHeat() {
        return this.heat;
    }

    /**
     * May return null, so unboxing the result into an int without a check throws
     * NullPointerException.
     */
    public Integer getIsPk() {
        return this.isPk;
    }

    /**
     * Boxes the primitive field, so this never returns null even though the return type allows it.
     */
    public Integer getIsRoomPk() {
        return this.isRoomPk;
    }

    public String getName() {
        return this.name;
    }

    public long getNewCount() {
        return this.newCount;
    }

    public long getOnlineCount() {
        return this.onlineCount;
    }

    public int getRedPacketExists() {
        return this.redPacketExists;
    }

    public String getRelationName() {
        return this.relationName;
    }

    public String getRongChatroomId() {
        return this.rongChatroomId;
    }

    public String getRoomBorder() {
        return this.roomBorder;
    }

    public long getRoomId() {
        return this.roomId;
    }

    /**
     * May return null, meaning neither true nor false; unboxing it directly into a boolean throws
     * NullPointerException.
     */
    public Boolean getShowOnlineCount() {
        return this.showOnlineCount;
    }

    public String getSooFunGameId() {
        return this.sooFunGameId;
    }

    public String getSooFunGameName() {
        return this.sooFunGameName;
    }

    public String getSudGameId() {
        return this.sudGameId;
    }

    public String getSudGameName() {
        return this.sudGameName;
    }

    public String getTextStr() {
        return this.textStr;
    }

    public String getTopicName() {
        return this.topicName;
    }

    public String getTypeName() {
        return this.typeName;
    }

    /**
     * Returns the stored list itself, not a copy, so changes made through it are seen by this
     * object.
     */
    public List<UserInfo> getUserInfos() {
        return this.userInfos;
    }

    public void setAnchorId(long anchorId) {
        this.anchorId = anchorId;
    }

    public void setAnchorName(String anchorName) {
        this.anchorName = anchorName;
    }

    public void setAttentionCount(long attentionCount) {
        this.attentionCount = attentionCount;
    }

    public void setBeastsFlag(int beastsFlag) {
        this.beastsFlag = beastsFlag;
    }

    public void setCoverImage(String coverImage) {
        this.coverImage = coverImage;
    }

    public void setGameId(long gameId) {
        this.gameId = gameId;
    }

    public void setGameName(String gameName) {
        this.gameName = gameName;
    }

    public void setGameSecondIcon(String gameSecondIcon) {
        this.gameSecondIcon = gameSecondIcon;
    }

    public void setGameSecondId(int gameSecondId) {
        this.gameSecondId = gameSecondId;
    }

    public void setGameSecondName(String gameSecondName) {
        this.gameSecondName = gameSecondName;
    }

    public void setGameType(int gameType) {
        this.gameType = gameType;
    }

    public void setHeat(long heat) {
        this.heat = heat;
    }

    public void setIsPk(Integer isPk) {
        this.isPk = isPk;
    }

    /**
     * The argument is unboxed into the primitive field, so passing null throws
     * NullPointerException, whereas setIsPk stores null as is.
     */
    public void setIsRoomPk(Integer isRoomPk) {
        this.isRoomPk = isRoomPk;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNewCount(long newCount) {
        this.newCount = newCount;
    }

    public void setOnlineCount(long onlineCount) {
        this.onlineCount = onlineCount;
    }

    public void setRedPacketExists(int redPacketExists) {
        this.redPacketExists = redPacketExists;
    }

    public void setRelationName(String relationName) {
        this.relationName = relationName;
    }

    public void setRongChatroomId(String rongChatroomId) {
        this.rongChatroomId = rongChatroomId;
    }

    public void setRoomBorder(String roomBorder) {
        this.roomBorder = roomBorder;
    }

    public void setRoomId(long roomId) {
        this.roomId = roomId;
    }

    public void setShowOnlineCount(Boolean showOnlineCount) {
        this.showOnlineCount = showOnlineCount;
    }

    public void setSooFunGameId(String sooFunGameId) {
        this.sooFunGameId = sooFunGameId;
    }

    public void setSooFunGameName(String sooFunGameName) {
        this.sooFunGameName = sooFunGameName;
    }

    public void setSudGameId(String sudGameId) {
        this.sudGameId = sudGameId;
    }

    public void setSudGameName(String sudGameName) {
        this.sudGameName = sudGameName;
    }

    public void setTextStr(String textStr) {
        this.textStr = textStr;
    }

    public void setTopicName(String topicName) {
        this.topicName = topicName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    /**
     * Keeps the caller's list by reference; later changes the caller makes to that list show up
     * here too.
     */
    public void setUserInfos(List<UserInfo> userInfos) {
        this.userInfos = userInfos;
    }
    /**
     * Static nested class, so instances hold no reference to the enclosing room and serialize on
     * their own. It implements Serializable because the outer class holds a List of these. Being
     * package-private, it can be named only from within this package.
     */
    static class UserInfo implements Serializable {
        private long age;
        private String avatarDecoration;
        /**
         * Stored as a long, like age and userId.
         */
        private long gender;
        private String photo;
        private long userId;

        public long getAge() {
            return this.age;
        }

        public String getAvatarDecoration() {
            return this.avatarDecoration;
        }

        public long getGender() {
            return this.gender;
        }

        public String getPhoto() {
            return this.photo;
        }

        public long getUserId() {
            return this.userId;
        }

        public void setAge(long age) {
            this.age = age;
        }

        public void setAvatarDecoration(String avatarDecoration) {
            this.avatarDecoration = avatarDecoration;
        }

        public void setGender(long gender) {
            this.gender = gender;
        }

        public void setPhoto(String photo) {
            this.photo = photo;
        }

        public void setUserId(long userId) {
            this.userId = userId;
        }

    }

}

/*
 * Room collaborator record: ids for the row, the room and the user, int status and type codes, an
 * int shareRatio, and a nested CollaboratorUserBaseVO carrying that user's profile and daily
 * figures. Unlike the other entity classes here, it implements neither Serializable nor
 * Parcelable. Its state changes only through plain setters.
 */
package com.melnovel.mine.entity;

import java.math.BigDecimal;

public class QueryRoomCollaboratorEntity {

    private int id;
    private int roomId;
    /**
     * Stored as an int, so it holds whole numbers only; the class fixes no scale for it.
     */
    private int shareRatio;
    private int status;
    private int type;
    /**
     * A userId also exists inside collaboratorUserBaseVO. The two are independent fields, and
     * nothing here keeps them equal.
     */
    private int userId;
    /**
     * Null until set, and the getter returns it as is. Callers that dereference it must handle
     * null.
     */
    private CollaboratorUserBaseVO collaboratorUserBaseVO;

    public CollaboratorUserBaseVO getCollaboratorUserBaseVO() {
        return collaboratorUserBaseVO;
    }

    public int getId() {
        return id;
    }

    public int getRoomId() {
        return roomId;
    }

    public int getShareRatio() {
        return shareRatio;
    }

    public int getStatus() {
        return status;
    }

    public int getType() {
        return type;
    }

    public int getUserId() {
        return userId;
    }

    public void setCollaboratorUserBaseVO(CollaboratorUserBaseVO collaboratorUserBaseVO) {
        this.collaboratorUserBaseVO = collaboratorUserBaseVO;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setRoomId(int roomId) {
        this.roomId = roomId;
    }

    public void setShareRatio(int shareRatio) {
        this.shareRatio = shareRatio;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    /**
     * This is a non-static inner class, so each instance holds a reference to an enclosing
     * QueryRoomCollaboratorEntity. In Java source it can only be created through one, as in
     * outer.new CollaboratorUserBaseVO().
     */
    public class CollaboratorUserBaseVO {
        private String avatarDecoration;
        private String expiredTime;
        private int gender;
        /**
         * goodsLevel and hotValue are strings, not numbers, so any numeric use needs parsing by
         * the caller.
         */
        private String goodsLevel;
        private String hotValue;
        private String name;
        private String photo;
        /**
         * A BigDecimal keeps exact decimal digits for this amount; it is null until set.
         */
        private BigDecimal todayEarnings;
        /**
         * An int with no unit fixed by this class.
         */
        private int todayPresidedTime;
        private int userId;

        public String getAvatarDecoration() {
            return avatarDecoration;
        }

        public String getExpiredTime() {
            return expiredTime;
        }

        public int getGender() {
            return gender;
        }

        public String getGoodsLevel() {
            return goodsLevel;
        }

        public String getHotValue() {
            return hotValue;
        }

        public String getName() {
            return name;
        }

        public String getPhoto() {
            return photo;
        }

        public BigDecimal getTodayEarnings() {
            return todayEarnings;
        }

        public int getTodayPresidedTime() {
            return todayPresidedTime;
        }

        public int getUserId() {
            return userId;
        }

        public void setAvatarDecoration(String avatarDecoration) {
            this.avatarDecoration = avatarDecoration;
        }

        public void setExpiredTime(String expiredTime) {
            this.expiredTime = expiredTime;
        }

        public void setGender(int gender) {
            this.gender = gender;
        }

        public void setGoodsLevel(String goodsLevel) {
            this.goodsLevel = goodsLevel;
        }

        public void setHotValue(String hotValue) {
            this.hotValue = hotValue;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setPhoto(String photo) {
            this.photo = photo;
        }

        public void setTodayEarnings(BigDecimal todayEarnings) {
            this.todayEarnings = todayEarnings;
        }

        public void setTodayPresidedTime(int todayPresidedTime) {
            this.todayPresidedTime = todayPresidedTime;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }
    }
}

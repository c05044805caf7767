/*
 * Serializable holder for a list of FollowUserRoomVOList items, a list of RoomInfoJavaEntity items
 * and one boolean flag, read and set through plain accessors with no checks. Java serialization of
 * it succeeds only if the list elements are serializable too.
 */
package com.melnovel.common.entity;

import java.io.Serializable;
import java.util.List;

public class NewHomeRoomEntity implements Serializable {
    private List<FollowUserRoomVOList> followUserList;
    private boolean roomBool;
    private List<RoomInfoJavaEntity> roomVOList;

    public List<FollowUserRoomVOList> getFollowUserList() {
        return followUserList;
    }

    public void setFollowUserList(List<FollowUserRoomVOList> followUserList) {
        this.followUserList = followUserList;
    }

    public boolean getRoomBool() {
        return roomBool;
    }

    public void setRoomBool(boolean roomBool) {
        this.roomBool = roomBool;
    }

    public List<RoomInfoJavaEntity> getRoomVOList() {
        return roomVOList;
    }

    public void setRoomVOList(List<RoomInfoJavaEntity> roomVOList) {
        this.roomVOList = roomVOList;
    }
}

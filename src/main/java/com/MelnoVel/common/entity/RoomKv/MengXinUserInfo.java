/*
 * Holds a user's name and avatar string as a serializable pair. Both start null and are stored
 * exactly as passed, with no trimming or validation.
 */
package com.melnovel.common.entity.RoomKv;

import java.io.Serializable;

public class MengXinUserInfo implements Serializable {
    //用户名字
    private String userName;
    //头像
    private String userHeader;

    public String getUserHeader() {
        return userHeader;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserHeader(String userHeader) {
        this.userHeader = userHeader;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}

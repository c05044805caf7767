package io.rong.imlib.model;

import android.os.Parcelable;

/**
 * Stand-in for the IM message content base: a content encodes itself to bytes (encode()) and is built
 * back from them by its byte[] constructor, and is Parcelable through its own code. It may carry an
 * extra string and the sender's user info.
 */
public abstract class MessageContent implements Parcelable {
    private String extra;
    private UserInfo userInfo;
    private boolean destruct;

    public abstract byte[] encode();

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public UserInfo getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
    }

    public boolean isDestruct() {
        return destruct;
    }

    public void setDestruct(boolean destruct) {
        this.destruct = destruct;
    }

    @Override
    public int describeContents() {
        return 0;
    }
}

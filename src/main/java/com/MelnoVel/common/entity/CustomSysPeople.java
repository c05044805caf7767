/*
 * Defines a custom chat message whose only payload is a user id, tagged with flag 0, so it carries
 * no ISPERSISTED or ISCOUNTED bit. obtain sets the id and encode writes it as UTF-8 JSON under
 * "userId". The byte-array constructor reads that key back, while the Parcel path copies the extra
 * string first and the id second. The content field belongs to neither path and is reached only
 * through its getter and setter.
 */
package com.melnovel.common.entity;

import android.annotation.SuppressLint;
import android.os.Parcel;
import android.os.Parcelable;

import io.rong.common.ParcelUtils;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

@MessageTag(flag = 0, value = "app:custom_sign_relation")
@SuppressLint("ParcelCreator")
public class CustomSysPeople extends MessageContent {

    private static final String TAG = "refreshUserInfo";

    private String userId;

    private String content;

    /**
     * Private, so outside callers create instances through obtain or one of the two decoding
     * constructors.
     */
    private CustomSysPeople() {
    }


    public static CustomSysPeople obtain(String userId) {
        CustomSysPeople rongTestMessage = new CustomSysPeople();
        rongTestMessage.userId = userId;
        return rongTestMessage;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public byte[] encode() {
        JSONObject jsonObj = new JSONObject();
        try {
            jsonObj.put("userId", userId);
        } catch (JSONException e) {
            e.printStackTrace();
            // A null return means no payload could be built, and callers must check for it.
            return null;
        }

        try {
            return jsonObj.toString().getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return null;
    }

    public String getContent() {
        return content;
    }

    public String getUserId() {
        return userId;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The extra string goes before userId, and the Parcel constructor depends on this order.
        ParcelUtils.writeToParcel(dest, getExtra());
        ParcelUtils.writeToParcel(dest, userId);
    }

    public CustomSysPeople(Parcel in) {
        setExtra(ParcelUtils.readFromParcel(in));
        setUserId(ParcelUtils.readFromParcel(in));
    }

    public CustomSysPeople(byte[] data) {
        // With null input the message keeps a null userId.
        if (data == null) {
            return;
        }
        try {
            String jsonStr = new String(data, "UTF-8");

            JSONObject jsonObj = new JSONObject(jsonStr);
            // A payload without "userId" makes getString throw. The exception is printed and the
            // id stays null, so the constructor does not fail and still returns a message with no
            // user id.
            setUserId(jsonObj.getString("userId"));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static final Parcelable.Creator<CustomSysPeople> CREATOR = new Parcelable.Creator<CustomSysPeople>() {

        @Override
        public CustomSysPeople createFromParcel(Parcel source) {
            return new CustomSysPeople(source);
        }

        @Override
        public CustomSysPeople[] newArray(int size) {
            return new CustomSysPeople[size];
        }
    };
}

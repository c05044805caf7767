/*
 * Defines a Rong IM custom message, registered under the tag app:custom_sign_relation, whose
 * payload is a single user id. The obtain factory builds an outgoing instance, encode turns it
 * into UTF-8 JSON bytes, and the byte[] constructor rebuilds an instance from those bytes on the
 * receiving side. writeToParcel and the Parcel constructor carry the SDK extra field and the user
 * id across processes, and both must keep the same order. The content field has accessors but is
 * neither encoded nor parcelled.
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

@MessageTag(value = "app:custom_sign_relation", flag = 0)
@SuppressLint("ParcelCreator")
public class RefreshUserInfo extends MessageContent {
    private static final String TAG = "refreshUserInfo";
    private String content; //消息内容
    private String userId; //用户Id

    private RefreshUserInfo() {

    }

    /**
     * Factory for outgoing messages; only userId is set, so content stays null.
     */
    public static RefreshUserInfo obtain(String userId) {
        RefreshUserInfo refreshUserInfo = new RefreshUserInfo();
        refreshUserInfo.userId = userId;
        return refreshUserInfo;
    }

    /**
     * Produces JSON such as {"userId":"42"}. A null userId removes the key, because put with a
     * null value deletes it, so the result is {}. Returns null if encoding fails.
     */
    @Override
    public byte[] encode() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userId", userId);

            try {
                return jsonObject.toString().getBytes("UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        } catch (JSONException e) {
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

    public static final Parcelable.Creator<RefreshUserInfo> CREATOR = new Parcelable.Creator<RefreshUserInfo>() {
        @Override
        public RefreshUserInfo createFromParcel(Parcel source) {
            return new RefreshUserInfo(source);
        }

        @Override
        public RefreshUserInfo[] newArray(int size) {
            return new RefreshUserInfo[size];
        }
    };


    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes extra first, then userId. The Parcel constructor reads in this same order, so a new
     * field has to go at the same position in both.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ParcelUtils.writeToParcel(dest, getExtra() );
        ParcelUtils.writeToParcel(dest, userId);
    }

    public RefreshUserInfo(Parcel in) {
        setExtra(ParcelUtils.readFromParcel(in));
        setUserId(ParcelUtils.readFromParcel(in));
    }

    /**
     * Null data leaves userId null. getString throws when the key is missing, and that exception
     * is caught, so a {} payload also leaves userId null. A numeric value such as 42 is read back
     * as the string "42".
     */
    public RefreshUserInfo (byte[] data) {
        if (data == null)
        {
            return;
        }
        try
        {
            String jsonStr = new String(data, "UTF-8");

            JSONObject jsonObject = new JSONObject(jsonStr);
            setUserId(jsonObject.getString("userId"));


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}

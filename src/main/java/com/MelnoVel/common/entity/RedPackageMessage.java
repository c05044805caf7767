/*
 * Carries one RongIM custom message under "app:custom_sys_red_envelope", with a business id,
 * family name, title, content, sender id, name and head, and a remote name. It can be built with
 * obtain or with setters. encode turns it into UTF-8 JSON and the byte[] constructor turns it
 * back. writeToParcel and the Parcel constructor move it between Android components through
 * CREATOR. Each of the eight fields goes through both paths, and the parcel also carries the
 * inherited extra value, which the JSON leaves out.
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

/**
 * flag 3 equals MessageTag.ISCOUNTED in RongIM, so these messages are both persisted and counted
 * as unread, unlike flag 0 on MainNoticeMsgType.
 */
@MessageTag(flag = 3, value = "app:custom_sys_red_envelope")
@SuppressLint("ParcelCreator")
public class RedPackageMessage extends MessageContent {
    private String familyName;
    private String title;
    private String content;
    private int userId;
    private String userName;
    private String userHead;
    private int businessId;
    private String remoteName;

    public RedPackageMessage() {

    }

    /**
     * Reads extra first, then the eight fields in the exact order and types writeToParcel writes
     * them. readIntFromParcel must meet each written int and readFromParcel each written string,
     * and swapping any pair shifts every later field.
     */
    public RedPackageMessage(Parcel in) {
        setExtra(ParcelUtils.readFromParcel(in));

        setBusinessId(ParcelUtils.readIntFromParcel(in));
        setFamilyName(ParcelUtils.readFromParcel(in));
        setTitle(ParcelUtils.readFromParcel(in));
        setContent(ParcelUtils.readFromParcel(in));
        setUserId(ParcelUtils.readIntFromParcel(in));
        setUserName(ParcelUtils.readFromParcel(in));
        setUserHead(ParcelUtils.readFromParcel(in));
        setRemoteName(ParcelUtils.readFromParcel(in));

    }


    /**
     * Assigns fields directly, which matches the setters since they only store the value. extra is
     * left unset here.
     */
    public static RedPackageMessage obtain(int businessId, String familyName, String title, String content, int userId, String userName, String userHead, String remoteName) {
        RedPackageMessage model = new RedPackageMessage();
        model.businessId = businessId;
        model.familyName = familyName;
         model.title =title;
        model.content = content;
        model.userId = userId;
        model.userName = userName;
        model.userHead = userHead;
        model.remoteName = remoteName;
        return model;
    }

    public int getBusinessId() {
        return businessId;
    }

    public void setBusinessId(int businessId) {
        this.businessId = businessId;
    }

    public String getFamilyName() {
        return familyName;
    }

    public void setFamilyName(String familyName) {
        this.familyName = familyName;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;

    }

    public String getUserHead() {
        return userHead;
    }

    public void setUserHead(String userHead) {
        this.userHead = userHead;
    }

    public String getRemoteName() {
        return remoteName;
    }

    public void setRemoteName(String remoteName) {
        this.remoteName = remoteName;
    }

    /**
     * Decodes the JSON from encode(). The int keys are required: getInt throws on a missing one,
     * and the fields after it keep their defaults. A missing string key leaves that field null.
     * Null data leaves all fields
     * at their defaults. extra is not part of the JSON.
     */
    public RedPackageMessage(byte[] data) {
        if (data == null) {
            return;
        }

        String jsonStr = null;

        try {
            jsonStr = new String(data, "UTF-8");
            JSONObject jsonObj = new JSONObject(jsonStr);
            // businessId is read first, so a payload without it decodes nothing: businessId stays
            // 0 and every string stays null.
            setBusinessId(jsonObj.getInt("businessId"));
            setFamilyName(jsonObj.optString("familyName", null));
            setTitle(jsonObj.optString("title", null));
            setContent(jsonObj.optString("content", null));
            // For example, a payload missing only "userId" yields businessId, familyName, title
            // and content, while userName, userHead and remoteName stay null.
            setUserId(jsonObj.getInt("userId"));
            setUserName(jsonObj.optString("userName", null));
             setUserHead(jsonObj.optString("userHead", null));
            setRemoteName(jsonObj.optString("remoteName", null));
        } catch (Exception e) {
            // The trace is only printed, not passed to LogUtils. The caller still gets the object
            // with whatever was decoded before the failure.
            e.printStackTrace();
        }
    }

    /**
     * Returns UTF-8 JSON, or null if building it fails. Android's JSONObject.put drops keys whose
     * value is null. For example, a null title means the decoder leaves title null and still
     * reads content, userId and the later fields.
     */
    @Override
    public byte[] encode() {
        JSONObject jsonObj = new JSONObject();
        try {
            // Both int fields are always written, so output from this method has every key the
            // decoder reads with getInt.
            jsonObj.put("businessId", businessId);
            jsonObj.put("familyName", familyName);
            jsonObj.put("title", title);
            jsonObj.put("content", content);
            jsonObj.put("userId", userId);
            jsonObj.put("userName", userName);
             jsonObj.put("userHead", userHead);
            jsonObj.put("remoteName", remoteName);
            try {
                return jsonObj.toString().getBytes("UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }


    public static final Parcelable.Creator<RedPackageMessage> CREATOR = new Parcelable.Creator<RedPackageMessage>() {

        @Override
        public RedPackageMessage createFromParcel(Parcel source) {
            // Android calls this to rebuild instances, and it goes through the public Parcel
            // constructor.
            return new RedPackageMessage(source);
        }

        @Override
        public RedPackageMessage[] newArray(int size) {
            return new RedPackageMessage[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // extra goes first because the Parcel constructor reads it first. It is the one value here
        // that encode does not write.
        ParcelUtils.writeToParcel(dest, getExtra());

        // The ParcelUtils overloads pick an int or a string write by argument type. The reader
        // calls readIntFromParcel at the same two positions, businessId and userId.
        ParcelUtils.writeToParcel(dest, businessId);
        ParcelUtils.writeToParcel(dest, familyName);
        ParcelUtils.writeToParcel(dest, title);
        ParcelUtils.writeToParcel(dest, content);
        ParcelUtils.writeToParcel(dest, userId);
        ParcelUtils.writeToParcel(dest, userName);
       ParcelUtils.writeToParcel(dest, userHead);
        ParcelUtils.writeToParcel(dest, remoteName);
    }
}

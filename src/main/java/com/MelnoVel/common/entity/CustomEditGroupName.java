/*
 * Defines a custom chat message that carries a group's id, its new name and a portrait URI, tagged
 * with flag 0, so it has neither the ISPERSISTED nor the ISCOUNTED bit. obtain builds an instance,
 * encode turns the three fields into UTF-8 JSON bytes, and the byte-array constructor rebuilds
 * them from those bytes. For passing between Android components, writeToParcel and the Parcel
 * constructor copy the extra string and then the three fields in one fixed order. The content
 * field takes part in neither path and changes only through its setter.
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
 * Description:修改群名字自定义消息
 */
@MessageTag(flag = 0, value = "app:custom_edit_group_name")
@SuppressLint("ParcelCreator")
public class CustomEditGroupName extends MessageContent {

    private static final String TAG = "editGroupName";

    private String groupId;

    private String groupName;

    private String portraitUri;

    private String content;

    /**
     * Private, so instances come only from obtain, the Parcel constructor or the byte-array
     * constructor.
     */
    private CustomEditGroupName() {
    }


    public static CustomEditGroupName obtain(String groupId, String newName, String portraitUri) {
        CustomEditGroupName rongTestMessage = new CustomEditGroupName();
        rongTestMessage.groupId = groupId;
        rongTestMessage.groupName = newName;
        rongTestMessage.portraitUri = portraitUri;
        return rongTestMessage;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public byte[] encode() {
        // These keys must match the ones the byte-array constructor reads, or the round trip
        // breaks. On Android, putting a null value removes the key, so a null field is absent from
        // the encoded JSON rather than stored as null.
        JSONObject jsonObj = new JSONObject();
        try {
            jsonObj.put("groupId", groupId);
            jsonObj.put("groupName", groupName);
            jsonObj.put("portraitUri", portraitUri);
        } catch (JSONException e) {
            e.printStackTrace();
            // A failed put returns null instead of a partial payload, so callers must handle a
            // null result.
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

    public String getGroupId() {
        return groupId;
    }

    public String getGroupName() {
        return groupName;
    }

    public String getPortraitUri() {
        return portraitUri;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public void setPortraitUri(String portraitUri) {
        this.portraitUri = portraitUri;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order is extra, groupId, groupName, then portraitUri. The Parcel constructor
        // reads in exactly this order, so a new field must be appended at the same position on
        // both sides.
        ParcelUtils.writeToParcel(dest, getExtra());
        ParcelUtils.writeToParcel(dest, groupId);
        ParcelUtils.writeToParcel(dest, groupName);
        ParcelUtils.writeToParcel(dest, portraitUri);
    }

    public CustomEditGroupName(Parcel in) {
        setExtra(ParcelUtils.readFromParcel(in));
        setGroupId(ParcelUtils.readFromParcel(in));
        setGroupName(ParcelUtils.readFromParcel(in));
        setPortraitUri(ParcelUtils.readFromParcel(in));
    }

    public CustomEditGroupName(byte[] data) {
        // With null input every field stays null.
        if (data == null) {
            return;
        }
        try {
            String jsonStr = new String(data, "UTF-8");

            JSONObject jsonObj = new JSONObject(jsonStr);
            // getString throws when a key is missing, and the catch ends decoding at that point,
            // so every field after the missing one stays null. For example, encoding a message
            // whose groupName is null drops that key; decoding then sets groupId but leaves
            // groupName and portraitUri null.
            setGroupId(jsonObj.getString("groupId"));
            setGroupName(jsonObj.getString("groupName"));
            setPortraitUri(jsonObj.getString("portraitUri"));

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static final Parcelable.Creator<CustomEditGroupName> CREATOR = new Parcelable.Creator<CustomEditGroupName>() {

        @Override
        public CustomEditGroupName createFromParcel(Parcel source) {
            return new CustomEditGroupName(source);
        }

        @Override
        public CustomEditGroupName[] newArray(int size) {
            return new CustomEditGroupName[size];
        }
    };
}

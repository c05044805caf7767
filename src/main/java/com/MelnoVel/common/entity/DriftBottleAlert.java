/*
 * Defines a custom chat message flagged ISPERSISTED and ISCOUNTED whose only state is a sender id.
 * obtain sets the id, encode writes it as UTF-8 JSON under "senderId", and the byte-array
 * constructor restores it from such bytes. writeToParcel and the Parcel constructor move the extra
 * string and then the sender id, in that order. Both decoding constructors go through setSenderId,
 * so a change to that setter affects both paths.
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
 * 功能描述：漂流瓶提醒
 */
@MessageTag(value = "app:custom_sys_bottle_alert", flag = MessageTag.ISPERSISTED | MessageTag.ISCOUNTED)
@SuppressLint("ParcelCreator")
public class DriftBottleAlert extends MessageContent {

    private static final String TAG = "DriftBottleAlert";

    private String senderId;//发送方ID

    /**
     * Private, so instances come from obtain or from one of the two decoding constructors.
     */
    private DriftBottleAlert() {
    }


    /**
     * 获取漂流瓶提醒消息的实例。
     *
     * @return 漂流瓶提醒消息的实例。
     */
    public static DriftBottleAlert obtain(String senderId) {
        DriftBottleAlert driftBottleAlert = new DriftBottleAlert();
        driftBottleAlert.senderId = senderId;
        return driftBottleAlert;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public byte[] encode() {
        // Only senderId goes into the JSON. The extra string travels through the Parcel path but
        // not in this payload.
        JSONObject jsonObj = new JSONObject();
        try {
            jsonObj.put("senderId", senderId);
        } catch (JSONException e) {
            e.printStackTrace();
            // A JSON failure yields null instead of a byte array.
            return null;
        }
        try {
            return jsonObj.toString().getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return null;
    }

    public String getSenderId() {
        return senderId;
    }

    public void setSenderId(String senderId) {
        this.senderId = senderId;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order matches the Parcel constructor below: extra first, then senderId. Swapping
        // either side would put the extra value into senderId.
        ParcelUtils.writeToParcel(dest, getExtra());
        ParcelUtils.writeToParcel(dest, senderId);
    }

    public DriftBottleAlert(Parcel in) {
        setExtra(ParcelUtils.readFromParcel(in));
        setSenderId(ParcelUtils.readFromParcel(in));
    }

    public DriftBottleAlert(byte[] data) {
        if (data == null) {
            return;
        }
        try {
            String jsonStr = new String(data, "UTF-8");

            JSONObject jsonObj = new JSONObject(jsonStr);
            // A missing senderId key, or one that cannot be read as a string, throws inside the
            // try. The exception is printed and senderId stays null, so a message always comes
            // back even when decoding fails.
            setSenderId(jsonObj.getString("senderId"));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static final Parcelable.Creator<DriftBottleAlert> CREATOR = new Parcelable.Creator<DriftBottleAlert>() {

        @Override
        public DriftBottleAlert createFromParcel(Parcel source) {
            return new DriftBottleAlert(source);
        }

        @Override
        public DriftBottleAlert[] newArray(int size) {
            return new DriftBottleAlert[size];
        }
    };
}

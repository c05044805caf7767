/*
 * Defines a custom chat message, tagged with flag 0, whose only payload is the integer tipFlag.
 * obtain sets the flag, encode writes it as UTF-8 JSON under "tipFlag", and the byte-array
 * constructor reads it back. writeToParcel and the Parcel constructor copy the extra string and
 * then the flag, in that order. Because an int cannot be null, every path produces a usable value,
 * with 0 as the fallback.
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
 * 功能描述：找新的用户消息
 */
@MessageTag(value = "app:find_new_user", flag = 0)
@SuppressLint("ParcelCreator")
public class FindNewUserMessage extends MessageContent {

    private int tipFlag;

    /**
     * Private, so instances come from obtain or from the two decoding constructors.
     */
    private FindNewUserMessage() {
    }


    /**
     * 获取找新用户消息的实例。
     * @return 找新用户消息的实例。
     */
    public static FindNewUserMessage obtain(int tipFlag) {
        FindNewUserMessage findNewUserMessage = new FindNewUserMessage();
        findNewUserMessage.tipFlag = tipFlag;
        return findNewUserMessage;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public byte[] encode() {
        JSONObject jsonObj = new JSONObject();
        try {
            // An int value is always present, so this key is written even when tipFlag is 0.
            jsonObj.put("tipFlag", tipFlag);
        }catch (JSONException e){
            e.printStackTrace();
            return null;
        }
        try {
            return jsonObj.toString().getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return null;
    }

    public int getTipFlag() {
        return tipFlag;
    }

    public void setTipFlag(int tipFlag) {
        this.tipFlag = tipFlag;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ParcelUtils.writeToParcel(dest, getExtra());
        // The flag is written as an int after the extra string, and the Parcel constructor reads
        // it back with readIntFromParcel at the same position.
        ParcelUtils.writeToParcel(dest, tipFlag);
    }

    public FindNewUserMessage(Parcel in) {
        setExtra(ParcelUtils.readFromParcel(in));
        setTipFlag(ParcelUtils.readIntFromParcel(in));
    }

    public FindNewUserMessage(byte[] data) {
        // With null input tipFlag stays 0.
        if (data == null) {
            return;
        }
        try {
            String jsonStr = new String(data, "UTF-8");

            JSONObject jsonObj = new JSONObject(jsonStr);
            // optInt returns 0 when the key is missing or cannot be read as a number. A payload of
            // {} therefore decodes the same as tipFlag 0, and this line sends nothing to the
            // catch.
            setTipFlag(jsonObj.optInt("tipFlag"));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static final Parcelable.Creator<FindNewUserMessage> CREATOR = new Parcelable.Creator<FindNewUserMessage>() {

        @Override
        public FindNewUserMessage createFromParcel(Parcel source) {
            return new FindNewUserMessage(source);
        }

        @Override
        public FindNewUserMessage[] newArray(int size) {
            return new FindNewUserMessage[size];
        }
    };
}

/*
 * Defines a custom instant-messaging payload carrying one text field, message, under the type tag
 * "app:custom_verify" with flag 1, where the other custom tags in this package use flag 3. It can
 * be built through obtain or the public String constructor, which do the same thing. encode writes
 * it as UTF-8 JSON under the key "message", and the byte[] constructor reads it back.
 * writeToParcel and the Parcel constructor move the extra string followed by message.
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
 * 自定义验证消息
 */
@MessageTag(value = "app:custom_verify", flag = 1)
@SuppressLint("ParcelCreator")
public class VerifyCustomMessage extends MessageContent {

    private String message;

    private VerifyCustomMessage() {
    }

    /**
     * Equivalent to new VerifyCustomMessage(message); extra stays null either way.
     */
    public static VerifyCustomMessage obtain(String message) {
        VerifyCustomMessage verifyCustomMessage = new VerifyCustomMessage();
        verifyCustomMessage.message = message;
        return verifyCustomMessage;
    }

    public VerifyCustomMessage(String message) {
        this.message = message;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public byte[] encode() {
        JSONObject jsonObject = new JSONObject();
        try {
            // A null message is stored as no key, giving {}; the receiving byte[] constructor then
            // sets message to "".
            jsonObject.put("message", message);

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

    public String getMessage() {
        return message;
    }


    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Reads extra and then message, matching the write order in writeToParcel.
     */
    public VerifyCustomMessage(Parcel in) {
        setExtra(ParcelUtils.readFromParcel(in));
        setMessage(ParcelUtils.readFromParcel(in));
    }

    public static final Parcelable.Creator<VerifyCustomMessage> CREATOR = new Parcelable.Creator<VerifyCustomMessage>() {

        @Override
        public VerifyCustomMessage createFromParcel(Parcel source) {
            return new VerifyCustomMessage(source);
        }

        @Override
        public VerifyCustomMessage[] newArray(int size) {
            return new VerifyCustomMessage[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ParcelUtils.writeToParcel(dest, getExtra());
        ParcelUtils.writeToParcel(dest, message);
    }

    /**
     * Null data leaves message null. Invalid JSON is caught broadly and also leaves it null,
     * because parsing fails before setMessage is reached.
     */
    public VerifyCustomMessage(byte[] data) {
        if (data == null) {
            return;
        }

        try {
            String jsonStr = new String(data, "UTF-8");
            JSONObject jsonObj = new JSONObject(jsonStr);
            setMessage(jsonObj.optString("message"));
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}

/*
 * Defines a custom chat message flagged ISPERSISTED and ISCOUNTED that carries an e-card notice:
 * msg, changeColorText, msgType and msgParams strings, the card's icon, effect and wish message,
 * and a user's int id, name and head image. obtain fills all ten fields at once. encode writes
 * them as UTF-8 JSON and the byte-array constructor reads them back, while writeToParcel and the
 * Parcel constructor copy the extra string and then the same ten fields in one fixed order. The
 * two paths decode missing values differently: JSON decoding tolerates absent strings but not an
 * absent userId.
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
 * 功能描述：礼物消息推送自定义消息
 */
@MessageTag(value = "app:custom_sys_ecard", flag = MessageTag.ISPERSISTED | MessageTag.ISCOUNTED)
@SuppressLint("ParcelCreator")
public class EcardMessage extends MessageContent {

    private String msg;

    private String changeColorText;

    private String msgType;

    private String msgParams;

    private String ecardIcon;


    private String ecardEffect;


    private String wishMessage;

    private int userId;

    private String userName;

    private String userHead;

    /**
     * Public, unlike the no-argument constructors of the sibling messages, so code can create an
     * empty message and fill it through setters. Every string then starts null and userId starts
     * at 0.
     */
    public EcardMessage() {
    }


    /**
     * Only the parameter position maps each argument to its field. All arguments except userId are
     * strings, so swapping two of them still compiles and silently stores the values in the wrong
     * fields.
     */
    public static EcardMessage obtain(String msg, String changeColorText, String msgType, String msgParams, String ecardIcon, String ecardEffect, String wishMessage, int userId, String userName, String userHead) {
        EcardMessage ecardAlert = new EcardMessage();
        ecardAlert.msg = msg;
        ecardAlert.changeColorText = changeColorText;
        ecardAlert.msgType = msgType;
        ecardAlert.msgParams = msgParams;
        ecardAlert.ecardIcon = ecardIcon;
        ecardAlert.ecardEffect = ecardEffect;
        ecardAlert.wishMessage = wishMessage;
        ecardAlert.userId = userId;
        ecardAlert.userName = userName;
        ecardAlert.userHead = userHead;
        return ecardAlert;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public byte[] encode() {
        // The keys must match those read in the byte-array constructor. A null string field is
        // dropped from the object rather than stored, and the decoder's optString fallback turns
        // it back into null. userId is an int and is always written, so even a message created
        // empty encodes userId as 0.
        JSONObject jsonObj = new JSONObject();
        try {
            jsonObj.put("msg", msg);
            jsonObj.put("changeColorText", changeColorText);
            jsonObj.put("msgType", msgType);
            jsonObj.put("msgParams", msgParams);
            jsonObj.put("ecardIcon", ecardIcon);
            jsonObj.put("ecardEffect", ecardEffect);
            jsonObj.put("wishMessage", wishMessage);
            jsonObj.put("userId", userId);
            jsonObj.put("userName", userName);
            jsonObj.put("userHead", userHead);
        } catch (JSONException e) {
            e.printStackTrace();
            // Any failed put returns null, so no partial payload is ever produced.
            return null;
        }
        try {
            return jsonObj.toString().getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return null;
    }


    public String getChangeColorText() {
        return changeColorText;
    }

    public String getEcardEffect() {
        return ecardEffect;
    }

    public String getEcardIcon() {
        return ecardIcon;
    }


    public String getMsg() {
        return msg;
    }

    public String getMsgParams() {
        return msgParams;
    }

    public String getMsgType() {
        return msgType;
    }

    public String getUserHead() {
        return userHead;
    }

    public int getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public String getWishMessage() {
        return wishMessage;
    }

    public void setChangeColorText(String changeColorText) {
        this.changeColorText = changeColorText;
    }

    public void setEcardEffect(String ecardEffect) {
        this.ecardEffect = ecardEffect;
    }

    public void setEcardIcon(String ecardIcon) {
        this.ecardIcon = ecardIcon;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setMsgParams(String msgParams) {
        this.msgParams = msgParams;
    }

    public void setMsgType(String msgType) {
        this.msgType = msgType;
    }

    public void setUserHead(String userHead) {
        this.userHead = userHead;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setWishMessage(String wishMessage) {
        this.wishMessage = wishMessage;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This sequence must match the Parcel constructor exactly. userId sits between wishMessage
        // and userName and is read there with readIntFromParcel, so moving it on one side shifts
        // every later value.
        ParcelUtils.writeToParcel(dest, getExtra());
        ParcelUtils.writeToParcel(dest, msg);
        ParcelUtils.writeToParcel(dest, changeColorText);
        ParcelUtils.writeToParcel(dest, msgType);
        ParcelUtils.writeToParcel(dest, msgParams);
        ParcelUtils.writeToParcel(dest, ecardIcon);
        ParcelUtils.writeToParcel(dest, ecardEffect);
        ParcelUtils.writeToParcel(dest, wishMessage);
        ParcelUtils.writeToParcel(dest, userId);
        ParcelUtils.writeToParcel(dest, userName);
        ParcelUtils.writeToParcel(dest, userHead);
    }

    public EcardMessage(Parcel in) {
        setExtra(ParcelUtils.readFromParcel(in));
        setMsg(ParcelUtils.readFromParcel(in));
        setChangeColorText(ParcelUtils.readFromParcel(in));
        setMsgType(ParcelUtils.readFromParcel(in));
        setMsgParams(ParcelUtils.readFromParcel(in));
        setEcardIcon(ParcelUtils.readFromParcel(in));
        setEcardEffect(ParcelUtils.readFromParcel(in));
        setWishMessage(ParcelUtils.readFromParcel(in));
        setUserId(ParcelUtils.readIntFromParcel(in));
        setUserName(ParcelUtils.readFromParcel(in));
        setUserHead(ParcelUtils.readFromParcel(in));
    }

    public EcardMessage(byte[] data) {
        // With null input the message stays empty: every string is null and userId is 0.
        if (data == null) {
            return;
        }
        try {
            String jsonStr = new String(data, "UTF-8");

            JSONObject jsonObj = new JSONObject(jsonStr);
            // A missing string key leaves that field null and decoding continues. Example: a
            // payload without "msgType" keeps every other field, with msgType null.
            setMsg(jsonObj.optString("msg", null));
            setChangeColorText(jsonObj.optString("changeColorText", null));
            setMsgType(jsonObj.optString("msgType", null));
            setMsgParams(jsonObj.optString("msgParams", null));
            setEcardIcon(jsonObj.optString("ecardIcon", null));
            setEcardEffect(jsonObj.optString("ecardEffect", null));
            setWishMessage(jsonObj.optString("wishMessage", null));
            // Unlike the string keys, userId is read with getInt, which throws when the key is
            // absent or cannot be read as an int. The catch then ends decoding, so userName and
            // userHead stay null while the seven earlier fields keep their values. For example, a
            // payload with msg "hi" and no userId decodes to msg "hi", userId 0 and userName null.
            setUserId(jsonObj.getInt("userId"));
            setUserName(jsonObj.optString("userName", null));
            setUserHead(jsonObj.optString("userHead", null));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static final Parcelable.Creator<EcardMessage> CREATOR = new Parcelable.Creator<EcardMessage>() {

        @Override
        public EcardMessage createFromParcel(Parcel source) {
            return new EcardMessage(source);
        }

        @Override
        public EcardMessage[] newArray(int size) {
            return new EcardMessage[size];
        }
    };
}

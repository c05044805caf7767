/*
 * Defines a Rong IM custom message, tagged app:custom_privateChat_gift, that carries a gift's
 * name, id, icon and price, the sender and receiver, and the isBag, tag and currencyType values.
 * The eleven-argument obtain factory fills every field for sending. encode writes them as UTF-8
 * JSON, and the byte[] constructor reads them back. writeToParcel and the Parcel constructor move
 * the extra field plus all eleven fields across processes, and they depend on the same write and
 * read order. Getters and setters read and assign fields directly.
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

@MessageTag(value = "app:custom_privateChat_gift", flag = 3)
@SuppressLint("ParcelCreator")
public class RelationGiftMessage extends MessageContent {
    private static final String TAG = "RelationGiftMessage";
    private String giftName;
    private int giftId;
    private String giftIcon;
    private int giftPrice;
    /**
     * The sender id is a number, while receiverId is a String, so encode writes the first as a
     * JSON number and the second as a JSON string.
     */
    private long sendUserId;
    private String sendUserName;
    private String receiverId;
    private String receiverName;
    private int isBag;
    private String tag;
    private int currencyType;

    public RelationGiftMessage() {

    }

    /**
     * Fills all eleven fields. sendUserId is a boxed Long that is unboxed into the long field, so
     * passing null throws NullPointerException here.
     */
    public static RelationGiftMessage obtain(String giftName, String giftIcon, int giftId, int giftPrice, Long sendUserId, String sendUserName,
                                             String receiverId, String receiverName, int isBag, String tag, int currencyType) {
        RelationGiftMessage giftMessage = new RelationGiftMessage();
        giftMessage.giftName = giftName;
        giftMessage.giftId = giftId;
        giftMessage.giftIcon = giftIcon;
        giftMessage.giftPrice = giftPrice;
        giftMessage.sendUserId = sendUserId;
        giftMessage.sendUserName = sendUserName;
        giftMessage.receiverId = receiverId;
        giftMessage.receiverName = receiverName;
        giftMessage.isBag = isBag;
        giftMessage.tag = tag;
        giftMessage.currencyType = currencyType;
        return giftMessage;
    }

    @Override
    public byte[] encode() {
        // A null String field leaves its key out, because put with a null value removes the key.
        // The byte[] constructor then leaves that field null. Returns null if encoding fails.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("giftName", giftName);
            jsonObject.put("giftId", giftId);
            jsonObject.put("giftIcon", giftIcon);
            jsonObject.put("giftPrice", giftPrice);
            // Written as a JSON number, so 1001 appears without quotes; the decoder reads it back
            // with getLong.
            jsonObject.put("sendUserId", sendUserId);
            jsonObject.put("sendUserName", sendUserName);
            jsonObject.put("receiverId", receiverId);
            jsonObject.put("receiverName", receiverName);
            jsonObject.put("isBag", isBag);
            jsonObject.put("tag", tag);
            jsonObject.put("currencyType", currencyType);
            try {
                // The byte[] constructor decodes with the same UTF-8 charset, so both sides must
                // agree on it.
                return jsonObject.toString().getBytes("UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    public int getCurrencyType() {
        return currencyType;
    }

    public String getGiftIcon() {
        return giftIcon;
    }

    public int getGiftId() {
        return giftId;
    }

    public String getGiftName() {
        return giftName;
    }

    public int getGiftPrice() {
        return giftPrice;
    }

    public int getIsBag() {
        return isBag;
    }

    public String getReceiverId() {
        return receiverId;
    }

    public String getReceiverName() {
        return receiverName;
    }

    public long getSendUserId() {
        return sendUserId;
    }

    public String getSendUserName() {
        return sendUserName;
    }

    public String getTag() {
        return tag;
    }

    public void setCurrencyType(int currencyType) {
        this.currencyType = currencyType;
    }

    public void setGiftIcon(String giftIcon) {
        this.giftIcon = giftIcon;
    }

    public void setGiftId(int giftId) {
        this.giftId = giftId;
    }

    public void setGiftName(String giftName) {
        this.giftName = giftName;
    }

    public void setGiftPrice(int giftPrice) {
        this.giftPrice = giftPrice;
    }

    public void setIsBag(int isBag) {
        this.isBag = isBag;
    }

    public void setReceiverId(String receiverId) {
        this.receiverId = receiverId;
    }

    public void setReceiverName(String receiverName) {
        this.receiverName = receiverName;
    }

    public void setSendUserId(long sendUserId) {
        this.sendUserId = sendUserId;
    }

    public void setSendUserName(String sendUserName) {
        this.sendUserName = sendUserName;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public static final Parcelable.Creator<RelationGiftMessage> CREATOR = new Parcelable.Creator<RelationGiftMessage>() {
        @Override
        public RelationGiftMessage createFromParcel(Parcel source) {
            return new RelationGiftMessage(source);
        }

        @Override
        public RelationGiftMessage[] newArray(int size) {
            return new RelationGiftMessage[size];
        }
    };


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Field order here is the parcel format: extra, giftName, giftId, giftIcon, giftPrice,
        // sendUserId, sendUserName, receiverId, receiverName, isBag, tag, currencyType. The Parcel
        // constructor reads the same sequence with typed readers, so reordering or inserting a
        // field in only one place shifts every later read.
        ParcelUtils.writeToParcel(dest, getExtra());
        ParcelUtils.writeToParcel(dest, this.giftName);
        ParcelUtils.writeToParcel(dest, this.giftId);
        ParcelUtils.writeToParcel(dest, this.giftIcon);
        ParcelUtils.writeToParcel(dest, this.giftPrice);
        ParcelUtils.writeToParcel(dest, this.sendUserId);
        ParcelUtils.writeToParcel(dest, this.sendUserName);
        ParcelUtils.writeToParcel(dest, this.receiverId);
        ParcelUtils.writeToParcel(dest, this.receiverName);
        ParcelUtils.writeToParcel(dest, this.isBag);
        ParcelUtils.writeToParcel(dest, this.tag);
        ParcelUtils.writeToParcel(dest, this.currencyType);
    }

    public RelationGiftMessage(Parcel in) {
        setExtra(ParcelUtils.readFromParcel(in));
        setGiftName(ParcelUtils.readFromParcel(in));
        // Each typed read must match the type written. The int fields use readIntFromParcel and
        // sendUserId uses readLongFromParcel, matching the int and long writes.
        setGiftId(ParcelUtils.readIntFromParcel(in));
        setGiftIcon(ParcelUtils.readFromParcel(in));
        setGiftPrice(ParcelUtils.readIntFromParcel(in));
        setSendUserId(ParcelUtils.readLongFromParcel(in));
        setSendUserName(ParcelUtils.readFromParcel(in));
        setReceiverId(ParcelUtils.readFromParcel(in));
        setReceiverName(ParcelUtils.readFromParcel(in));
        setIsBag(ParcelUtils.readIntFromParcel(in));
        setTag(ParcelUtils.readFromParcel(in));
        setCurrencyType(ParcelUtils.readIntFromParcel(in));

    }

    /**
     * Keys are read in order. A missing String key leaves that field null, while the first
     * missing or mistyped numeric key throws. That field and all later ones stay null or 0,
     * while earlier ones keep their values. For example, a payload without "isBag" still fills
     * giftName through receiverName but leaves isBag, tag and currencyType unset. Null data
     * leaves every field at its default.
     */
    public RelationGiftMessage(byte[] data) {
        if (data == null) {
            return;
        }
        try {
            String jsonStr = new String(data, "UTF-8");

            JSONObject jsonObject = new JSONObject(jsonStr);
            setGiftName(jsonObject.optString("giftName", null));
            // getInt also accepts a numeric string, so "12" yields 12. A non-numeric value throws
            // the same way as a missing key.
            setGiftId(jsonObject.getInt("giftId"));
            setGiftIcon(jsonObject.optString("giftIcon", null));
            setGiftPrice(jsonObject.getInt("giftPrice"));
            // Read as a long to match the number written by encode, so a value above the int
            // range, such as 3000000000, survives intact.
            setSendUserId(jsonObject.getLong("sendUserId"));
            setSendUserName(jsonObject.optString("sendUserName", null));
            setReceiverId(jsonObject.optString("receiverId", null));
            setReceiverName(jsonObject.optString("receiverName", null));
            setIsBag(jsonObject.getInt("isBag"));
            // Unlike the other string reads, this one has no null fallback. A missing key
            // therefore yields an empty string rather than null, including for a message encoded
            // with a null tag.
            setTag(jsonObject.optString("tag"));
            setCurrencyType(jsonObject.getInt("currencyType"));
        } catch (Exception e) {
            // Any failure, including malformed JSON or a missing numeric key, is printed and
            // swallowed. No Exception escapes the constructor, and callers get a partly filled
            // object.
            e.printStackTrace();
        }
    }
}

/*
 * Defines a custom instant-messaging payload that carries four text fields, msg, msgType,
 * msgParams and changeColorText, under the type tag "app:custom_sys_sing_song". Senders build it
 * with obtain, and encode turns those fields into UTF-8 JSON. The byte[] constructor reads that
 * JSON back. Within a process, writeToParcel and the Parcel constructor move the same fields plus
 * the SDK "extra" string in a fixed order. The content field stays local to the object.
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
 * 语音唱歌消息实体
 */

@MessageTag(value = "app:custom_sys_sing_song", flag = 3)
@SuppressLint("ParcelCreator")
public class SysSing extends MessageContent {

    //文本消息
    private String msg;
    private String msgType;
    private String msgParams;
    //改变颜色的字
    private String changeColorText;

    /**
     * Not written by encode or writeToParcel and not read by either constructor, so it is lost
     * whenever the message is encoded or parcelled.
     */
    private String content;

    /**
     * Used only by obtain; every field starts as null.
     */
    private SysSing() {
    }

    /**
     * Leaves content null; any argument passed as null is later left out of the JSON by encode.
     */
    public static SysSing obtain(String msg,String msgType,String msgParams,String changeColorText) {
        SysSing sysSing=new SysSing();
        sysSing.msg=msg;
        sysSing.msgType=msgType;
        sysSing.msgParams=msgParams;
        sysSing.changeColorText=changeColorText;
        return sysSing;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public byte[] encode() {
        // org.json's put with a null value stores no key, so a null field is simply absent from
        // the output; if an exception is caught, the method falls through and returns null.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("msg", msg);
            jsonObject.put("msgType", msgType);
            jsonObject.put("msgParams", msgParams);
            jsonObject.put("changeColorText", changeColorText);

            try {
                return jsonObject.toString().getBytes("UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Reached only after a caught exception, so callers receive null rather than an empty
        // array.
        return null;
    }

    public String getChangeColorText() {
        return changeColorText;
    }

    public String getContent() {
        return content;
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


    public void setChangeColorText(String changeColorText) {
        this.changeColorText = changeColorText;
    }

    public void setContent(String content) {
        this.content = content;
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


    /**
     * Rebuilds instances through the Parcel constructor, which reads fields in the exact order
     * writeToParcel wrote them.
     */
    public static final Parcelable.Creator<SysSing> CREATOR = new Parcelable.Creator<SysSing>() {

        @Override
        public SysSing createFromParcel(Parcel source) {
            return new SysSing(source);
        }

        @Override
        public SysSing[] newArray(int size) {
            return new SysSing[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The extra string is written first and the four text fields follow; the Parcel
        // constructor depends on this exact sequence, so adding a field means changing both
        // methods together.
        ParcelUtils.writeToParcel(dest, getExtra());
        ParcelUtils.writeToParcel(dest, msg);
        ParcelUtils.writeToParcel(dest, msgType);
        ParcelUtils.writeToParcel(dest, msgParams);
        ParcelUtils.writeToParcel(dest, changeColorText);
    }
    /**
     * Reads extra, msg, msgType, msgParams, changeColorText in write order; a mismatch would
     * silently assign values to the wrong fields.
     */
    public SysSing(Parcel in) {
        setExtra(ParcelUtils.readFromParcel(in));
        setMsg(ParcelUtils.readFromParcel(in));
        setMsgType(ParcelUtils.readFromParcel(in));
        setMsgParams(ParcelUtils.readFromParcel(in));
        setChangeColorText(ParcelUtils.readFromParcel(in));
    }
    private static final String TAG = "SysSing";
    /**
     * With null data every field stays null. If the bytes are not valid JSON, the JSONObject
     * constructor throws before any setter runs, so the fields also stay null. A key missing from
     * valid JSON becomes "" through optString, so a null field on the sending side arrives as "".
     */
    public SysSing(byte[] data) {
        if (data == null) {
            return;
        }
        try {
            String jsonStr = new String(data, "UTF-8");
            JSONObject jsonObj = new JSONObject(jsonStr);
            setMsg(jsonObj.optString("msg"));
            setMsgType(jsonObj.optString("msgType"));
            setMsgParams(jsonObj.optString("msgParams"));
            setChangeColorText(jsonObj.optString("changeColorText"));

        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        }  catch (Exception e) {
            e.printStackTrace();
        }
    }
}

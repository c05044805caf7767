/*
 * Defines a custom instant-messaging payload with a single text field, msg, under the type tag
 * "app:custom_sys_wallet". obtain builds an outgoing instance, and encode sends msg as UTF-8 JSON
 * under the key "msg". The byte[] constructor decodes that JSON. writeToParcel and the Parcel
 * constructor move the SDK extra string followed by msg. The content field travels by none of
 * these paths.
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
 * 自定义系统消息
 */

@MessageTag(value = "app:custom_sys_wallet", flag = 3)
@SuppressLint("ParcelCreator")
public class SysWallet extends MessageContent {

    //文本消息
    private String msg;
    /**
     * Never encoded, parcelled or decoded, so it holds a value only inside the object where
     * setContent was called.
     */
    private String content;

    private SysWallet() {
    }

    /**
     * Sets only msg; content and extra stay null.
     */
    public static SysWallet obtain(String msg) {
        SysWallet sysWallet=new SysWallet();
        sysWallet.msg=msg;
        return sysWallet;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public byte[] encode() {
        // A null msg leaves the JSON as {}, because put drops null values; the method returns null
        // only after a caught exception.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("msg", msg);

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

    public String getMsg() {
        return msg;
    }


    public void setContent(String content) {
        this.content = content;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }


    public static final Parcelable.Creator<SysWallet> CREATOR = new Parcelable.Creator<SysWallet>() {

        @Override
        public SysWallet createFromParcel(Parcel source) {
            return new SysWallet(source);
        }

        @Override
        public SysWallet[] newArray(int size) {
            return new SysWallet[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Order is extra then msg, and the Parcel constructor reads in that same order.
        ParcelUtils.writeToParcel(dest, getExtra());
        ParcelUtils.writeToParcel(dest, msg);
    }
    public SysWallet(Parcel in) {
        setExtra(ParcelUtils.readFromParcel(in));
        setMsg(ParcelUtils.readFromParcel(in));
    }
    private static final String TAG = "SysWallet";
    /**
     * Null data leaves msg null. Malformed JSON also leaves it null, since parsing fails before
     * setMsg runs. A missing "msg" key yields "" from optString.
     */
    public SysWallet(byte[] data) {
        if (data == null) {
            return;
        }
        try {
            String jsonStr = new String(data, "UTF-8");
            JSONObject jsonObj = new JSONObject(jsonStr);
            setMsg(jsonObj.optString("msg"));

        }  catch (Exception e) {
            e.printStackTrace();
        }
    }
}

/*
 * Defines a custom system message made of a text, a type, a parameter string, a text to be drawn
 * in gradient colour and a banner image name. encode and the byte-array constructor convert these
 * five fields to and from UTF-8 JSON. writeToParcel and the Parcel constructor move the inherited
 * extra value and the same five fields in matching order. Errors in either JSON direction are
 * logged through LogUtils rather than thrown.
 */
package com.melnovel.common.entity;

import android.annotation.SuppressLint;
import android.os.Parcel;
import android.os.Parcelable;

import com.raltedor.toolkit.log.LogUtils;

import io.rong.common.ParcelUtils;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

import java.nio.charset.StandardCharsets;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 个性化系统消息
 * 烟花/小马绿点/滚动横条数据
 */

@SuppressLint("ParcelCreator")
@MessageTag(value = "app:custom_sys_notice", flag = MessageTag.ISCOUNTED | MessageTag.ISPERSISTED)
public class SysNotice extends MessageContent {
    private String msg; //消息内容
    private String msgType; //消息类型
    private String msgParams; //文字颜色（如 #FFFFFF）
    private String changeColorText;//需要渐变色的文字
    private String img; //横幅名称
    /**
     * Not set by obtain, either form of serialization or either constructor, so it stays null
     * unless setContent is called.
     */
    private String content; //废弃

    /**
     * Private, so instances come only from obtain or the two public constructors.
     */
    private SysNotice() {
    }

    public static SysNotice obtain(String msg, String msgType, String msgParams, String changeColorText, String img) {
        SysNotice sysInteraction = new SysNotice();
        sysInteraction.msg = msg;
        sysInteraction.msgType = msgType;
        sysInteraction.msgParams = msgParams;
        sysInteraction.changeColorText = changeColorText;
        sysInteraction.img = img;
        return sysInteraction;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public byte[] encode() {
        JSONObject json = new JSONObject();

        try {
            json.put("msg", msg);
            json.put("msgType", msgType);
            json.put("msgParams", msgParams);
            json.put("changeColorText", changeColorText);
            json.put("img", img);

            // Passing the StandardCharsets constant rather than a charset name means no
            // UnsupportedEncodingException to catch. A null field has already been left out of the
            // JSON by put.
            return json.toString().getBytes(StandardCharsets.UTF_8);

        } catch (JSONException e) {
            LogUtils.e(e.getMessage());
        }

        // Returned only after a JSONException has been logged.
        return null;
    }

    public String getChangeColorText() {
        return changeColorText;
    }

    public String getContent() {
        return content;
    }

    public String getImg() {
        return img;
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

    public void setImg(String img) {
        this.img = img;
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

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The extra value is written first and the five fields follow. The Parcel constructor
        // reads in exactly this order.
        ParcelUtils.writeToParcel(dest, this.getExtra());
        ParcelUtils.writeToParcel(dest, msg);
        ParcelUtils.writeToParcel(dest, msgType);
        ParcelUtils.writeToParcel(dest, msgParams);
        ParcelUtils.writeToParcel(dest, changeColorText);
        ParcelUtils.writeToParcel(dest, img);
    }

    /**
     * 给message parcel的构造函数。实现了从Parcel容器中读取SysNotice类数据,并返回SysNotice对象的逻辑
     * @param parcel 传入的Parcel
     */
    public SysNotice(Parcel parcel) {
        setExtra(ParcelUtils.readFromParcel(parcel));
        setMsg(ParcelUtils.readFromParcel(parcel));
        setMsgType(ParcelUtils.readFromParcel(parcel));
        setMsgParams(ParcelUtils.readFromParcel(parcel));
        setChangeColorText(ParcelUtils.readFromParcel(parcel));
        setImg(ParcelUtils.readFromParcel(parcel));
    }

    public SysNotice(byte[] data) {

        // Null input leaves every field null.
        if (data == null)
            return;

        try {
            String jsonStr = new String(data, StandardCharsets.UTF_8);
            JSONObject jsonObject = new JSONObject(jsonStr);

            // A key missing from the bytes becomes an empty string. For example, obtain("hi", "1",
            // null, null, "a") encodes without msgParams and changeColorText, and decoding sets
            // both to "" while msg, msgType and img come back as "hi", "1" and "a".
            setMsg(jsonObject.optString("msg"));
            setMsgType(jsonObject.optString("msgType"));
            setMsgParams(jsonObject.optString("msgParams"));
            setChangeColorText(jsonObject.optString("changeColorText"));
            setImg(jsonObject.optString("img"));
        } catch (Exception e) {
            LogUtils.e(e.getMessage());
        }


    }


    /**
     * Rebuilds instances from a Parcel through the Parcel constructor, which reads the order
     * writeToParcel wrote.
     */
    public static final Parcelable.Creator<SysNotice> CREATOR = new Parcelable.Creator<SysNotice>() {
        @Override
        public SysNotice createFromParcel(Parcel in) {
            return new SysNotice(in);
        }

        @Override
        public SysNotice[] newArray(int size) {
            return new SysNotice[size];
        }
    };

}

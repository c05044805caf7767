/*
 * Defines a custom system message that carries a notice text together with user, room, gift and
 * prop data. Instances come from obtain, from JSON bytes, or from a Parcel through CREATOR. encode
 * writes eleven fields as UTF-8 JSON and the byte-array constructor reads the same keys back.
 * writeToParcel and the Parcel constructor move the inherited extra value and the same eleven
 * fields in one shared order. The content field is outside both forms and changes only through its
 * setter.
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
 * 个性化系统消息
 * 烟花/小马绿点/滚动横条数据
 */

@SuppressLint("ParcelCreator")
@MessageTag(value = "app:custom_sys_interaction", flag = MessageTag.ISCOUNTED | MessageTag.ISPERSISTED)
public class SysInteraction extends MessageContent {
    private static final String TAG = "SysInteraction";
    private String msg;                    //消息内容
    private String userName;               //用户名称
    private String userId;                 //用户Id
    private String userHead;               //用户头像
    private String changeColorText;       //需要渐变色的文字
    private String roomId;                 //房间Id
    private String roomCover;              //房间号头像
    private String msgType;                //消息类型
    private String contentId;              //礼物Id
    /**
     * Carried as an opaque string in every form; nothing in this class looks inside it.
     */
    private String msgParams;
    private String propName;               //道具名称

    /**
     * Not filled by obtain, encode, the Parcel path or the JSON path, so getContent returns null
     * unless setContent was called on this same instance.
     */
    private String content;               //废弃
    /**
     * Private, so instances come only from obtain or the two public constructors.
     */
    private SysInteraction() {
    }

    /*
     * @param msg 消息内容
     * @param userName 用户名称
     * @param userId 用户ID
     * @param userHead 用户头像
     * @param changeColorText 个性化文字
     * @param roomId 房间Id
     * @param roomCover 房间头像
     * @param msgType 消息类型
     * @param contentId 礼物Id
     * @param msgParams 消息参数
     * @param propName 道具名称
     * @return SysInteraction
     */
    public static SysInteraction obtain(String msg, String userName, String userId, String userHead, String changeColorText, String roomId,
                                        String roomCover, String msgType, String contentId, String msgParams, String propName) {
        // Arguments are stored as given, so null stays null here. After a round trip through
        // encode and the byte-array constructor, those same fields come back as empty strings
        // instead.
        SysInteraction sysInteraction = new SysInteraction();
        sysInteraction.msg = msg;
        sysInteraction.userName = userName;
        sysInteraction.userId = userId;
        sysInteraction.userHead = userHead;
        sysInteraction.changeColorText = changeColorText;
        sysInteraction.roomId = roomId;
        sysInteraction.roomCover = roomCover;
        sysInteraction.msgType = msgType;
        sysInteraction.contentId = contentId;
        sysInteraction.msgParams = msgParams;
        sysInteraction.propName = propName;

        return sysInteraction;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public byte[] encode() {
        // Any null field drops out of the JSON, since Android's JSONObject removes a key when it
        // is put with null. The extra value is not part of this form.
        JSONObject json = new JSONObject();

        try {
            json.put("msg", msg);
            json.put("userName", userName);
            json.put("userId", userId);
            json.put("userHead", userHead);
            json.put("changeColorText", changeColorText);
            json.put("roomId", roomId);
            json.put("roomCover", roomCover);
            json.put("msgType", msgType);
            json.put("contentId", contentId);
            json.put("msgParams", msgParams);
            json.put("propName", propName);


            try {
                return json.toString().getBytes("UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Returned when building the JSON or converting it to UTF-8 throws.
        return null;
    }

    public String getChangeColorText() {
        return changeColorText;
    }

    public String getContent() {
        return content;
    }

    public String getContentId() {
        return contentId;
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

    public String getPropName() {
        return propName;
    }

    public String getRoomCover() {
        return roomCover;
    }
    public String getRoomId() {
        return roomId;
    }

    public String getUserHead() {
        return userHead;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setChangeColorText(String changeColorText) {
        this.changeColorText = changeColorText;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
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

    public void setPropName(String propName) {
        this.propName = propName;
    }

    public void setRoomCover(String roomCover) {
        this.roomCover = roomCover;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public void setUserHead(String userHead) {
        this.userHead = userHead;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The extra value is written first and the eleven fields follow. The Parcel constructor
        // must read them in this exact sequence.
        ParcelUtils.writeToParcel(dest, this.getExtra());
        ParcelUtils.writeToParcel(dest, msg);
        ParcelUtils.writeToParcel(dest, userName);
        ParcelUtils.writeToParcel(dest, userId);
        ParcelUtils.writeToParcel(dest, userHead);
        ParcelUtils.writeToParcel(dest, changeColorText);
        ParcelUtils.writeToParcel(dest, roomId);
        ParcelUtils.writeToParcel(dest, roomCover);
        ParcelUtils.writeToParcel(dest, msgType);
        ParcelUtils.writeToParcel(dest, contentId);

        ParcelUtils.writeToParcel(dest, msgParams);

        ParcelUtils.writeToParcel(dest, propName);
    }

    /**
     * 给message parcel的构造函数。实现了从Parcel容器中读取SysInteraction类数据,并返回SysInteraction对象的逻辑
     * @param in 传入的Parcel
     */
    public SysInteraction(Parcel in) {
        // Reads back in the order writeToParcel wrote, extra value first. msgParams and propName
        // come last on both sides, so a new field appended to one method must be appended to the
        // other in the same spot.
        setExtra(ParcelUtils.readFromParcel(in));
        setMsg(ParcelUtils.readFromParcel(in));
        setUserName(ParcelUtils.readFromParcel(in));
        setUserId(ParcelUtils.readFromParcel(in));
        setUserHead(ParcelUtils.readFromParcel(in));
        setChangeColorText(ParcelUtils.readFromParcel(in));
        setRoomId(ParcelUtils.readFromParcel(in));
        setRoomCover(ParcelUtils.readFromParcel(in));
        setMsgType(ParcelUtils.readFromParcel(in));
        setContentId(ParcelUtils.readFromParcel(in));

        setMsgParams(ParcelUtils.readFromParcel(in));
        setPropName(ParcelUtils.readFromParcel(in));
    }

    public SysInteraction(byte[] data) {

        // Null input leaves every field null, unlike missing keys below, which give empty strings.
        if (data == null)
            return;
        String jsonstr;

        try {
            jsonstr = new String(data, "UTF-8");
            JSONObject jsonObject = new JSONObject(jsonstr);

            // optString returns an empty string for an absent key, so one missing field does not
            // stop the rest from loading. For example, bytes from an instance whose roomId was
            // null decode with roomId as "" and every other field intact. Only bytes that do not
            // parse as a JSON object reach the catch, and then no field is set.
            setMsg(jsonObject.optString("msg"));
            setUserName(jsonObject.optString("userName"));
            setUserId(jsonObject.optString("userId"));
            setUserHead(jsonObject.optString("userHead"));
            setChangeColorText(jsonObject.optString("changeColorText"));
            setRoomId(jsonObject.optString("roomId"));
            setRoomCover(jsonObject.optString("roomCover"));
            setMsgType(jsonObject.optString("msgType"));
            setContentId(jsonObject.optString("contentId"));

            setMsgParams(jsonObject.optString("msgParams"));
            setPropName(jsonObject.optString("propName"));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Rebuilds instances from a Parcel by passing it to the Parcel constructor, which depends on
     * the order writeToParcel used.
     */
    public static final Parcelable.Creator<SysInteraction> CREATOR = new Parcelable.Creator<SysInteraction>() {
        @Override
        public SysInteraction createFromParcel(Parcel in) {
            return new SysInteraction(in);
        }

        @Override
        public SysInteraction[] newArray(int size) {
            return new SysInteraction[size];
        }
    };

}

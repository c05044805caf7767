/*
 * Defines a custom system message for an invitation to play, carrying a notice text, user and room
 * data, an invitation ID and start and end times. encode writes eleven fields as UTF-8 JSON and
 * the byte-array constructor reads them back by the same keys. writeToParcel and the Parcel
 * constructor, the latter reached through CREATOR, move the inherited extra value and the same
 * fields in one matching order. The content field belongs to neither form.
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
 * 个性化系统消息_约玩
 */

@SuppressLint("ParcelCreator")
@MessageTag(value = "app:custom_sys_invitation", flag = MessageTag.ISCOUNTED | MessageTag.ISPERSISTED)
public class SysInvitation extends MessageContent {
    private static final String TAG = "SysInteraction";
    private String msg;                    //消息内容
    private String userName;               //用户名称
    private String userId;                 //用户Id
    private String userHead;               //用户头像
    private String changeColorText;       //需要渐变色的文字
    private String roomId;                 //房间Id
    private String roomCover;              //房间号头像
    private String msgType;                //消息类型
    private String partyId;                //约玩id
    /**
     * Kept as text like endTime; nothing in this class parses or compares the two times.
     */
    private String startTime;
    private String endTime;
    /**
     * Not set by obtain, encode, the Parcel path or the JSON path, so getContent returns null
     * unless setContent was called on this instance.
     */
    private String content;               //废弃

    /**
     * Private, so instances come only from obtain or the two public constructors.
     */
    private SysInvitation() {
    }

    /**
     * Takes the eleven values that encode and writeToParcel carry; content is not among them. Null
     * arguments are stored as null.
     */
    public static SysInvitation obtain(String msg, String userName, String userId, String userHead, String changeColorText, String roomId,
                                       String roomCover, String msgType, String partyId, String startTime, String endTime) {
        SysInvitation sysInteraction = new SysInvitation();
        sysInteraction.msg = msg;
        sysInteraction.userName = userName;
        sysInteraction.userId = userId;
        sysInteraction.userHead = userHead;
        sysInteraction.changeColorText = changeColorText;
        sysInteraction.roomCover = roomCover;
        sysInteraction.roomId = roomId;
        sysInteraction.msgType = msgType;
        sysInteraction.partyId = partyId;
        sysInteraction.startTime = startTime;
        sysInteraction.endTime = endTime;
        return sysInteraction;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public byte[] encode() {
        // A null field is left out of the JSON, because Android's JSONObject removes a key put
        // with null. The extra value is not included in this form.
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
            json.put("partyId", partyId);
            json.put("startTime", startTime);
            json.put("endTime", endTime);

            try {
                return json.toString().getBytes("UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Reached only when building the JSON or the UTF-8 conversion throws; callers then get
        // null.
        return null;
    }

    public String getChangeColorText() {
        return changeColorText;
    }

    public String getContent() {
        return content;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getMsg() {
        return msg;
    }

    public String getMsgType() {
        return msgType;
    }

    public String getPartyId() {
        return partyId;
    }

    public String getRoomCover() {
        return roomCover;
    }
    public String getRoomId() {
        return roomId;
    }

    public String getStartTime() {
        return startTime;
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

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setMsgType(String msgType) {
        this.msgType = msgType;
    }

    public void setPartyId(String partyId) {
        this.partyId = partyId;
    }

    public void setRoomCover(String roomCover) {
        this.roomCover = roomCover;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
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
        // reads them back in this exact sequence, so the two lists must change together.
        ParcelUtils.writeToParcel(dest, this.getExtra());
        ParcelUtils.writeToParcel(dest, msg);
        ParcelUtils.writeToParcel(dest, userName);
        ParcelUtils.writeToParcel(dest, userId);
        ParcelUtils.writeToParcel(dest, userHead);
        ParcelUtils.writeToParcel(dest, changeColorText);
        ParcelUtils.writeToParcel(dest, roomId);
        ParcelUtils.writeToParcel(dest, roomCover);
        ParcelUtils.writeToParcel(dest, msgType);
        ParcelUtils.writeToParcel(dest, partyId);
        ParcelUtils.writeToParcel(dest, startTime);
        ParcelUtils.writeToParcel(dest, endTime);
    }

    /**
     * 给message parcel的构造函数。实现了从Parcel容器中读取SysInvitation类数据,并返回SysInvitation对象的逻辑
     * @param in 传入的Parcel
     */
    public SysInvitation(Parcel in) {
        // Mirrors writeToParcel slot for slot. A mismatch would shift every later value into the
        // wrong field, for example startTime landing in partyId.
        setExtra(ParcelUtils.readFromParcel(in));
        setMsg(ParcelUtils.readFromParcel(in));
        setUserName(ParcelUtils.readFromParcel(in));
        setUserId(ParcelUtils.readFromParcel(in));
        setUserHead(ParcelUtils.readFromParcel(in));
        setChangeColorText(ParcelUtils.readFromParcel(in));
        setRoomId(ParcelUtils.readFromParcel(in));
        setRoomCover(ParcelUtils.readFromParcel(in));
        setMsgType(ParcelUtils.readFromParcel(in));
        setPartyId(ParcelUtils.readFromParcel(in));
        setStartTime(ParcelUtils.readFromParcel(in));
        setEndTime(ParcelUtils.readFromParcel(in));
    }

    public SysInvitation(byte[] data) {

        // Null input leaves every field null.
        if (data == null)
            return;
        String jsonstr;

        try {
            jsonstr = new String(data, "UTF-8");
            JSONObject jsonObject = new JSONObject(jsonstr);

            // optString returns an empty string for an absent key, so a field that was null when
            // encoded comes back as "" rather than null. For example, an invitation encoded with a
            // null partyId decodes with partyId "" and all other fields intact. Only bytes that do
            // not parse as a JSON object reach the catch, and then no field is set.
            setMsg(jsonObject.optString("msg"));
            setUserName(jsonObject.optString("userName"));
            setUserId(jsonObject.optString("userId"));
            setUserHead(jsonObject.optString("userHead"));
            setChangeColorText(jsonObject.optString("changeColorText"));
            setRoomId(jsonObject.optString("roomId"));
            setRoomCover(jsonObject.optString("roomCover"));
            setMsgType(jsonObject.optString("msgType"));
            setPartyId(jsonObject.optString("partyId"));
            setStartTime(jsonObject.optString("startTime"));
            setEndTime(jsonObject.optString("endTime"));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Rebuilds instances from a Parcel through the Parcel constructor, which depends on the order
     * writeToParcel used.
     */
    public static final Parcelable.Creator<SysInvitation> CREATOR = new Parcelable.Creator<SysInvitation>() {
        @Override
        public SysInvitation createFromParcel(Parcel in) {
            return new SysInvitation(in);
        }

        @Override
        public SysInvitation[] newArray(int size) {
            return new SysInvitation[size];
        }
    };

}

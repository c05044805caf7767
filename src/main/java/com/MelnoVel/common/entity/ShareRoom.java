/*
 * Defines a Rong IM custom message, tagged app:custom_share_room, that carries a room's name, id,
 * type and cover image. One obtain factory sets only content, and the other sets the four room
 * fields. encode, the Parcel methods and the byte[] constructor carry just those four room fields,
 * plus the extra field for parcels. The byte[] constructor mirrors encode and the Parcel
 * constructor mirrors writeToParcel, so key names and field order must match within each pair.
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

@MessageTag(value = "app:custom_share_room", flag = 3)
@SuppressLint("ParcelCreator")
public class ShareRoom extends MessageContent {
    private static final String TAG = "ShareRoom";
    private String content; //消息内容
    private String roomName; //房间名称
    private String roomId; //房间Id
    private String roomType; //房间型号
    private String roomCover; //房间封面

    private ShareRoom() {

    }

    /**
     * Sets only content. encode writes just the four room fields, which are all null here, so the
     * encoded payload is {} and the receiver ends up with every field null.
     */
    public static ShareRoom obtain(String content) {
        ShareRoom shareRoom = new ShareRoom();
        shareRoom.content = content;
        return shareRoom;
    }

    /**
     * The parameter order is name, type, id, cover, which differs from the field and encode order.
     * Swapping roomType and roomId at a call site still compiles, since both are Strings.
     */
    public static ShareRoom obtain(String roomName, String roomType, String roomId, String roomCover) {
        ShareRoom shareRoom = new ShareRoom();
        shareRoom.roomName = roomName;
        shareRoom.roomId = roomId;
        shareRoom.roomType = roomType;
        shareRoom.roomCover = roomCover;
        return shareRoom;
    }

    @Override
    public byte[] encode() {
        JSONObject jsonObject = new JSONObject();
        try {
            // Each null field drops its key, since put with null removes it, and the byte[]
            // constructor then fails on that key.
            jsonObject.put("roomName", roomName);
            jsonObject.put("roomId", roomId);
            jsonObject.put("roomType", roomType);
            jsonObject.put("roomCover", roomCover);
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

    public String getRoomCover() {
        return roomCover;
    }

    public String getRoomId() {
        return roomId;
    }

    public String getRoomName() {
        return roomName;
    }

    public String getRoomType() {
        return roomType;
    }


    public void setContent(String content) {
        this.content = content;
    }

    public void setRoomCover(String roomCover) {
        this.roomCover = roomCover;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public void setRoomName(String roomName) {
        this.roomName = roomName;
    }

    public void setRoomType(String roomType) {
        this.roomType = roomType;
    }

    public static final Parcelable.Creator<ShareRoom> CREATOR = new Parcelable.Creator<ShareRoom>() {
        @Override
        public ShareRoom createFromParcel(Parcel source) {
            return new ShareRoom(source);
        }

        @Override
        public ShareRoom[] newArray(int size) {
            return new ShareRoom[size];
        }
    };


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The parcel order is extra, roomName, roomId, roomType, roomCover, and the Parcel
        // constructor must read in exactly this order.
        ParcelUtils.writeToParcel(dest, getExtra());
        ParcelUtils.writeToParcel(dest, this.roomName);
        ParcelUtils.writeToParcel(dest, this.roomId);
        ParcelUtils.writeToParcel(dest, this.roomType);
        ParcelUtils.writeToParcel(dest, this.roomCover);
    }

    public ShareRoom(Parcel in) {
        setExtra(ParcelUtils.readFromParcel(in));
        setRoomName(ParcelUtils.readFromParcel(in));
        setRoomId(ParcelUtils.readFromParcel(in));
        setRoomType(ParcelUtils.readFromParcel(in));
        setRoomCover(ParcelUtils.readFromParcel(in));
    }

    public ShareRoom(byte[] data) {
        if (data == null) {
            return;
        }
        try {
            String jsonStr = new String(data, "UTF-8");
            JSONObject jsonObject = new JSONObject(jsonStr);
            // Keys are read in order with getString, which throws on a missing key. The exception
            // is caught, so fields before the missing one keep their values and the rest stay
            // null. For example, a payload without roomId keeps roomName but leaves roomId,
            // roomType and roomCover null.
            setRoomName(jsonObject.getString("roomName"));
            setRoomId(jsonObject.getString("roomId"));
            setRoomType(jsonObject.getString("roomType"));
            setRoomCover(jsonObject.getString("roomCover"));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}

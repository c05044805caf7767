/*
 * Carries one RongIM custom message under the tag "app:custom_main_notice", holding notice text,
 * jump data, and user, remote-user, gift, room and relation fields. The fields travel by two
 * separate paths. encode() and the byte[] constructor turn them into and out of UTF-8 JSON.
 * writeToParcel pairs with the Parcel constructor, CREATOR and readFromParcel for Android parcels.
 * The two paths carry different sets of fields: commonName goes only through the parcel, and
 * userNames, activityName, nobleName, lastName and roomName go through neither. Both parcel
 * readers must consume values in exactly the order writeToParcel writes them.
 */
package com.melnovel.common.entity;

import android.annotation.SuppressLint;
import android.os.Parcel;
import android.os.Parcelable;

import com.raltedor.toolkit.log.LogUtils;

import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

import java.io.UnsupportedEncodingException;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * flag 0 equals MessageTag.NONE in RongIM, so messages of this type are neither persisted nor
 * counted as unread. value is the object name that identifies this type on the wire.
 */
@MessageTag(flag = 0, value = "app:custom_main_notice")
@SuppressLint("ParcelCreator")
public class MainNoticeMsgType extends MessageContent {
    private String msg;
    /**
     * This is the second key read and the first required one. Without it the decoder keeps only
     * msg, and every other field stays at its default.
     */
    private int category;
    private int jump;   // 传跳转业务标识
    private String skipParams;  //跳转业务参数
    private String imgUrl;
    private int loopNum = 0;  //展示次数
    private String content;  //消息内容

    public List<String> getUserNames() {
        return userNames;
    }

    public void setUserNames(List<String> userNames) {
        this.userNames = userNames;
    }

    /**
     * Has accessors but is written by neither encode nor writeToParcel, so an instance rebuilt
     * from JSON or from a parcel has it null.
     */
    private List<String> userNames;
    private String activityName;  // 活动名

    private int type = 0;
    private String userName;
    private String userName1;
    private String userName2;

    public String getUserName1() {
        return userName1;
    }

    public void setUserName1(String userName1) {
        this.userName1 = userName1;
    }

    public String getUserName2() {
        return userName2;
    }

    public void setUserName2(String userName2) {
        this.userName2 = userName2;
    }

    private String userPhoto;
    private int userId = 0;
    /**
     * Like lastName and roomName, this is kept only on the local instance: no JSON key or parcel
     * slot carries it, so it comes back null after either round trip.
     */
    private String nobleName;
    private int remoteId = 0;
    private String remoteName;
    private String remotePhoto;
    private String remoteGiftName;
    private String remoteGiftImgUrl;
    private String relationName;
    private String relationName1;
    private int relationDay;
    private String giftImgUrl;
    /**
     * Kept as a string and read with optString, so it is null when the key is absent, where the
     * int fields default to 0 or stop decoding.
     */
    private String giftNum;
    private int roomId = 0;
    private int amount = 0;
    private String giftName;
    private String roomName;
    private String lastName;
    /**
     * Starts at -1 and is the last required key the decoder reads. A value of -1 after decoding
     * can therefore also mean decoding stopped at an earlier missing int key.
     */
    private int msgType=-1;
    /**
     * Carried only by the parcel. encode writes no "commonName" key, so a message rebuilt from
     * JSON has it null.
     */
    private String commonName;
    private int sort;   // 优先排序

    public String getCommonName() {
        return commonName;
    }

    public void setCommonName(String commonName) {
        this.commonName = commonName;
    }

    public int getMsgType() {
        return msgType;
    }

    public void setMsgType(int msgType) {
        this.msgType = msgType;
    }
    public String getLastName() {
        return lastName;
    }


    public void setLastName(String lastName) {
        this.lastName = lastName;
    }



    public String getRoomName() {
        return roomName;
    }

    public void setRoomName(String roomName) {
        this.roomName = roomName;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }


    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public int getCategory() {
        return category;
    }

    public void setCategory(int category) {
        this.category = category;
    }

    public int getJump() {
        return jump;
    }

    public void setJump(int jump) {
        this.jump = jump;
    }

    public String getSkipParams() {
        return skipParams;
    }

    public void setSkipParams(String skipParams) {
        this.skipParams = skipParams;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public int getLoopNum() {
        return loopNum;
    }

    public void setLoopNum(int loopNum) {
        this.loopNum = loopNum;
    }

    public String getActivityName() {
        return activityName;
    }

    public void setActivityName(String activityName) {
        this.activityName = activityName;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserPhoto() {
        return userPhoto;
    }

    public void setUserPhoto(String userPhoto) {
        this.userPhoto = userPhoto;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getNobleName() {
        return nobleName;
    }

    public void setNobleName(String nobleName) {
        this.nobleName = nobleName;
    }

    public int getRemoteId() {
        return remoteId;
    }

    public void setRemoteId(int remoteId) {
        this.remoteId = remoteId;
    }

    public String getRemoteName() {
        return remoteName;
    }

    public void setRemoteName(String remoteName) {
        this.remoteName = remoteName;
    }

    public String getRemotePhoto() {
        return remotePhoto;
    }

    public void setRemotePhoto(String remotePhoto) {
        this.remotePhoto = remotePhoto;
    }

    public String getRemoteGiftName() {
        return remoteGiftName;
    }

    public void setRemoteGiftName(String remoteGiftName) {
        this.remoteGiftName = remoteGiftName;
    }

    public String getRemoteGiftImgUrl() {
        return remoteGiftImgUrl;
    }

    public void setRemoteGiftImgUrl(String remoteGiftImgUrl) {
        this.remoteGiftImgUrl = remoteGiftImgUrl;
    }

    public String getRelationName() {
        return relationName;
    }

    public void setRelationName(String relationName) {
        this.relationName = relationName;
    }

    public String getRelationName1() {
        return relationName1;
    }

    public void setRelationName1(String relationName1) {
        this.relationName1 = relationName1;
    }

    public int getRelationDay() {
        return relationDay;
    }

    public void setRelationDay(int relationDay) {
        this.relationDay = relationDay;
    }

    public String getGiftImgUrl() {
        return giftImgUrl;
    }

    public void setGiftImgUrl(String giftImgUrl) {
        this.giftImgUrl = giftImgUrl;
    }

    public String getGiftNum() {
        return giftNum;
    }

    public void setGiftNum(String giftNum) {
        this.giftNum = giftNum;
    }

    public int getRoomId() {
        return roomId;
    }

    public void setRoomId(int roomId) {
        this.roomId = roomId;
    }

    public int getAmount() {
        return amount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public String getGiftName() {
        return giftName;
    }

    public void setGiftName(String giftName) {
        this.giftName = giftName;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    /**
     * Leaves every field at its declared default: msgType -1, ids and counts 0, strings and the
     * list null. Fill it through setters before encode, since encode writes only what the fields
     * hold.
     */
    public MainNoticeMsgType() {

    }

    /**
     * No file descriptors are written into the parcel, so the content flags are 0.
     */
    @Override
    public int describeContents() {
        return 0;
    }


    /**
     * Rebuilds the message from the bytes produced by encode. It never throws. Null data returns
     * with all defaults, and any parse or missing-key exception is caught, so the caller may get a
     * partly filled object.
     */
    public MainNoticeMsgType(byte[] data) {
        if (data == null) {
            return;
        }
        String jsonStr = null;
        try {
            jsonStr = new String(data, "UTF-8");
            // Invalid UTF-8 bytes are replaced by the String constructor, not rejected. Text that
            // is not a JSON object makes this line throw, so every field keeps its default.
            JSONObject jsonObj = new JSONObject(jsonStr);
            // A missing string key decodes as null. getInt throws when a key is missing, and the
            // catch below ends decoding there. Fields before that key keep their decoded values
            // and later ones keep defaults. For example, if "jump" is missing, msg and category
            // are set, loopNum stays 0 and msgType stays -1.
            setMsg(jsonObj.optString("msg", null));
            setCategory(jsonObj.getInt("category"));
            setJump(jsonObj.getInt("jump"));
            setSkipParams(jsonObj.optString("skipParams", null));
            setImgUrl(jsonObj.optString("imgUrl", null));
            setLoopNum(jsonObj.getInt("loopNum"));
            setType(jsonObj.getInt("type"));
            setUserId(jsonObj.getInt("userId"));
            setUserName(jsonObj.optString("userName", null));
            // userName1, userName2, relationName1, content and sort are optional. A missing one is
            // skipped without stopping the rest.
            if (jsonObj.has("userName1"))
                setUserName1(jsonObj.getString("userName1"));
            if (jsonObj.has("userName2"))
                setUserName2(jsonObj.getString("userName2"));
            setUserPhoto(jsonObj.optString("userPhoto", null));
            // remoteId is also required. If it is missing, userPhoto and the fields before it are
            // set, while remoteName and every later field keep defaults, including msgType at -1.
            setRemoteId(jsonObj.getInt("remoteId"));
            setRemoteName(jsonObj.optString("remoteName", null));
            setRemotePhoto(jsonObj.optString("remotePhoto", null));
            setRelationName(jsonObj.optString("relationName", null));
            setRemoteGiftName(jsonObj.optString("remoteGiftName", null));
            setRemoteGiftImgUrl(jsonObj.optString("remoteGiftImgUrl", null));
            if (jsonObj.has("relationName1"))
                setRelationName1(jsonObj.getString("relationName1"));
            setRelationDay(jsonObj.getInt("relationDay"));
            setGiftImgUrl(jsonObj.optString("giftImgUrl", null));
            setGiftNum(jsonObj.optString("giftNum", null));
            setRoomId(jsonObj.getInt("roomId"));
            setAmount(jsonObj.getInt("amount"));
            setGiftName(jsonObj.optString("giftName", null));
            setMsgType(jsonObj.getInt("msgType"));
            setContent(jsonObj.optString("content", null));
            // A "sort" key holding a non-numeric string makes getInt throw. Because this is the
            // last step, only sort is lost and every earlier field is already set.
            if (jsonObj.has("sort")) {
                setSort(jsonObj.getInt("sort"));
            }
        } catch (Exception e) {
            // Logs under the tag "OnReceiveMessage", prints the trace and swallows the exception.
            // The constructor still completes, and only default values such as msgType -1 show
            // that decoding stopped.
            LogUtils.d("OnReceiveMessage","error:"+e.getMessage());
            e.printStackTrace();
        }
    }

    /**
     * 读取接口，目的是要从Parcel中构造一个实现了Parcelable的类的实例处理。因为实现类在这里还是不可知的，所以需要用到模板的方式，继承类名通过模板参数传入。
     * 为了能够实现模板参数的传入，这里定义Creator嵌入接口,内含两个接口函数分别返回单个和多个继承类实例。
     */
    public static final Parcelable.Creator<MainNoticeMsgType> CREATOR = new Parcelable.Creator<MainNoticeMsgType>() {
        @Override
        public MainNoticeMsgType createFromParcel(Parcel source) {
            // Delegates to the protected Parcel constructor, which reads the 29 values in
            // writeToParcel order.
            return new MainNoticeMsgType(source);
        }

        @Override
        public MainNoticeMsgType[] newArray(int size) {
            return new MainNoticeMsgType[size];
        }
    };

    /**
     * Serializes to UTF-8 JSON for RongIM. The byte[] constructor is the inverse for every key.
     */
    @Override
    public byte[] encode() {
        JSONObject jsonObj = new JSONObject();
        try {
            // Android's JSONObject.put removes the key when the value is null. A null string field
            // is therefore left out, and the decoder reads it back as null.
            jsonObj.put("msg", msg);
            // Every int field is written even when it is 0. Output from this method therefore
            // always has the keys the decoder reads with getInt.
            jsonObj.put("category", category);
            jsonObj.put("jump", jump);
            jsonObj.put("skipParams", skipParams);
            jsonObj.put("imgUrl", imgUrl);
            jsonObj.put("loopNum", loopNum);
            jsonObj.put("type", type);
            jsonObj.put("userId", userId);
            jsonObj.put("userName", userName);
            jsonObj.put("userName1", userName1);
            jsonObj.put("userName2", userName2);
            jsonObj.put("userPhoto", userPhoto);
            jsonObj.put("remoteId", remoteId);
            jsonObj.put("remoteName", remoteName);
            jsonObj.put("remotePhoto", remotePhoto);
            jsonObj.put("remoteGiftName", remoteGiftName);
            jsonObj.put("remoteGiftImgUrl", remoteGiftImgUrl);
            jsonObj.put("relationName", relationName);
            jsonObj.put("relationName1", relationName1);
            jsonObj.put("relationDay", relationDay);
            jsonObj.put("giftImgUrl", giftImgUrl);
            jsonObj.put("giftNum", giftNum);
            jsonObj.put("roomId", roomId);
            jsonObj.put("amount", amount);
            jsonObj.put("giftName", giftName);
            jsonObj.put("msgType", msgType);
            // content and sort are written here. The byte[] constructor reads each only when
            // present.
            jsonObj.put("content", content);
            jsonObj.put("sort", sort);
            try {
                // Every Java platform must support UTF-8, so the inner catch is not reached in
                // practice. The bytes pair with new String(data, "UTF-8") in the decoder.
                return jsonObj.toString().getBytes("UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
                LogUtils.d("OnReceiveMessage","error:"+e.getMessage());
            }
        } catch (JSONException e) {
            e.printStackTrace();
            LogUtils.d("OnReceiveMessage","error:"+e.getMessage());
        }
        // Reached only after one of the two catch blocks runs, so callers of encode get null
        // instead of bytes.
        return null;
    }

    /**
     * Reads 29 strings and ints in the exact sequence writeToParcel writes them. Reordering either
     * side shifts every later value into the wrong field. Unlike the JSON decoder, it also
     * restores commonName.
     */
    protected MainNoticeMsgType(Parcel in) {
        this.msg = in.readString();
        this.category = in.readInt();
        this.jump = in.readInt();
        this.skipParams = in.readString();
        this.imgUrl = in.readString();
        this.loopNum = in.readInt();
        this.type = in.readInt();
        this.userId = in.readInt();
        this.userName = in.readString();
        this.userName1 = in.readString();
        this.userName2 = in.readString();
        this.userPhoto = in.readString();
        this.remoteId = in.readInt();
        this.remoteName = in.readString();
        this.remotePhoto = in.readString();
        this.remoteGiftName = in.readString();
        this.remoteGiftImgUrl = in.readString();
        this.relationName = in.readString();
        this.relationName1 = in.readString();
        this.relationDay = in.readInt();
        this.giftImgUrl = in.readString();
        this.giftNum = in.readString();
        this.roomId = in.readInt();
        this.amount = in.readInt();
        this.giftName = in.readString();
        this.content = in.readString();
        this.commonName = in.readString();
        this.msgType = in.readInt();
        this.sort = in.readInt();
    }

    /**
     * Follows the same sequence as the Parcel constructor and overwrites this instance's parcelled
     * fields in place. Fields outside the parcel, such as userNames and roomName, keep their
     * current values. Any change to writeToParcel must be made here and in the constructor as
     * well.
     */
    public void readFromParcel(Parcel in) {
        this.msg = in.readString();
        this.category = in.readInt();
        this.jump = in.readInt();
        this.skipParams = in.readString();
        this.imgUrl = in.readString();
        this.loopNum = in.readInt();
        this.type = in.readInt();
        this.userId = in.readInt();
        this.userName = in.readString();
        this.userName1 = in.readString();
        this.userName2 = in.readString();
        this.userPhoto = in.readString();
        this.remoteId = in.readInt();
        this.remoteName = in.readString();
        this.remotePhoto = in.readString();
        this.remoteGiftName = in.readString();
        this.remoteGiftImgUrl = in.readString();
        this.relationName = in.readString();
        this.relationName1 = in.readString();
        this.relationDay = in.readInt();
        this.giftImgUrl = in.readString();
        this.giftNum = in.readString();
        this.roomId = in.readInt();
        this.amount = in.readInt();
        this.giftName = in.readString();
        this.content = in.readString();
        this.commonName = in.readString();
        this.msgType = in.readInt();
        this.sort = in.readInt();
    }

    /**
     * Writes the 29 values in a fixed order and ignores flags. getExtra() is not written, so the
     * inherited extra value does not survive this parcel round trip.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.msg);
        dest.writeInt(this.category);
        dest.writeInt(this.jump);
        dest.writeString(this.skipParams);
        dest.writeString(this.imgUrl);
        dest.writeInt(this.loopNum);
        dest.writeInt(this.type);
        dest.writeInt(this.userId);
        dest.writeString(this.userName);
        dest.writeString(this.userName1);
        dest.writeString(this.userName2);
        dest.writeString(this.userPhoto);
        dest.writeInt(this.remoteId);
        dest.writeString(this.remoteName);
        dest.writeString(this.remotePhoto);
        dest.writeString(this.remoteGiftName);
        dest.writeString(this.remoteGiftImgUrl);
        dest.writeString(this.relationName);
        dest.writeString(this.relationName1);
        dest.writeInt(this.relationDay);
        dest.writeString(this.giftImgUrl);
        dest.writeString(this.giftNum);
        dest.writeInt(this.roomId);
        dest.writeInt(this.amount);
        dest.writeString(this.giftName);
        dest.writeString(this.content);
        dest.writeString(this.commonName);
        dest.writeInt(this.msgType);
        dest.writeInt(this.sort);
    }
}

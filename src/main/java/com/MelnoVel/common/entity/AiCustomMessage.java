/*
 * Custom chat message content for the io.rong IM library, registered under its message tag and
 * carrying sixteen string fields about a user, a room and an AI partner. There are three ways to
 * build one: obtain fills every field from arguments, the byte-array constructor decodes UTF-8
 * JSON, and the Parcel constructor reads a parcel. encode writes the same sixteen fields as JSON,
 * and writeToParcel writes them after the extra value, in the order the Parcel constructor reads
 * them. content is in neither the JSON nor the parcel, so it stays on the local object only.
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

@MessageTag(value = "app:custom_sys_ai", flag = 0)
@SuppressLint("ParcelCreator")
public class AiCustomMessage extends MessageContent {

	/**
	 * 消息内容
	 */
	private String content;
	private String changeColorText;
	private String contentId;
	private String msgParams;
	private String msgType;
	/**
	 * 用户id
	 */
	private String userId;
	/**
	 * 用户名称
	 */
	private String userName;
	/**
	 * 用户头像
	 */
	private String userHead;
	private String gotoType;
	/**
	 * 房间id
	 */
	private String roomId;
	private String msg;

	private static final String TAG = "ai";
	private String aiPartnerId;
	private String photo;
	private String name;
	private String taskId;
	private String roomCover;
	private String propName;


	@Override
	public int describeContents() {
		return 0;
	}


	/**
	 * Private, so callers outside this class build new messages through obtain.
	 */
	private AiCustomMessage() {
	}


	/**
	 * Sets all sixteen wire fields; content is left null.
	 */
	public static AiCustomMessage obtain(String msg, String userName, String userId, String userHead, String changeColorText, String roomId, String roomCover, String msgType, String contentId, String msgParams, String propName, String aiPartnerId, String name, String photo, String gotoType, String taskId) {
		AiCustomMessage model = new AiCustomMessage();
		model.msg = msg;
		model.userName = userName;
		model.userId = userId;
		model.userHead = userHead;
		model.changeColorText = changeColorText;
		model.roomId = roomId;
		model.roomCover = roomCover;
		model.msgType = msgType;
		model.contentId = contentId;
		model.msgParams = msgParams;
		model.propName = propName;
		model.aiPartnerId = aiPartnerId;
		model.name = name;
		model.photo = photo;
		model.gotoType = gotoType;
		model.taskId = taskId;
		return model;
	}

	/**
	 * Decodes the bytes as UTF-8 JSON. optString gives an empty string for a missing key, so a
	 * field absent from the JSON reads as empty rather than null; for example, a message encoded
	 * with msgType null has no msgType key and comes back with msgType empty.
	 */
	public AiCustomMessage(byte[] data) {
		// Null data returns at once, with every string field declared here still null.
		if (data == null)
			return;
		try {
			String jsonStr = new String(data, "UTF-8");
			JSONObject jsonObj = new JSONObject(jsonStr);
			setMsg(jsonObj.optString("msg"));
			setUserName(jsonObj.optString("userName"));
			setUserId(jsonObj.optString("userId"));
			setUserHead(jsonObj.optString("userHead"));
			setChangeColorText(jsonObj.optString("changeColorText"));
			setRoomId(jsonObj.optString("roomId"));
			setRoomCover(jsonObj.optString("roomCover"));
			setMsgType(jsonObj.optString("msgType"));
			setContentId(jsonObj.optString("contentId"));
			setMsgParams(jsonObj.optString("msgParams"));
			setPropName(jsonObj.optString("propName"));
			setAiPartnerId(jsonObj.optString("aiPartnerId"));
			setName(jsonObj.optString("name"));
			setPhoto(jsonObj.optString("photo"));
			setGotoType(jsonObj.optString("gotoType"));
			setTaskId(jsonObj.optString("taskId"));

		} catch (Exception e) {
			e.printStackTrace();
		}
	}


	@Override
	public byte[] encode() {
		JSONObject jsonObj = new JSONObject();
		try {
			jsonObj.put("msg", this.msg);
			jsonObj.put("userName", userName);
			jsonObj.put("userId", this.userId);
			jsonObj.put("userHead", userHead);
			jsonObj.put("changeColorText", this.changeColorText);
			jsonObj.put("roomId", this.roomId);
			jsonObj.put("roomCover", this.roomCover);
			jsonObj.put("msgType", this.msgType);
			jsonObj.put("contentId", this.contentId);
			jsonObj.put("msgParams", this.msgParams);
			jsonObj.put("propName", this.propName);
			jsonObj.put("aiPartnerId", this.aiPartnerId);
			jsonObj.put("name", this.name);
			jsonObj.put("photo", this.photo);
			jsonObj.put("gotoType", this.gotoType);
			jsonObj.put("taskId", this.taskId);
			// getBytes with a charset name declares UnsupportedEncodingException, which is why
			// this inner catch exists.
			try {
				return jsonObj.toString().getBytes("UTF-8");
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
				return null;
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return null;
	}

	public String getAiPartnerId() {
		return aiPartnerId;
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

	public String getGotoType() {
		return gotoType;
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

	public String getName() {
		return name;
	}

	public String getPhoto() {
		return photo;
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

	public String getTaskId() {
		return taskId;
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

	public void setAiPartnerId(String aiPartnerId) {
		this.aiPartnerId = aiPartnerId;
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

	public void setGotoType(String gotoType) {
		this.gotoType = gotoType;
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

	public void setName(String name) {
		this.name = name;
	}

	public void setPhoto(String photo) {
		this.photo = photo;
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

	public void setTaskId(String taskId) {
		this.taskId = taskId;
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

	/**
	 * Writes extra first, then the sixteen fields in one fixed order. The Parcel constructor reads
	 * in the same order, so a field that is added or moved must change in both at the same
	 * position, or every later value lands in the wrong field.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		ParcelUtils.writeToParcel(dest, this.getExtra());
		ParcelUtils.writeToParcel(dest, this.msg);
		ParcelUtils.writeToParcel(dest, this.userName);
		ParcelUtils.writeToParcel(dest, this.userId);
		ParcelUtils.writeToParcel(dest, this.userHead);
		ParcelUtils.writeToParcel(dest, this.changeColorText);
		ParcelUtils.writeToParcel(dest, this.roomId);
		ParcelUtils.writeToParcel(dest, this.roomCover);
		ParcelUtils.writeToParcel(dest, this.msgType);
		ParcelUtils.writeToParcel(dest, this.contentId);
		ParcelUtils.writeToParcel(dest, this.msgParams);
		ParcelUtils.writeToParcel(dest, this.propName);
		ParcelUtils.writeToParcel(dest, this.aiPartnerId);
		ParcelUtils.writeToParcel(dest, this.name);
		ParcelUtils.writeToParcel(dest, this.photo);
		ParcelUtils.writeToParcel(dest, this.gotoType);
		ParcelUtils.writeToParcel(dest, this.taskId);
	}

	/**
	 * Mirrors writeToParcel step for step, starting with the extra value.
	 */
	public AiCustomMessage(Parcel in) {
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
		setAiPartnerId(ParcelUtils.readFromParcel(in));
		setName(ParcelUtils.readFromParcel(in));
		setPhoto(ParcelUtils.readFromParcel(in));
		setGotoType(ParcelUtils.readFromParcel(in));
		setTaskId(ParcelUtils.readFromParcel(in));

	}

	/**
	 * Lets Android rebuild messages from a parcel through the Parcel constructor.
	 */
	public static final Parcelable.Creator<AiCustomMessage> CREATOR = new Parcelable.Creator<AiCustomMessage>() {

		@Override
		public AiCustomMessage createFromParcel(Parcel source) {
			return new AiCustomMessage(source);
		}

		@Override
		public AiCustomMessage[] newArray(int size) {
			return new AiCustomMessage[size];
		}
	};

}

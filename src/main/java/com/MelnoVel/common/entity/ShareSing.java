/*
 * Defines a chat message that carries a shared song: the sharer's name and avatar, the song name,
 * duration, URL and ID, and two level fields. The content travels in two forms. encode turns the
 * eight fields into UTF-8 JSON and the byte-array constructor reads them back. writeToParcel and
 * the Parcel constructor, reached through CREATOR, copy the inherited extra value plus the same
 * eight fields in one fixed order. The playback flag is in neither form.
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
 * 唱聊分享
 */
@SuppressLint("ParcelCreator")
@MessageTag(value = "app:custom_share_sing", flag = MessageTag.ISCOUNTED |
		MessageTag.ISPERSISTED)
public class ShareSing extends MessageContent {
	private static final String TAG = "ShareSing";
	private String userName;//分享人昵称

	private String singName;//歌曲名称
	private String duration;//歌曲时长
	private String singUrl;//歌曲地址
	private String songCode;//歌曲ID
	private String headUrl;//分享人头像
	private String risingStarLevel;//新星等级
	private String risingStarLevelImage;//新星等级背景图

	/**
	 * Held only in memory. Neither encode nor writeToParcel includes it, so a decoded or
	 * unparcelled copy starts at false.
	 */
	private boolean isPlayMusic = false;

	/**
	 * Private, so code outside the class builds instances through obtain, the Parcel constructor
	 * or the byte-array constructor.
	 */
	private ShareSing() {
	}

	/**
	 *
	 * @param userName 分享人昵称
	 * @param singName 歌曲名称
	 * @param duration 歌曲时长
	 * @param singUrl 歌曲地址
	 * @param songCode 歌曲ID
	 * @param headUrl 分享人头像
	 * @param risingStarLevel 新星等级
	 * @param risingStarLevelImage 新星等级背景图
	 * @return ShareSing
	 */
	public static ShareSing obtain(String userName
			, String singName, String duration, String singUrl, String songCode, String headUrl, String risingStarLevel, String risingStarLevelImage) {

		ShareSing shareSing = new ShareSing();
		shareSing.userName = userName;
		shareSing.singName = singName;
		shareSing.duration = duration;
		shareSing.singUrl = singUrl;
		shareSing.songCode = songCode;
		shareSing.headUrl = headUrl;
		shareSing.risingStarLevel = risingStarLevel;
		shareSing.risingStarLevelImage = risingStarLevelImage;
		return shareSing;
	}


	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public byte[] encode() {
		// A null field is left out of the JSON, because Android's JSONObject removes the key when
		// it is put with null. The inherited extra value is not written here either.
		JSONObject json = new JSONObject();

		try {
			json.put("userName", userName);
			json.put("singName", singName);
			json.put("duration", duration);
			json.put("singUrl", singUrl);
			json.put("songCode", songCode);
			json.put("headUrl", headUrl);
			json.put("risingStarLevel", risingStarLevel);
			json.put("risingStarLevelImage", risingStarLevelImage);

			try {
				return json.toString().getBytes("UTF-8");
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}

		// Reached only when building the JSON or converting it to UTF-8 throws, so callers must
		// expect null instead of bytes.
		return null;
	}
	public String getDuration() {
		return duration;
	}
	public String getHeadUrl() {
		return headUrl;
	}
	public String getRisingStarLevel() {return risingStarLevel;}
	public String getRisingStarLevelImage() {return risingStarLevelImage;}
	public String getSingName() {
		return singName;
	}
	public String getSingUrl() {
		return singUrl;
	}
	public String getSongCode() {
		return songCode;
	}
	public String getUserName() {
		return userName;
	}
	public boolean isPlayMusic() {
		return isPlayMusic;
	}
	public void setDuration(String duration) {
		this.duration = duration;
	}
	public void setHeadUrl(String headUrl) {
		this.headUrl = headUrl;
	}
	public void setPlayMusic(boolean playMusic) {
		isPlayMusic = playMusic;
	}

	public void setRisingStarLevel(String risingStarLevel) { this.risingStarLevel = risingStarLevel; }

	public void setRisingStarLevelImage(String risingStarLevelImage) {
		this.risingStarLevelImage = risingStarLevelImage;
	}
	public void setSingName(String singName) {
		this.singName = singName;
	}
	public void setSingUrl(String singUrl) {
		this.singUrl = singUrl;
	}
	public void setSongCode(String songCode) {
		this.songCode = songCode;
	}
	public void setUserName(String userName) {
		this.userName = userName;
	}
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// The extra value goes first, then the eight fields. The Parcel constructor reads in
		// exactly this order, so adding, removing or moving a field here must be mirrored there,
		// or every later value lands in the wrong field.
		ParcelUtils.writeToParcel(dest, this.getExtra());
		ParcelUtils.writeToParcel(dest, userName);
		ParcelUtils.writeToParcel(dest, singName);
		ParcelUtils.writeToParcel(dest, duration);
		ParcelUtils.writeToParcel(dest, singUrl);
		ParcelUtils.writeToParcel(dest, songCode);
		ParcelUtils.writeToParcel(dest, headUrl);
		ParcelUtils.writeToParcel(dest, risingStarLevel);
		ParcelUtils.writeToParcel(dest, risingStarLevelImage);
	}

	public ShareSing(Parcel in) {
		setExtra(ParcelUtils.readFromParcel(in));
		setUserName(ParcelUtils.readFromParcel(in));
		setSingName(ParcelUtils.readFromParcel(in));
		setDuration(ParcelUtils.readFromParcel(in));
		setSingUrl(ParcelUtils.readFromParcel(in));
		setSongCode(ParcelUtils.readFromParcel(in));
		setHeadUrl(ParcelUtils.readFromParcel(in));
		setRisingStarLevel(ParcelUtils.readFromParcel(in));
		setRisingStarLevelImage(ParcelUtils.readFromParcel(in));

	}

	public ShareSing(byte[] data) {

		// With no bytes, every field stays null.
		if (data == null) {
			return;
		}

		String jsonStr = null;

		try {
			jsonStr = new String(data, "UTF-8");
			JSONObject jsonObject = new JSONObject(jsonStr);
			// getString throws when a key is absent, which encode causes for any null field. The
			// catch below then ends parsing, so that field and every later one stay null. For
			// example, bytes from an instance with a null duration restore userName and singName
			// but leave duration through risingStarLevelImage null.
			setUserName(jsonObject.getString("userName"));
			setSingName(jsonObject.getString("singName"));
			setDuration(jsonObject.getString("duration"));
			setSingUrl(jsonObject.getString("singUrl"));
			setSongCode(jsonObject.getString("songCode"));
			setHeadUrl(jsonObject.getString("headUrl"));
			setRisingStarLevel(jsonObject.getString("risingStarLevel"));
			setRisingStarLevelImage(jsonObject.getString("risingStarLevelImage"));

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Rebuilds instances from a Parcel by handing it to the Parcel constructor, which depends on
	 * the order writeToParcel used.
	 */
	public static final Parcelable.Creator<ShareSing> CREATOR = new Parcelable.Creator<ShareSing>() {
		@Override
		public ShareSing createFromParcel(Parcel in) {
			return new ShareSing(in);
		}

		@Override
		public ShareSing[] newArray(int size) {
			return new ShareSing[size];
		}
	};
}

/*
 * Carries one room's details as plain fields with getters and setters, and lets the object travel
 * through an Android Parcel. writeToParcel emits every field in one fixed sequence. Both the
 * Parcel constructor used by CREATOR and readFromParcel read the fields back in that same
 * sequence, so the three lists must stay aligned field for field and type for type. The two nested
 * arrays are written as typed arrays and rebuilt through the element classes' own CREATOR objects.
 * Setters store values as given, with no checks.
 */
package com.melnovel.common.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Any field added here has to be written in writeToParcel and read at the same position in both
 * the Parcel constructor and readFromParcel. A missing or misplaced read shifts every later value,
 * for example reading an int where a String was written.
 */
public class GetRoomInfoEntity implements Parcelable {
    private String announcement;
    private int bgImgId;
    private String bgUrl;
    private long chatroomId;
    private long compere;
    /**
     * Written with writeTypedArray and restored with ContributionRankUser.CREATOR, so its element
     * type must stay a Parcelable with a matching CREATOR; a null array comes back as null.
     */
    private ContributionRankUser[] contributionRankUserList;
    private String coverImage;
    private String gameId;
    private String gameName;
    private String sudGameId;
    private int isAttention;
    /**
     * Unlike the other is-prefixed fields this one is a String, so it travels with writeString and
     * readString; changing its type means changing those calls in all three parcel methods.
     */
    private String isFree;
    private int isPk;
    private int isRoomPk;
    private int onlineQuantity;
    private int ownerId;
    private int roomId;
    private String roomName;
    /**
     * Handled like contributionRankUserList: a typed array rebuilt through GameSecondVOS.CREATOR,
     * with null preserved as null.
     */
    private GameSecondVOS[] gameSecondVOS;
    private int gameSecondId;
    private String secondName;
    private int managerFlag;
    private int compereFlag;
    private String sooFunGameUrl;
    private int sooFunGameType;
    private String sooFunGameId;
    private long clearRecordTime;

    /**
     * Leaves every String and array null and every number 0, for callers that fill the object
     * through setters.
     */
    public GetRoomInfoEntity() {
    }

    public long getClearRecordTime() {
        return clearRecordTime;
    }

    public void setClearRecordTime(long clearRecordTime) {
        this.clearRecordTime = clearRecordTime;
    }

    public String getSooFunGameId() {
        return sooFunGameId;
    }

    public void setSooFunGameId(String sooFunGameId) {
        this.sooFunGameId = sooFunGameId;
    }

    public int getSooFunGameType() {
        return sooFunGameType;
    }

    public void setSooFunGameType(int sooFunGameType) {
        this.sooFunGameType = sooFunGameType;
    }

    public String getSooFunGameUrl() {
        return sooFunGameUrl;
    }

    public void setSooFunGameUrl(String sooFunGameUrl) {
        this.sooFunGameUrl = sooFunGameUrl;
    }

    public int getCompereFlag() {
        return compereFlag;
    }

    public void setCompereFlag(int compereFlag) {
        this.compereFlag = compereFlag;
    }

    public int getManagerFlag() {
        return managerFlag;
    }

    public void setManagerFlag(int managerFlag) {
        this.managerFlag = managerFlag;
    }

    public int getGameSecondId() {
        return gameSecondId;
    }

    public void setGameSecondId(int gameSecondId) {
        this.gameSecondId = gameSecondId;
    }

    public String getSecondName() {
        return secondName;
    }

    public void setSecondName(String secondName) {
        this.secondName = secondName;
    }

    public GameSecondVOS[] getGameSecondVOS() {
        return gameSecondVOS;
    }

    public void setGameSecondVOS(GameSecondVOS[] gameSecondVOS) {
        this.gameSecondVOS = gameSecondVOS;
    }

    public String getAnnouncement() {
        return announcement;
    }

    public void setAnnouncement(String announcement) {
        this.announcement = announcement;
    }

    public int getBgImgId() {
        return bgImgId;
    }

    public void setBgImgId(int bgImgId) {
        this.bgImgId = bgImgId;
    }

    public String getBgUrl() {
        return bgUrl;
    }

    public void setBgUrl(String bgUrl) {
        this.bgUrl = bgUrl;
    }

    public long getChatroomId() {
        return chatroomId;
    }

    public void setChatroomId(long chatroomId) {
        this.chatroomId = chatroomId;
    }

    public long getCompere() {
        return compere;
    }

    public void setCompere(long compere) {
        this.compere = compere;
    }

    /**
     * Returns the stored array, not a copy, so writes to its elements show up in this object and
     * in the next writeToParcel.
     */
    public ContributionRankUser[] getContributionRankUserList() {
        return contributionRankUserList;
    }

    public void setContributionRankUserList(ContributionRankUser[] contributionRankUserList) {
        this.contributionRankUserList = contributionRankUserList;
    }

    public String getCoverImage() {
        return coverImage;
    }

    public void setCoverImage(String coverImage) {
        this.coverImage = coverImage;
    }

    public String getGameId() {
        return gameId;
    }

    public void setGameId(String gameId) {
        this.gameId = gameId;
    }

    public String getGameName() {
        return gameName;
    }

    public void setGameName(String gameName) {
        this.gameName = gameName;
    }

    public String getSudGameId() {
        return sudGameId;
    }

    public void setSudGameId(String sudGameId) {
        this.sudGameId = sudGameId;
    }

    public int getIsAttention() {
        return isAttention;
    }

    public void setIsAttention(int isAttention) {
        this.isAttention = isAttention;
    }

    public String getIsFree() {
        return isFree;
    }

    public void setIsFree(String isFree) {
        this.isFree = isFree;
    }

    public int getIsPk() {
        return isPk;
    }

    public void setIsPk(int isPk) {
        this.isPk = isPk;
    }

    public int getIsRoomPk() {
        return isRoomPk;
    }

    public void setIsRoomPk(int isRoomPk) {
        this.isRoomPk = isRoomPk;
    }

    public int getOnlineQuantity() {
        return onlineQuantity;
    }

    public void setOnlineQuantity(int onlineQuantity) {
        this.onlineQuantity = onlineQuantity;
    }

    public int getOwnerId() {
        return ownerId;
    }

    public void setOwnerId(int ownerId) {
        this.ownerId = ownerId;
    }

    public int getRoomId() {
        return roomId;
    }

    public void setRoomId(int roomId) {
        this.roomId = roomId;
    }

    public String getRoomName() {
        return roomName;
    }

    public void setRoomName(String roomName) {
        this.roomName = roomName;
    }

    /**
     * Returns 0 because no field is a file descriptor or other special object that Parcel would
     * need flagged.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.announcement);
        dest.writeInt(this.bgImgId);
        dest.writeString(this.bgUrl);
        dest.writeLong(this.chatroomId);
        dest.writeLong(this.compere);
        // The flags value is handed on to each element's own writeToParcel.
        dest.writeTypedArray(this.contributionRankUserList, flags);
        dest.writeString(this.coverImage);
        dest.writeString(this.gameId);
        dest.writeString(this.gameName);
        dest.writeString(this.sudGameId);
        dest.writeInt(this.isAttention);
        dest.writeString(this.isFree);
        dest.writeInt(this.isPk);
        dest.writeInt(this.isRoomPk);
        dest.writeInt(this.onlineQuantity);
        dest.writeInt(this.ownerId);
        dest.writeInt(this.roomId);
        dest.writeString(this.roomName);
        dest.writeTypedArray(this.gameSecondVOS, flags);
        dest.writeInt(this.gameSecondId);
        dest.writeString(this.secondName);
        dest.writeInt(this.managerFlag);
        dest.writeInt(this.compereFlag);
        dest.writeString(this.sooFunGameUrl);
        dest.writeInt(this.sooFunGameType);
        dest.writeString(this.sooFunGameId);
        dest.writeLong(this.clearRecordTime);
    }

    /**
     * Overwrites every field of an existing instance from the parcel, repeating the constructor's
     * read sequence. CREATOR does not call it, so it serves callers that reuse an object, and the
     * parcel must be positioned where writeToParcel began writing.
     */
    public void readFromParcel(Parcel source) {
        this.announcement = source.readString();
        this.bgImgId = source.readInt();
        this.bgUrl = source.readString();
        this.chatroomId = source.readLong();
        this.compere = source.readLong();
        // Returns a new array sized from the written length, or null if a null array was written.
        this.contributionRankUserList = source.createTypedArray(ContributionRankUser.CREATOR);
        this.coverImage = source.readString();
        this.gameId = source.readString();
        this.gameName = source.readString();
        this.sudGameId = source.readString();
        this.isAttention = source.readInt();
        this.isFree = source.readString();
        this.isPk = source.readInt();
        this.isRoomPk = source.readInt();
        this.onlineQuantity = source.readInt();
        this.ownerId = source.readInt();
        this.roomId = source.readInt();
        this.roomName = source.readString();
        this.gameSecondVOS = source.createTypedArray(GameSecondVOS.CREATOR);
        this.gameSecondId = source.readInt();
        this.secondName = source.readString();
        this.managerFlag = source.readInt();
        this.compereFlag = source.readInt();
        this.sooFunGameUrl = source.readString();
        this.sooFunGameType = source.readInt();
        this.sooFunGameId = source.readString();
        this.clearRecordTime = source.readLong();
    }

    /**
     * Same read sequence as readFromParcel, kept as a separate copy, so an edit to either must be
     * made in both.
     */
    protected GetRoomInfoEntity(Parcel in) {
        this.announcement = in.readString();
        this.bgImgId = in.readInt();
        this.bgUrl = in.readString();
        this.chatroomId = in.readLong();
        this.compere = in.readLong();
        this.contributionRankUserList = in.createTypedArray(ContributionRankUser.CREATOR);
        this.coverImage = in.readString();
        this.gameId = in.readString();
        this.gameName = in.readString();
        this.sudGameId = in.readString();
        this.isAttention = in.readInt();
        this.isFree = in.readString();
        this.isPk = in.readInt();
        this.isRoomPk = in.readInt();
        this.onlineQuantity = in.readInt();
        this.ownerId = in.readInt();
        this.roomId = in.readInt();
        this.roomName = in.readString();
        this.gameSecondVOS = in.createTypedArray(GameSecondVOS.CREATOR);
        this.gameSecondId = in.readInt();
        this.secondName = in.readString();
        this.managerFlag = in.readInt();
        this.compereFlag = in.readInt();
        this.sooFunGameUrl = in.readString();
        this.sooFunGameType = in.readInt();
        this.sooFunGameId = in.readString();
        this.clearRecordTime = in.readLong();
    }

    /**
     * Lets Android rebuild instances and arrays of this class from a Parcel; the field name
     * CREATOR is what the platform looks up.
     */
    public static final Creator<GetRoomInfoEntity> CREATOR = new Creator<GetRoomInfoEntity>() {
        @Override
        public GetRoomInfoEntity createFromParcel(Parcel source) {
            // Delegates to the protected Parcel constructor, which consumes the whole field
            // sequence.
            return new GetRoomInfoEntity(source);
        }

        @Override
        public GetRoomInfoEntity[] newArray(int size) {
            // Returns an array of the given size whose slots are all null.
            return new GetRoomInfoEntity[size];
        }
    };
}

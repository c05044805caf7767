/*
 * Parcelable entry for a contribution ranking: a user id, an avatar frame, an avatar photo and a
 * contribution amount. writeToParcel, the protected constructor and readFromParcel all use one
 * field order, so the CREATOR can rebuild an entry and readFromParcel can refill an existing one.
 */
package com.melnovel.common.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.math.BigDecimal;

public class ContributionRankUser implements Parcelable {
    /**
     * With these defaults a fresh entry reads as user 0 with zero contribution.
     */
    int userId = 0;
    String avatarDecoration;      // 头像框
    String photo;                 // 头像
    BigDecimal contributionValue = BigDecimal.ZERO;       // 贡献值


    public ContributionRankUser() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getAvatarDecoration() {
        return avatarDecoration;
    }

    public BigDecimal getContributionValue() {
        return contributionValue;
    }

    public String getPhoto() {
        return photo;
    }

    public int getUserId() {
        return userId;
    }

    /**
     * Overwrites every field of this object from the parcel, in the order writeToParcel wrote
     * them.
     */
    public void readFromParcel(Parcel in) {
        avatarDecoration = in.readString();
        contributionValue = (BigDecimal) in.readSerializable();
        photo = in.readString();
        userId = in.readInt();
    }


    public void setAvatarDecoration(String avatarDecoration) {
        this.avatarDecoration = avatarDecoration;
    }

    public void setContributionValue(BigDecimal contributionValue) {
        this.contributionValue = contributionValue;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

        // This order must match both readers: avatar frame, amount, photo, user id.
        dest.writeString(avatarDecoration);
        // The amount goes through Java serialization; a null amount is written as null and reads
        // back as null, not ZERO.
        dest.writeSerializable(contributionValue);
        dest.writeString(photo);
        dest.writeInt(userId);

    }


    protected ContributionRankUser(Parcel in) {
        avatarDecoration = in.readString();
        contributionValue = (BigDecimal) in.readSerializable();
        photo = in.readString();
        userId = in.readInt();
    }


    public static final Parcelable.Creator<ContributionRankUser> CREATOR = new Creator<ContributionRankUser>() {
        @Override
        public ContributionRankUser createFromParcel(Parcel source) {
            return new ContributionRankUser(source);
        }

        @Override
        public ContributionRankUser[] newArray(int size) {
            return new ContributionRankUser[size];
        }
    };
}

/*
 * Carries one recall-bound user between Android components as a Parcelable. writeToParcel writes
 * the nine fields in declaration order. The Parcel constructor reads them back in that same order,
 * and CREATOR calls that constructor to rebuild the object.
 */
package com.melnovel.mine.entity

import android.os.Parcel
import android.os.Parcelable

/**
 * A user bound by my recall code: profile, bind time, online status (1 online) and what their
 * recharges earned me (total, reward, settled).
 */
data class RecallInviteUserEntity(
    var id: Long = 0,
    var userId: Long = 0,
    var userName: String? = null,
    var photo: String? = null,
    var recallBindTime: String? = null,
    var onlineStatus: Int = 0,
    var rechargeConsumeNum: Long = 0,
    var rewardDiamondNum: Long = 0,
    var settleDiamondNum: Long = 0
) : Parcelable {

    /**
     * Reads the fields in the order writeToParcel writes them. Moving one read without its write
     * shifts every later field, so for example onlineStatus would receive bytes from a
     * neighbouring value.
     */
    constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readLong(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readLong(),
        parcel.readLong(),
        parcel.readLong()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeLong(userId)
        parcel.writeString(userName)
        parcel.writeString(photo)
        parcel.writeString(recallBindTime)
        parcel.writeInt(onlineStatus)
        parcel.writeLong(rechargeConsumeNum)
        parcel.writeLong(rewardDiamondNum)
        parcel.writeLong(settleDiamondNum)
    }

    /**
     * Returns 0 because only numbers and strings are written, with no file descriptors.
     */
    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<RecallInviteUserEntity> {
        override fun createFromParcel(parcel: Parcel): RecallInviteUserEntity = RecallInviteUserEntity(parcel)

        override fun newArray(size: Int): Array<RecallInviteUserEntity?> = arrayOfNulls(size)
    }
}

/*
 * Parcelable data class holding a min, a max and a float reward, all defaulting to zero. The
 * parcel constructor reads int, int, float in the exact order that writeToParcel writes them.
 */
package com.melnovel.common.entity

import android.os.Parcel
import android.os.Parcelable

data class UserRewardEntity(var min: Int = 0, var max: Int = 0, var reward: Float = 0F) : Parcelable {
    /**
     * A field order that differs from writeToParcel would silently swap min and max.
     */
    constructor(parcel: Parcel) : this(parcel.readInt(), parcel.readInt(), parcel.readFloat())

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(min)
        parcel.writeInt(max)
        parcel.writeFloat(reward)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR so Android can rebuild single instances and arrays from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<UserRewardEntity> {
        override fun createFromParcel(parcel: Parcel): UserRewardEntity {
            return UserRewardEntity(parcel)
        }

        override fun newArray(size: Int): Array<UserRewardEntity?> {
            return arrayOfNulls(size)
        }
    }
}

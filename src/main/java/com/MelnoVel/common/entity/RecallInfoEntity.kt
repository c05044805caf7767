/*
 * Parcelable data class that carries a recall state, reward list, speed-up factor, code and
 * download URL between Android components.
 */
package com.melnovel.common.entity

import android.os.Parcel
import android.os.Parcelable

data class RecallInfoEntity(
        var state: Int = 0,
        var userRewardJson: MutableList<UserRewardEntity>? = null,
        var richSpeedUp: Float = 0.toFloat(),
        var recallCode: String? = "",
        var downloadUrl: String? = ""
) : Parcelable {
    /**
     * Reads fields in the exact order writeToParcel writes them; reordering either side shifts
     * every later field.
     */
    constructor(parcel: Parcel) : this(
            parcel.readInt(),
            parcel.createTypedArrayList(UserRewardEntity),
            parcel.readFloat(),
            parcel.readString(),
            parcel.readString()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(state)
        // A null list is written as length -1, which createTypedArrayList reads back as null.
        parcel.writeTypedList(userRewardJson)
        parcel.writeFloat(richSpeedUp)
        parcel.writeString(recallCode)
        parcel.writeString(downloadUrl)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR so Android finds it as the static creator field.
     */
    companion object CREATOR : Parcelable.Creator<RecallInfoEntity> {
        override fun createFromParcel(parcel: Parcel): RecallInfoEntity {
            return RecallInfoEntity(parcel)
        }

        override fun newArray(size: Int): Array<RecallInfoEntity?> {
            return arrayOfNulls(size)
        }
    }


}

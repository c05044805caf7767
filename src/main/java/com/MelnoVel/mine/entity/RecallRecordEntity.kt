/*
 * Carries the current recall record between components as a Parcelable. writeToParcel writes the
 * fields, and CREATOR rebuilds the record through the Parcel constructor, which reads them back in
 * the same order.
 */
package com.melnovel.mine.entity

import android.os.Parcel
import android.os.Parcelable

/**
 * The current recall (returning user) record: its reward, status (-1 to recharge, 0 to claim, 1 claimed),
 * the bound recall code and the time left.
 */
data class RecallRecordEntity(
    var id: Int = 0,
    var rewardId: Int = 0,
    var rewardStatus: Int = 0,
    var rewardDiamondNum: Int = 0,
    var recallCode: String = "",
    var leftTime: String = ""
) : Parcelable {
    /**
     * A null string read from the parcel becomes "", so recallCode and leftTime stay non-null as
     * declared. The four Ints must stay ahead of the two strings, matching writeToParcel.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString() ?: "",
        parcel.readString() ?: ""
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeInt(rewardId)
        parcel.writeInt(rewardStatus)
        parcel.writeInt(rewardDiamondNum)
        parcel.writeString(recallCode)
        parcel.writeString(leftTime)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<RecallRecordEntity> {
        override fun createFromParcel(parcel: Parcel) = RecallRecordEntity(parcel)

        override fun newArray(size: Int): Array<RecallRecordEntity?> = arrayOfNulls(size)
    }
}

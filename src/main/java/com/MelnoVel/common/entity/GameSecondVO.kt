/*
 * Holds one secondary game entry (ids, icon and names) and flattens it into an Android Parcel so
 * it can be passed between components. The Parcel constructor reads fields in the same order
 * writeToParcel writes them.
 */
package com.melnovel.common.entity

import android.os.Parcel
import android.os.Parcelable

class GameSecondVO() : Parcelable {
    /**
     * Reads must keep the same order and types as writeToParcel; swapping two lines shifts every
     * later field.
     */
    constructor(parcel: Parcel) : this() {
        gameId = parcel.readLong()
        icon = parcel.readString()
        name = parcel.readString()
        gameSecondId = parcel.readInt()
        secondName = parcel.readString()
    }

    override fun writeToParcel(
        parcel: Parcel,
        flags: Int
    ) {
        parcel.writeLong(gameId)
        parcel.writeString(icon)
        parcel.writeString(name)
        parcel.writeInt(gameSecondId)
        parcel.writeString(secondName)
    }

    override fun describeContents(): Int {
        return 0
    }

    var gameId = 0L
    var icon: String? = null
    var name: String? = null
    var gameSecondId = 0
    var secondName: String? = null

    /**
     * Android finds this object by the name CREATOR, and GameVO passes it to createTypedArrayList
     * to rebuild its nested list.
     */
    companion object CREATOR : Parcelable.Creator<GameSecondVO> {
        override fun createFromParcel(parcel: Parcel): GameSecondVO {
            return GameSecondVO(parcel)
        }

        override fun newArray(size: Int): Array<GameSecondVO?> {
            return arrayOfNulls(size)
        }
    }

}

/*
 * Holds a game with its icons, names and a nested list of GameSecondVO entries, and parcels them
 * so the game can be passed between Android components. writeToParcel and the Parcel constructor
 * must keep the same field order, and the nested list goes through GameSecondVO.CREATOR.
 */
package com.melnovel.common.entity

import android.os.Parcel
import android.os.Parcelable

class GameVO() : Parcelable {
    constructor(parcel: Parcel) : this() {
        gameId = parcel.readLong()
        icon = parcel.readString()
        name = parcel.readString()
        selectIcon = parcel.readString()
        // A null list written by writeTypedList comes back as null here, not as an empty list.
        gameSecondVOS = parcel.createTypedArrayList(GameSecondVO)
        gameSecondId = parcel.readInt()
        secondName = parcel.readString()
        // isLoadedData travels as an Int, so any value, not only 0 or 1, round-trips unchanged.
        isLoadedData = parcel.readInt()
    }

    override fun writeToParcel(
        parcel: Parcel,
        flags: Int
    ) {
        parcel.writeLong(gameId)
        parcel.writeString(icon)
        parcel.writeString(name)
        parcel.writeString(selectIcon)
        parcel.writeTypedList(gameSecondVOS)
        parcel.writeInt(gameSecondId)
        parcel.writeString(secondName)
        parcel.writeInt(isLoadedData)
    }

    override fun describeContents(): Int {
        return 0
    }


    var gameId = 0L
    var icon: String? = null
    var name: String? = null
    var selectIcon: String? = null
    var gameSecondVOS: List<GameSecondVO>? = null
    var gameSecondId = 0
    var secondName: String? = null
    var isLoadedData = 0

    companion object CREATOR : Parcelable.Creator<GameVO> {
        override fun createFromParcel(parcel: Parcel): GameVO {
            return GameVO(parcel)
        }

        override fun newArray(size: Int): Array<GameVO?> {
            return arrayOfNulls(size)
        }
    }

}

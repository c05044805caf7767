/*
 * Carries a photo string with userId and id through Android Parcels: writeToParcel writes photo,
 * userId, id, and the Parcel constructor, used by CREATOR, reads them back in that same order.
 */
package com.melnovel.common.entity

import android.os.Parcel
import android.os.Parcelable

data class PicEntity(
    var photo: String? = null,
    var userId: Int = 0,
    var id: Int? = null
) : Parcelable {
    /**
     * A null id is written as 0, so it comes back as 0, not null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readInt(),
        parcel.readInt()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(photo)
        parcel.writeInt(userId)
        // always write the id slot so the reading constructor stays aligned
        parcel.writeInt(id ?: 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Only photo decides equality and hashCode, so entities that differ only in userId or id count
     * as equal.
     */
    override fun equals(other: Any?): Boolean {
        if (other == null) return false
        return photo == (other as? PicEntity)?.photo
    }

    override fun hashCode(): Int {
        return photo?.hashCode() ?: 0
    }

    companion object CREATOR : Parcelable.Creator<PicEntity> {
        override fun createFromParcel(parcel: Parcel): PicEntity {
            return PicEntity(parcel)
        }

        override fun newArray(size: Int): Array<PicEntity?> {
            return arrayOfNulls(size)
        }
    }
}

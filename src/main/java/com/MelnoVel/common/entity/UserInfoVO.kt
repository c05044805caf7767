/*
 * Parcelable holder for one user's avatar decoration, photo and id. The parcel constructor reads
 * two strings then a long, in the same order that writeToParcel writes them.
 */
package com.melnovel.common.entity

import android.os.Parcel
import android.os.Parcelable

class UserInfoVO() : Parcelable {
    var avatarDecoration: String? = null
    var photo: String? = null
    var userId: Long = 0

    /**
     * Reordering the reads here or the writes below would hand fields the wrong bytes.
     */
    constructor(parcel: Parcel) : this() {
        avatarDecoration = parcel.readString()
        photo = parcel.readString()
        userId = parcel.readLong()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(avatarDecoration)
        parcel.writeString(photo)
        parcel.writeLong(userId)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * UserTopVO passes this CREATOR to createTypedArrayList to rebuild its user list.
     */
    companion object CREATOR : Parcelable.Creator<UserInfoVO> {
        override fun createFromParcel(parcel: Parcel): UserInfoVO {
            return UserInfoVO(parcel)
        }

        override fun newArray(size: Int): Array<UserInfoVO?> {
            return arrayOfNulls(size)
        }
    }

}

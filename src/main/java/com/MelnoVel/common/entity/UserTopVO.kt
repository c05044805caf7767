/*
 * Parcelable grouping a type string with a list of UserInfoVO. The list is written with
 * writeTypedList and rebuilt with createTypedArrayList through UserInfoVO's CREATOR, so both
 * classes' field orders must stay in step.
 */
package com.melnovel.common.entity

import android.os.Parcel
import android.os.Parcelable

class UserTopVO() : Parcelable {
    var type: String? = null
    var userInfoVOS: List<UserInfoVO>? = null

    constructor(parcel: Parcel) : this() {
        type = parcel.readString()
        // A null list written below is read back here as null, not empty.
        userInfoVOS = parcel.createTypedArrayList(UserInfoVO)
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(type)
        parcel.writeTypedList(userInfoVOS)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<UserTopVO> {
        override fun createFromParcel(parcel: Parcel): UserTopVO {
            return UserTopVO(parcel)
        }

        override fun newArray(size: Int): Array<UserTopVO?> {
            return arrayOfNulls(size)
        }
    }
}

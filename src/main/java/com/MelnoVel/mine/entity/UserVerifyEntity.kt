/*
 * Carries a user's verification details across Android Parcel boundaries: the real name, ID card,
 * mobile number and Alipay account, keyed by user id.
 */
package com.melnovel.mine.entity

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable

@SuppressLint("ParcelCreator")
class UserVerifyEntity(parcel: Parcel) : Parcelable {
    var userId: Long = 0L
    var realName: String = ""
    var idCard: String = ""
    var mobile: String = ""
    var alipayAccountNo: String = ""
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes the fields in the same order that init reads them back, because Parcel values are
     * read by position and not by name.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(userId)
        dest.writeString(realName)
        dest.writeString(idCard)
        dest.writeString(mobile)
        dest.writeString(alipayAccountNo)
    }

    init {
        userId = parcel.readLong()
        // A null string read from the parcel becomes an empty string, so every property stays
        // non-null.
        realName = parcel.readString() ?: ""
        idCard = parcel.readString() ?: ""
        mobile = parcel.readString() ?: ""
        alipayAccountNo = parcel.readString() ?: ""
    }

    companion object CREATOR : Parcelable.Creator<UserVerifyEntity> {
        override fun createFromParcel(parcel: Parcel): UserVerifyEntity {
            return UserVerifyEntity(parcel)
        }

        override fun newArray(size: Int): Array<UserVerifyEntity?> {
            return arrayOfNulls(size)
        }
    }
}

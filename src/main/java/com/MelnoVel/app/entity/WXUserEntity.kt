/*
 * Holds a user's profile and login fields and makes the object Parcelable so it can be passed
 * through a Parcel. writeToParcel writes the nine fields in a fixed order, and the Parcel
 * constructor reads them back in that same order, so any field added or moved must change in both
 * places.
 */
package com.MelnoVel.app.entity

import android.os.Parcel
import android.os.Parcelable

class WXUserEntity : Parcelable {
    var openid = ""
    var nickname: String = ""
    var headimgurl: String = ""
    var loginToken: String = ""
    var mobile: String = ""
    var code: String = ""
    var dicthNo: String = ""
    var sex = 0
    var regChannel = 0

    constructor() {}
    /**
     * Any string that comes back as null becomes an empty string, which matches the field
     * defaults.
     */
    constructor(parcel: Parcel) : this() {
        openid = parcel.readString() ?: ""
        nickname = parcel.readString() ?: ""
        sex = parcel.readInt()
        headimgurl = parcel.readString() ?: ""
        loginToken = parcel.readString() ?: ""
        regChannel = parcel.readInt()
        mobile = parcel.readString() ?: ""
        code = parcel.readString() ?: ""
        dicthNo = parcel.readString() ?: ""
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(openid)
        parcel.writeString(nickname)
        parcel.writeInt(sex)
        parcel.writeString(headimgurl)
        parcel.writeString(loginToken)
        parcel.writeInt(regChannel)
        parcel.writeString(mobile)
        parcel.writeString(code)
        parcel.writeString(dicthNo)
    }

    /**
     * The companion is named CREATOR, as the Parcelable contract requires; newArray returns an
     * array of nulls for the caller to fill.
     */
    companion object CREATOR : Parcelable.Creator<WXUserEntity> {
        override fun createFromParcel(parcel: Parcel): WXUserEntity {
            return WXUserEntity(parcel)
        }

        override fun newArray(size: Int): Array<WXUserEntity?> {
            return arrayOfNulls(size)
        }
    }
}

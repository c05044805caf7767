package com.melnovel.common.entity

import android.os.Parcel
import android.os.Parcelable

/**
 * Banner
 */
class BannerVO():Parcelable {
    var bannerId:String = "" // banner id
    var goto1:Long? = null //跳转模块
    var name:String? = null //banner 名称
    var outUrl:String? = null//跳转链接
    var pic:String? = null //图片

    /**
     * Fields must be read in the same order writeToParcel writes them: goto1, name, outUrl, pic, bannerId.
     */
    constructor(parcel: Parcel) : this() {
        // readValue lets a null goto1 come back as null rather than 0.
        goto1 = parcel.readValue(Long::class.java.classLoader) as? Long
        name = parcel.readString()
        outUrl = parcel.readString()
        pic = parcel.readString()
        bannerId = parcel.readString() ?: ""
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(goto1)
        parcel.writeString(name)
        parcel.writeString(outUrl)
        parcel.writeString(pic)
        parcel.writeString(bannerId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BannerVO> {
        override fun createFromParcel(parcel: Parcel): BannerVO {
            return BannerVO(parcel)
        }

        override fun newArray(size: Int): Array<BannerVO?> {
            return arrayOfNulls(size)
        }
    }
}

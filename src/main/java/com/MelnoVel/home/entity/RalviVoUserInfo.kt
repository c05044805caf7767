package com.melnovel.home.entity

import android.os.Parcel
import android.os.Parcelable
import com.chad.library.adapter.base.entity.MultiItemEntity

/**
 * 礼物之星人员信息
 *
 * @param userId 用户id
 * @param userName 用户名称
 * @param gender 用户性别
 * @param photo 用户头像
 * @param decoration 用户装饰
 * @param giftNum 礼物数量
 * @param giftId 礼物id
 * @param giftName 礼物名称
 * @param giftImgUrl 礼物图片
 */
data class RalviVoUserInfo(
    val userId: Int,
    /**
     * @see RalviVoRankingType
     */
    val rankType: Int,
    val type: Int,
    val userName: String,
    val gender: Int,
    val photo: String,
    val decoration: String,
    val giftNum: Int,
    val giftId: Int,
    var giftName: String,
    val giftImgUrl: String
) : MultiItemEntity, Parcelable {

    /**
     * The adapter's view type is the rank type, so send and accept rankings can use separate
     * layouts; it is 1 for SEND and 2 for ACCEPT.
     */
    override val itemType: Int get() {
        return rankType
    }

    /**
     * Fields must be read in exactly the order writeToParcel writes them; reordering either side
     * shifts every later value. A null string read back throws here.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(userId)
        parcel.writeInt(rankType)
        parcel.writeInt(type)
        parcel.writeString(userName)
        parcel.writeInt(gender)
        parcel.writeString(photo)
        parcel.writeString(decoration)
        parcel.writeInt(giftNum)
        parcel.writeInt(giftId)
        parcel.writeString(giftName)
        parcel.writeString(giftImgUrl)
    }

    /**
     * No file descriptors are written, so there are no special contents to report.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RalviVoUserInfo> {
        override fun createFromParcel(parcel: Parcel): RalviVoUserInfo {
            return RalviVoUserInfo(parcel)
        }

        override fun newArray(size: Int): Array<RalviVoUserInfo?> {
            return arrayOfNulls(size)
        }
    }
}

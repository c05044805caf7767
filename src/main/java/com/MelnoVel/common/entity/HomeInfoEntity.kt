/*
 * Home-screen data: banner, public-screen and game lists plus a chat room id, passed between
 * Android components as a Parcelable. The parcel constructor must read the fields in exactly the
 * order writeToParcel writes them, or values land in the wrong fields.
 */
package com.melnovel.common.entity

import android.os.Parcel
import android.os.Parcelable

class HomeInfoEntity() : Parcelable { // 首页信息

    var bannerVOS: MutableList<BannerVO>?=null // 广告横幅
    var userTopVOS: MutableList<UserTopVO>?=null // 公屏信息
    var gameVOS: MutableList<GameVO>?=null // 游戏列表
    var chatRoomId: String? = null // 聊天室id

    constructor(parcel: Parcel) : this() {
        // Each list element type must supply its CREATOR as its companion object. A null list
        // written by writeTypedList comes back as null here.
        bannerVOS = parcel.createTypedArrayList(BannerVO)
        userTopVOS = parcel.createTypedArrayList(UserTopVO)
        gameVOS = parcel.createTypedArrayList(GameVO)
        chatRoomId = parcel.readString()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeTypedList(bannerVOS)
        parcel.writeTypedList(userTopVOS)
        parcel.writeTypedList(gameVOS)
        parcel.writeString(chatRoomId)
    }

    companion object CREATOR : Parcelable.Creator<HomeInfoEntity> {
        override fun createFromParcel(parcel: Parcel): HomeInfoEntity {
            return HomeInfoEntity(parcel)
        }

        override fun newArray(size: Int): Array<HomeInfoEntity?> {
            return arrayOfNulls(size)
        }
    }


}

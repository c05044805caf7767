/*
 * After the room send request succeeds, asks the gift view to request user info for this gift,
 * using userInfo's id or 0 when it is absent.
 */
package com.melnovel.room.utils.dialog.view

import app.gift.request.RoomApi
import com.melnovel.common.entity.RoomGiftMsgEntity
import com.melnovel.common.entity.UserInfoEntity

internal class SendGiftCallback(
    private val view: GiftListView,
    private val userInfo: UserInfoEntity?,
    private val giftMsg: RoomGiftMsgEntity
) : RoomApi.RoomListener {
    override fun onLoadSuccess() {
        view.requestUserInfoForGift(userInfo?.userId?.toInt() ?: 0, giftMsg)
    }
}

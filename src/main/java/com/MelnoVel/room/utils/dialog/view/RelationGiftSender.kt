/*
 * Once the perfect-match lookup returns, sends a private relation-gift chat message to each gift
 * receiver except the matched other user. Each message carries the gift's name, image, id, price
 * and tag, the sender's id and name, and the receiver's id and name. It is tagged relation gift
 * and sent through the Rong IM center with no callbacks.
 */
package com.melnovel.room.utils.dialog.view

import android.text.TextUtils
import com.melnovel.common.entity.PerfectMatchEntity
import com.melnovel.common.entity.RelationGiftMessage
import com.melnovel.common.entity.RoomGiftRecieverEntity
import com.melnovel.common.entity.RoomGiftMsgEntity
import com.melnovel.common.entity.UserInfoEntity
import io.rong.imkit.IMCenter
import io.rong.imlib.model.Conversation
import io.rong.imlib.model.Message

class RelationGiftSender(
    private val recieverEntity: RoomGiftRecieverEntity,
    private val giftMsg: RoomGiftMsgEntity,
    private val userInfo: UserInfoEntity?
) : (PerfectMatchEntity?) -> Unit {
    override fun invoke(p1: PerfectMatchEntity?) {
        sendRelationMessages(p1)
    }

    private fun sendRelationMessages(perfectMatchEntity: PerfectMatchEntity?) {
        val recieveIds = recieverEntity.recieverUserId!!

        // Filter receiver ids to exclude the other user id
        val filteredReceiverList = recieveIds.withIndex().filter { (_, receiverId) ->
            !TextUtils.equals(
                receiverId,
                perfectMatchEntity?.otherId.toString()
            )
        }

        // Iterate through filtered receiver list
        for ((index, otherUserId) in filteredReceiverList) {
            val relationGiftMessage = RelationGiftMessage.obtain(
                giftMsg.giftData!!.giftName,
                giftMsg.giftData!!.giftImgUrl,
                giftMsg.giftData!!.giftId,
                giftMsg.giftData!!.giftPrice.toInt(),
                userInfo?.userId, userInfo?.name,
                giftMsg.recieverData!!.recieverUserId!![index], giftMsg.recieverData!!.recieverName!![index],
                giftMsg.isPackGift, giftMsg.giftData!!.tag, 1
            )
            val chatMessage: Message = Message.obtain(
                otherUserId,
                Conversation.ConversationType.PRIVATE,
                relationGiftMessage
            )
            chatMessage.extra = "relation gift"
            IMCenter.getInstance().sendMessage(chatMessage, null, null, null)
        }
    }
}

/*
 * Mutable holder for one room message: its type, text, sender and boss user details, gift giver,
 * receiver and gift data, and display flags. Equality and hashing look only at the gift, giver and
 * receiver when all three are set, so two gift messages with the same gift id, giver id and
 * receiver id array match whatever their count or content. Without all three, equality falls back
 * to identity. hashCode follows the same split and returns a constant 1 when any of the three is
 * missing, so equal objects always share a hash.
 */
package com.melnovel.common.entity

import android.os.CountDownTimer
import java.util.Arrays

class RoomMsgEntity {
    var msgType:Int = 0
    var content:String? = null
    var desc:String? = null
    var isFollow:Boolean = false
    var UserData:UserInfoEntity?=null
    var userId:Int = 0
    var step:Int = -1
    var userName:String? = null
    var bossName:String? = null
    var photo:String? = null
    var bossPhoto:String? = null
    var relation:String? = null
    var relationDay:Int = 0
    var risingStarLevel:Int = 0
    var risingStarLevelImage:String? = null
    var risingStarLevelImageSmall:String? = null
    var giverData:RoomGiftGiverEntity?=null
    var recieverData:RoomGiftRecieverEntity?=null
    var giftData:RoomGiftDataEntity?=null
    var giftDatas:List<RoomGiftDataEntity>? = null
    var isAllMicGift:Boolean = false
    // 福袋相关
    var isFuDai:Boolean = false
    var fudaiData:SendGiftSuccessEntity?= null
    // 打看牌
    var playCard:Boolean = false
    // 是否已加入粉丝团
    var isJoinFansGroup:Boolean = false
    var count:Int = 0
    var createTime:Long = 0
    var closeType: Int = 0
    var closeReason: String? = null
    // 官方活动结束标志
    var activityEndFlag: Int = 0
    var timeDown: CountDownTimer? = null
    var customBubble: String = ""
    // 房间红包ID
    var roomRedPacketId: String = ""
    // 是否礼物抽奖
    var isRandomGift: Boolean = false
    // 是否只更新数量
    var onlyNumChange: Boolean = false
    var isShowAnima: Boolean = false

    var fromUserOpenId: String = ""
    var toUserOpenId: String = ""

    /**
     * If both messages have gift, giver and receiver data, they match on gift id, giver user id
     * and the receiver id arrays compared element by element, and every other field is ignored. If
     * either side lacks any of the three, only the same instance is equal.
     */
    override fun equals(o: Any?): Boolean {
        if (this === o) return true
        // Requires the exact same class. A null o fails here because o?.javaClass is null.
        if (RoomMsgEntity::class.java != o?.javaClass) return false

        val that = o as RoomMsgEntity
        if (giftData != null && giverData != null && recieverData != null &&
            that.giftData != null && that.giverData != null && that.recieverData != null) {
            return giftData!!.giftId == that.giftData!!.giftId &&
                    giverData?.giverUserId == that.giverData?.giverUserId &&
                    Arrays.equals(recieverData?.recieverUserId, that.recieverData?.recieverUserId)
        }else{
            return super.equals(o)
        }
    }

    /**
     * Returns 1 unless gift, giver and receiver are all set. For example, giftId 5 and giverUserId
     * 7 give 31*1+5=36, then 36*31+7=1123, then 1123*31 plus the hash of the receiver array.
     */
    override fun hashCode(): Int {
        var result = 1
        if (giftData != null && giverData != null && recieverData != null){
            result = 31 * result + giftData!!.giftId
            result = 31 * result + giverData!!.giverUserId
            result = 31 * result + Arrays.hashCode(recieverData!!.recieverUserId)
        }
        return result
    }

    /**
     * Lists most fields but leaves out createTime, closeReason, timeDown, onlyNumChange and
     * isShowAnima.
     */
    override fun toString(): String {
        return "RoomMsgEntity(msgType=$msgType, content=$content, desc=$desc, isFollow=$isFollow, UserData=$UserData, userId=$userId, step=$step, userName=$userName, bossName=$bossName, photo=$photo, bossPhoto=$bossPhoto, relation=$relation, relationDay=$relationDay, risingStarLevel=$risingStarLevel, risingStarLevelImage=$risingStarLevelImage, risingStarLevelImageSmall=$risingStarLevelImageSmall, giverData=$giverData, recieverData=$recieverData, giftData=$giftData, giftDatas=$giftDatas, isAllMicGift=$isAllMicGift, isFuDai=$isFuDai, fudaiData=$fudaiData, playCard=$playCard, isJoinFansGroup=$isJoinFansGroup, count=$count, closeType=$closeType, activityEndFlag=$activityEndFlag, customBubble=$customBubble, roomRedPacketId=$roomRedPacketId, isRandomGift=$isRandomGift, fromUserOpenId=$fromUserOpenId, toUserOpenId=$toUserOpenId)"
    }
}

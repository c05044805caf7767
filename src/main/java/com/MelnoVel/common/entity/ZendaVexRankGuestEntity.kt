/*
 * Room guest with mic, profile and love-value fields plus a local animation flag.
 */
package com.melnovel.common.entity

import com.melnovel.common.entity.RoomKv.BaseRoomKvEntity

class ZendaVexRankGuestEntity :BaseRoomKvEntity (){
    /**
     * micStatus and gender default to 1, while the other numeric fields default to 0.
     */
    var micStatus : Int = 1

    var micPosition : Int = 0
    var photo:String? = ""
    var userName :String = ""
    var loveValue :Long = 0
    var gender = 1

    var avatarDecoration = ""
    var privilegeNickname = 0

    //自己定义的属性
    var isPalingVoiceAnim :Boolean = false//是否在播放麦上级级别动画效果
}

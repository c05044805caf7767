/*
 * Holds a message type code and an optional relation record. The relation record pairs a day count
 * and a name with two UserDTO profiles: userDTO and remoteDTO.
 */
package com.melnovel.common.entity.RoomMsg

class ZendaVexFinishMsgEntity {
    /**
     * Private setters make msgType, relationDTO, relationDay, userDTO, remoteDTO and userId
     * read-only outside their own class.
     */
    var msgType = 0
        private set
    var relationDTO: RelationDTO? = null
        private set

    class RelationDTO {
        var relationDay = 0
            private set
        var userDTO: UserDTO? = null
            private set
        var remoteDTO: UserDTO? = null
            private set
        /**
         * Declared as a val with an empty default, so no Kotlin code can reassign it.
         */
        val relationName = ""
    }

    class UserDTO {
        var privilegeNickname = 0
        val gender = 1
        val userName: String= ""
        val photo = ""
        var avatarDecoration: String ="" //头像框
        var userId = 0
            private set
        var loveValue: Long = 0 //情侣值
        var micPosition = 0 //0没麦 1上麦
    }
}

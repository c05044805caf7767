/*
 * Serializable room record whose fields start as empty strings or zero; the Int properties have
 * private setters, so outside code can read them but never assign them.
 */
package com.melnovel.mine.entity

import java.io.Serializable

class QueryMyRoomEntity : Serializable {
    /**
     * These val Strings have no setter, so Kotlin callers cannot change them.
     */
    val announcement: String = ""
    val coverImage: String = ""
    var anchorId: Int = 0
        private set
    var attentionCount: Int = 0
        private set
    var gameId: Int = 0
        private set
    val gameName: String = ""
    var heat: Int = 0
        private set
    var id: Int = 0
        private set
    var isOpen: Int = 0
        private set
    val name: String = ""
    var newCount: Int = 0
        private set
    val rongChatroomId: String = ""
    var roomId: Int = 0
        private set
    val topicName: String = ""
}

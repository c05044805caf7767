/*
 * Holds the token, chat room id, user id and client role as one immutable value.
 */
package app.agora2

import app.rtc.ClientRole

data class AgoraChannelBean(
    val agoraToken: String,
    val chatRoomId: String,
    val userId: Int,
    val role: ClientRole,
)

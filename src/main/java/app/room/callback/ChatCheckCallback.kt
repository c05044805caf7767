/*
 * Receives a possibly null chat check result; the default body does nothing.
 */
package app.room.callback

import com.melnovel.common.entity.CheckChatEntity

interface ChatCheckCallback {

    fun checkChat(entity: CheckChatEntity?) {}
}

/*
 * Holds one mutable RoomMsgEntity reference and adds no behavior.
 */
package com.melnovel.common.event

import com.melnovel.common.entity.RoomMsgEntity

class PlayCarEvent(var roomMsgEntity: RoomMsgEntity) {
}

/*
 * Wraps one read-only ZendaVexFinishMsgEntity that is passed in at construction.
 */
package com.melnovel.common.event

import com.melnovel.common.entity.RoomMsg.ZendaVexFinishMsgEntity

class ZendaVexEndEvent(val data: ZendaVexFinishMsgEntity) {
}

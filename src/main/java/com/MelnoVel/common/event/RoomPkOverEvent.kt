/*
 * Holds one read-only RoomPkResultEntity reference and adds no behavior.
 */
package com.melnovel.common.event

import com.melnovel.common.entity.pk.RoomPkResultEntity

class RoomPkOverEvent(val data: RoomPkResultEntity) {
}

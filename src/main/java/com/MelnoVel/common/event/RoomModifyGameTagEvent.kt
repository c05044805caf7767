/*
 * Holds a mutable gameSecondId integer paired with a secondName string.
 */
package com.melnovel.common.event

class RoomModifyGameTagEvent(var gameSecondId: Int, var secondName: String) {
}

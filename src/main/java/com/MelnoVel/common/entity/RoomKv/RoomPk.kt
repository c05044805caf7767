/*
 * Holds a PK flag that starts false and can be changed only from inside the class.
 */
package com.melnovel.common.entity.RoomKv

class RoomPk {
    var flag: Boolean = false
        private set  // 私有设置器，防止外部修改
}

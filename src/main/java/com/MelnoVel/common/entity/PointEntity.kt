/*
 * Marks one point as selected or not; it starts unselected.
 */
package com.melnovel.common.entity

class PointEntity {
    // 是否被选中
    var selected : Boolean = false
}

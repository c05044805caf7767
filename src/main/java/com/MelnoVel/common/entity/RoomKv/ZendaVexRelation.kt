/*
 * Holds a relation's id, name and day count, assignable only inside this class, plus a public
 * selected flag.
 */
package com.melnovel.common.entity.RoomKv

class ZendaVexRelation {
    var relationId: Int = 0
        private set
    var relationName: String? = null
        private set
    var relationDay: Int = 0
        private set
    var selected: Boolean = false //已经选中的

}

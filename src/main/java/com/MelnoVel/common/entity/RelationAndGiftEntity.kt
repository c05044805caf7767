/*
 * Groups day values, relation options and gift infos as nullable lists, each left null until
 * filled.
 */
package com.melnovel.common.entity

import com.melnovel.common.entity.RoomKv.GiftInfos

class RelationAndGiftEntity {
    class Days {
        var day: Int = 0
        var isSelect: Boolean = false
    }

    /**
     * Each relation links a relationId to a giftId, with a display name and a selection flag.
     */
    class Relations {
        var relationId: Int = 0
        var giftId: Int = 0
        var relationName: String = ""
        var isSelect: Boolean = false
    }

    var days: List<Int>? = null
    var relations: List<Relations>? = null
    /**
     * GiftInfos is the nested type imported from RoomKv.
     */
    var giftInfos: List<GiftInfos>? = null
}

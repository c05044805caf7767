/*
 * Mutable bag record with id, name, price, image, end time and type, plus a nullable list of
 * nested item entries.
 */
package com.melnovel.common.entity

class RechargeBagPopEntity {

    var bagId = 0
    var bagName: String? = null
    var bagPrice = 0
    var imgUrl: String? = null
    /**
     * Declared Long, unlike the Int fields; stays 0 until assigned.
     */
    var endTime: Long = 0
    var type = 0
    var rechargeBagVOList: List<RechargeBagData>? = null

    class RechargeBagData {
        var itemIcon: String? = null
        var itemName: String? = null
        var itemNum = 0
        var expiredDays = 0
        var itemId = 0
        var itemType = 0
        var useType = 0
    }


}

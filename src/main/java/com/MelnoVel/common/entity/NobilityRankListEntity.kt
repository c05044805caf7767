/*
 * Groups a nullable list of rank entries with one separate nullable entry.
 */
package com.melnovel.common.entity

class NobilityRankListEntity {
    var rankList: List<NobilityRankBean>? = null
    var rankMine: NobilityRankBean? = null
}

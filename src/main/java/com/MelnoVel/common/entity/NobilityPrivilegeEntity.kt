/*
 * Holds one privilege entry; every field has a default, so no-argument construction works.
 */
package com.melnovel.common.entity

data class NobilityPrivilegeEntity(
    var index: Int = 0,
    var name: String? = null,
    var icon: String? = null,
    var iconPop: String? = null,// pop icon
    var desc: String? = null,
    var buttonType:Int=0
)

/*
 * Holds one sign-in reward row for a list that shows several item layouts.
 */
package com.melnovel.mine.entity

import com.chad.library.adapter.base.entity.MultiItemEntity

data class ReturnSignEntity(
    var id: Int = 0,
    var rewardType: Int? = null,
    var rewardId: String? = null,
    var rewordNum: String? = null,
    var sort: Int = 0,
    var rewardName: String? = null,
    var imgUrl: String? = null,
    var isReceive: Int = 0,
    var signType: Int = 0,
    var type: Int = 0
) : MultiItemEntity {
    /**
     * Computed on each read, so reassigning type changes which layout the adapter picks.
     */
    override val itemType: Int get() {
        return type
    }
}

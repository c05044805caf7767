/*
 * Reward details for a finished task; every field is nullable and starts null.
 */
package com.melnovel.common.entity

class TaskFinishEntity {
    var rewardType: Int? = null
    var rewardName: String? = null
    var rewordNum: String? = null
    var imgUrl: String? = null

}

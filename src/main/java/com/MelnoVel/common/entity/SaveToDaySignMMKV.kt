/*
 * Mutable holder for a user id plus two nullable string settings.
 */
package com.melnovel.common.entity

class SaveToDaySignMMKV {
    var userId: String? = null
    var showToDaySign: String? = null
    var showTeenagersData: String? = null
}

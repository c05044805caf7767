/*
 * Mutable sound and song fields that ExtendEntity nests; each starts as null, zero or false.
 */
package com.melnovel.common.entity

class ExtendSoundEntity {
    var singer: String? = null
    var songCode: String? = null
    var songCodeStr: String? = null
    var songName: String? = null
    var soundLength: Int = 0
    var soundUrl: String? = null
    var updateFlag: Boolean = false
}

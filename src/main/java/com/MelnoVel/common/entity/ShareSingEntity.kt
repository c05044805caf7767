/*
 * Mutable holder for a shared song and its singer; numbers default to zero, text to null.
 */
package com.melnovel.common.entity

class ShareSingEntity {
    var duration: Int = 0
    var singName: String? = null
    var singUrl: String? = null
    var userName: String? = null
    var headUrl: String? = null
    var risingStarLevel: Int = 0
    var risingStarLevelImage: String? = null
    var songCode = ""
}

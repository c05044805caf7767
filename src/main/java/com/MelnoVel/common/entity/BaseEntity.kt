package com.melnovel.common.entity

/**
 * data is nullable, so check it together with success and code.
 */
class BaseEntity<T> {
    var code: Int = 0
    var success: Boolean = false
    var data: T? = null
    var msg:String = ""
    var timestamp:String = ""

}

/*
 * Version info: tips defaults to 3 and the strings default to empty.
 */
package com.melnovel.common.entity

class VersionEntity {
    var tips = 3
    var appUrl = ""
    var version = ""
    var appHotUpdateUrl = ""
    var ditchNo = ""
}

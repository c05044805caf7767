/*
 * Mutable track details; every field starts as an empty string, never null.
 */
package com.melnovel.common.entity

class CurrentMusicEntity {
    var musicName: String = ""
    var singer: String = ""
    var lrcUrl: String = ""
    var userHead: String = ""
}

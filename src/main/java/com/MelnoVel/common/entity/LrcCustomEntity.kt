/*
 * One lyric line with start and end bounds and a current-line flag.
 */
package com.melnovel.common.entity

class LrcCustomEntity {
    var text = ""
    var start = 0L
    var end = 0L
    var current = false
}

/*
 * One rank entry with a score, a nullable guest list and two local UI flags.
 */
package com.melnovel.common.entity

class ZendaVexRankEntity {
    var rank :Int = 0
    var score :Long = 0
    var list :List<ZendaVexRankGuestEntity>? = null

    //自己定义的属性
    var isPlaying :Boolean=false
    var playAnimator :Boolean = false
}

/*
 * Holds one user's id, name and gender, plus a text string; the gender code defaults to 1.
 */
package com.melnovel.common.entity.RoomMsg

class WelcomeMsgEntity {
    var userId1: Int = 0
    var userName1 = ""
    var userGender1 = 1
    var normalText = ""
}

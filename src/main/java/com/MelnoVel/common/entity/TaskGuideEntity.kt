/*
 * Mutable guide state; numbers start at zero, the flag false and the callback null.
 */
package com.melnovel.common.entity

import app.function.NoArgFunction

class TaskGuideEntity {
    var taskId = 0
    var gameId = 0
    var taskConfigId = 0
    var step = 0

    var guideFlag = false

    var callBack: NoArgFunction<Void>? = null
}

/*
 * Turns a new-user guide event into a fresh TaskGuideEntity by copying the task, config and game
 * ids and the room guide step, converting gameId with toInt(). It then hands the entity to
 * TaskGuideHelper to show.
 */
package com.MelnoVel.app.room.base

import app.room.callback.NewUserGuideCallbackListener
import com.melnovel.common.entity.NewUserGuideEntity
import com.melnovel.common.entity.TaskGuideEntity
import com.melnovel.common.utils.TaskGuideHelper

class TaskGuideCallback : NewUserGuideCallbackListener {
    override fun onNewUserGuide(entity: NewUserGuideEntity) {
        val guideEntity = TaskGuideEntity()
        guideEntity.taskId = entity.taskId
        guideEntity.taskConfigId = entity.taskConfigId
        guideEntity.gameId = entity.gameId.toInt()
        guideEntity.step = entity.roomGuideStep
        TaskGuideHelper.show(guideEntity)
    }
}

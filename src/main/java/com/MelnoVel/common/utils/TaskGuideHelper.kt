/*
 * Builds the task-guide popup by passing the entity to BaseManager's jump-to-room-task function
 * and returning the result as a popup view.
 */
package com.melnovel.common.utils

import com.melnovel.common.base.BaseManager
import com.melnovel.common.entity.TaskGuideEntity
import com.lxj.xpopup.core.BasePopupView
import app.constants.FunType
import app.function.NoArgFunction

class TaskGuideHelper {
    companion object {
        /**
         * 显示任务引导
         * @param data 任务引导数据实体
         * @param callback 回调函数（可选）
         * @return 任务引导弹窗
         * */
        fun show(
            data: TaskGuideEntity,
            callback: NoArgFunction<Void?>? = null
        ): BasePopupView {
            // 回调函数
            if (callback != null) {
                // A callback is attached only when one is given, so passing none leaves any
                // callback already on the entity in place.
                data.callBack = callback as NoArgFunction<Void>?
            }

            val functionEntry = BaseManager.getInstance()
                .callFunction(FunType.FUN_TYPE_JUMP_TO_ROOM_TASK, listOf(data))
            // The function's result must be a BasePopupView; any other type, or null, makes this
            // cast throw.
            return (functionEntry as BasePopupView)
        }
    }
}

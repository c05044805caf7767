/*
 * Gson type token that parses the task list response as a BaseEntity holding a list of
 * TaskListEntity.
 */
package app.tasklist

import com.melnovel.common.entity.BaseEntity
import com.melnovel.mine.entity.TaskListEntity
import com.google.gson.reflect.TypeToken

class TaskListTypeToken : TypeToken<BaseEntity<List<TaskListEntity>>>()

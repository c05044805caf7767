package app.room.callback

import com.melnovel.common.entity.BaseEntity
import com.melnovel.common.entity.NewestPiazzaEntity
import com.google.gson.reflect.TypeToken

/**
 * 最新播报类型token
 *
 * @constructor Create empty Newest piazza type token
 */
class NewestPiazzaTypeToken : TypeToken<BaseEntity<List<NewestPiazzaEntity>>>()

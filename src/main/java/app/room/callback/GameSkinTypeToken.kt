/*
 * Captures BaseEntity<String> as a full generic Type, so Gson can read game-skin responses.
 */
package app.room.callback

import com.melnovel.common.entity.BaseEntity
import com.google.gson.reflect.TypeToken

class GameSkinTypeToken : TypeToken<BaseEntity<String>>()

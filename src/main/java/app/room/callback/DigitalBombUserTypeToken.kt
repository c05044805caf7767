/*
 * Gives a short name to the Gson token type for wrapped DigitalBombUserEntity replies.
 */
package app.room.callback

import com.melnovel.common.entity.BaseEntity
import com.melnovel.common.entity.DigitalBombUserEntity
import com.google.gson.reflect.TypeToken

typealias DigitalBombUserTypeToken = TypeToken<BaseEntity<DigitalBombUserEntity>>

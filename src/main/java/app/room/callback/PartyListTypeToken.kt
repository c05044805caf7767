/*
 * Generic type BaseEntity<PartyListEntity> that PartyListCallback gives to Gson for parsing.
 */
package app.room.callback

import com.melnovel.common.entity.BaseEntity
import com.melnovel.common.entity.PartyListEntity
import com.google.gson.reflect.TypeToken

class PartyListTypeToken : TypeToken<BaseEntity<PartyListEntity>>()

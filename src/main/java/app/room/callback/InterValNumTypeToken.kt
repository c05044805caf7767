/*
 * Generic type BaseEntity<QueryInterValNumEntity> that InterValNumCallback gives to Gson for
 * parsing.
 */
package app.room.callback

import com.melnovel.common.entity.BaseEntity
import com.melnovel.common.entity.QueryInterValNumEntity
import com.google.gson.reflect.TypeToken

class InterValNumTypeToken : TypeToken<BaseEntity<QueryInterValNumEntity>>()

/*
 * Generic type BaseEntity<Int> that IntegerResultCallback gives to Gson for parsing.
 */
package app.room.callback

import com.melnovel.common.entity.BaseEntity
import com.google.gson.reflect.TypeToken

class IntegerResultTypeToken : TypeToken<BaseEntity<Int>>()

/*
 * Gson type token for BaseEntity replies with an untyped Any payload.
 */
package app.gift.request

import com.melnovel.common.entity.BaseEntity
import com.google.gson.reflect.TypeToken

class ObjectResultTypeToken : TypeToken<BaseEntity<Any>>()

/*
 * Standalone type token for decoding BaseEntity replies that have an untyped payload.
 */
package app.gift.request

import com.melnovel.common.entity.BaseEntity
import com.google.gson.reflect.TypeToken

class ObjectResultType : TypeToken<BaseEntity<Any>>()

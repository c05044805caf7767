/*
 * Gson type token keeping BaseEntity<String>'s generic type past erasure.
 */
package com.MelnoVel.app.room.base

import com.melnovel.common.entity.BaseEntity
import com.google.gson.reflect.TypeToken

class BaseStringTypeToken : TypeToken<BaseEntity<String>>()

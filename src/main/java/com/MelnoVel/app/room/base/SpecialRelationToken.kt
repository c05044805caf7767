/*
 * Gson type token holding the SpecialRelationEntity type for deserialization.
 */
package com.MelnoVel.app.room.base

import com.melnovel.common.entity.SpecialRelationEntity
import com.google.gson.reflect.TypeToken

class SpecialRelationToken : TypeToken<SpecialRelationEntity>()

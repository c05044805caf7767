/*
 * Gson type token for the shop list response, keeping its generic element type.
 */
package com.melnovel.room.dialog.debris

import com.melnovel.common.entity.BaseEntity
import com.melnovel.room.beans.DebrisShopListEntity
import com.google.gson.reflect.TypeToken

class DebrisShopListType : TypeToken<BaseEntity<List<DebrisShopListEntity?>?>?>()

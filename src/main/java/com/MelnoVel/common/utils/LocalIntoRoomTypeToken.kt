/*
 * Gson type token for reading a stored list of room entry records.
 */
package com.melnovel.common.utils

import com.melnovel.common.entity.LocalIntoRoomEntity
import com.google.gson.reflect.TypeToken

class LocalIntoRoomTypeToken : TypeToken<List<LocalIntoRoomEntity>>() {
}

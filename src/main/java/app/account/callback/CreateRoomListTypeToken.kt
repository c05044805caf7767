/*
 * Gives Gson the runtime type for a BaseEntity wrapping a CreateRoomEntity list.
 */
package app.account.callback

import com.melnovel.common.entity.BaseEntity
import com.melnovel.common.entity.CreateRoomEntity
import com.google.gson.reflect.TypeToken

class CreateRoomListTypeToken : TypeToken<BaseEntity<List<CreateRoomEntity>>>()

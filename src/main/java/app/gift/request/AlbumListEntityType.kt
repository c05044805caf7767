/*
 * Gives Gson the runtime generic type for a BaseEntity holding ArrayList<AlbumEntity>.
 */
package app.gift.request

import com.melnovel.common.entity.AlbumEntity
import com.melnovel.common.entity.BaseEntity
import java.util.ArrayList

class AlbumListEntityType : com.google.gson.reflect.TypeToken< BaseEntity<ArrayList<AlbumEntity>>>()

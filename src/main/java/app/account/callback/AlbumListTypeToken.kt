/*
 * Captures the full generic type so Gson can build album lists as AlbumEntity objects.
 */
package app.account.callback

import com.melnovel.common.entity.AlbumEntity
import com.melnovel.common.entity.BaseEntity
import com.google.gson.reflect.TypeToken

class AlbumListTypeToken : TypeToken<BaseEntity<ArrayList<AlbumEntity>>>()

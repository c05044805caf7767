/*
 * Names the generic wrapper-of-album-list type so Gson can parse these replies.
 */
package app.account.callback

import com.melnovel.common.entity.AlbumEntity
import com.melnovel.common.entity.BaseEntity
import com.google.gson.reflect.TypeToken

class AlbumListToken : TypeToken<BaseEntity<ArrayList<AlbumEntity>>>()

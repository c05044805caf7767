/*
 * Adds one room message entity to the given load-more adapter when run is called.
 */
package app.room3

import com.melnovel.common.base.adapter.BaseLoadMoreAdapter
import com.melnovel.common.entity.RoomMsgEntity

class AddMsgItem(private val adapter: BaseLoadMoreAdapter<RoomMsgEntity>, private val entity: RoomMsgEntity) {
    fun run() {
        adapter.addItem(entity)
    }
}

/*
 * Single-method listener for a nullable goods result; it has no default body, so every implementer
 * must override it.
 */
package app.room.callback

import com.melnovel.common.entity.GoodsEntity

interface GoodsCallback {
    fun onGoodsLoaded(goods: GoodsEntity?)
}

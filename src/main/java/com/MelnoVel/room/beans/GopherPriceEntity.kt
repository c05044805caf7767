/*
 * Price record whose five fields are all required, with no defaults.
 */
package com.melnovel.room.beans

data class GopherPriceEntity(
    var id: Long,
    var type: Int,
    var price: Int,
    var quantity: Int,
    var ticket: Int
) {


}

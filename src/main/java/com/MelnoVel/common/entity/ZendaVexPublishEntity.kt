/*
 * Message payload with a type code plus optional rank and loss guest lists.
 */
package com.melnovel.common.entity

class ZendaVexPublishEntity {
    var msgType :Int = 0
    var rankList :List<ZendaVexRankEntity>?= null
    var lossList :List<ZendaVexRankGuestEntity>?= null
}

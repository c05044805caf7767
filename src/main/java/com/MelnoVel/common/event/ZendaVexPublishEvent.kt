/*
 * Pairs a mutable ZendaVexPublishEntity with a mutable Int animatorStep; both are required.
 */
package com.melnovel.common.event

import com.melnovel.common.entity.ZendaVexPublishEntity

class ZendaVexPublishEvent(var publishEntity: ZendaVexPublishEntity, var animatorStep: Int) {
}

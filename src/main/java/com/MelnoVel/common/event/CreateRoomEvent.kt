/*
 * Stateless class: it holds no data, so any instance is interchangeable with another.
 */
package com.melnovel.common.event

class CreateRoomEvent {
}

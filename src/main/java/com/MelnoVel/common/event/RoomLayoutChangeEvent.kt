/*
 * Holds a single mutable integer named bottom and no other state.
 */
package com.melnovel.common.event

class RoomLayoutChangeEvent(var bottom:Int){}

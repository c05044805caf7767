/*
 * Carries one mutable roomRedPacketId string, which must be non-null at construction.
 */
package com.melnovel.common.event

class EnvelopChangeEvent(var roomRedPacketId: String)

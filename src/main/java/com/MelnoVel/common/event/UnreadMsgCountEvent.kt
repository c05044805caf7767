/*
 * Holds one mutable unread count integer and adds no behavior.
 */
package com.melnovel.common.event

class UnreadMsgCountEvent(var unreadMsgCount: Int) {
}

/*
 * No properties are declared; the type alone is the whole message.
 */
package com.melnovel.common.event

class LogOutMsgEvent {
}

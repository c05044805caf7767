/*
 * Empty class: it holds nothing beyond its own type identity.
 */
package com.melnovel.common.event

class LogoutEvent {
}

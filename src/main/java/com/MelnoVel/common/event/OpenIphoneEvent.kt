/*
 * Carries one read-only Int type value, fixed at construction.
 */
package com.melnovel.common.event

class OpenIphoneEvent(val type: Int) {
}

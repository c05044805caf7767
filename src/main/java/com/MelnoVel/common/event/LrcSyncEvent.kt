/*
 * Carries one read-only Long position, fixed once at construction.
 */
package com.melnovel.common.event

class LrcSyncEvent(val position: Long) {
}

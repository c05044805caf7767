/*
 * Fieldless class, so every instance carries the same, empty, content.
 */
package com.melnovel.common.event

class KvSyncEvent {
}

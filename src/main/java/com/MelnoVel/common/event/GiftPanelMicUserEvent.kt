/*
 * Holds no data at all; only the class type itself carries meaning.
 */
package com.melnovel.common.event

class GiftPanelMicUserEvent {
}

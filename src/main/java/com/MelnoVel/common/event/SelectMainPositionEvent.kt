package com.melnovel.common.event

/**
 * Posted when the main screen switches to the tab at position.
 */
class SelectMainPositionEvent(val position: Int)

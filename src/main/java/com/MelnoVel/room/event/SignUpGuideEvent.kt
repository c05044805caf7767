package com.melnovel.room.event

/**
 * Moves the sign-up room's guide to the given step.
 */
class SignUpGuideEvent(val step: Int, val isEnd: Boolean)

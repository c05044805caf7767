package com.melnovel.common.event

/**
 * Moves the KTV song-list guide to the given step.
 */
class KtvGuideEvent(val step: Int, val isEnd: Boolean)

package com.melnovel.common.event

/**
 * 关注主播
 */
class FollowEvent {
}

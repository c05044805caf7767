/*
 * Wraps a single mutable Boolean, isFollowTouch, supplied at construction.
 */
package com.melnovel.common.event

class FollowTouchEvent(var isFollowTouch:Boolean) {

}

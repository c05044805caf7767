/*
 * Empty class with no state; only its type carries information.
 */
package com.melnovel.common.event

class KtvGuideEndEvent {
}

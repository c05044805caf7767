/*
 * Holds one mutable Int currentBlood value; no range is enforced on it.
 */
package com.melnovel.common.event

class HalloweenCurrentBlood(var currentBlood: Int) {
}

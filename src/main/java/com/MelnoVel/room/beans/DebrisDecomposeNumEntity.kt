/*
 * Mutable holder for a single debris count, zero by default.
 */
package com.melnovel.room.beans

class DebrisDecomposeNumEntity {
    var debrisNum:Int = 0
}

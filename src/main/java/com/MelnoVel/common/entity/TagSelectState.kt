/*
 * Two Int constants for a tag's selection state, used instead of an enum.
 */
package com.melnovel.common.entity

object TagSelectState {
    const val SELECTED = 1
    const val UNSELECTED = 0
}

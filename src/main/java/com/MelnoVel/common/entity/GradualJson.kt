/*
 * Immutable value of start and end strings for fill and for contour.
 */
package com.melnovel.common.entity

data class GradualJson(val fill_gradual_start: String, val fill_gradual_end: String, val contour_gradual_start: String, val contour_gradual_end: String)

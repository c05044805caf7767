/*
 * Count of gifts with an optional label that is empty by default.
 */
package com.melnovel.common.entity

data class GiftNumEntity(var num: Int, var name: String = "")

/*
 * Holds one noble list entry whose mutable isOpen changes its equality.
 */
package com.melnovel.mine.entity.noble

data class NobleItemEntity(
    val nobleType: Int,
    val nobleIcon: Int,
    val nobleName:String,
    var isOpen:Boolean
)

/*
 * Describes one game category entry: its ids, names, icon, sort order and status.
 */
package com.melnovel.common.entity

/**
 * isSelect defaults to false and is the only mutable field; equality also compares it.
 */
data class PartyMarkEntity(
    val id: Int,
    val gameId: Int,
    val gameSecondId: Int,
    val name: String,
    val secondName: String,
    val icon: String,
    val sort: Int,
    val status: Int,
    var isSelect: Boolean = false
)

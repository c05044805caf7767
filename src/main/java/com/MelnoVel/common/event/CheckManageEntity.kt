/*
 * Data class holding one read-only manage flag, false unless given; equality and copy use it.
 */
package com.melnovel.common.event

data class CheckManageEntity(val manage: Boolean = false)

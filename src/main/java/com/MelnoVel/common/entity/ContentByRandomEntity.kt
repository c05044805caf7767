/*
 * Immutable content record holding text, a Long id and a Long operateAt.
 */
package com.melnovel.common.entity

data class ContentByRandomEntity(val content: String, val id: Long, val operateAt: Long)

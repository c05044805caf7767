/*
 * Immutable record of ids, type codes, text, cover and resource URLs, and cover size; no field has
 * a default.
 */
package com.melnovel.common.entity

data class NewestPiazzaEntity(val id: Int, val type : Int, val content: String, val titles : String,val coverUrl : String , val resourceUrl : String,val coverLength : Int,val coverWidth : Int,val piazzaType : Int)

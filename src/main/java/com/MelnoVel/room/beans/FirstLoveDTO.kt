/*
 * Immutable pair of integer fields: fromPosition and toPosition.
 */
package com.melnovel.room.beans

data class FirstLoveDTO(val fromPosition: Int,val toPosition: Int)

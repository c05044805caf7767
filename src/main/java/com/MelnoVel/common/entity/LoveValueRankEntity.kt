/*
 * One ranking row: position, user identity, display data and score.
 */
package com.melnovel.common.entity

data class LoveValueRankEntity(val rank  :Int,val userId :Long,val userName :String,val photo :String,val richLevel :Int,val score :Long)

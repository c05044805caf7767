/*
 * Holds one reply: its message, creation time text, model name and done flag.
 */
package com.melnovel.common.entity

data class AIReplyEntity(
    val message:AIMessageEntity,
    val created_at:String,
    val model:String,
    val done:Boolean
)

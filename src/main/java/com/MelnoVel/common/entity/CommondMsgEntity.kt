/*
 * Mutable message pair of an Int type and String content, both reassignable.
 */
package com.melnovel.common.entity

data class CommondMsgEntity(var msgType :Int,var content:String)

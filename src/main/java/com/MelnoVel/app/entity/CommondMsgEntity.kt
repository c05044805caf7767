/*
 * Holds one message as an integer type code plus its text content.
 */
package com.MelnoVel.app.entity

data class CommondMsgEntity(
    var msgType: Int,
    var content: String//文本内容
)

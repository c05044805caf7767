/*
 * Mutable notice with a numeric type, a period id and optional nullable content.
 */
package com.melnovel.common.entity

class SystemNoticeEntity {
    var msgType: Int = 0
    var periodId: Long = 0
    var content:MainNoticeMsgType?=null
}

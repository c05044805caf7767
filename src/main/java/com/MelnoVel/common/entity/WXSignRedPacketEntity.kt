/*
 * Mutable holder with a single flag, isShow, which defaults to false.
 */
package com.melnovel.common.entity

class WXSignRedPacketEntity {
    var isShow = false
}

/*
 * Immutable gift reference whose fields all default to null when omitted.
 */
package com.melnovel.common.entity

data class GiftInfo(val giftId: Long? = null, val giftName: String? = null, val resourceUrl: String? = null)

/*
 * Holds one ecard record as a mutable data class, so the generated equals, hashCode, copy and
 * toString cover every constructor property.
 */
package com.melnovel.common.entity

/**
 * msgType is the only property without a default, so every construction must pass it; the rest
 * start at zero, empty strings or false.
 */
data class EcardDataEntity(
        var id: Long = 0L,
        var sendId: Long = 0L,
        var sendName: String = "",
        var remoteId: Long = 0L,
        var remoteName: String = "",
        var ecardNum: Int = 0,
        var ecardId: Long = 0L,
        var ecardName: String = "",
        var type: Int = 0,
        var ecardIcon: String = "",
        var ecardEffect: String = "",
        var wishMessage: String = "",
        var createdAt: String = "",
        var openedFlag: Int = 0,
        var downloadFlag: Int = 0,
        var openedAt: String = "",

        var title: String = "",
        var dfReceiveFlag: Int = 0,
        var msgType :Int ,
        var isDialogShow:Boolean=false
)

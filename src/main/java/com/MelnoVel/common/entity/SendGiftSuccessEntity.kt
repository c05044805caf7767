/*
 * Mutable gift result; giftNumber and giftNum are separate fields, both defaulting to one.
 */
package com.melnovel.common.entity

class SendGiftSuccessEntity {
    var giftId = 0
    var remoteId: Long = 0L
    var giftImgUrl = ""
    var giftNumber = 1
    var giftEffectUrl = ""
    var unlockGiftId = 1
    var isCritGift = false
    var giftName = ""
    var giftNum = 1
}

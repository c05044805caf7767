package com.melnovel.common.entity

/**
 * Gift id, name and icon; because every parameter has a default, the class can be built with no
 * arguments.
 */
data class NobilityGiftEntity(var giftId : Long = 0,var giftName : String? =null,var giftIcon : String? = null)

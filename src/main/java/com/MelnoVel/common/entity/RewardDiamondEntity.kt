package com.melnovel.common.entity

/**
 * Mutable holder for one diamond count that defaults to 0.
 */
class RewardDiamondEntity {
    //获得钻石
    var diamond = 0
}

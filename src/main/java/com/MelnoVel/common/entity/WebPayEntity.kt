/*
 * Immutable data class pairing two Int codes with a BigDecimal amount.
 */
package com.melnovel.common.entity

import java.math.BigDecimal

data class WebPayEntity(val payType: Int, val bagId: Int, val amount: BigDecimal)

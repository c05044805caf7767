/*
 * Fills a GiftCashDetailActivity's money, amountUse and fee from its intent's string extras under
 * the same keys, using "" for any extra that is absent.
 */
package com.melnovel.mine.wallet

import com.raltedor.arouter.core.listener.ParameterLoad

class `GiftCashDetailActivity$$Parameter` : ParameterLoad {
    override fun loadParameter(target: Any) {
        val substitute = target as GiftCashDetailActivity
        substitute.money = substitute.intent.getStringExtra("money") ?: ""
        substitute.amountUse = substitute.intent.getStringExtra("amountUse") ?: ""
        substitute.fee = substitute.intent.getStringExtra("fee") ?: ""
    }
}

/*
 * Copies the diamond, amountUse and fee string extras from the target's intent into its fields,
 * using an empty string when an extra is absent; any other target type fails the cast.
 */
package com.melnovel.mine.wallet

import com.raltedor.arouter.core.listener.ParameterLoad

/**
 * Fills the @Parameter fields of [GiftConvertDetailActivity] from its intent extras.
 */
class `GiftConvertDetailActivity$$Parameter` : ParameterLoad {

    override fun loadParameter(target: Any?) {
        val substitute = target as GiftConvertDetailActivity

        substitute.diamond = substitute.intent.getStringExtra("diamond") ?: ""
        substitute.amountUse = substitute.intent.getStringExtra("amountUse") ?: ""
        substitute.fee = substitute.intent.getStringExtra("fee") ?: ""
    }
}

/*
 * Copies the "recordId" intent extra into the target activity's recordId; any other target type
 * fails the cast.
 */
package com.melnovel.mine.wallet.tax

import com.raltedor.arouter.core.listener.ParameterLoad

class `AccountBalanceDetailActivity$$Parameter` : ParameterLoad {

    override fun loadParameter(o: Any) {
        with(o as AccountBalanceDetailActivity) {
            recordId = intent.getStringExtra("recordId")
        }
    }
}

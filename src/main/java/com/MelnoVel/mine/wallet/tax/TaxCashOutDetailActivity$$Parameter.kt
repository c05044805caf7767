/*
 * Copies the serialized "taxCashOutEntity" and the "cash" string from the intent into the
 * activity; an absent entity extra leaves null.
 */
package com.melnovel.mine.wallet.tax

import com.raltedor.arouter.core.listener.ParameterLoad
import com.melnovel.mine.entity.TaxCashOutEntity

class `TaxCashOutDetailActivity$$Parameter` : ParameterLoad {

    override fun loadParameter(o: Any) {
        with(o as TaxCashOutDetailActivity) {
            taxCashOutEntity = intent.getSerializableExtra("taxCashOutEntity") as TaxCashOutEntity?
            cash = intent.getStringExtra("cash")
        }
    }
}

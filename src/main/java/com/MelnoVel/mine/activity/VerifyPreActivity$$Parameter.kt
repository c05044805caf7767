/*
 * Reads the "isFromWeb" boolean extra into VerifyPreActivity, keeping the field's value when the
 * intent lacks it.
 */
package com.melnovel.mine.activity

import com.raltedor.arouter.core.listener.ParameterLoad

class `VerifyPreActivity$$Parameter` : ParameterLoad {
    override fun loadParameter(target: Any) {
        val substitute = target as VerifyPreActivity
        substitute.isFromWeb = substitute.intent.getBooleanExtra("isFromWeb", substitute.isFromWeb)
    }
}

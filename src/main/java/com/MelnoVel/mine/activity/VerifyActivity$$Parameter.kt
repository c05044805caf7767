package com.melnovel.mine.activity

import com.raltedor.arouter.core.listener.ParameterLoad

class `VerifyActivity$$Parameter` : ParameterLoad {
    override fun loadParameter(target: Any) {
        val substitute = target as VerifyActivity
        // VerifyPreActivity hands its own flag on under "isFromWeb".
        substitute.finishOnSuccess = substitute.intent.getBooleanExtra("isFromWeb", substitute.finishOnSuccess)
    }
}

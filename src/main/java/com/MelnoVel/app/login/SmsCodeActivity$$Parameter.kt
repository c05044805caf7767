/*
 * Copies the "mobile" and "userJson" intent extras into a SmsCodeActivity's fields; a missing
 * mobile extra keeps the current value, while a missing userJson becomes null.
 */
package com.MelnoVel.app.login

import com.raltedor.arouter.core.listener.ParameterLoad

class `SmsCodeActivity$$Parameter` : ParameterLoad {
    override fun loadParameter(target: Any) {
        val targetParameter: SmsCodeActivity = target as SmsCodeActivity
        targetParameter.mobile = targetParameter.getIntent().getStringExtra("mobile") ?: targetParameter.mobile
        targetParameter.userJson = targetParameter.getIntent().getStringExtra("userJson")
    }
}

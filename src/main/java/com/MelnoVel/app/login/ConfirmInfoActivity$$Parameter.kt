package com.MelnoVel.app.login

import com.raltedor.arouter.core.listener.ParameterLoad

/**
 * Fills ConfirmInfoActivity's @Parameter fields from its intent extras (the route's token and nickName); an absent
 * extra keeps the field's value.
 */
class `ConfirmInfoActivity$$Parameter` : ParameterLoad {
    override fun loadParameter(target: Any) {
        val targetParameter: ConfirmInfoActivity = target as ConfirmInfoActivity
        targetParameter.token = targetParameter.getIntent().getStringExtra("token") ?: targetParameter.token
        targetParameter.nickName = targetParameter.getIntent().getStringExtra("nickName") ?: targetParameter.nickName
    }
}

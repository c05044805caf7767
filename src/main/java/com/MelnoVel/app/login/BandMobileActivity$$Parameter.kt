package com.MelnoVel.app.login

import com.raltedor.arouter.core.listener.ParameterLoad

/** Fills BandMobileActivity's @Parameter field from its intent extras (the route's userJson). */
class `BandMobileActivity$$Parameter` : ParameterLoad {
    override fun loadParameter(target: Any) {
        val targetParameter: BandMobileActivity = target as BandMobileActivity
        targetParameter.userJson = targetParameter.getIntent().getStringExtra("userJson")
    }
}

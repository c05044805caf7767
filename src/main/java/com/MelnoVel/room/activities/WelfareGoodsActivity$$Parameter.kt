/*
 * Copies a WelfareGoodsActivity's launch extras into its fields. welfare becomes null when its
 * extra is absent, while periodId and isReward keep their current values as defaults.
 */
package com.melnovel.room.activities

import com.raltedor.arouter.core.listener.ParameterLoad
import com.melnovel.common.entity.WelfareGoodsEntity

class `WelfareGoodsActivity$$Parameter` : ParameterLoad {
    override fun loadParameter(target: Any) {
        // A target of any other class throws ClassCastException here.
        val substitute = target as WelfareGoodsActivity
        substitute.welfare = substitute.intent.getSerializableExtra("welfare") as WelfareGoodsEntity?
        substitute.periodId = substitute.intent.getLongExtra("periodId", substitute.periodId)
        substitute.isReward = substitute.intent.getBooleanExtra("isReward", substitute.isReward)
    }
}

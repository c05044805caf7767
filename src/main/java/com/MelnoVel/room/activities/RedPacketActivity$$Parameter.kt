/*
 * Copies the "redPacket", "periodId" and "isReward" intent extras onto a RedPacketActivity. The
 * two primitive fields keep their current values when their extra is absent.
 */
package com.melnovel.room.activities

import com.raltedor.arouter.core.listener.ParameterLoad
import com.melnovel.common.entity.RedPacketRainEntity

class `RedPacketActivity$$Parameter` : ParameterLoad {
    override fun loadParameter(target: Any) {
        val substitute = target as RedPacketActivity
        substitute.redPacket = substitute.intent.getSerializableExtra("redPacket") as RedPacketRainEntity?
        substitute.periodId = substitute.intent.getLongExtra("periodId", substitute.periodId)
        substitute.isReward = substitute.intent.getBooleanExtra("isReward", substitute.isReward)
    }
}

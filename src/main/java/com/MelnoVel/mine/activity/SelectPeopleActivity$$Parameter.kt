/*
 * Reads the "roomId" and "selectType" int extras into SelectPeopleActivity, each falling back to
 * the field's current value.
 */
package com.melnovel.mine.activity

import com.raltedor.arouter.core.listener.ParameterLoad

class `SelectPeopleActivity$$Parameter` : ParameterLoad {
    override fun loadParameter(target: Any) {
        val substitute = target as SelectPeopleActivity
        substitute.roomId = substitute.intent.getIntExtra("roomId", substitute.roomId)
        substitute.selectType = substitute.intent.getIntExtra("selectType", substitute.selectType)
    }
}

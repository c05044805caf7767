/*
 * Copies the "type" int extra into LuckZodiacRecordActivity.type, keeping the field's current
 * value if the extra is absent.
 */
package com.melnovel.home.home.ralnedex

import com.raltedor.arouter.core.listener.ParameterLoad

class `LuckZodiacRecordActivity$$Parameter` : ParameterLoad {
    override fun loadParameter(target: Any) {
        val substitute = target as LuckZodiacRecordActivity
        substitute.type = substitute.intent.getIntExtra("type", substitute.type)
    }
}

package com.melnovel.found.piazza.publish

import com.raltedor.arouter.core.listener.ParameterLoad

open class `AudioRecordActivity$$Parameter` : ParameterLoad {
    override fun loadParameter(instance: Any?) {
        (instance as AudioRecordActivity).let {
            // Falls back to the field's current value (0, the publish screen's) when the extra is absent.
            it.type = it.intent.getIntExtra("type", it.type)
        }
    }
}

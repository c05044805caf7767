/*
 * Copies the "userId" int extra from the activity's intent into its userId field, keeping the
 * current value when the extra is absent.
 */
package com.melnovel.mine.activity

import com.raltedor.arouter.core.listener.ParameterLoad

open class `ClassicCollectionActivity$$Parameter` : ParameterLoad {
    override fun loadParameter(instance: Any?) {
        (instance as ClassicCollectionActivity).let {
            it.userId = it.intent.getIntExtra("userId", it.userId)
        }
    }
}

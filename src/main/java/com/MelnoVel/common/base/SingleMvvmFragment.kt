/*
 * Variant of BaseMvvmFragment whose ViewModel is scoped to the fragment itself, so each fragment
 * instance gets its own instead of sharing the activity's.
 */
package com.melnovel.common.base

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import java.lang.reflect.ParameterizedType

abstract class SingleMvvmFragment<VM : ViewModel, V : ViewBinding> : BaseMvvmFragment<VM, V>() {

    override fun initViewModel() {
        val type = this.javaClass.genericSuperclass as ParameterizedType
        val types = type.actualTypeArguments
        viewModel = ViewModelProvider(this)[types[0] as Class<VM>]
    }
}

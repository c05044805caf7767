/*
 * Extends BaseDialogFragment with a ViewBinding and a ViewModel. During onCreateView,
 * createContentView creates the binding, then fetches the ViewModel, and only after that does the
 * base class run initView. Subclasses can therefore use both viewBinding and mViewModel from
 * initView onwards.
 */
package com.melnovel.common.base.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import java.lang.reflect.ParameterizedType

abstract class BaseMvvmDialog<VM : ViewModel, V : ViewBinding> : BaseDialogFragment<Any, Any>() {

    val viewCache2 : MutableMap<Int,View> = mutableMapOf()

    /**
     * viewModel，由第一个泛型参数的类型创建
     */
    lateinit var mViewModel : VM

    /**
     * 视图bind对象,创建viewBinding是使用
     */
    lateinit var viewBinding: V


    /**
     * 初始化ViewModel
     */
    open fun initViewModel () {
        // The ViewModel is scoped to the host activity, so dialogs and fragments asking for the
        // same class share one instance. The ViewModel class is read from the first type argument
        // of the subclass's direct generic superclass. That superclass must be parameterized with
        // a concrete ViewModel class first, or the cast fails.
        this.mViewModel = ViewModelProvider(requireActivity()).get(
            ((javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[0] as Class<VM>) ) as VM
    }


    /**
     * 视图销毁
     */
    override fun onDestroyView() {
        super.onDestroyView()
        // super.onDestroyView already calls clearViews, which dispatches to the override below.
        clearViews()
    }


    override fun clearViews() {
        viewCache2.clear()
    }



    /**
     * 创建viewBinding
     */
    protected abstract fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ) : V

    /**
     * 创建内容视图
     */
    override fun createContentView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        this.viewBinding = createViewBinding(inflater, container)
        initViewModel()
        return viewBinding.root
    }





}

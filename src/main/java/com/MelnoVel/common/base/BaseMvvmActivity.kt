/*
 * Base activity that creates a view binding and a ViewModel before the superclass onCreate runs.
 * It pads the root view for system bar insets and finds the ViewModel class by reflection from the
 * subclass's first type argument.
 */
package com.melnovel.common.base

import android.os.Bundle
import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import java.lang.reflect.ParameterizedType

abstract class BaseMvvmActivity<VM : ViewModel, V : ViewBinding> : BaseActivity() {

    protected lateinit var viewModel: VM
    protected lateinit var viewBinding: V

    protected open fun shouldPadTop(): Boolean = false

    override val layoutResId: Int = 0

    protected abstract fun createViewBinding(): V

    /**
     * Binding and ViewModel are set up before super.onCreate, so both lateinit fields are ready
     * for anything the superclass runs during creation.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        setupViewBinding()      // 初始化绑定
        initViewModel()         // 初始化 ViewModel
        super.onCreate(savedInstanceState)
    }

    private fun setupViewBinding() {
        viewBinding = createViewBinding()
        setContentView(viewBinding.root)
        // 使用 viewBinding.root 应用窗口 Insets，以支持任何类型的 ViewBinding
        ViewCompat.setOnApplyWindowInsetsListener(viewBinding.root) { v, insets ->
            applyInsets(v, insets)
        }
    }

    private fun applyInsets(
        view: View,
        insets: WindowInsetsCompat
    ): WindowInsetsCompat {
        val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
        // Top padding is 0 unless shouldPadTop is true. For example, a 24px status bar and a 48px
        // navigation bar give 0 top and 48 bottom by default.
        val topPadding = if (shouldPadTop()) systemBars.top else 0
        view.setPadding(systemBars.left, topPadding, systemBars.right, systemBars.bottom)
        return insets
    }

    private fun initViewModel() {
        // Reads the type arguments of the direct superclass, so the concrete activity must extend
        // this class directly with a concrete ViewModel type; otherwise the casts fail.
        val type = javaClass.genericSuperclass as ParameterizedType
        val viewModelClass = type.actualTypeArguments[0] as Class<VM>
        viewModel = ViewModelProvider(this)[viewModelClass]
    }

}

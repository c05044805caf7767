/*
 * Base fragment that inflates a view binding and gets a ViewModel through the host activity. It
 * applies system bar insets to the root view and splits resume handling into a first load and
 * later reloads. createContentView drives setup, while onResume picks loadData or onLazyLoad from
 * the loaded flag.
 */
package com.melnovel.common.base

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import java.lang.reflect.ParameterizedType

abstract class BaseMvvmFragment<VM : ViewModel, V : ViewBinding> : BaseFragment() {

    lateinit var viewModel: VM
    lateinit var viewBinding: V

    /**
     * Subclasses can indicate whether the root view should add top padding when
     * handling status bar insets.
     */
    protected open fun shouldPadTop(): Boolean = false

    override val layoutResId: Int = 0
    /**
     * Never reset once true, so only the first onResume of this fragment instance calls loadData,
     * even if its view is recreated.
     */
    private var loaded = false

    override fun initView(savedInstanceState: Bundle?, intent: Intent?) = initView()

    protected abstract fun initView()

    /** The first load, when the fragment first resumes. */
    protected open fun loadData() {}

    /** Each later resume. */
    protected open fun onLazyLoad() {}

    override fun onResume() {
        super.onResume()
        if (loaded) onLazyLoad() else {
            loaded = true
            loadData()
        }
    }

    protected abstract fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): V

    override fun createContentView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        viewBinding = createViewBinding(inflater, container)
        ViewCompat.setOnApplyWindowInsetsListener(viewBinding.root) { view, insets ->
            applyInsets(view, insets)
        }
        // Runs after the binding exists, so both lateinit fields are set before the root view is
        // returned.
        initViewModel()

        return viewBinding.root
    }

    private fun applyInsets(
        view: View,
        insets: WindowInsetsCompat
    ): WindowInsetsCompat {
        val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
        val topPadding = if (shouldPadTop()) systemBars.top else 0
        // Bottom padding is always 0 here, unlike the activity version, whichever bars are
        // present.
        view.setPadding(systemBars.left, topPadding, systemBars.right, 0)
        return insets
    }

    open fun initViewModel() {
        val type = this.javaClass.genericSuperclass as ParameterizedType
        val types = type.actualTypeArguments
        // Scoped to the activity, so fragments of one activity that ask for the same ViewModel
        // class share one instance. SingleMvvmFragment overrides this to get a fragment-scoped one
        // instead.
        viewModel =
            ViewModelProvider(requireActivity())[types[0] as Class<VM>]
    }
}

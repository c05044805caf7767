/*
 * Base DialogFragment that runs a one-time data load once the view exists and the fragment has
 * reached RESUMED, and a lighter callback on later resumes. onCreateView builds the content, runs
 * initView, registers the lifecycle observer and marks the view ready. Every later move into
 * RESUMED goes through tryLoadData. The flags lazyPending, resumed and viewCreated are shared
 * between these steps and decide which callback runs.
 */
package com.melnovel.common.base.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.MelnoVel.app.R

abstract class BaseDialogFragment<T,U> : DialogFragment() {

    /**
     * 视图已经准备就绪
     */
    private var viewCreated = false
    /**
     * 是否是获取焦点周期
     */
    private var resumed = false

    /**
     * Holds the runtime subclass name, not BaseDialogFragment.
     */
    private val simpleName: String = this.javaClass.simpleName

    val viewCache : MutableMap<Int,View> = mutableMapOf()

    /**
     * 是否是等待执行
     */
    private var lazyPending = true

    /**
     * 生命周期观察者
     * 将lifecycleOwner绑定到Lifecycle上，这样就可以监听生命周期了
     */
    private val lifecycleObserver = LifecycleEventObserver { source, event ->
        onLifecycleEvent(source, event)
    }

    /**
     * 尝试开始加载数据
     */
    private fun tryLoadData() {
        // Any resume after the first load reaches onLazyLoad. On the call that performs the first
        // load, this check has already run, so onLazyLoad is skipped that time.
        if (!lazyPending) {
            onLazyLoad()
        }
        // All three conditions are required. For example, the call from onCreateView has
        // viewCreated true but resumed false, so the load waits for the RESUMED event.
        if (lazyPending && resumed && viewCreated) {
            loadData()
            lazyPending = false
        }
    }

    /**
     * 多种生命周期事件处理
     */
    private fun onLifecycleEvent(
        source: LifecycleOwner,
        event: Lifecycle.Event
    ) {
        (source.lifecycle.currentState).apply {
            // Branches on the owner's current state rather than on the event itself. Any state
            // other than RESUMED or DESTROYED, such as STARTED after a pause, clears resumed.
            when (this) {
                Lifecycle.State.RESUMED -> {
                    resumed = true
                    tryLoadData()
                }
                // Re-arms the one-time load, so a fragment that is created again calls loadData
                // once more.
                Lifecycle.State.DESTROYED -> lazyPending = true
                else -> resumed = false
            }
        }
    }

    /**
     * dialogFragment创建
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Applies the app's dialogTheme with a normal frame; it must be set in onCreate, before
        // the dialog is built.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.dialogTheme)
    }

    /**
     * 创建视图
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val contentView = createContentView(inflater, container, savedInstanceState)
        initView()
        // The observer is registered after the view is created, so it only sees events from this
        // point on.
        lifecycle.addObserver(lifecycleObserver)
        viewCreated = true
        tryLoadData()
        return contentView
    }

    /**
     * 创建内容视图
     */
    protected abstract fun createContentView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View

    /**
     * 视图销毁
     */
    override fun onDestroyView() {
        super.onDestroyView()
        clearViews()
    }

    open fun clearViews() {
        viewCache.clear()
    }


    /**
     * 初始化View
     */
    protected abstract fun initView()

    /**
     * 首次加载数据
     */
    protected abstract fun loadData()

    /**
     * 首次加载之后再次进入获取焦点周期时回调
     */
    protected open fun onLazyLoad() {}




    /**
     * 展示在FragmentManager中
     */
    fun showInManager(fragmentManager: FragmentManager) {
        // Tags the transaction with the class name and allows state loss, so showing after
        // onSaveInstanceState does not throw, but the add may be lost on restore.
        fragmentManager.beginTransaction().add(this, javaClass.simpleName)
            .commitAllowingStateLoss()
    }

}

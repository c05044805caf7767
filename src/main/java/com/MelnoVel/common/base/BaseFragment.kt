/*
 * Base fragment that inflates layoutResId, or calls createContentView when it is not positive. It
 * then calls initView with the host activity's intent and offsets the title bar by the status bar
 * height. Visibility hooks come from setUserVisibleHint and from onResume/onPause while the hint
 * says visible. lazyLoad fires through lazyLoadIfNeeded, which needs two calls first.
 */
package com.melnovel.common.base

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.melnovel.common.entity.RoomGiftDataEntity
import com.melnovel.common.entity.RoomGiftRecieverEntity
import com.melnovel.common.utils.StatusBarUtils
import com.MelnoVel.app.R

abstract class BaseFragment : Fragment() {
    /**
     * The first two flags mark the first visible and first hidden hint. skipFirstResume keeps the
     * initial resume from counting as becoming visible again.
     */
    private var pendingLazyLoad = true
    private var pendingHide = true
    private var skipFirstResume = true
    /**
     * Set by the first lazyLoadIfNeeded call; lazyLoad runs only from the second call on.
     */
    private var dataLoaded = false
    protected abstract val layoutResId: Int

    /**
     * Assigned the host activity in onCreateView, so it is null before the view exists.
     */
    @JvmField protected var hostContext: Context? = null

    fun getHostContext(): Context? {
        return hostContext
    }
    protected abstract fun initView(savedInstanceState: Bundle?, intent: Intent?)
    /**
     * 首次创建视图时的调用。通常在这里进行视图的初始化工作。
     *
     * @param savedInstanceState Fragment 保存的实例状态。
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // 获取上下文
        hostContext = activity
        // 如果布局资源ID大于0，则使用指定的布局资源ID进行视图创建
        return if (layoutResId > 0) inflater.inflate(layoutResId, container, false) else createContentView(inflater, container, savedInstanceState)
    }

    /** The view of a fragment that has no layout id (one built from a view binding). */
    protected open fun createContentView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        super.onCreateView(inflater, container, savedInstanceState)
    // 在视图创建后进行的初始化操作
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView(savedInstanceState, requireActivity().intent)
        // 获取标题栏，并设置 topMargin
        val statusBarView = view.findViewById<View>(R.id.titleBar)
        if (statusBarView != null) {
            val statusBarHeight = StatusBarUtils.getStatusBarHeight(activity)
            if (statusBarView.layoutParams is ViewGroup.MarginLayoutParams) {
                val marginLayoutParams = statusBarView.layoutParams as ViewGroup.MarginLayoutParams
                marginLayoutParams.topMargin = statusBarHeight
            }
        }
    }
    // 在 Activity 创建后进行的生命周期回调
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        lazyLoadIfNeeded()
    }
    // 在 Fragment 恢复时的生命周期回调
    override fun onResume() {
        super.onResume()
        // The first resume follows creation and is skipped; later resumes report visibility only
        // while the hint is visible.
        if (skipFirstResume) {
            skipFirstResume = false
        } else if (userVisibleHint) {
            onFragmentVisible()
        }
    }
    // 在 Fragment 暂停时的生命周期回调
    override fun onPause() {
        super.onPause()
        if (userVisibleHint) {
            onFragmentInvisible()
        }
    }
    open fun onFirstInvisible() {}
    open fun onFragmentInvisible() {}
    open fun onFragmentVisible() {}
    open fun onCleanup() {}
    /**
     * Whichever comes first, onActivityCreated or the first visible hint, only sets dataLoaded.
     * The other one then triggers lazyLoad, and every later call triggers it again.
     */
    @Synchronized
    open fun lazyLoadIfNeeded() {
        // 如果数据已经加载，则执行延迟加载操作，否则标记数据已加载
        if (dataLoaded) {
            lazyLoad()
        } else {
            dataLoaded = true
        }
    }
    // 延迟加载的回调方法
    open fun lazyLoad() {}
    // 可见性变化时的回调
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        // The first visible hint goes to lazy loading instead of onFragmentVisible. The first
        // hidden hint goes to onFirstInvisible instead of onFragmentInvisible.
        if (isVisibleToUser) {
            if (pendingLazyLoad) {
                pendingLazyLoad = false
                lazyLoadIfNeeded()
            } else {
                onFragmentVisible()
            }
        } else {
            if (pendingHide) {
                pendingHide = false
                onFirstInvisible()
            } else {
                onFragmentInvisible()
            }
        }
    }
    // 当礼物被送出时的回调
    open fun onGiftSent(entity: RoomGiftDataEntity, receiverInfo: RoomGiftRecieverEntity) {

    }
}

/*
 * Base activity that gives every screen one startup sequence. onCreate sets the layout when
 * layoutResId is nonzero and moves the title bar below the status bar. It then calls initView,
 * initData and initListener in that order before turning on dark status bar icons. Each instance
 * is pushed to ActivityStack in onCreate and removed in onDestroy. Presses outside the focused
 * EditText hide the soft keyboard, and resource lookups pass through
 * ResourceUtils.normalizeResources.
 */
package com.melnovel.common.base

import android.annotation.SuppressLint
import android.app.Activity
import android.app.ActivityManager
import android.content.Context
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.content.res.Resources
import android.content.res.TypedArray
import android.os.Build
import android.os.Bundle
import android.os.IBinder
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.melnovel.common.toolbar.CommonToolbar
import com.melnovel.common.utils.ResourceUtils
import com.melnovel.common.utils.StatusBarUtils
import com.gyf.immersionbar.ImmersionBar
import app.gift.request.ActivityStack
import com.MelnoVel.app.R
import app.toolbar.ToolbarHelper

abstract class BaseActivity : AppCompatActivity() {
    /**
     * 是否点击到空白位置键盘消失
     */
    private var hideKeyboardOnTouch = true
    /**
     * Set to true on resume and replaced in onStop by isAppInForeground.
     */
    private var inForeground = false
    /**
     * 获取 Activity 的布局资源 ID
     */
    abstract val layoutResId: Int

    /**
     * 初始化视图
     * @param savedInstanceState 保存的实例状态
     */
    abstract fun initView(savedInstanceState: Bundle?)

    /**
     * 初始化数据
     */
    abstract fun initData()

    /**
     * 初始化监听器
     */
    abstract fun initListener()
    /**
     * 通过反射把 mActivityInfo 的屏幕方向改为未指定
     */
    @SuppressLint("DiscouragedPrivateApi")
    private fun releaseFixedOrientation(): Boolean {
        // Works on the framework's private mActivityInfo field. The result is true only if the
        // field was found and rewritten; any reflection failure is printed and yields false.
        var flag = false
        try {
            val tmpActivityInfo = Activity::class.java.getDeclaredField("mActivityInfo")
            tmpActivityInfo.isAccessible = true
            val activityInfo = tmpActivityInfo.get(this) as ActivityInfo
            activityInfo.screenOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
            tmpActivityInfo.isAccessible = false
            flag = true
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return flag
    }
    //隐藏软键盘
    private fun hideKeyboard(token: IBinder?) {
        // A null token means no view has focus, so nothing is hidden. HIDE_NOT_ALWAYS leaves a
        // keyboard open if the user explicitly opened it.
        if (token != null) {
            val im = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
            im.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS)
        }
    }

    /**
     * True only when the focused view is an EditText and the press lies outside its window
     * rectangle; any other view, or none, gives false. The bounds are strict: with left 100 and
     * width 200, x 150 is inside, but x 100 or x 300 counts as outside.
     */
    private fun isTouchOutsideEditText(v: View?, event: MotionEvent?): Boolean {
        if (v != null && v is EditText) {
            val leftTop = intArrayOf(0, 0)
            //获取输入框当前的location位置
            v.getLocationInWindow(leftTop)
            val left = leftTop[0]
            val top = leftTop[1]
            val bottom = top + v.getHeight()
            val right = left + v.getWidth()
            //返回true表示点击的不是当前获取焦点的EditText
            return !(event!!.x > left && event.x < right && event.y > top && event.y < bottom)
        }
        return false
    }
    /**
     * 判断当前Activity是否是透明色（适配安卓8℃）
     */
    @SuppressLint("PrivateApi")
    private fun isTranslucent(): Boolean {
        // Reads the theme through the internal Window styleable and
        // ActivityInfo.isTranslucentOrFloating. Any reflection failure leaves the result false,
        // and the TypedArray is recycled either way.
        var isTranslucent = false
        var ta: TypedArray? = null
        try {
            val styleable =
                Class.forName("com.android.internal.R\$styleable").getField("Window")[null] as IntArray
            ta = obtainStyledAttributes(styleable)
            val m =
                ActivityInfo::class.java.getMethod(
                    "isTranslucentOrFloating",
                    TypedArray::class.java
                )
            m.isAccessible = true
            isTranslucent = m.invoke(null, ta) as Boolean
            m.isAccessible = false
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            ta?.recycle()
        }
        return isTranslucent
    }
    /**
     * True when a running process named after this package reports IMPORTANCE_FOREGROUND; a null
     * process list gives false.
     */
    val isAppInForeground: Boolean
        get() {
            val applicationContext = applicationContext
            val activityManager =
                (applicationContext.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager)
            val packageName = applicationContext.packageName
            val processes = activityManager.runningAppProcesses
            if (processes != null) {
                for (appProcess in processes) {
                    if (appProcess.processName == packageName && appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                        return true
                    }
                }
            }
            return false
        }
    // 设置 ToolbarHelper
    fun setupToolbar(toolbar: CommonToolbar, title: String?) {
        ToolbarHelper.Builder(toolbar)
            .showBack(true)
            .showTitle(true)
            .backgroundColor(ContextCompat.getColor(this, R.color.toolbarColor))
            .title(title)
            .build()
    }
    /**
     * Needs the content view to be set already, so from onCreate it finds R.id.titleBar only when
     * layoutResId is nonzero. The top margin is replaced by the status bar height, not added to
     * it.
     */
    fun adjustStatusBarMargin() {
        val statusBarView = findViewById<View>(R.id.titleBar)
        if (statusBarView != null) {
            val statusBarHeight = StatusBarUtils.getStatusBarHeight(this)
            if (statusBarView.layoutParams is ViewGroup.MarginLayoutParams) {
                (statusBarView.layoutParams as ViewGroup.MarginLayoutParams).topMargin = statusBarHeight
            }
        }
    }
    override fun dispatchTouchEvent(me: MotionEvent): Boolean {
        // Only ACTION_DOWN is examined, and it happens before the views see the event; the event
        // always goes on to super.
        if (hideKeyboardOnTouch && me.action == MotionEvent.ACTION_DOWN) {
            // 获得当前得到焦点的View
            val v = currentFocus
            if (isTouchOutsideEditText(v, me)) {
                hideKeyboard(v?.windowToken)
            }
        }
        return super.dispatchTouchEvent(me)
    }
    /**
     * Every getResources call, including the framework's own, returns what
     * ResourceUtils.normalizeResources gives back rather than the raw resources.
     */
    override fun getResources(): Resources {
        // 调用父类方法
        val res = super.getResources()
        // 使用 ResourceUtils 处理字体缩放，返回处理后的 Resources
        return ResourceUtils.normalizeResources(res)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        if (newConfig.fontScale != 1f) {//非默认值
            // The return value is unused; the call only reruns normalizeResources when a
            // non-default font scale arrives.
            getResources()
        }
        super.onConfigurationChanged(newConfig)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Android 8.0 (API 26) rejects a fixed orientation on translucent or floating activities,
        // so the orientation is cleared before super.onCreate runs.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O && isTranslucent()) {
            releaseFixedOrientation()
        }
        super.onCreate(savedInstanceState)
        ActivityStack.pushActivity(this)
        // 设置布局
        if (layoutResId != 0) {
            setContentView(layoutResId)
        }
        // This runs before initView, so a title bar that initView adds is not adjusted.
        adjustStatusBarMargin() // 调整状态栏间距
        // 初始化视图、数据和监听器
        initView(savedInstanceState)
        initData()
        initListener()
        // 设置沉浸式状态栏
        ImmersionBar.with(this)
            .statusBarDarkFont(true)
            .init()
    }
    override fun onDestroy() {
        super.onDestroy()
        ActivityStack.removeActivity(this)
    }

    override fun onResume() {
        super.onResume()
        if (!inForeground) {
            inForeground = true
        }
    }

    override fun onStop() {
        super.onStop()
        inForeground = isAppInForeground
    }

}

/*
 * Lighter activity base with BaseActivity's init order but no layoutResId. onCreate calls
 * initView, offsets R.id.titleBar by the status bar height, then calls initData and initListener
 * and turns on dark status bar icons. It hides the soft keyboard on presses outside the focused
 * EditText and tracks foreground state on resume and stop. It does no ActivityStack registration
 * and no resource normalization.
 */
package com.melnovel.common.base

import android.app.ActivityManager
import android.content.Context
import android.os.Bundle
import android.os.IBinder
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.appcompat.app.AppCompatActivity
import com.melnovel.common.utils.StatusBarUtils
import com.gyf.immersionbar.ImmersionBar
import com.MelnoVel.app.R

abstract class PlainBaseActivity : AppCompatActivity() {

    //是否点击到空白位置键盘消失
    private var hideKeyboardOnTouch = true

    /**
     * Becomes true on resume; onStop replaces it with isAppInForeground.
     */
    private var inForeground = false

    abstract fun initView(savedInstanceState: Bundle?)

    abstract fun initData()

    abstract fun initListener()

    /**
     * True when a running process with this package's name is at IMPORTANCE_FOREGROUND.
     */
    private val isAppInForeground: Boolean
        get() {
            val activityManager = applicationContext.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            val packageName = applicationContext.packageName
            for (info in activityManager.runningAppProcesses) {
                if (info.processName == packageName && info.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                    return true
                }
            }
            return false
        }

    /**
     * Uses the same strict bounds as BaseActivity: only a focused EditText can give true, and a
     * press exactly on its edge counts as outside.
     */
    private fun isTouchOutsideEditText(v: View?, event: MotionEvent): Boolean {
        if (v != null && v is EditText) {
            val leftTop = intArrayOf(0, 0)
            //获取输入框当前的location位置
            v.getLocationInWindow(leftTop)
            val left = leftTop[0]
            val top = leftTop[1]
            val bottom = top + v.height
            val right = left + v.width
            return !(event.x > left && event.x < right
                    && event.y > top && event.y < bottom)
        }
        return false
    }

    /**
     * Public, unlike BaseActivity's version; a null token, as when nothing has focus, does
     * nothing.
     */
    fun hideKeyboard(token: IBinder?) {
        if (token != null) {
            val im = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            im.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS)
        }
    }

    /**
     * Only ACTION_DOWN is examined, and the event is still dispatched normally afterwards.
     */
    override fun dispatchTouchEvent(me: MotionEvent): Boolean {
        if (hideKeyboardOnTouch && me.action == MotionEvent.ACTION_DOWN) {
            // 获得当前得到焦点的View
            val v = currentFocus
            if (isTouchOutsideEditText(v, me))
                hideKeyboard(v?.windowToken)
        }
        return super.dispatchTouchEvent(me)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        //view
        initView(savedInstanceState)
        // 获取标题栏，并设置 topMargin
        val statusBarView = findViewById<View>(R.id.titleBar)
        if (statusBarView != null) {
            val statusBarHeight = StatusBarUtils.getStatusBarHeight(this)
            if (statusBarView.layoutParams is ViewGroup.MarginLayoutParams) {
                val marginLayoutParams = statusBarView.layoutParams as ViewGroup.MarginLayoutParams
                marginLayoutParams.topMargin = statusBarHeight
            }
        }
        //data
        initData()
        //listener
        initListener()
        //设置沉浸式状态栏
        val bar = ImmersionBar.with(this)
        bar.statusBarDarkFont(true).init()
    }

    override fun onDestroy() {
        super.onDestroy()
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

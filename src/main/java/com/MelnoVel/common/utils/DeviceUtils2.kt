/*
 * Gathers device and app facts: channel, process and version names, screen size and density, unit
 * conversions, an emulator heuristic and an install check. initScreenMetrics reads the screen size
 * once into private fields, and the getters that take a context call it first. The status bar
 * height is cached the same way. The install check keeps its answer in AppContextHolder. The
 * overloads without a context near the end read Resources.getSystem() on every call instead of
 * using the cache.
 */
package com.melnovel.common.utils

import android.annotation.SuppressLint
import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Resources
import android.net.Uri
import android.os.Build
import android.os.Process
import android.telephony.TelephonyManager
import android.text.TextUtils
import android.util.DisplayMetrics
import android.view.WindowManager
import core.AppContextHolder
import channel.ChannelReaderUtil

internal object DeviceUtils2 {
    /**
     * Zero means not yet measured. initScreenMetrics fills these only while the width or height is
     * still zero or less.
     */
    private var screenWidth = 0
    private var screenHeight = 0
    private var statusBarHeight = 0
    private var densityDpi = 0f
    private var density = 0f
    private var highDensity = true

    /**
     * These flags are only set to true, on the first measurement, and are never cleared here.
     */
    private var largeScreen = false
    private var wideScreen = false
    private var tallScreen = false

    fun getChannelName(): String {
        val applicationContext = AppContextHolder.getContext()!!
        val code = ChannelReaderUtil.getChannel(applicationContext)
        // A null channel and an empty channel both fall back to gw.
        return if (code.isNullOrEmpty()) "gw" else code
    }

    /**
     * 获取进程名.
     */
    fun getProcessName(context: Context): String? {
        val manager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        // Returns null for a null process list, and also when no entry's pid equals this process's
        // pid.
        val runningApps = manager.runningAppProcesses ?: return null
        for (processInfo in runningApps) {
            if (processInfo.pid == Process.myPid()) {
                return processInfo.processName
            }
        }
        return null
    }

    fun getDeviceModel(): String {
        val model = android.os.Build.MODEL
        return if (TextUtils.isEmpty(model)) "" else model
    }

    fun getOsVersion(): String {
        val versionRelease = android.os.Build.VERSION.RELEASE
        return if (TextUtils.isEmpty(versionRelease)) "" else "Android $versionRelease"
    }

    fun dpToPx(context: Context, dp: Float): Int {
        val metrics = context.resources.displayMetrics
        // Adds 0.5 before truncating, which rounds to the nearest pixel: 10dp at density 2.75
        // gives 27.5 + 0.5 = 28px.
        return (dp * metrics.density + 0.5f).toInt()
    }

    /**
     * Get the screen height.
     */
    fun getScreenHeight(context: Context?): Int {
        // A null context skips measurement, so this returns 0 until some call passes a non-null
        // context.
        initScreenMetrics(context)
        return screenHeight
    }

    /**
     * Get the screen width.
     */
    fun getScreenWidth(context: Context?): Int {
        initScreenMetrics(context)
        return screenWidth
    }


    /**
     * Get the status bar height.
     */
    fun getStatusBarHeight(context: Context): Int {
        // 0 also marks the value as not cached. If the dimen id is not found, the lookup repeats
        // on each call and 0 is returned.
        if (0 == statusBarHeight) {
            val id = context.resources.getIdentifier("status_bar_height", "dimen", "android")
            if (0 < id) {
                statusBarHeight = context.resources.getDimensionPixelSize(id)
            }
        }
        return statusBarHeight
    }

    /**
     * 获取版本名.
     */
    fun getAppVersionName(context: Context): String? {
        val manager = context.packageManager
        var name: String? = null
        try {
            // A missing package is printed, and the result stays null.
            name = manager.getPackageInfo(context.packageName, 0).versionName
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
        return name
    }

    fun initScreenMetrics(context: Context?) {
        if (context == null) {
            return
        }
        if (screenWidth <= 0 || screenHeight <= 0) {
            val metrics = DisplayMetrics()
            val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
            windowManager.defaultDisplay.getMetrics(metrics)
            screenWidth = metrics.widthPixels
            screenHeight = metrics.heightPixels
            density = metrics.density
            densityDpi = metrics.densityDpi.toFloat()
            // A densityDpi above 240 counts as high density. The size flags below compare raw
            // pixel counts, so a width of 1080 sets wideScreen, while largeScreen also needs a
            // height above 900.
            highDensity = densityDpi > 240.0
            if (screenWidth > 700 && screenHeight > 900) {
                largeScreen = true
            }
            if (screenWidth > 1000) {
                wideScreen = true
            }
            if (screenHeight > 2000) {
                tallScreen = true
            }
        }
    }

    /**
     *  判断是否是运行在模拟器
     */
    @SuppressLint("QueryPermissionsNeeded", "HardwareIds")
    fun isEmulator(context: Context): Boolean {

        val intent = Intent()
        intent.data = Uri.parse("tel:123456")
        intent.action = Intent.ACTION_DIAL

        // True when some activity can handle a dial intent. Having none counts as an emulator sign
        // below.
        val canPhone = intent.resolveActivity(context.packageManager) != null

        val telephonyManager =
            context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager

        // True if any build string matches one of the listed patterns, if the network operator
        // name contains android in any case, or if no dialer exists.
        return (Build.FINGERPRINT.startsWith("generic")
                || Build.FINGERPRINT.contains("vbox", true)
                || Build.FINGERPRINT.contains("test-keys", true)
                || Build.MODEL.contains("google_sdk", true)
                || Build.MODEL.contains("Emulator", true)
                || Build.MODEL.contains("Android SDK built for x86", true)
                || Build.MANUFACTURER.contains("Genymotion", true)
                || (Build.BRAND.startsWith("generic") && Build.DEVICE.startsWith("generic"))
                || "google_sdk" == Build.PRODUCT
                ) || telephonyManager.networkOperatorName.contains("android", true) || !canPhone
    }

    fun isWeChatInstalled(context: Context): Boolean {
        val channelName = getChannelName()
        //1获取是否已经检测过
        if ("vi" == channelName && AppContextHolder.isWxCheckDone) {
            return AppContextHolder.wxInstalled
        }
        //2设置已检测
        AppContextHolder.isWxCheckDone = true
        //3通过微信SDK检测
        if (AppContextHolder.getWxApi() != null && AppContextHolder.getWxApi()!!.isWXAppInstalled) {
            AppContextHolder.wxInstalled = true
            return true
        }
        //4查询应用列表
        val installedApps = context.packageManager.getInstalledPackages(0)
        val listSize = installedApps.size
        for (i in 0 until listSize) {
            val packName = installedApps[i].packageName
            if (packName.equals("com.tencent.mm", ignoreCase = true)) {
                AppContextHolder.wxInstalled = true
                return true
            }
        }
        //5设置未安装
        AppContextHolder.wxInstalled = false
        return false
    }



    fun pxToSp(pxValue: Int): Int {
        val dm = Resources.getSystem().displayMetrics
        // Uses system metrics rather than a context, and rounds to nearest: 30px at
        // scaledDensity 3 gives round(10.0), so 10.
        return Math.round(pxValue / dm.scaledDensity)
    }


    fun spToPx(context: Context, spValue: Float): Int {
        val fontScale = context.resources.displayMetrics.scaledDensity
        // Rounds the same way as dpToPx but uses scaledDensity: 14sp at 3.0 gives 42.5, which
        // truncates to 42.
        return (spValue * fontScale + 0.5f).toInt()
    }

    // The forms below read the system display metrics, for callers that hold no context.

    fun spToPx(spValue: Float): Int {
        return (spValue * Resources.getSystem().displayMetrics.scaledDensity + 0.5f).toInt()
    }

    fun dpToPx(dp: Float): Int {
        return (dp * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
    }

    fun getScreenWidth(): Int {
        // Reads the system display metrics on each call, separate from the cached value that the
        // context form returns.
        return Resources.getSystem().displayMetrics.widthPixels
    }

    fun getScreenHeight(): Int {
        return Resources.getSystem().displayMetrics.heightPixels
    }


}

/*
 * Reads device traits from configuration and build fields. isPad checks the screen size class, and
 * isSpecialDevice checks multi-window mode on API 24 and above. isEmulator combines build
 * fingerprint markers, whether a dialer resolves, and the network operator name.
 */
package com.melnovel.common.utils

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.telephony.TelephonyManager
import java.util.Locale

/**
 * 设备工具类
 */
class DeviceUtils {
    companion object {
        /** A window sharing the screen (multi-window): the screen height less the visible frame is no keyboard height there. */
        /** A tablet: a screen of the large size class or above. */
        fun isPad(context: Context): Boolean =
            (context.resources.configuration.screenLayout and android.content.res.Configuration.SCREENLAYOUT_SIZE_MASK) >=
                android.content.res.Configuration.SCREENLAYOUT_SIZE_LARGE

        /**
         * Only an Activity context can report multi-window mode; any other context gives false.
         */
        fun isSpecialDevice(context: Context): Boolean =
            android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && (context as? android.app.Activity)?.isInMultiWindowMode == true

        /**
         * 判断是否是模拟器
         *
         * @param context 上下文
         * @return true 表示是模拟器，false 表示真机
         */
        fun isEmulator(context: Context): Boolean {
            // Starts as true. It becomes false only when no build marker matches, brand and device
            // are not both generic, the product is not google_sdk, a dialer activity resolves, and
            // the operator name is not "android".
            var emulator = true

            // 检查能否解析拨号界面
            val intent = Intent().apply {
                data = Uri.parse("tel:123456")
                action = Intent.ACTION_DIAL
            }
            val packageManager = context.packageManager
            val cmp: ComponentName? = intent.resolveActivity(packageManager)
            val hasDial = cmp != null

            // 基础设备特征信息
            val fingerprint = Build.FINGERPRINT
            val model = Build.MODEL
            val serial = Build.SERIAL

            // Any single marker here keeps the result true. A serial of "unknown" counts only
            // below API 26, while a serial of "android" counts on every version.
            if (!(fingerprint.startsWith("generic") ||
                fingerprint.lowercase(Locale.getDefault()).contains("vbox") ||
                fingerprint.lowercase(Locale.getDefault()).contains("test-keys") ||
                model.contains("google_sdk") ||
                model.contains("Emulator") ||
                model.contains("Android SDK built for x86") ||
                (Build.VERSION.SDK_INT < Build.VERSION_CODES.O && serial.equals("unknown", ignoreCase = true)) ||
                serial.equals("android", ignoreCase = true) ||
                Build.MANUFACTURER.contains("Genymotion"))
            ) {
                if (Build.BRAND.startsWith("generic") && Build.DEVICE.startsWith("generic")) {
                    return true
                }
                // When the product is google_sdk, the operator and dialer checks are skipped and
                // the result stays true.
                if ("google_sdk" != Build.PRODUCT) {
                    // 获取运营商名称
                    val operatorName: String
                    val telephonyManager = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
                    operatorName = telephonyManager.networkOperatorName

                    val operatorNameLower = operatorName.lowercase(Locale.getDefault())

                    // 运营商名称不是 "android" 且支持拨号操作时视为真机
                    if (!operatorNameLower.equals("android") && hasDial) {
                        emulator = false
                    }
                }
            }

            return emulator
        }
    }
}

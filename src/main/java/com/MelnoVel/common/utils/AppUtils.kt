/*
 * Collects unrelated system-level helpers in one stateless singleton: clipboard copy, date and age
 * arithmetic, version lookup and comparison, notification and keyboard handling, image preview
 * launching, a pulse animation and text sanitizing. No method here calls another, so they can be
 * used in any order. Each method gets what it needs from the Context, View or value passed in.
 * Failures are handled per method: getVersionName returns null, while getAge and previewImageBeans
 * can throw.
 */
package com.melnovel.common.utils

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.app.Activity
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.core.app.NotificationManagerCompat
import com.raltedor.toolkit.show.ToastUtils
import com.melnovel.beans.ImageBean
import app.preview.ImagePreview
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.regex.Pattern

/**
 * 公用单例对象，主要处理无法归类的系统级别操作
 */
object AppUtils {
    /**
     * Returns the object itself, so AppUtils.instance and AppUtils refer to the same singleton.
     */
    val instance: AppUtils get() = this
    /**
     * 将文字复制到剪切板
     */
    fun copyToClipboard(text: String?, context: Context) {
        // A null text leaves the clipboard unchanged, but the toast below is shown either way.
        if (text != null) {
            val cmb = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            cmb.text = text
        }
        ToastUtils.show("复制成功")
    }

    /**
     * 获取当前时间
     */
    val currentDate: String
        get() {
            val calendar = Calendar.getInstance()
            // Calendar.MONTH is zero-based, hence the +1; month and day are not zero-padded, so
            // single-digit values appear as one digit.
            return "" + calendar.get(Calendar.YEAR) + "-" + (calendar.get(Calendar.MONTH) + 1) + "-" + calendar.get(Calendar.DAY_OF_MONTH)
        }

    /**
     * 计算年龄
     */
    fun getAge(birthDay: Date): Int {
        // Formatting and re-parsing through yyyy-MM-dd drops the time of day, so birth is midnight
        // of that date.
        val sdf = SimpleDateFormat("yyyy-MM-dd")
        val birth = sdf.parse(sdf.format(birthDay))
        val cal = Calendar.getInstance()
        if (cal.time.before(birth)) {
            // A birth date later than the current moment makes require throw
            // IllegalArgumentException with this message.
            require(false) { "日期填写错误！！" }
        }
        val yearNow = cal[Calendar.YEAR]
        val monthNow = cal[Calendar.MONTH]
        val dayOfMonthNow = cal[Calendar.DAY_OF_MONTH]
        cal.time = birth
        val yearBirth = cal[Calendar.YEAR]
        val monthBirth = cal[Calendar.MONTH]
        val dayOfMonthBirth = cal[Calendar.DAY_OF_MONTH]
        // Starts from the plain year difference; for example, born in year Y and now in year Y+30
        // gives 30, reduced to 29 below when today's month and day are still before the birth
        // month and day.
        var age = yearNow - yearBirth
        // 今年生日还没到时减一岁
        if (monthNow < monthBirth || (monthNow == monthBirth && dayOfMonthNow < dayOfMonthBirth)) {
            age--
        }
        return age
    }

    /**
     * 获取当前应用的版本号
     */
    fun getVersionName(context: Context): String? {
        // 获取packagemanager的实例
        var version: String? = null
        val packageManager = context.packageManager
        try {
            val packInfo = packageManager.getPackageInfo(context.packageName, 0)
            // The result stays null when the package lookup fails; the stack trace is only
            // printed.
            version = packInfo.versionName
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
        return version
    }

    /**
     * Compares dotted version names segment by segment and returns negative, zero or positive like
     * compareTo. Each segment keeps only its leading digits ("3b" gives 3, "beta" gives 0), and
     * missing segments count as 0. So "1.10.2" against "1.9" is positive at the second segment (10
     * > 9), and "2.0" against "2" gives 0.
     */
    fun compareVersionNames(a: String, b: String): Int {
        val x = a.split(".").map { it.takeWhile { c -> c.isDigit() }.toIntOrNull() ?: 0 }
        val y = b.split(".").map { it.takeWhile { c -> c.isDigit() }.toIntOrNull() ?: 0 }
        for (i in 0 until maxOf(x.size, y.size)) {
            val d = x.getOrElse(i) { 0 }.compareTo(y.getOrElse(i) { 0 })
            if (d != 0) return d
        }
        return 0
    }

    /**
     * 打开系统设置中的通知权限设置页面
     */
    fun openNotificationSettings(context: Context) {
        if (context.packageName != null) {
            val intent = Intent()
            // From Android O the app's own notification settings page is opened by package name;
            // older versions fall back to the app details page addressed by a package: URI.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                intent.action = "android.settings.APP_NOTIFICATION_SETTINGS"
                intent.putExtra("android.provider.extra.APP_PACKAGE", context.packageName)
                intent.putExtra("android.provider.extra.CHANNEL_ID", context.applicationInfo.uid)
            } else {
                intent.action = "android.settings.APPLICATION_DETAILS_SETTINGS"
                intent.data = Uri.fromParts("package", context.packageName, null)
            }
            context.startActivity(intent)
        }
    }

    fun hideKeyboard(view: View, activity: Activity) {
        val inputMethodManager = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // The window token comes from the passed view, so that view must be attached to a window;
        // HIDE_NOT_ALWAYS does not hide a keyboard that was shown with SHOW_FORCED.
        inputMethodManager.hideSoftInputFromWindow(view.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
    }

    /**
     * 检查当前应用是否打开了通知权限
     */
    fun areNotificationsEnabled(context: Context): Boolean {
        val notificationManagerCompat = NotificationManagerCompat.from(context)
        return notificationManagerCompat.areNotificationsEnabled()
    }

    /**
     * 以同一个控件为起点预览图片列表
     */
    fun previewImageViews(mContext: Context, urlList: List<String>, pos: Int, imageView: View) {
        // An empty list opens nothing.
        if (urlList.isNotEmpty()) {
            val imageInfos = ArrayList<ImagePreview.ImageInfo>()
            val views = ArrayList<View>()
            for (i in urlList.indices) {
                imageInfos.add(ImagePreview.ImageInfo(urlList[i]))
                // The same view is added once per URL, so the view list lines up index for index
                // with the image list and every image uses that one view as its starting point.
                views.add(imageView)
            }
            // pos selects the first image shown, and isInfinite is passed as true.
            ImagePreview.ImagePreviewLauncher.run {
                show(
                    context = mContext,
                    imageViews = views,
                    imageList = imageInfos,
                    index = pos,
                    isInfinite = true
                )
            }
        }
    }

    fun previewImageBeans(mContext: Context, urlList: List<ImageBean>, pos: Int) {
        if (urlList.isNotEmpty()) {
            val imageInfos = ArrayList<ImagePreview.ImageInfo>()
            for (i in urlList.indices) {
                // The !! throws NullPointerException if any bean has a null imagePath, before the
                // preview is launched.
                imageInfos.add(ImagePreview.ImageInfo(urlList[i].imagePath!!))
            }
            // Passes null for imageViews, unlike previewImageViews.
            ImagePreview.ImagePreviewLauncher.run {
                show(
                    context = mContext,
                    imageViews = null,
                    imageList = imageInfos,
                    index = pos,
                    isInfinite = true
                )
            }
        }
    }

    fun startPulseAnimation(view: View) {
        val scaleX = ObjectAnimator.ofFloat(view, "scaleX", 1f, 1.05f).apply {
            // -1 and 2 are the values of ValueAnimator.INFINITE and ValueAnimator.REVERSE, so all
            // three animators repeat forever, running forward and then back.
            repeatCount = -1
            repeatMode = 2
        }
        val scaleY = ObjectAnimator.ofFloat(view, "scaleY", 1f, 1.05f).apply {
            repeatCount = -1
            repeatMode = 2
        }
        val alpha = ObjectAnimator.ofFloat(view, "alpha", 0.2f, 1f).apply {
            repeatCount = ValueAnimator.INFINITE
            repeatMode = ValueAnimator.REVERSE
        }

        AnimatorSet().apply {
            playTogether(scaleX, scaleY, alpha)
            // The set's duration is applied to each child, so each half-cycle takes 1000 ms: scale
            // goes from 1 to 1.05 while alpha goes from 0.2 to 1, and then both run back.
            duration = 1000
        }.start()
    }

    /**
     * 去掉不允许的字符后再裁掉首尾空白
     */
    fun sanitizeAndTrim(input: String?): String? {
        // Every character not listed in this class and not in the 一-龥 CJK range is removed by
        // replaceAll below.
        val regex = "[^a-zA-Z0-9!@#\$%^&*(),_=/*|+.，?。【】~~！@#￥%……&*（）——+【】、？。‘；;'{}一-龥]"
        val pattern = Pattern.compile(regex)
        val matcher = pattern.matcher(input)
        val sanitized = matcher.replaceAll("")
        var start = 0
        var end = sanitized.length - 1
        var foundFirstChar = false
        var foundLastChar = false
        // Two indices move inward from both ends, skipping characters at or below a space; each
        // stops at the first visible character. The loop ends when both have stopped or the
        // indices cross. For example, " ab " ends with start 1 and end 2 and gives "ab", while an
        // empty sanitized string keeps end at -1 and gives "".
        while (start <= end) {
            if (!foundFirstChar) {
                if (sanitized[start] <= ' ') {
                    start++
                } else {
                    foundFirstChar = true
                }
            }
            if (!foundLastChar) {
                if (sanitized[end] <= ' ') {
                    end--
                } else {
                    foundLastChar = true
                }
            }
            if (foundFirstChar && foundLastChar) {
                break
            }
        }
        return sanitized.subSequence(start, end + 1).toString()
    }
}

/*
 * Maps a month and day to a Chinese zodiac sign name, and maps that name to a drawable resource.
 * The strings that getConstellation returns are the keys that getConstellationResId matches, so
 * the two must change together.
 */
package com.melnovel.common.utils

import com.MelnoVel.app.R

internal object ConstellationUtils {
    /**
     * 根据生日,获取星座
     */
    fun getConstellation(month: Int, day: Int): String {
        var constellation = ""
        // Only upper bounds are checked. A month of 0 or a negative day passes this test, matches
        // no branch and still returns the initial value.
        if (month > 12 || day > 31) {
            return constellation
        }
        // Each branch covers the tail of one month and the head of the next, inclusive at both
        // ends. Days are not checked against month length, so month 2, day 30 matches the second
        // branch.
        if (month == 1 && day >= 20 || month == 2 && day <= 18) {
            constellation = "水瓶座"
        } else if (month == 2 && day >= 19 || month == 3 && day <= 20) {
            constellation = "双鱼座"
        } else if (month == 3 && day >= 21 || month == 4 && day <= 19) {
            constellation = "白羊座"
        } else if (month == 4 && day >= 20 || month == 5 && day <= 20) {
            constellation = "金牛座"
        } else if (month == 5 && day >= 21 || month == 6 && day <= 21) {
            constellation = "双子座"
        } else if (month == 6 && day >= 22 || month == 7 && day <= 22) {
            constellation = "巨蟹座"
        } else if (month == 7 && day >= 23 || month == 8 && day <= 22) {
            constellation = "狮子座"
        } else if (month == 8 && day >= 23 || month == 9 && day <= 22) {
            constellation = "处女座"
        } else if (month == 9 && day >= 23 || month == 10 && day <= 23) {
            constellation = "天秤座"
        } else if (month == 10 && day >= 24 || month == 11 && day <= 22) {
            constellation = "天蝎座"
        } else if (month == 11 && day >= 23 || month == 12 && day <= 21) {
            constellation = "射手座"
        } else if (month == 12 && day >= 22 || month == 1 && day <= 19) {
            // This is the only branch that wraps the year, covering December 22 through January
            // 19.
            constellation = "摩羯座"
        }
        return constellation
    }

    /**
     * 根据星座名获取星座图标
     */
    fun getConstellationResId(constellation: String): Int {
        // An empty name and any unrecognised name both fall back to the drawable used for 水瓶座.
        if (constellation.isNotEmpty()) {
            return when (constellation) {
                "白羊座" -> R.drawable.baiyang
                "金牛座" -> R.drawable.jinniu
                "双子座" -> R.drawable.shuangzi
                "巨蟹座" -> R.drawable.juxie
                "狮子座" -> R.drawable.shizi
                "处女座" -> R.drawable.chunv
                "天秤座" -> R.drawable.tianping
                "天蝎座" -> R.drawable.tianxie
                "射手座" -> R.drawable.sheshou
                "摩羯座" -> R.drawable.mojie
                "水瓶座" -> R.drawable.shuiping
                "双鱼座" -> R.drawable.tubiao_shuangyu
                else -> R.drawable.shuiping
            }
        }
        return R.drawable.shuiping
    }
}

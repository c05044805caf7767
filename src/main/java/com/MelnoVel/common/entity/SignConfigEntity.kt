/*
 * Sign-in state: a nullable list of SignEntity rows, today's status and the next index.
 */
package com.melnovel.common.entity

import java.util.ArrayList

class SignConfigEntity {
    var isSignIn = 0
    var signConfigWithExtVOs: ArrayList<SignEntity>? = null  //签到列表
    var nextPrizeIndex = 0  // 下一个领取索引
    var isSignToday = false // 当前是否签到完成
}

/*
 * Holds whether today is signed, plus the sign-in prize list.
 */
package com.melnovel.common.entity

class UserPackageConfigEntity {
    var isSignToday:Boolean=false
    var signPrizeList:List<UserPackageEntity>?=null
}

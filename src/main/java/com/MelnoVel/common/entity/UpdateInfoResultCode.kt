/*
 * Three distinct integer constants, 1001 to 1003, grouped under one object.
 */
package com.melnovel.common.entity

object UpdateInfoResultCode {
    const val RESULT_SEX = 1001
    const val RESULT_TAG = 1002
    const val RESULT_VOICE = 1003

}

package com.melnovel.room.beans

/**
 * value starts at 1 and differs from ordinal, so map by value, never by position.
 */
enum class SignUpState(val value: Int) {
    REQUEST_MIC(1),//申请麦
    SIGN_UP(2),//报名
    SINGER(3)//歌手状态
}

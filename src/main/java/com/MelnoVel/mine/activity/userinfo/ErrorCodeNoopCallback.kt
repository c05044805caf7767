/*
 * Error callback that ignores any RongIMClient error code, null included.
 */
package com.melnovel.mine.activity.userinfo

import io.rong.imlib.RongIMClient

internal object ErrorCodeNoopCallback : (RongIMClient.ErrorCode?) -> Unit {
    override fun invoke(p1: RongIMClient.ErrorCode?) = Unit
}

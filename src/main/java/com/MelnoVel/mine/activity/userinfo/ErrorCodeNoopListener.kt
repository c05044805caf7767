/*
 * Same no-op: any ErrorCode, even null, is dropped and Unit returned.
 */
package com.melnovel.mine.activity.userinfo

import io.rong.imlib.RongIMClient

internal object ErrorCodeNoopListener : (RongIMClient.ErrorCode?) -> Unit {
    override fun invoke(p1: RongIMClient.ErrorCode?) = Unit
}

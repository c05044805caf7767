package com.melnovel.common.utils

import com.raltedor.toolkit.show.ToastUtils
import io.rong.imlib.RongIMClient

object BlacklistUtils {
/**
 * 将对方加入黑名单
 *
 * @param userId    用户ID
 * @param onSuccess 操作成功回调
 * @param onError   操作失败回调
 */
fun addToBlacklist2(userId: String, onSuccess: () -> Unit, onError: (RongIMClient.ErrorCode?) -> Unit) {
    RongIMClient.getInstance().addToBlacklist(userId, object : RongIMClient.OperationCallback() {
        override fun onSuccess() {
            onSuccess.invoke()
        }
        override fun onError(errorCode: RongIMClient.ErrorCode?) {
            ToastUtils.show("拉入黑名单失败！")
            onError.invoke(errorCode)
        }
    })
}

/**
 * 查看对方是否被拉黑
 *
 * @param userId    用户ID
 * @param onSuccess 返回黑名单状态
 * @param onError   查询失败回调
 */
fun getBlacklistStatus2(userId: String, onSuccess: (RongIMClient.BlacklistStatus) -> Unit, onError: (RongIMClient.ErrorCode?) -> Unit) {
    RongIMClient.getInstance().getBlacklistStatus(userId, object : RongIMClient.ResultCallback<RongIMClient.BlacklistStatus>() {
        override fun onSuccess(t: RongIMClient.BlacklistStatus) {
            onSuccess.invoke(t)
        }

        override fun onError(errorCode: RongIMClient.ErrorCode?) {
            onError.invoke(errorCode)
        }
    })
}

/**
 * 将对方移除黑名单
 *
 * @param userId    用户ID
 * @param onSuccess 操作成功回调
 * @param onError   操作失败回调
 */
fun removeFromBlacklist2(userId: String, onSuccess: () -> Unit, onError: (RongIMClient.ErrorCode?) -> Unit) {
    RongIMClient.getInstance().removeFromBlacklist(userId, object : RongIMClient.OperationCallback() {
        override fun onSuccess() {
            onSuccess.invoke()
        }

        override fun onError(errorCode: RongIMClient.ErrorCode?) {
            ToastUtils.show("移出黑名单失败！")
            onError.invoke(errorCode)
        }
    })
}

/** The same calls under the short names the profile screen uses. */
fun add(userId: String, onSuccess: () -> Unit, onError: (RongIMClient.ErrorCode?) -> Unit) =
    addToBlacklist2(userId, onSuccess, onError)

fun remove(userId: String, onSuccess: () -> Unit, onError: (RongIMClient.ErrorCode?) -> Unit) =
    removeFromBlacklist2(userId, onSuccess, onError)
}

/** The blacklist calls under the name the blacklist screen uses. */
typealias BlacklistManager = BlacklistUtils

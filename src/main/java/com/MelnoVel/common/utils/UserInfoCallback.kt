/*
 * Handles the result of the user-info upload. Success opens the chat with the stored context,
 * failure shows a network-error toast, and exceptions are ignored.
 */
package com.melnovel.common.utils

import android.content.Context
import com.raltedor.toolkit.show.ToastUtils
import com.qiyukf.nimlib.sdk.RequestCallback

class UserInfoCallback(private val context: Context) : RequestCallback<Void> {
    override fun onSuccess(param: Void?) {
        UnicornHelper.openServiceChat(context)
    }

    override fun onFailed(code: Int) {
        ToastUtils.show("网络异常，请稍后再试。")
    }

    override fun onException(exception: Throwable?) {
    }
}

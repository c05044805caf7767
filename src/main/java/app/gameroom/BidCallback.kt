/*
 * Reports the result of a bid request to the user with a success toast when data arrives and a
 * failure toast for any error code.
 */
package app.gameroom

import com.raltedor.toolkit.show.ToastUtils
import com.melnovel.common.entity.BaseEntity
import app.http.ResultCallback

/**
 * 出价回调
 */
class BidCallback : ResultCallback<BaseEntity<String>>() {
    override fun onData(entity: BaseEntity<String>?) {
        ToastUtils.show("出价成功！")
    }

    override fun onErrorCode(code: Int) {
        ToastUtils.show("出价失败！")
    }
}

/*
 * Maps connection state codes 1 to 5 to description text; messageOf scans every entry in
 * declaration order and returns null for any unmatched code, such as 0.
 */
package app.rtc

/**
 *声网网络连接状态码
 */
enum class ConnectionState (val code: Int, val description: String) {
    CONNECTION_STATE_DISCONNECTED(1, "网络连接断开"),
    CONNECTION_STATE_CONNECTING(2, "建立网络连接中"),
    CONNECTION_STATE_CONNECTED(3, "网络已连接"),
    CONNECTION_STATE_RECONNECTING(4, "重新建立网络连接中"),
    CONNECTION_STATE_FAILED(5, "网络连接失败");

    companion object {
        /** 获取网络状态提示信息 */
        fun messageOf(code: Int): String? {
            return values().find { it.code == code }?.description
        }
    }
}

/*
 * Lists the reasons a connection state can change, each with a code from 0 to 20 and a Chinese
 * message. messageOf maps a raw code back to its message.
 */
package app.rtc

enum class ConnectionChangedReason(
    val code: Int,
    val message: String
) {
    CONNECTION_CHANGED_CONNECTING(0, "建立网络连接中"),

    CONNECTION_CHANGED_JOIN_SUCCESS(1, "成功加入频道"),

    CONNECTION_CHANGED_INTERRUPTED(2, "网络连接中断"),

    CONNECTION_CHANGED_BANNED_BY_SERVER(3, "网络连接被服务器禁止"),

    CONNECTION_CHANGED_JOIN_FAILED(4, "加入频道失败"),

    CONNECTION_CHANGED_LEAVE_CHANNEL(5, "离开频道"),

    CONNECTION_CHANGED_INVALID_APP_ID(6, "AppID 无效"),

    CONNECTION_CHANGED_INVALID_CHANNEL_NAME(7, "频道名无效"),

    CONNECTION_CHANGED_INVALID_TOKEN(8, "Token 无效"),

    CONNECTION_CHANGED_TOKEN_EXPIRED(9, "当前使用的 Token 已过期"),

    /**
     * This message describes a connection rejected by the server.
     */
    CONNECTION_CHANGED_REJECTED_BY_SERVER(10, "连接被服务器拒绝"),

    CONNECTION_CHANGED_SETTING_PROXY_SERVER(11, "代理服务异常"),

    CONNECTION_CHANGED_RENEW_TOKEN(12, "更新 Token 引起网络连接状态改变"),

    CONNECTION_CHANGED_CLIENT_IP_ADDRESS_CHANGED(13, "客户端 IP 地址变更"),

    CONNECTION_CHANGED_KEEP_ALIVE_TIMEOUT(14, "保活超时，自动重连"),

    CONNECTION_CHANGED_REJOIN_SUCCESS(15, "重新加入频道成功"),

    CONNECTION_CHANGED_LOST(16, "与服务器失去连接"),

    CONNECTION_CHANGED_ECHO_TEST(17, "连接状态变化由回声测试引起"),

    CONNECTION_CHANGED_CLIENT_IP_ADDRESS_CHANGED_BY_USER(18, "本地 IP 地址被用户更改"),

    CONNECTION_CHANGED_SAME_UID_LOGIN(19, "使用相同的 UID 从不同的设备加入同一频道"),

    CONNECTION_CHANGED_TOO_MANY_BROADCASTERS(20, "频道内主播人数已达上限");

    companion object {
        /**
         * Scans values() in declaration order and compares codes rather than ordinals. The codes
         * here happen to equal the ordinals, but reordering constants would not break the lookup.
         * Any code outside 0..20 yields null instead of throwing.
         */
        fun messageOf(code: Int): String? {
            return values()
                .firstOrNull {
                    it.code == code
                }?.message
        }
    }
}

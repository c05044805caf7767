/*
 * Maps network type codes from -1 to 6 to description text, where -1 marks an unknown type and 0 a
 * dropped connection.
 */
package app.rtc

/**
 *声网当前网络连接类型
 */
enum class NetworkType(val code: Int,val description: String) {
    NETWORK_TYPE_UNKNOWN(-1, "网络连接类型未知"),
    NETWORK_TYPE_DISCONNECTED(0, "网络连接已断开"),
    NETWORK_TYPE_LAN(1, "网络类型为 LAN"),
    NETWORK_TYPE_WIFI(2, "网络类型为 Wi-Fi（包含热点）"),
    NETWORK_TYPE_MOBILE_2G(3, "网络类型为 2G 移动网络"),
    NETWORK_TYPE_MOBILE_3G(4, "网络类型为 3G 移动网络"),
    NETWORK_TYPE_MOBILE_4G(5, "网络类型为 4G 移动网络"),
    NETWORK_TYPE_MOBILE_5G(6, "网络类型为 5G 移动网络");

    companion object {
        /** 获取网络状态提示信息 */
        fun messageOf(code: Int): String? {
            // Any code outside -1 to 6, such as 7, matches no entry and yields null.
            return values().find { it.code == code }?.description
        }
    }
}

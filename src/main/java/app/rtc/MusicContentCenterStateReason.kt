/*
 * Maps music content center state codes 0 to 7 to description text, where 0 means the request
 * succeeded and each other code names a failure reason.
 */
package app.rtc

/**
 * 音乐中心接口状态码
 */
enum class MusicContentCenterStateReason(val code: Int, val description: String) {
    MUSIC_CONTENT_CENTER_STATE_REASON_OK(0, "请求成功"),
    MUSIC_CONTENT_CENTER_STATE_REASON_ERROR(1, "一般错误，无明确归因"),
    MUSIC_CONTENT_CENTER_STATE_REASON_GATEWAY(2, "网关异常"),
    MUSIC_CONTENT_CENTER_STATE_REASON_PERMISSION_AND_RESOURCE(3, "权限错误或音乐资源不存在"),
    MUSIC_CONTENT_CENTER_STATE_REASON_INTERNAL_DATA_PARSE(4, "内部数据解析错误"),
    MUSIC_CONTENT_CENTER_STATE_REASON_MUSIC_LOADING(5, "音乐资源加载时出错"),
    MUSIC_CONTENT_CENTER_STATE_REASON_MUSIC_DECRYPTION(6, "音乐资源解密时出错"),
    MUSIC_CONTENT_CENTER_STATE_REASON_HTTP_INTERNAL(7, "HTTP 内部出现错误");

    companion object {
        /** 获取状态提示信息 */
        fun messageOf(code: Int): String? {
            // A linear search over the eight entries; any code outside 0 to 7 yields null.
            return values().find { it.code == code }?.description
        }
    }
}

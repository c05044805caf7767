/*
 * Maps media player reason codes to description text. Here 0 means success, and each failure is a
 * negative code between -1 and -17.
 */
package app.rtc

/**
 *声网 SDK 音视频媒体播放器状态码
 */
enum class PlayerReason(val code: Int, val description: String) {
    PLAYER_REASON_NONE(0, "请求成功"),
    PLAYER_REASON_INVALID_ARGUMENTS(-1, "不正确的参数"),
    PLAYER_REASON_INTERNAL(-2, "内部错误"),
    PLAYER_REASON_NO_RESOURCE(-3, "无法找到资源"),
    PLAYER_REASON_INVALID_MEDIA_SOURCE(-4, "无效的资源"),
    PLAYER_REASON_UNKNOWN_STREAM_TYPE(-5, "未知的媒体流类型"),
    PLAYER_REASON_OBJ_NOT_INITIALIZED(-6, "对象没有初始化"),
    PLAYER_REASON_CODEC_NOT_SUPPORTED(-7, "解码器不支持"),
    PLAYER_REASON_VIDEO_RENDER_FAILED(-8, "无效的渲染器"),
    PLAYER_REASON_INVALID_STATE(-9, "播放器内部状态错误"),
    PLAYER_REASON_URL_NOT_FOUND(-10, "未找到请求路径"),
    PLAYER_REASON_INVALID_CONNECTION_STATE(-11, "播放器与声网服务器的连接无效"),
    PLAYER_REASON_SRC_BUFFER_UNDERFLOW(-12, "播放缓冲区数据不足"),
    PLAYER_REASON_INTERRUPTED(-13, "播放被异常打断而结束"),
    PLAYER_REASON_NOT_SUPPORTED(-14, "不支持接口调用"),
    PLAYER_REASON_TOKEN_EXPIRED(-15, "媒体资源网络路径的鉴权信息已过期"),
    /**
     * There is no entry for -16, so messageOf(-16) returns null, just as an unlisted positive code
     * does.
     */
    PLAYER_REASON_UNKNOWN(-17, "未知错误");

    companion object {
        /** 获取状态提示信息 */
        fun messageOf(code: Int): String? {
            // Compares the code for exact equality against all seventeen entries in declaration
            // order. Because the result is nullable, callers receive null for any code that has no
            // matching entry.
            return values().find { it.code == code }?.description
        }
    }
}

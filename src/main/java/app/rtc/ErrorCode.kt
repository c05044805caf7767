/*
 * Maps numeric SDK error codes to description text. The codes are written in hex, so
 * ERR_TOKEN_EXPIRED is 0x6D, which is 109 in decimal.
 */
package app.rtc

/**
 *声网 SDK Error Code
 */
enum class ErrorCode(val code: Int, val description: String) {
    ERR_OK(0x0, "请求成功"),
    ERR_FAILED(0x1, "一般错误，无明确归因"),
    ERR_INVALID_ARGUMENT(0x2, "无效参数"),
    ERR_NOT_READY(0x3, "SDK 尚未准备好"),
    ERR_NOT_SUPPORTED(0x4, "当前状态不支持该操作"),
    ERR_REFUSED(0x5, "方法调用被拒绝"),
    ERR_BUFFER_TOO_SMALL(0x6, "缓冲区大小不足以存放返回的数据"),
    ERR_NOT_INITIALIZED(0x7, "引擎对象未完成初始化"),
    ERR_INVALID_STATE(0x8, "当前状态无效"),
    ERR_NO_PERMISSION(0x9, "没有操作权限"),
    ERR_TIMEDOUT(0xA, "方法调用超时"),
    /**
     * The codes are not contiguous: 0xB through 0x10 have no entry, so messageOf returns null for
     * them.
     */
    ERR_JOIN_CHANNEL_REJECTED(0x11, "加入频道被拒绝"),
    ERR_LEAVE_CHANNEL_REJECTED(0x12, "离开频道失败"),
    ERR_ALREADY_IN_USE(0x13,"资源已被占用，不能重复使用"),
    ERR_ABORTED(0x14, "请求的次数太多"),
    ERR_RESOURCE_LIMITED(0x16, "分配资源失败"),
    ERR_INVALID_APP_ID(0x65, "不是有效的 AppID"),
    ERR_INVALID_CHANNEL_NAME(0x66, "不是有效的频道名"),
    ERR_NO_SERVER_RESOURCES(0x67, "无法获取当前区域的服务器资源"),
    ERR_TOKEN_EXPIRED(0x6D, "当前使用的 Token 过期"),
    ERR_INVALID_TOKEN(0x6E, "Token 无效"),
    ERR_CONNECTION_INTERRUPTED(0x6F, "网络连接中断"),
    ERR_CONNECTION_LOST(0x70, "网络连接丢失"),
    ERR_NOT_IN_CHANNEL(0x71, "用户不在频道内"),
    ERR_SIZE_TOO_LARGE(0x72, "发送的数据长度大于 1kb"),
    ERR_BITRATE_LIMIT(0x73, "发送数据的频率超过限制（6kb/s）"),
    ERR_TOO_MANY_DATA_STREAMS(0x74, "创建的数据流超过限制（5个）"),
    ERR_STREAM_MESSAGE_TIMEOUT(0x75, "数据流发送超时"),
    ERR_SET_CLIENT_ROLE_NOT_AUTHORIZED(0x77, "用户切换角色失败"),
    ERR_DECRYPTION_FAILED(0x78, "解密失败"),
    ERR_INVALID_USER_ID(0x79, "该用户 ID 无效"),
    ERR_CLIENT_IS_BANNED_BY_SERVER(0x7B, "该用户被服务器禁止"),
    ERR_ENCRYPTED_STREAM_NOT_ALLOWED_PUBLISH(0x82, "不支持将加密过的流推送"),
    ERR_INVALID_USER_ACCOUNT(0x86, "无效的用户账号"),
    /**
     * The audio device entries start at 0x3E9 (1001), and the camera entry is 0x5DD (1501), well
     * above the channel and token codes.
     */
    ERR_LOAD_MEDIA_ENGINE(0x3E9, "加载媒体引擎失败"),
    ERR_ADM_GENERAL_ERROR(0x3ED, "音频设备出现错误"),
    ERR_ADM_INIT_PLAYOUT(0x3F0, "初始化播放设备出错"),
    ERR_ADM_START_PLAYOUT(0x3F1, "启动播放设备出错"),
    ERR_ADM_STOP_PLAYOUT(0x3F2, "停止播放设备出错"),
    ERR_ADM_INIT_RECORDING(0x3F3, "初始化录音设备出错"),
    ERR_ADM_START_RECORDING(0x3F4, "启动录音设备出错"),
    ERR_ADM_STOP_RECORDING(0x3F5, "停止录音设备出错"),
    ERR_VDM_CAMERA_NOT_AUTHORIZED(0x5DD, "没有摄像头使用权限");

    companion object {
        /** 获取错误提示信息 */
        fun messageOf(code: Int): String? {
            // Walks values(), which builds a fresh array on each call, and returns the description
            // of the first entry whose code equals the argument. Every code in this enum is
            // distinct, so at most one entry can match. An unknown code, such as 0xB or a negative
            // number, returns null.
            return values().find { it.code == code }?.description
        }
    }
}

/*
 * Maps permission type codes 0 to 2 (audio recording, camera, screen capture) to description text,
 * with messageOf returning null for any other code.
 */
package app.rtc

/**
 *声网 SDK 权限类型
 */
enum class PermissionType(val code: Int, val description: String) {
    RECORD_AUDIO(0x0, "音频采集设备的权限"),
    CAMERA(0x1, "摄像头权限"),
    SCREEN_CAPTURE(0x2, "屏幕共享权限");

    companion object {
        /** 获取提示信息 */
        fun messageOf(code: Int): String? {
            return values().find { it.code == code }?.description
        }
    }
}

/*
 * Pairs each audio mixing state with a numeric code and Chinese message, and messageOf returns
 * null for any code that no constant has.
 */
package app.rtc

enum class AudioMixingState(
    val code: Int,
    val message: String
) {
    AUDIO_MIXING_STATE_PLAYING(710, "音乐文件正常播放"),
    AUDIO_MIXING_STATE_PAUSED(711, "音乐文件暂停播放"),
    AUDIO_MIXING_STATE_STOPPED(713, "音乐文件停止播放"),
    AUDIO_MIXING_STATE_FAILED(714, "音乐文件报错");
    companion object {
        fun messageOf(code: Int): String? {
            return values().firstOrNull { it.code == code }?.message
        }
    }
}

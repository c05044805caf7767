/*
 * Pairs each audio mixing reason with a numeric code and a Chinese display message, and messageOf
 * turns a raw code back into that message.
 */
package app.rtc

enum class AudioMixingReason(
    val code: Int,
    val message: String
) {
    AUDIO_MIXING_REASON_OK(0, "正常"),
    AUDIO_MIXING_REASON_CAN_NOT_OPEN(701, "音乐文件打开出错"),
    AUDIO_MIXING_REASON_TOO_FREQUENT_CALL(702, "音乐文件打开太频繁"),
    AUDIO_MIXING_REASON_INTERRUPTED_EOF(703, "音乐文件播放异常中断"),
    AUDIO_MIXING_REASON_ONE_LOOP_COMPLETED(721, "音乐文件完成一次循环播放"),
    AUDIO_MIXING_REASON_ALL_LOOPS_COMPLETED(723, "音乐文件完成所有循环播放"),
    AUDIO_MIXING_REASON_STOPPED_BY_USER(724, "暂停播放音乐文件");
    companion object {
        /**
         * Returns the message of the first constant whose code matches, or null when no constant
         * has that code.
         */
        fun messageOf(code: Int): String? {
            return values().firstOrNull { it.code == code }?.message
        }
    }
}

/*
 * Subclasses the Agora RTC engine event handler and forwards each overridden callback to the
 * injected RtcEventDispatcher. Most callbacks are first logged, with codes mapped to readable text
 * by the app.rtc message helpers. Errors, permission errors and stream-message errors are logged
 * at error level. Two callbacks are filtered: volume reports with a total of 0, and
 * network-quality reports for any uid other than 0. RTC stats and stream messages are forwarded
 * without logging.
 */
package app.karaoke.event

import com.raltedor.toolkit.log.LogUtils

import io.agora.rtc2.ClientRoleOptions
import io.agora.rtc2.IRtcEngineEventHandler

import agora.dispatch.RtcEventDispatcher

import app.rtc.AudioMixingReason
import app.rtc.AudioMixingState
import app.rtc.ConnectionChangedReason
import app.rtc.ConnectionState
import app.rtc.ErrorCode
import app.rtc.NetworkType
import app.rtc.PermissionType

/**
 * 将 Agora RTC 引擎回调记录日志并转发给分发服务。
 */
class RtcEventForwarder(
    private val mDispatchService: RtcEventDispatcher
) : IRtcEngineEventHandler() {

    /**
     * The position is forwarded unchanged after logging.
     */
    override fun onAudioMixingPositionChanged(position: Long) {
        LogUtils.d("onAudioMixingPositionChanged position: $position")
        mDispatchService.notifyAudioMixingPosition(position)
    }

    /**
     * State and reason are forwarded as raw ints, and the readable form appears only in the log.
     */
    override fun onAudioMixingStateChanged(state: Int, reason: Int) {
        LogUtils.d(
            "onAudioMixingStateChanged state: ${AudioMixingState.messageOf(state)} " +
                "reason: ${AudioMixingReason.messageOf(reason)}"
        )
        mDispatchService.notifyAudioMixingState(state, reason)
    }

    /**
     * A report with a total volume of 0 is dropped, so the dispatcher receives volume updates only
     * while there is sound.
     */
    override fun onAudioVolumeIndication(speakers: Array<out AudioVolumeInfo>?, totalVolume: Int) {
        // 总音量为 0 时不转发
        if (totalVolume == 0) return
        mDispatchService.notifyAudioVolumeIndication(speakers, totalVolume)
    }

    /**
     * newRoleOptions may be null and is passed through as is.
     */
    override fun onClientRoleChanged(oldRole: Int, newRole: Int, newRoleOptions: ClientRoleOptions?) {
        LogUtils.d("onClientRoleChanged oldRole: $oldRole newRole: $newRole newRoleOptions: $newRoleOptions")
        mDispatchService.notifyClientRoleChanged(oldRole, newRole, newRoleOptions)
    }

    /**
     * Carries no arguments; the dispatcher is simply told that the connection was lost.
     */
    override fun onConnectionLost() {
        LogUtils.d("onConnectionLost")
        mDispatchService.notifyConnectionLost()
    }

    /**
     * The state and the reason use separate lookups: ConnectionState and ConnectionChangedReason.
     */
    override fun onConnectionStateChanged(state: Int, reason: Int) {
        LogUtils.d(
            "onConnectionStateChanged state: ${ConnectionState.messageOf(state)} " +
                "reason: ${ConnectionChangedReason.messageOf(reason)}"
        )
        mDispatchService.notifyConnectionStateChanged(state, reason)
    }

    /**
     * The code is logged at error level but is still forwarded.
     */
    override fun onError(err: Int) {
        LogUtils.e("onError err: ${ErrorCode.messageOf(err)}")
        mDispatchService.notifyError(err)
    }

    /**
     * The local join time in elapsed is forwarded together with the channel and uid.
     */
    override fun onJoinChannelSuccess(channel: String, uid: Int, elapsed: Int) {
        LogUtils.d("onJoinChannelSuccess channel: $channel uid: $uid elapsed: $elapsed")
        mDispatchService.notifyJoinChannelSuccess(channel, uid, elapsed)
    }

    /**
     * stats may be null and is forwarded without checking.
     */
    override fun onLeaveChannel(stats: RtcStats?) {
        LogUtils.d("onLeaveChannel stats: $stats")
        mDispatchService.notifyLeaveChannel(stats)
    }

    /**
     * In Agora, uid 0 is the local user, so only local quality reaches the dispatcher. A report
     * for remote uid 12345 is dropped.
     */
    override fun onNetworkQuality(uid: Int, txQuality: Int, rxQuality: Int) {
        // 只转发 uid 为 0 的网络质量回调
        if (uid != 0) return
        mDispatchService.notifyNetworkQuality(uid, txQuality, rxQuality)
    }

    /**
     * The network type is logged through NetworkType.messageOf and forwarded as the raw int.
     */
    override fun onNetworkTypeChanged(type: Int) {
        LogUtils.d("onNetworkTypeChanged type: ${NetworkType.messageOf(type)}")
        mDispatchService.notifyNetworkTypeChanged(type)
    }

    /**
     * This is logged at error level, with the permission decoded through PermissionType.
     */
    override fun onPermissionError(permission: Int) {
        LogUtils.e("onPermissionError err: ${PermissionType.messageOf(permission)}")
        mDispatchService.notifyPermissionError(permission)
    }

    /**
     * This mirrors the first-join callback, except that channel here may be null.
     */
    override fun onRejoinChannelSuccess(channel: String?, uid: Int, elapsed: Int) {
        LogUtils.d("onRejoinChannelSuccess channel: $channel uid: $uid elapsed: $elapsed")
        mDispatchService.notifyRejoinChannelSuccess(channel, uid, elapsed)
    }

    /**
     * Stats are forwarded without any log line.
     */
    override fun onRtcStats(stats: RtcStats?) {
        mDispatchService.notifyRtcStats(stats)
    }

    /**
     * The message bytes go to the dispatcher unlogged and may be null.
     */
    override fun onStreamMessage(uid: Int, streamId: Int, data: ByteArray?) {
        mDispatchService.notifyStreamMessage(uid, streamId, data)
    }

    /**
     * The missed and cached counts are logged and forwarded unchanged next to the decoded error.
     */
    override fun onStreamMessageError(uid: Int, streamId: Int, error: Int, missed: Int, cached: Int) {
        LogUtils.e(
            "onStreamMessageError uid: $uid streamId: $streamId " +
                "error: ${ErrorCode.messageOf(error)} missed: $missed cached: $cached"
        )
        mDispatchService.notifyStreamMessageError(uid, streamId, error, missed, cached)
    }

    /**
     * The token value is not logged; only the event name is written before forwarding.
     */
    override fun onTokenPrivilegeWillExpire(token: String?) {
        LogUtils.d("onTokenPrivilegeWillExpire")
        mDispatchService.notifyTokenPrivilegeWillExpire(token)
    }
}

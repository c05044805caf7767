/*
 * Holds one process-wide Agora RTC engine together with the context, app id, channel name and
 * client role that drive it. init must be given a non-null context before createEngine, because
 * engine creation dereferences it. Engine callbacks reach the inner RtcEventHandler, which renews
 * the token when the SDK reports it expiring or expired, tracks role changes, and passes volume
 * reports on to the registered RtcAudioListener list. leaveChannel clears channelName, which stops
 * token renewal and makes later volume callbacks call leaveChannel again.
 */
package rtc

import android.content.Context
import app.gift.request.RoomApi
import com.raltedor.toolkit.log.LogUtils
import io.agora.rtc2.ClientRoleOptions
import io.agora.rtc2.Constants
import io.agora.rtc2.IRtcEngineEventHandler
import io.agora.rtc2.RtcEngine
import rtc.listener.RtcAudioListener

open class RtcManager {
    private var context: Context? = null
    private var engine: RtcEngine? = null
    private var channelName: String? = null
    private var clientRole = Constants.CLIENT_ROLE_AUDIENCE
    private var appId = ""
    private var token = ""
    private val listeners = mutableListOf<RtcAudioListener>()
    private val eventHandler = RtcEventHandler()


    companion object {
        private var instance: RtcManager? = null

        // Creates the shared instance lazily on the first call; every later call returns that same
        // object.
        fun getInstance(): RtcManager {
            if (instance == null) {
                instance = RtcManager()
            }
            return instance!!
        }
    }

    /**
     * Replaces any engine held before. It needs init to have set a context first, or the !!
     * throws.
     */
    fun createEngine(): RtcEngine {
        engine = RtcEngine.create(context!!, appId, eventHandler)
        return engine!!
    }

    /**
     *  刷新token
     */
    fun renewToken() {
        // Needs a non-null channelName and an engine that already exists. Only onSuccess is
        // overridden here, so the fetched token is applied to the live engine on success and other
        // outcomes do nothing in this class.
        RoomApi.instance.fetchAgoraToken(channelName!!, object : RoomApi.TokenCallback{
            override fun onSuccess(token: String) {
                engine!!.renewToken(token)
            }
        })
    }

    fun init(context: Context?) {
        this.context = context
        initAppId()
    }

    fun leaveChannel() {
        // channelName is cleared before leaving so the handler's volume and token callbacks treat
        // the channel as gone.
        channelName = null
        engine?.leaveChannel()
    }

    private fun initAppId() {
        appId = "YOUR_AGORA_APP_ID"
    }


    private inner class RtcEventHandler : IRtcEngineEventHandler() {
        override fun onTokenPrivilegeWillExpire(token: String?) {
            super.onTokenPrivilegeWillExpire(token)
            // This guard stops renewToken, which dereferences channelName, from running after
            // leaveChannel.
            if (channelName != null) renewToken()
        }

        override fun onAudioVolumeIndication(
            speakers: Array<out AudioVolumeInfo>?,
            totalVolume: Int
        ) {
            super.onAudioVolumeIndication(speakers, totalVolume)
            // A volume report with no channel name leaves the channel. Otherwise listeners get
            // only reports whose total volume is above zero, so silence is never forwarded.
            if(channelName.isNullOrBlank()){
                leaveChannel()
            }else{
                if(totalVolume > 0){
                    for (rtcAudioListener in listeners){
                        rtcAudioListener.onAudioVolumeIndication(speakers)
                    }
                }
            }
        }

        override fun onJoinChannelSuccess(channel: String?, uid: Int, elapsed: Int) {
            super.onJoinChannelSuccess(channel, uid, elapsed)
            LogUtils.i("=====sendPlayMessage====create===加入房间成功")
        }

        override fun onLeaveChannel(stats: RtcStats?) {
            super.onLeaveChannel(stats)
        }

        override fun onClientRoleChanged(
            oldRole: Int,
            newRole: Int,
            newRoleOptions: ClientRoleOptions?
        ) {
            super.onClientRoleChanged(oldRole, newRole, newRoleOptions)
            // Keeps clientRole in step with the role the engine reports.
            clientRole = newRole
        }

        override fun onError(err: Int) {
            super.onError(err)
            LogUtils.i("=====sendPlayMessage==Rtc异常==create==加入失败$err")
        }

        override fun onConnectionStateChanged(state: Int, reason: Int) {
            super.onConnectionStateChanged(state, reason)
            // Only the token-expired reason triggers a renewal, under the same channel guard as
            // onTokenPrivilegeWillExpire; other state changes go to the base class only.
            when (reason) {
                Constants.CONNECTION_CHANGED_TOKEN_EXPIRED -> {
                    if (channelName != null) renewToken()
                }
            }
        }
    }
}

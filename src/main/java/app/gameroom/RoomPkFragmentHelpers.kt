/*
 * Small helpers that the PK room fragment hands its work to. ScrollToPercentListener places a
 * horizontal strip once it has been laid out. Two runners play a voice-wave loop for a fixed time.
 * Other pieces react to network changes, handle the PK result and IM token replies, and open a
 * user's card. KvDataBinder routes each room key-value update, a JSON string, to the fragment's
 * setter for that side and seat. PK results and user cards leave through EventBus, not through
 * direct calls.
 */
package app.gameroom

import android.graphics.drawable.AnimationDrawable
import android.text.TextUtils
import android.view.ViewTreeObserver
import android.widget.HorizontalScrollView
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import app.agora.AgoraManager
import app.http.ResultCallback
import app.json.GsonProvider
import app.rtc.NetworkType
import chatroom.api.GiftService
import com.raltedor.http.utils.RetrofitUtils
import com.raltedor.toolkit.show.ToastUtils
import com.melnovel.common.entity.BaseEntity
import com.melnovel.common.entity.IMTokenEntity
import com.melnovel.common.entity.RoomKv.GuestInfo
import com.melnovel.common.entity.pk.RoomPkResultEntity
import com.melnovel.common.event.RoomPkOverEvent
import com.melnovel.common.event.ShowUserInfoEvent
import com.melnovel.room.beans.RoomPkControlKV
import com.melnovel.room.beans.RoomPkInfoKV
import com.melnovel.room.beans.RoomPkInvitationKV
import com.melnovel.room.beans.RoomPkValueKV
import io.rong.common.utils.StringUtils
import org.greenrobot.eventbus.EventBus
import app.json.setInvisible
import app.json.setVisible

/**
 * Scrolls so that percent 100 shows the strip's left edge and 0 its right edge. For example, an
 * image 1500 px wide in a 1000 px view gives a range of 500, and percent 30 scrolls to x = 500 ×
 * 0.70 = 350.
 */
class ScrollToPercentListener(
    private val imageView: AppCompatImageView,
    private val scrollView: HorizontalScrollView,
    private val percent: Int
) : ViewTreeObserver.OnGlobalLayoutListener {

    /**
     * Widths are only known after layout, so the work waits for this callback. Because the
     * listener removes itself, later layouts leave the scroll position alone.
     */
    override fun onGlobalLayout() {
        // 防止重复调用
        imageView.viewTreeObserver.removeOnGlobalLayoutListener(this)

        // 获取图片宽度和滚动视图宽度
        val imageWidth = imageView.width
        val screenWidth = scrollView.width

        // 校正输入范围
        val clampedPercent = percent.coerceIn(0, 100)
        // The percent is inverted here so that the scroll offset shrinks as the percent grows.
        val scrollPercent = 100 - clampedPercent

        // 计算当前可横向滚动的像素范围
        val scrollRange = (imageWidth - screenWidth).coerceAtLeast(0)

        // 计算目标滚动位置
        val targetScrollX = (scrollRange * (scrollPercent / 100f)).toInt()

        // 滚动到目标位置
        scrollView.scrollTo(targetScrollX, 0)
    }
}

/**
 * Loops the image's frame animation for 1520 ms, then stops and hides it. On stopping, it writes
 * false to the image's entry in the fragment's voiceAnimMap.
 */
internal class PlayAnimationCoroutine(
    private val imageView: AppCompatImageView,
    private val fragment: RoomPkFragment,
) {
    fun run() {
        imageView.setVisible()
        // The image's drawable must be an AnimationDrawable, or this cast throws.
        val animationDrawable = imageView.drawable as AnimationDrawable
        // Setting isOneShot to false makes the frames repeat, so only the delayed callback below
        // ends the animation.
        animationDrawable.isOneShot = false
        animationDrawable.start()
        imageView.postDelayed({ stopAnimation(fragment, imageView, animationDrawable) }, 1520)
    }

    private fun stopAnimation(roomPkFragment: RoomPkFragment, imageView: AppCompatImageView, animationDrawable: AnimationDrawable) {
        roomPkFragment.voiceAnimMap[imageView] = false
        animationDrawable.stop()
        imageView.setInvisible()
    }
}

/**
 * Turns a PK result reply into a RoomPkOverEvent on the default EventBus. A reply with null data
 * posts nothing.
 */
class RoomPkResultCallback : ResultCallback<BaseEntity<RoomPkResultEntity>>() {
    override fun onData(result: BaseEntity<RoomPkResultEntity>) {
        val pkResult = result.data
        if (pkResult != null) {
            val event = RoomPkOverEvent(pkResult)
            EventBus.getDefault().post(event)
        }
    }
}

/**
 * Same timing as PlayAnimationCoroutine, but the end of the loop is recorded by setting
 * palingVoiceAnim on the seat's GuestInfo instead of in the fragment's map.
 */
internal class PlayVoiceAnimationCoroutine(
    private val imageView: ImageView,
    private val info: GuestInfo,
) {
    fun run() {
        imageView.setVisible()
        val animationDrawable = imageView.drawable as AnimationDrawable
        animationDrawable.isOneShot = false
        animationDrawable.start()
        imageView.postDelayed({ stopVoiceAnimation(info, animationDrawable, imageView) }, 1520)
    }

    private fun stopVoiceAnimation(info: GuestInfo, animationDrawable: AnimationDrawable, imageView: ImageView) {
        info.palingVoiceAnim = false
        animationDrawable.stop()
        imageView.setInvisible()
    }
}

internal class NetworkChangedCoroutine(
    private val networkType: Int,
    private val mRoomPkFragment: RoomPkFragment,
) {
    /**
     * Disconnected or unknown network only shows that type's name as a toast. Any other type
     * rejoins the channel, and only when Agora reports it is not joined, so a network change while
     * still joined does nothing.
     */
    fun run() {
        if (networkType == NetworkType.NETWORK_TYPE_DISCONNECTED.code || networkType == NetworkType.NETWORK_TYPE_UNKNOWN.code) {
            ToastUtils.show(NetworkType.lookup(networkType).toString())
        } else {
            if (!AgoraManager.getInstance().isJoined) {
                mRoomPkFragment.rejoinChannel()
            }
        }
    }
}

/**
 * Calls RetrofitUtils' createService for GiftService on every invoke.
 */
internal class ServiceFactory : () -> GiftService {
    override fun invoke(): GiftService = RetrofitUtils.getInstance().createService(GiftService::class.java)
}

internal class RejoinSuccessToast {
    fun run() {
        ToastUtils.show("网络波动，重新加入频道成功！")
    }
}

/**
 * Keys without "Pk" fill the red side and keys ending in "Pk" fill the blue side. An empty value
 * calls the same setter with null, which clears that slot. Keys not listed are ignored. A
 * non-empty value that is not valid JSON makes Gson throw.
 */
internal class KvDataBinder(
    private val key: String,
    private val value: String,
    private val mRoomPkFragment: RoomPkFragment,
) {
    fun run() {
        when (key) {
            "guestInfoBoss" -> {
                if (!TextUtils.isEmpty(value)) {
                    val guestInfo = GsonProvider.getGson().fromJson(value, GuestInfo::class.java)
                    mRoomPkFragment.setRedBossFrom(guestInfo)
                } else {
                    mRoomPkFragment.setRedBossFrom(null)
                }
            }

            "guestInfoBossPk" -> {
                if (!TextUtils.isEmpty(value)) {
                    val guestInfo = GsonProvider.getGson().fromJson(value, GuestInfo::class.java)
                    mRoomPkFragment.setBlueBossFrom(guestInfo)
                } else {
                    mRoomPkFragment.setBlueBossFrom(null)
                }
            }

            "compereInfo" -> {
                if (!TextUtils.isEmpty(value)) {
                    val guestInfo = GsonProvider.getGson().fromJson(value, GuestInfo::class.java)
                    mRoomPkFragment.setRedHostFrom(guestInfo)
                } else {
                    mRoomPkFragment.setRedHostFrom(null)
                }
            }

            "compereInfoPk" -> {
                if (!TextUtils.isEmpty(value)) {
                    val guestInfo = GsonProvider.getGson().fromJson(value, GuestInfo::class.java)
                    mRoomPkFragment.setBlueHostFrom(guestInfo)
                } else {
                    mRoomPkFragment.setBlueHostFrom(null)
                }
            }

            "roomPkValue" -> {
                if (!TextUtils.isEmpty(value)) {
                    val pkValueKV = GsonProvider.getGson().fromJson(value, RoomPkValueKV::class.java)
                    mRoomPkFragment.handlePkValueFrom(pkValueKV)
                } else {
                    mRoomPkFragment.handlePkValueFrom(null)
                }
            }

            "roomPkInfo" -> {
                if (!TextUtils.isEmpty(value)) {
                    val pkInfoKV = GsonProvider.getGson().fromJson(value, RoomPkInfoKV::class.java)
                    mRoomPkFragment.handlePkInfoFrom(pkInfoKV)
                } else {
                    mRoomPkFragment.handlePkInfoFrom(null)
                }
            }

            "roomPkEndApply" -> {
                if (!TextUtils.isEmpty(value)) {
                    val invitationKV = GsonProvider.getGson().fromJson(value, RoomPkInvitationKV::class.java)
                    mRoomPkFragment.handlePkInvitationFrom(invitationKV)
                } else {
                    mRoomPkFragment.handlePkInvitationFrom(null)
                }
            }

            "roomPkControl" -> {
                if (!TextUtils.isEmpty(value)) {
                    val pkControlKV = GsonProvider.getGson().fromJson(value, RoomPkControlKV::class.java)
                    mRoomPkFragment.handlePkControlFrom(pkControlKV)
                } else {
                    mRoomPkFragment.handlePkControlFrom(null)
                }
            }

            "guestInfo_1", "guestInfo_2", "guestInfo_3", "guestInfo_4", "guestInfo_5", "guestInfo_6", "guestInfo_7", "guestInfo_8" -> {
                // 座位号取 key 的最后一个字符
                val seatPosition = key.substring(key.length - 1)
                // Here the last character is the whole seat number, for example "guestInfo_5"
                // gives 5. The fallback of 0 is only reached by a non-digit ending, which none of
                // these keys have.
                val seatPosi = if (StringUtils.isWholeNumber(seatPosition)) seatPosition.toInt() else 0
                if (!TextUtils.isEmpty(value)) {
                    val guestInfo = GsonProvider.getGson().fromJson(value, GuestInfo::class.java)
                    mRoomPkFragment.setRedSeatFrom(guestInfo, seatPosi)
                } else {
                    mRoomPkFragment.setRedSeatFrom(null, seatPosi)
                }
            }

            "guestInfo_9", "guestInfo_10", "guestInfo_11", "guestInfo_12", "guestInfo_13", "guestInfo_14", "guestInfo_15", "guestInfo_16" -> {
                // 座位号取最后一个 "_" 之后的部分
                val seatPosition = key.substring(key.lastIndexOf("_") + 1)
                // Taking the text after the last underscore keeps two digits, so "guestInfo_12"
                // gives 12 rather than 2. Blue seats therefore arrive at setBlueSeatFrom as 9 to
                // 16.
                val seatPosi = if (StringUtils.isWholeNumber(seatPosition)) seatPosition.toInt() else 0
                if (!TextUtils.isEmpty(value)) {
                    val guestInfo = GsonProvider.getGson().fromJson(value, GuestInfo::class.java)
                    mRoomPkFragment.setBlueSeatFrom(guestInfo, seatPosi)
                } else {
                    mRoomPkFragment.setBlueSeatFrom(null, seatPosi)
                }
            }
        }
    }
}

internal class RemoteListenCoroutine(
    private val mRoomPkFragment: RoomPkFragment,
) {
    /**
     * Does nothing until the fragment holds a pkControlKv. canListenRemote equal to 1 turns remote
     * listening on, and any other value turns it off.
     */
    fun run() {
        val kv = mRoomPkFragment.pkControlKv
        if (kv != null) {
            AgoraManager.getInstance().updateChannelMediaOptionsEx(canListenRemote = kv.canListenRemote == 1)
        }
    }
}

class ImTokenCallback(
    private val isRemote: Boolean,
    private val mRoomPkFragment: RoomPkFragment,
) : ResultCallback<BaseEntity<IMTokenEntity>>() {
    /**
     * A reply with null data does nothing. For the remote case the token is only stored with
     * Agora. Otherwise it joins the channel with the fragment's host context and the token, and
     * configures audio only after that join call.
     */
    override fun onData(result: BaseEntity<IMTokenEntity>) {
        result.data?.let {
            if (isRemote) {
                AgoraManager.getInstance().setRemoteToken(it.token)
            } else {
                val videoCapConfig = AgoraManager.getInstance()
                videoCapConfig.joinChannelEx(mRoomPkFragment.hostContext, it.token, 2, true)
                AgoraManager.getInstance().configureAudio()
            }
        }
    }
}

/**
 * Opens a user's card through a ShowUserInfoEvent posted on EventBus. The position argument is
 * ignored. A seat whose userId converts to 0 or less posts nothing.
 */
internal object ShowUserInfoAction : (Int, GuestInfo) -> Unit {

    override fun invoke(p1: Int, p2: GuestInfo) {
        postShowUserInfo(p1, p2)
    }

    private fun postShowUserInfo(position: Int, guestInfo: GuestInfo) {
        val uid = guestInfo.userId.toInt()
        if (uid > 0) {
            EventBus.getDefault().post(ShowUserInfoEvent(uid, true))
        }
    }
}

package core

import android.app.Application
import android.content.Context
import com.melnovel.common.entity.GiftNumEntity
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import io.agora.rtc2.RtcEngine
import java.lang.ref.WeakReference

/**
 * The app-wide holder: the application context, the screen that a room jump starts from, the
 * per-launch values sent with requests, and the switches that screens share.
 */
object AppContextHolder {
    private var application: Application? = null
    private var currentContext: WeakReference<Context>? = null
    private var wxApi: IWXAPI? = null
    private var lastSwitchTime = 0L

    /** Random id of this launch, sent as the "eventChainId" header. */
    var eventChainId = ""
    var isEmulator = false

    /** One gate shared by the lucky draws: closed while a draw runs, so taps are ignored. */
    var canClick = true
    var canJump = true

    // Game entries, switched by the user's game states and rich level (RichLevelUpdater).
    var isPrizeWheelVisible = false
    var isMouseVisible = false
    var isKittyPlanetVisible = false
    var isAIVisible = false
    var isAITurnplateVisible = false
    var isCrystalTempleVisible = false

    // Which categories of system notice are shown.
    var isOption4Enabled = true
    var isOption4AltEnabled = true
    var isOption13Enabled = true
    var isOption14Enabled = true
    var isOption15Enabled = true
    var isOption19Enabled = true

    // Room state shared by the room screens.
    var roomId: Int? = null
    var roomStatus = 0
    var roomPassword = ""
    var relationStatus = 0
    var currentTargetId = ""
    var isSudGameOn = false
    var isSooFunGameOn = false
    var sudUsers: ArrayList<String>? = null
    var isUndercoverOnGame = false
    var isGameEndNotified = false
    var rtcEngine: RtcEngine? = null

    // Gift numbers offered in the gift panel, and the one last chosen.
    val giftNumList = ArrayList<GiftNumEntity>()
    var defaultGiftNum = 0

    var rechargeBagId = 0

    // WeChat check and the H5 offline package.
    var isWxCheckDone = false
    var wxInstalled = false
    var isCheckFailed = false
    var isOfflinePackageReady = false
    var h5Url = ""
    var channelConfigUrl = ""

    fun init(application: Application) {
        this.application = application
    }

    fun getContext(): Context? = application

    /** Called before a screen opens a room, so the room flow can show its dialogs on that screen. */
    fun setCurrentContext(context: Context?) {
        currentContext = context?.let { WeakReference(it) }
    }

    fun getCurrentContext(): Context? = currentContext?.get()

    fun getWxApi(): IWXAPI? {
        if (wxApi == null) {
            wxApi = getContext()?.let { WXAPIFactory.createWXAPI(it, "YOUR_WX_APP_ID") }
        }
        return wxApi
    }

    fun pageSize(): Int = 20

    fun getIntervalMillis(): Long = 3000L

    /** Refuses a room switch within getIntervalMillis() of the last allowed one. */
    fun checkSwitchAllowed(): Boolean {
        val now = System.currentTimeMillis()
        if (now - lastSwitchTime < getIntervalMillis()) {
            return false
        }
        lastSwitchTime = now
        return true
    }
}

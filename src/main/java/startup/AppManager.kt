/*
 * Brings the program's services up in stages through one shared instance created eagerly in the
 * companion. initCore keeps the Application in a field that start reads later, so start does
 * nothing until initCore has run in the same process. initCore points the HTTP layer at a host
 * taken from a system property or a string resource, and it records that host and the version in
 * two different key-value stores. init only works on the IM: it initialises the helper, then
 * registers message classes before adding the providers that draw them.
 */
package startup

import android.app.Activity
import android.app.Application
import app.http.AuthHeaderInterceptor
import cn.jpush.android.api.JPushInterface
import com.MelnoVel.app.R
import com.melnovel.common.base.BaseManager
import com.melnovel.common.entity.AiCustomMessage
import com.melnovel.common.entity.CustomEditGroupName
import com.melnovel.common.entity.CustomSysPeople
import com.melnovel.common.entity.CustomUserCPMatch
import com.melnovel.common.entity.DriftBottleAlert
import com.melnovel.common.entity.EcardMessage
import com.melnovel.common.entity.FindNewUserMessage
import com.melnovel.common.entity.MainNoticeMsgType
import com.melnovel.common.entity.MomentMsgModel
import com.melnovel.common.entity.RedPackageMessage
import com.melnovel.common.entity.RefreshUserInfo
import com.melnovel.common.entity.RelationGiftMessage
import com.melnovel.common.entity.ShareMomentMsgModel
import com.melnovel.common.entity.ShareRoom
import com.melnovel.common.entity.ShareSing
import com.melnovel.common.entity.SysInteraction
import com.melnovel.common.entity.SysInvitation
import com.melnovel.common.entity.SysNotice
import com.melnovel.common.entity.SysSing
import com.melnovel.common.entity.SysWallet
import com.melnovel.common.entity.VerifyCustomMessage
import com.melnovel.common.utils.MmkvStore
import com.melnovel.common.utils.PrefsManager
import com.raltedor.http.HttpManager
import core.AppContextHolder
import io.rong.imkit.biz.RongIMHelper
import io.rong.imkit.config.RongConfigCenter
import io.rong.imkit.conversation.RongConversationActivity1
import io.rong.imkit.conversation.messgelist.provider.CustomUserCPMatchProvider
import io.rong.imkit.conversation.messgelist.provider.DriftBottleAlertProvider
import io.rong.imkit.conversation.messgelist.provider.EcardProvider
import io.rong.imkit.conversation.messgelist.provider.RedPackageProvider
import io.rong.imkit.conversation.messgelist.provider.RelationGiftProvider
import io.rong.imkit.conversation.messgelist.provider.ShareMomentMsgProvider
import io.rong.imkit.conversation.messgelist.provider.ShareRoomProvider
import io.rong.imkit.conversation.messgelist.provider.ShareSingProvider
import io.rong.imkit.conversation.messgelist.provider.SysInteractionProvider
import io.rong.imkit.conversation.messgelist.provider.SysInvitationProvider
import io.rong.imkit.conversation.messgelist.provider.SysNoticeProvider
import io.rong.imkit.conversation.messgelist.provider.SysSingProvider
import io.rong.imkit.conversation.messgelist.provider.SysWalletProvider
import io.rong.imkit.conversation.messgelist.provider.VerifyMessageProvider
import io.rong.imkit.utils.RouteUtils

/**
 * Starts the program's own parts: initCore when the process starts (App), initAfterSplash once the user
 * has accepted the privacy terms (SplashActivity), init and start when the main screen opens
 * (MainTabActivity).
 */
class AppManager private constructor() {

    /**
     * Written only by initCore and read only by start. It stays null until initCore runs, and
     * start treats null as nothing to do.
     */
    private var app: Application? = null

    /**
     * Stores, the HTTP layer on the backend's address and the screen router of BaseManager.
     * The address is the server_host setting (res/values/server.xml) or the server.host system property.
     */
    fun initCore(app: Application) {
        this.app = app
        // Initialised first because the putString for _SERVER_VERSION further down writes to this
        // store.
        PrefsManager.getInstance().init(app, app.packageName)
        // A system property overrides the resource. With server.host unset the string resource is
        // used; with it set to some value h the app uses h. server.version is resolved the same
        // way on the next line.
        val host = System.getProperty("server.host") ?: app.getString(R.string.server_host)
        val version = System.getProperty("server.version") ?: app.getString(R.string.server_version)
        // A slash is appended to the resolved host, so a host h becomes the base URL h/.
        HttpManager.Operation.setBaseUrl("$host/")
        HttpManager.Operation.setRequestHeader(AuthHeaderInterceptor(app))
        // The host goes to MmkvStore and the version to PrefsManager. Under SessionManager's rule
        // that keys starting with "_" belong to the device, the host key survives a sign-out.
        MmkvStore.putString("_SERVER_HOST", host)
        PrefsManager.getInstance().putString("_SERVER_VERSION", version)
        // Registers a FunctionRouter bound to this Application as BaseManager's function handler.
        // It falls back to the Application when no current context is held.
        BaseManager.getInstance().init(app, FunctionRouter(app))
    }

    /**
     * The parts that may only start after consent: the WeChat API registers the app.
     */
    fun initAfterSplash(app: Application, activity: Activity) {
        // getWxApi can return null, and in that case the ?. call skips registration.
        AppContextHolder.getWxApi()?.registerApp("YOUR_WX_APP_ID")
    }

    /**
     * The IM: its services, the app's conversation screen, the app's message types and the rows that
     * show them.
     */
    fun init() {
        // The IM helper is initialised before anything is registered with it.
        RongIMHelper.getInstance().init()
        // Conversation screens opened through RouteUtils, such as the private chats FunctionRouter
        // opens, start RongConversationActivity1.
        RouteUtils.registerActivity(RouteUtils.RongActivityType.ConversationActivity, RongConversationActivity1::class.java)
        // Registers 21 message classes with the IM. The list below adds 14 row providers, so the
        // two lists do not pair one to one.
        RongIMHelper.getInstance().registerCustomMessageType(listOf(
            AiCustomMessage::class.java, CustomEditGroupName::class.java, CustomSysPeople::class.java,
            CustomUserCPMatch::class.java, DriftBottleAlert::class.java, EcardMessage::class.java,
            FindNewUserMessage::class.java, MainNoticeMsgType::class.java, MomentMsgModel::class.java,
            RedPackageMessage::class.java, RefreshUserInfo::class.java, RelationGiftMessage::class.java,
            ShareMomentMsgModel::class.java, ShareRoom::class.java, ShareSing::class.java,
            SysInteraction::class.java, SysInvitation::class.java, SysNotice::class.java, SysSing::class.java,
            SysWallet::class.java, VerifyCustomMessage::class.java))
        val config = RongConfigCenter.conversationConfig()
        // Each provider is added to the conversation config in list order.
        listOf(CustomUserCPMatchProvider(), DriftBottleAlertProvider(), EcardProvider(), RedPackageProvider(),
            RelationGiftProvider(), ShareMomentMsgProvider(), ShareRoomProvider(), ShareSingProvider(),
            SysInteractionProvider(), SysInvitationProvider(), SysNoticeProvider(), SysSingProvider(),
            SysWalletProvider(), VerifyMessageProvider()).forEach { config.addMessageProvider(it) }
    }

    /**
     * Applies the push choice the settings screen keeps: push stays off when the user turned it off.
     */
    fun start() {
        // Shadows the field with a non-null local and returns at once when initCore has not stored
        // an Application.
        val app = app ?: return
        // This only stops push. When stopPush reads false nothing is called, so a push turned off
        // earlier is not restarted here.
        if (MmkvStore.getBoolean("stopPush")) JPushInterface.stopPush(app)
    }

    companion object {
        /**
         * Created when the companion loads. The constructor is private, so getInstance always
         * hands back this one object.
         */
        private val instance = AppManager()

        @JvmStatic
        fun getInstance(): AppManager = instance
    }
}

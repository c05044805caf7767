/*
 * Sets up app-wide services when the process starts and registers a push listener that turns
 * clicks on private or group chat notifications into a launch of SplashActivity. onCreate runs the
 * core setup first (context holder, AppManager core, moment message store), then gives each
 * process its own WebView data directory, installs a 128 MB HTTP response cache and starts
 * lifecycle tracking and the other libraries. Data collection is switched off here; SplashActivity
 * switches it on after the user accepts the privacy dialog. The SVGA parser holder is initialized
 * in onCreate and released in onTerminate.
 */
package com.MelnoVel.app

import android.content.Context
import android.content.Intent
import android.net.http.HttpResponseCache
import android.os.Build
import android.os.Bundle
import android.webkit.WebView
import startup.AppManager
import app.json.GsonProvider
import cn.jiguang.api.utils.JCollectionAuth
import com.raltedor.toolkit.log.LogUtils
import com.melnovel.common.base.MelnoVelApplication
import com.melnovel.common.utils.AppLifecycleTracker
import com.melnovel.common.utils.DeviceUtils2
import com.melnovel.common.utils.SvgaParserHolder
import com.melnovel.module_moment.db.MomentMsgStore
import com.gu.toolargetool.TooLargeTool
import io.rong.push.PushEventListener
import io.rong.push.PushType
import io.rong.push.RongPushClient
import io.rong.push.notification.PushNotificationMessage
import core.AppContextHolder
import java.io.File

class App : MelnoVelApplication() {
    override fun onCreate() {
        super.onCreate()
        AppContextHolder.init(this);
        AppManager.getInstance().initCore(this)
        MomentMsgStore.start(this)
        // From API 28, WebView needs a separate data directory for each process that uses it, so
        // the process name is used as the suffix. A null process name throws here because of the
        // non-null assertion.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val process:String = DeviceUtils2.getProcessName(this)!!
            WebView.setDataDirectorySuffix(process)
        }
        /*缓存最大128M*/
        HttpResponseCache.install(File(applicationContext.cacheDir, "http"), 1024L * 1024 * 128)
        registerActivityLifecycleCallbacks(AppLifecycleTracker("app当前已进入后台", false))
        TooLargeTool.startLogging(this)
        // Kept off until SplashActivity calls setAuth with true after privacy consent, or directly
        // from goNext on later launches.
        JCollectionAuth.setAuth(this,false)
        SvgaParserHolder.init(this)
        RongPushClient.setPushEventListener(PushListener())
    }
    override fun onTerminate() {
        super.onTerminate()
        SvgaParserHolder.release()
    }

    /**
     * Only the click callback acts; the token and state callbacks are empty, and the two arrival
     * callbacks only log the message.
     */
    class PushListener : PushEventListener {
        override fun onTokenReportResult(
            type: PushType?,
            resultCode: Int,
            failType: PushType?,
            token: String?
        ) {
        }

        override fun onTokenReceived(pushType: PushType?, token: String?) {
        }

        override fun onThirdPartyPushState(type: PushType?, action: String?, resultCode: Long) {
        }

        override fun preNotificationMessageArrived(
            context: Context?,
            pushType: PushType?,
            pushNotificationMessage: PushNotificationMessage?
        ): Boolean {
            LogUtils.e("====TAG===PUSh","=======preNotificationMessageArrived========$pushNotificationMessage")
            return false;
        }

        override fun afterNotificationMessageArrived(
            context: Context?,
            pushType: PushType?,
            pushNotificationMessage: PushNotificationMessage?
        ) {
            LogUtils.e("====TAG===PUSh","=======afterNotificationMessageArrived========$pushNotificationMessage")
        }

        override fun onNotificationMessageClicked(
            context: Context?,
            pushType: PushType?,
            pushNotificationMessage: PushNotificationMessage?
        ): Boolean {
            try {
                // A null message returns false at once and skips the log below.
                pushNotificationMessage?: return false
                // The conversation type is compared by enum name, so only PRIVATE and GROUP open
                // the app; any other type falls through to the log.
                if (pushNotificationMessage.conversationType.name == "PRIVATE" ||pushNotificationMessage.conversationType.name == "GROUP"){
                        val intent = Intent(context, SplashActivity::class.java)
                        val bundle = Bundle()
                        // SplashActivity receives the conversation type and sender id as the
                        // "msgType" and "senderId" extras.
                        bundle.putString("msgType", pushNotificationMessage.conversationType.name);
                        bundle.putString("senderId", pushNotificationMessage.senderId);
                        intent.putExtras(bundle)
                        // NEW_TASK is needed because the context passed in need not be an
                        // Activity; CLEAR_TOP removes activities above an existing instance of
                        // SplashActivity in its task.
                        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK
                        context!!.startActivity(intent)
                }
            }catch (e:Throwable){}
            // Anything thrown while building or starting the intent, including a null context at
            // the assertion, is caught, so this log and the false result are still reached.
            LogUtils.e("====TAG===PUSh","=======onNotificationMessageClicked========${GsonProvider.getGson()
                .toJson(pushNotificationMessage)}")
            return false
        }
    }
}

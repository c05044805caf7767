package com.melnovel.home

import android.content.ComponentName
import android.os.Binder
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import backend.BackendServer
import backend.TestBackend
import com.MelnoVel.app.R
import com.MelnoVel.app.main.MainTabActivity
import com.MelnoVel.app.services.PreLoadService
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.melnovel.common.utils.MmkvStore
import com.raltedor.toolkit.ToolkitManager
import core.AppContextHolder
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import java.net.HttpURLConnection
import java.net.URL
import java.time.Duration

/**
 * The state the start chain leaves for the screens of the home, square and moment tests: the backend stand-in
 * running and a signed-in user (its token and cached profile stored where the app reads them).
 */
class SignedInUser(phone: String, name: String) {
    val url: String
    val userId: Long
    val token: String

    init {
        val app = RuntimeEnvironment.getApplication()
        AppContextHolder.init(app)
        ToolkitManager.init(app)
        url = TestBackend.start()
        MmkvStore.putString("_SERVER_HOST", url)
        userId = BackendServer.addUser(phone, name)
        token = signIn(phone)
        MmkvStore.putString("melnoVelToken", token)
        MmkvStore.putString("userInfo", "{\"userId\":$userId,\"nickName\":\"$name\"}")
    }

    /** Signs another user in on the backend and answers its token. */
    fun signIn(phone: String): String =
        post("/user/api/user/register?mobile=$phone&code=1234").getAsJsonObject("data").get("access_token").asString

    /** Calls the backend directly (as the user of the token, if given) and answers its envelope. */
    fun post(path: String, token: String? = null): JsonObject = (URL(url + path).openConnection() as HttpURLConnection).run {
        requestMethod = "POST"
        doOutput = true
        if (token != null) setRequestProperty("Authorization", token)
        outputStream.close()
        JsonParser.parseString(inputStream.bufferedReader().readText()).asJsonObject
    }

    companion object {
        private val mains = ArrayList<ActivityController<MainTabActivity>>()

        /** The main screen the start chain opens for the user, switched to the tab at [index] by a tap on it. */
        fun openMainTab(index: Int): MainTabActivity {
            // the app's preload service answers the bind the main screen asks for a moment after it opens
            val app = RuntimeEnvironment.getApplication()
            shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, PreLoadService::class.java), Binder())
            val main = Robolectric.buildActivity(MainTabActivity::class.java).setup().visible()
            mains.add(main)
            val tabs = main.get().findViewById<ViewGroup>(R.id.tabLayout)
            waitFor { tabs.childCount == 4 }
            backend.tap(tabs.getChildAt(index))
            waitFor { main.get().supportFragmentManager.findFragmentByTag("f$index")?.isResumed == true }
            return main.get()
        }

        /** Frames (layout, window visibility) run as the main looper's clock moves on. */
        fun waitFor(check: () -> Boolean) = backend.waitFor(20, check)

        /** Lets answers in flight land (about half a second). */
        fun settle() = repeat(20) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(25)
        }

        /** The view showing exactly this text under the root, or null. */
        fun findText(root: View, text: String): View? {
            if (root is TextView && root.text.toString() == text) return root
            if (root is ViewGroup) for (i in 0 until root.childCount) findText(root.getChildAt(i), text)?.let { return it }
            return null
        }

        /** The view showing this text in the dialogs shown (popups included), newest first, or null. */
        fun findInDialogs(text: String): View? =
            ShadowDialog.getShownDialogs().reversed().filter { it.isShowing }
                .firstNotNullOfOrNull { d -> d.window?.decorView?.let { findText(it, text) } }

        /** The view of this id in the dialogs shown (popups included), newest first, or null. */
        fun findInDialogs(id: Int): View? =
            ShadowDialog.getShownDialogs().reversed().filter { it.isShowing }
                .firstNotNullOfOrNull { d -> d.window?.decorView?.findViewById<View>(id) }

        /** The newest view of this type in the dialogs shown (a popup itself, for example), or null. */
        fun <T : View> findInDialogs(type: Class<T>): T? =
            ShadowDialog.getShownDialogs().reversed().filter { it.isShowing }
                .firstNotNullOfOrNull { d -> d.window?.decorView?.let { find(it, type) } }

        private fun <T : View> find(v: View, type: Class<T>): T? {
            if (type.isInstance(v)) return type.cast(v)
            if (v is ViewGroup) for (i in 0 until v.childCount) find(v.getChildAt(i), type)?.let { return it }
            return null
        }

        fun stop() {
            mains.forEach { if (!it.get().isDestroyed) it.destroy() }
            mains.clear()
            BackendServer.stop()
        }
    }
}

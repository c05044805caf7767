package com.melnovel.mine

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.res.MineFragment
import backend.BackendServer
import backend.TestBackend
import com.google.gson.JsonElement
import com.google.gson.JsonParser
import com.MelnoVel.app.R
import com.MelnoVel.app.main.MainTabActivity
import com.melnovel.common.base.BaseManager
import com.melnovel.home.SignedInUser
import com.melnovel.common.utils.MmkvStore
import com.raltedor.arouter.core.RouterManager
import com.raltedor.toolkit.ToolkitManager
import core.AppContextHolder
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import startup.FunctionRouter
import java.net.HttpURLConnection
import java.net.URL

/**
 * What the "mine" screens' tests share: a user signed in on the backend stand-in as the start chain leaves one,
 * screens opened by their routes, the requests the server received, and taps on what the user sees.
 */
object MineScreens {
    lateinit var url: String

    /** Starts the stand-in, signs a user in (token and cached profile stored) and answers the user's id. */
    fun signIn(phone: String = "13800138051", name: String = "小鹿"): Long {
        val app = RuntimeEnvironment.getApplication()
        AppContextHolder.init(app)
        ToolkitManager.init(app)
        url = TestBackend.start()
        MmkvStore.putString("_SERVER_HOST", url)
        BaseManager.getInstance().init(app, FunctionRouter(app))
        AppContextHolder.setCurrentContext(null) // a screen of an earlier test, in another Instrumentation
        val userId = BackendServer.addUser(phone, name)
        val login = post("/user/api/user/register?mobile=$phone&code=1234")
        MmkvStore.putString("melnoVelToken", login.getAsJsonObject("data").get("access_token").asString)
        MmkvStore.putString("userInfo", "{\"userId\":$userId,\"name\":\"$name\",\"nickName\":\"$name\",\"mobile\":\"$phone\"}")
        return userId
    }

    /** Has the server keep each request of a path (its parameters) and answer it with the data given. */
    fun record(path: String, data: Any? = null): MutableList<Map<String, JsonElement>> {
        val calls = java.util.Collections.synchronizedList(ArrayList<Map<String, JsonElement>>())
        BackendServer.on(path) { call -> calls.add(HashMap(call.params)); data }
        return calls
    }

    /** Asks the server directly, as another client would (signed in with a token, or not). */
    fun post(path: String, token: String? = null): com.google.gson.JsonObject = (URL(url + path).openConnection() as HttpURLConnection).run {
        requestMethod = "POST"
        if (token != null) setRequestProperty("authorization", token)
        doOutput = true
        outputStream.close()
        JsonParser.parseString(inputStream.bufferedReader().readText()).asJsonObject
    }

    fun waitFor(check: () -> Boolean) {
        backend.waitFor(0, check)
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Opens a routed screen the way the app does, from a plain Activity, and answers it set up. */
    @Suppress("UNCHECKED_CAST")
    fun <A : Activity> open(path: String, extras: Intent.() -> Unit = {}): A {
        val caller = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        RouterManager.getInstance().build(path).navigation(caller)
        val started = shadowOf(caller).nextStartedActivity.apply(extras)
        return start(started)
    }

    /** The signed-in main screen, switched to its Mine tab by the tab's button; answers the screen and the tab's view. */
    fun mineTab(): Pair<MainTabActivity, View> {
        val main = SignedInUser.openMainTab(3)
        var tab: View? = null
        backend.waitFor { tab = main.supportFragmentManager.fragments.firstOrNull { it is MineFragment }?.view; tab?.isShown == true }
        return main to tab!!
    }

    /** Sets up the screen an Intent names. */
    @Suppress("UNCHECKED_CAST")
    fun <A : Activity> start(intent: Intent): A {
        val type = Class.forName(intent.component!!.className) as Class<A>
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    /** The next screen the Activity started, waiting for it to be asked for. */
    fun nextStarted(from: Activity): Intent {
        var started: Intent? = null
        waitFor { started = shadowOf(from).nextStartedActivity; started != null }
        return started!!
    }

    fun root(activity: Activity): View = activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0)

    /** The shown view (of the screen or the dialog on top) with this text. */
    fun textIn(root: View, text: String): View? {
        if (root is TextView && root.text.toString() == text && root.isShown) return root
        if (root is ViewGroup) for (i in 0 until root.childCount) textIn(root.getChildAt(i), text)?.let { return it }
        return null
    }

    /** Taps the button with this text in the dialog shown last. */
    fun tapInDialog(text: String) {
        waitFor { ShadowDialog.getLatestDialog()?.window?.decorView?.let { textIn(it, text) } != null }
        backend.tap(textIn(ShadowDialog.getLatestDialog().window!!.decorView, text)!!)
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Taps the right-hand (confirm) button of the two-button popup shown last (PublishDialogView). Its button texts
     * reach the views on a window visibility change, which Robolectric does not report, so the button is found by
     * its place in the popup's binding.
     */
    fun confirmPopup() {
        waitFor { (ShadowDialog.getLatestDialog() as? com.lxj.xpopup.core.FullScreenDialog)?.isShowing == true }
        val content = ShadowDialog.getLatestDialog().findViewById<ViewGroup>(android.R.id.content).getChildAt(0)
        val popup = content as com.lxj.xpopup.core.BasePopupView
        // The buttons answer once the popup has shown (after its show animation).
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
        backend.tap(app.binding4.LinearTextQuadBinding.bind(popup.popupImplView).secondText)
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** The row of a list at a position, scrolled into view. */
    fun row(list: RecyclerView, position: Int): View {
        list.scrollToPosition(position)
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 4000)
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }
}

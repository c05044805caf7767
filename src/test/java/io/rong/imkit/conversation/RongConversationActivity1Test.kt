/*
 * Opens the private conversation screen for friend 2001 against a local server that answers the
 * follow check with true, then checks the follow bar, the friend's name and a sent text message.
 * Setup initialises the app context holder, starts the server and writes its port into the
 * key-value store under the host key. Only then does it initialise the toolkit, connect user 1001
 * to the IM and cache the friend's user info with the name Lily. The server thread records each
 * follow-check query string in a list the test reads after loading.
 */
package io.rong.imkit.conversation

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import backend.TestBackend
import backend.tap
import backend.type
import com.MelnoVel.app.R
import com.melnovel.common.utils.MmkvStore
import com.raltedor.toolkit.ToolkitManager
import com.sun.net.httpserver.HttpServer
import io.rong.imkit.userinfo.RongUserInfoManager
import io.rong.imlib.RongIMClient
import io.rong.imlib.model.Conversation
import io.rong.imlib.model.Message
import io.rong.imlib.model.UserInfo
import io.rong.message.TextMessage
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import core.AppContextHolder
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** A private chat: the screen is named after the friend, a typed message is sent and shown. */
@RunWith(RobolectricTestRunner::class)
class RongConversationActivity1Test {
    private lateinit var server: HttpServer
    /**
     * Query strings of follow-check requests, appended from the server thread under the list's own
     * lock.
     */
    private val asked = ArrayList<String>()

    @Before
    fun start() {
        AppContextHolder.init(RuntimeEnvironment.getApplication())
        server = TestBackend.own()
        server.createContext("/user/user/follow/checkFollow") { exchange ->
            synchronized(asked) { asked.add(exchange.requestURI.query ?: "") }
            val body = """{"code":200,"success":true,"msg":"","data":true}""".toByteArray()
            TestBackend.json(exchange, body)
        }
        server.start()
        MmkvStore.putString("_SERVER_HOST", "http://127.0.0.1:" + TestBackend.port())
        ToolkitManager.init(RuntimeEnvironment.getApplication())
        RongIMClient.connect("1001", null)
        RongUserInfoManager.getInstance().refreshUserInfoCache(UserInfo("2001", "Lily", null))
    }

    @After
    fun stop() {
        server.stop(0)
    }

    @Test
    fun aTypedMessageGoesToTheFriendAndShowsInTheChat() {
        val intent = Intent(RuntimeEnvironment.getApplication(), RongConversationActivity1::class.java)
            .putExtra("targetId", "2001").putExtra("ConversationType", "private")
        val screen = Robolectric.buildActivity(RongConversationActivity1::class.java, intent).setup().visible().get()
        val followBar = screen.findViewById<View>(R.id.followLayout)
        val deadline = System.currentTimeMillis() + 10_000
        // Waits up to 10 seconds for the follow bar to be hidden, idling the main looper so the
        // handled response can update the view.
        while (followBar.visibility != View.GONE && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        // The follow state is asked for this friend; a friend already followed hides the follow bar.
        assertTrue(asked.single().contains("remoteId=2001"))
        assertEquals(View.GONE, followBar.visibility)
        assertTrue(texts(screen.window.decorView).contains("Lily"))

        val root = screen.window.decorView
        // The first EditText and the first Button found depth-first under the decor view are used
        // as the input field and the send button.
        type(find(root, EditText::class.java), "see you at eight")
        tap(find(root, Button::class.java))
        shadowOf(Looper.getMainLooper()).idle()

        val sent = ArrayList<Message>()
        // Reads up to 10 messages of the private conversation with 2001 into sent. The callback is
        // handled through the looper, hence the idle before asserting.
        RongIMClient.getInstance().getHistoryMessages(Conversation.ConversationType.PRIVATE, "2001", -1, 10,
            object : RongIMClient.ResultCallback<List<Message>>() {
                override fun onSuccess(t: List<Message>) { sent.addAll(t) }
                override fun onError(e: RongIMClient.ErrorCode) {}
            })
        shadowOf(Looper.getMainLooper()).idle()
        // Only text message contents are kept, and the first of them must be the typed text.
        assertEquals("see you at eight", sent.mapNotNull { (it.content as? TextMessage)?.content }.first())
        // Measuring and laying out the whole window at 480×800 makes the message list bind its
        // rows before their texts are collected.
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY))
        root.layout(0, 0, 480, 800)
        // Shown once, as sent: the IM does not hand the sender's own message back to it.
        assertEquals(1, texts(root).count { it == "see you at eight" })
    }

    /**
     * Depth-first search for the first view of the given type. A subtree without a match throws,
     * and runCatching turns that into null so the next child is tried; if nothing matches
     * anywhere, the AssertionError reaches the caller.
     */
    private fun <T : View> find(view: View, type: Class<T>): T {
        if (type.isInstance(view)) return type.cast(view)!!
        if (view is ViewGroup) for (i in 0 until view.childCount) {
            val found = runCatching { find(view.getChildAt(i), type) }.getOrNull()
            if (found != null) return found
        }
        throw AssertionError("no " + type.simpleName)
    }

    /**
     * Collects the text of every TextView in depth-first order, including buttons but leaving out
     * EditTexts, so the typed input is not counted among shown messages.
     */
    private fun texts(view: View): List<String> {
        val out = ArrayList<String>()
        if (view is TextView && view !is EditText) out.add(view.text.toString())
        if (view is ViewGroup) for (i in 0 until view.childCount) out.addAll(texts(view.getChildAt(i)))
        return out
    }
}

/*
 * Sends a gift from a private chat end to end. A local server answers the gift panel, the pack
 * query, the follow check and the friend's profile, and records the body of each gift-send
 * request. Setup stores the server host and the signed-in user 1001 in the key-value store before
 * the toolkit and app manager start and 1001 connects to the IM. The test taps the gift button,
 * waits for the panel dialog to bind both rows and taps the second gift. It then waits for the
 * gift message in history before checking the request, the message fields and the rendered row;
 * teardown stops the server and clears that history.
 */
package io.rong.imkit.conversation.extension.component.inputpanel

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import backend.TestBackend
import backend.row
import backend.tap
import backend.waitFor
import com.MelnoVel.app.R
import com.melnovel.common.entity.RelationGiftMessage
import com.melnovel.common.utils.MmkvStore
import com.raltedor.toolkit.ToolkitManager
import com.sun.net.httpserver.HttpServer
import core.AppContextHolder
import io.rong.imkit.conversation.RongConversationActivity1
import io.rong.imkit.userinfo.RongUserInfoManager
import io.rong.imlib.RongIMClient
import io.rong.imlib.model.Conversation
import io.rong.imlib.model.Message
import io.rong.imlib.model.UserInfo
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog
import startup.AppManager

/** Sending a gift inside a private chat: the chat input's gift button, the gift panel, the send. */
@RunWith(RobolectricTestRunner::class)
class GiftPanelTest {
    private lateinit var server: HttpServer
    /**
     * Raw bodies of gift-send requests, appended from the server thread under the list's own lock.
     */
    private val sends = ArrayList<String>()

    @Before
    fun start() {
        AppContextHolder.init(RuntimeEnvironment.getApplication())
        server = TestBackend.own()
        // One panel holding two coin-priced gifts, ids 7 and 8 at 10 and 520; answer wraps this
        // array as the envelope's data.
        answer("/chatroom/chatroom/panel/queryGiftPanelInfo", """[{"giftAllocation":"","giftIds":"7,8","giftPanelIcon":"",""" +
            """"giftPanelId":1,"giftPanelName":"chat","id":1,"type":11,"giftInfos":[""" +
            """{"giftId":7,"giftName":"Rose","giftIcon":"","price":10,"currencyType":1},""" +
            """{"giftId":8,"giftName":"Ring","giftIcon":"","price":520,"currencyType":1}]}]""")
        // The user's pack comes back empty, so only the coin-priced gifts above are offered.
        answer("/user/user/pack/queryMyPackByGift", "[]")
        answer("/user/user/follow/checkFollow", "true")
        answer("/user/user/userbase/queryUserInfoById", """{"userId":2001,"name":"Lily","identityStatus":1}""")
        server.createContext("/wallet/gift/batch/sendOutRoomGift") { exchange ->
            synchronized(sends) { sends.add(exchange.requestBody.readBytes().toString(Charsets.UTF_8)) }
            TestBackend.json(exchange, """{"code":200,"success":true,"msg":"","data":{}}""".toByteArray())
        }
        server.start()
        MmkvStore.putString("_SERVER_HOST", "http://127.0.0.1:" + TestBackend.port())
        // The signed-in user 1001, the same id the IM connects with below and the sender id
        // asserted on the gift message.
        MmkvStore.putString("userInfo", """{"userId":1001,"name":"Tom","identityStatus":1}""")
        ToolkitManager.init(RuntimeEnvironment.getApplication())
        AppManager.getInstance().init()
        RongIMClient.connect("1001", null)
        RongUserInfoManager.getInstance().refreshUserInfoCache(UserInfo("2001", "Lily", null))
    }

    /**
     * Wraps data in the success envelope as raw JSON, so it can be an array, an object or a bare
     * literal such as true.
     */
    private fun answer(path: String, data: String) {
        server.createContext(path) { exchange ->
            TestBackend.json(exchange, """{"code":200,"success":true,"msg":"","data":$data}""".toByteArray())
        }
    }

    @After
    fun stop() {
        server.stop(0)
        // The gift message stays out of the chat other tests open with the same friend.
        RongIMClient.getInstance().cleanHistoryMessages(Conversation.ConversationType.PRIVATE, "2001", 0, false, null)
    }

    @Test
    fun theChatGiftButtonOpensThePanelAndTappingAGiftSendsItToTheFriendAndShowsItInTheChat() {
        val intent = Intent(RuntimeEnvironment.getApplication(), RongConversationActivity1::class.java)
            .putExtra("targetId", "2001").putExtra("ConversationType", "private")
        val screen = Robolectric.buildActivity(RongConversationActivity1::class.java, intent).setup().visible().get()
        tap(screen.findViewById<View>(R.id.input_panel_gift_btn))

        var gifts: RecyclerView? = null
        // The panel opens in a dialog, so the list is looked up in the latest dialog's window. The
        // wait ends once row 1 has a view holder, which means both gifts are bound.
        waitFor {
            gifts = ShadowDialog.getLatestDialog()?.window?.decorView?.findViewById(R.id.giftRecyclerView)
            gifts?.findViewHolderForAdapterPosition(1) != null
        }
        val names = (0..1).map { gifts!!.findViewHolderForAdapterPosition(it)!!.itemView.findViewById<TextView>(R.id.tvGiftName).text }
        assertEquals(listOf("Rose", "Ring"), names.map { it.toString() })

        tap(row(gifts!!, 1))
        val sent = ArrayList<Message>()
        waitFor {
            // Each poll reloads the last 10 messages of the conversation and replaces the
            // collected list, and ends once a gift message is among them.
            RongIMClient.getInstance().getHistoryMessages(Conversation.ConversationType.PRIVATE, "2001", -1, 10,
                object : RongIMClient.ResultCallback<List<Message>>() {
                    override fun onSuccess(t: List<Message>) { sent.clear(); sent.addAll(t) }
                    override fun onError(e: RongIMClient.ErrorCode) {}
                })
            sent.any { it.content is RelationGiftMessage }
        }
        // The server is asked to send one Ring from the coin tab to the friend.
        val body = synchronized(sends) { sends.single() }
        // The body doubles as the failure message, so a failed check prints what was actually
        // sent.
        assertTrue(body, body.contains("\"giftId\":8") && body.contains("\"num\":1") && body.contains("\"packGift\":0"))
        assertTrue(body, body.contains("2001"))
        // The chat gets the gift message, from me to the friend named by the server.
        val gift = sent.mapNotNull { it.content as? RelationGiftMessage }.first()
        assertEquals("Ring", gift.giftName)
        assertEquals(1001L, gift.sendUserId)
        assertEquals("2001", gift.receiverId)
        assertEquals("Lily", gift.receiverName)
        // The chat shows the gift row with its price in coins.
        val root = screen.window.decorView
        var price: TextView? = null
        // Each poll measures and lays out the window at 480×800 so the message list binds its
        // newest row; the wait ends once a price view exists.
        waitFor {
            root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY))
            root.layout(0, 0, 480, 800)
            price = root.findViewById(R.id.tvGiftPrice)
            price != null
        }
        assertEquals("Ring", root.findViewById<TextView>(R.id.tvGiftName).text.toString())
        assertEquals("520", price!!.text.toString())
        // Index 0 of compoundDrawables is the left drawable, the coin icon shown beside the price.
        assertNotNull(price!!.compoundDrawables[0])
    }
}

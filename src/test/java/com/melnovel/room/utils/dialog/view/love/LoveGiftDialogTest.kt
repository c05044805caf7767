/*
 * Drives a room screen through a seated member's card, the gift panel it opens and the confession
 * gift's dialog, against stubbed server answers. The stubs for the panel list, the confession gift
 * and the latest declaration are registered before the room is entered, so the screens that ask
 * for them find answers. Each batch-send call is captured as a map of string parameters. From that
 * capture the test checks that a send with an empty declaration goes nowhere and a typed one
 * carries the gift id and the text. The main looper is idled between steps because popups and
 * lists settle through posted work.
 */
package com.melnovel.room.utils.dialog.view.love

import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.binding.TabbedPagerBinding
import app.binding4.ProfileHeaderBinding
import app.room4.RoomGiftPanel
import backend.BackendServer
import backend.find
import backend.row
import backend.tap
import backend.type
import backend.waitFor
import com.MelnoVel.app.R
import com.melnovel.common.utils.dialog.view.room.UserInfoView
import com.melnovel.room.RoomVisit
import com.melnovel.room.utils.dialog.view.GiftListView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import java.time.Duration
import java.util.Collections

/**
 * Love-declaration gifts: in a room, the confession gift of the gift panel opened from a seated user's card
 * asks for a declaration; an empty one is refused and the typed one goes out with the gift.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h760dp")
class LoveGiftDialogTest {
    private lateinit var visit: RoomVisit

    @Before
    fun setUp() {
        visit = RoomVisit("13800138083", "Tom")
    }

    @After
    fun tearDown() {
        visit.close()
    }

    /**
     * Runs the main looper's queued work for one second of simulated time, so popup animations and
     * posted layouts finish before the next tap.
     */
    private fun settle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

    @Test
    fun theTypedDeclarationIsSentWithTheOfferedGiftAndAnEmptyOneIsRefused() {
        BackendServer.on("chatroom/chatroom/panel/queryGiftPanelInfo") {
            listOf(mapOf("giftAllocation" to "", "giftIds" to "31", "giftPanelIcon" to "", "giftPanelId" to 1, "giftPanelName" to "表白",
                "id" to 1, "type" to 11, "giftInfos" to listOf(mapOf("giftId" to 31, "giftName" to "告白气球", "price" to 520, "tag" to "confession"))))
        }
        BackendServer.on("chatroom/chatroom/panel/queryConfessionGift") {
            listOf(mapOf("giftId" to 31, "giftName" to "告白气球", "price" to 520, "currencyType" to 1, "isCustomize" to 1,
                "defaultContent" to "", "loveChatBubble" to "bubble_love", "giftIcon" to "", "giftEffect" to "", "tag" to "confession"))
        }
        BackendServer.on("wallet/confession/latest") { mapOf("sendName" to "Tom", "remoteName" to "Amy", "sendGender" to 1, "remoteGender" to 2) }
        // Synchronized because the stub server adds to it on its own thread while the test thread
        // reads it.
        val sent = Collections.synchronizedList(ArrayList<Map<String, String>>())
        // Flattens each parameter to a string: a JSON primitive keeps its value and anything else
        // its JSON text, so the numeric gift id 31 is compared as "31". An empty list is returned
        // as the call's data.
        BackendServer.on("wallet/gift/batch/send") { call -> sent.add(call.params.mapValues { if (it.value.isJsonPrimitive) it.value.asString else it.value.toString() }); ArrayList<Any>() }
        val amy = visit.member("13800138084", "Amy")
        val screen = visit.enter()

        // Amy's card from her seat, her gift panel from its gift button, and the confession gift of the panel.
        tap(visit.seat(screen, amy))
        val card = visit.popup(UserInfoView::class.java)
        settle()
        tap(ProfileHeaderBinding.bind(card.popupImplView).menuButton)
        val panel = visit.popup(GiftListView::class.java)
        // The panel is taken as ready once its header shows the chosen member's name.
        waitFor { TabbedPagerBinding.bind(panel.popupImplView).badge.text.toString() == "Amy" }
        var gifts: RecyclerView? = null
        waitFor {
            // The panel's first page is the fragment tagged f0. Waiting for a view holder at
            // position 0 means the gift list has been laid out and row 0 can be tapped.
            val page = screen.supportFragmentManager.fragments.filterIsInstance<RoomGiftPanel>().firstOrNull { it.tag == "f0" }
            gifts = page?.view?.let { find(it, RecyclerView::class.java) }
            gifts?.findViewHolderForAdapterPosition(0) != null
        }
        settle()
        tap(row(gifts!!, 0))
        val dialog = visit.popup(LoveGiftDialog::class.java)
        val price = dialog.findViewById<TextView>(R.id.tvPrice)
        // The price comes from the confession-gift stub (price 520) followed by a unit suffix, so
        // seeing it means that answer has reached the dialog.
        waitFor { price.text.toString() == "520贝壳" }
        settle()
        assertEquals("520贝壳", price.text.toString())
        assertEquals("Amy", dialog.findViewById<TextView>(R.id.tvUserName).text.toString())
        val content = dialog.findViewById<EditText>(R.id.etContent)
        assertEquals(View.VISIBLE, content.visibility)

        // Sending while the declaration field is still empty must show the refusal toast and make
        // no send call.
        tap(dialog.findViewById<View>(R.id.llSend))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("请输入爱的宣言内容", ShadowToast.getTextOfLatestToast())
        assertTrue(sent.isEmpty())

        type(content, "月色真美")
        // Waits 600 ms of wall-clock time before the second send. Looper idling does not advance
        // that clock.
        Thread.sleep(600)
        tap(dialog.findViewById<View>(R.id.llSend))
        waitFor { sent.isNotEmpty() }

        // single() also proves that exactly one send went out across the two taps.
        assertEquals("31", sent.single()["giftId"])
        assertEquals("月色真美", sent.single()["confessionContent"])
    }
}

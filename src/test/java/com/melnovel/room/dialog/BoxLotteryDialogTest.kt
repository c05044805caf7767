/*
 * Runs the blind-box dialog against a local HTTP server that serves a cash balance and an empty
 * count config. setUp points the request layer at that server through the store. The test fills
 * RoomManager's on-mic map in a scrambled order and shows the dialog on a bare activity. It waits
 * for the balance text, then checks the order of the dialog's user list.
 */
package com.melnovel.room.dialog

import backend.waitFor
import androidx.appcompat.app.AppCompatActivity
import app.core.RoomManager
import backend.TestBackend
import core.AppContextHolder
import com.melnovel.common.entity.RoomKv.GuestInfo
import com.melnovel.common.utils.MmkvStore
import com.melnovel.room.adapter.BoxLotteryUserAdapter
import com.raltedor.toolkit.ToolkitManager
import com.sun.net.httpserver.HttpServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Blind box: the shell balance from the backend and the on-mic users to send to, host first, then by seat. */
@RunWith(RobolectricTestRunner::class)
class BoxLotteryDialogTest {
    private lateinit var server: HttpServer

    private fun answer(exchange: com.sun.net.httpserver.HttpExchange, json: String) {
        val body = json.toByteArray()
        TestBackend.json(exchange, body)
    }

    @Before
    fun startServer() {
        server = TestBackend.own()
        // The balance 12399 must show as "1.23w": 12399 / 10000 = 1.2399, and the test expects the
        // digits past the second decimal dropped, not rounded to 1.24.
        server.createContext("/wallet/user/account/cash") { answer(it, """{"code":200,"success":true,"msg":"","data":{"diamond":12399,"gold":0}}""") }
        // An empty data array leaves the count config empty.
        server.createContext("/wallet/gift/adventure/num/config") { answer(it, """{"code":200,"success":true,"msg":"","data":[]}""") }
        server.start()
        ToolkitManager.init(RuntimeEnvironment.getApplication())
        AppContextHolder.init(RuntimeEnvironment.getApplication())
        // The request layer reads the backend's address from the store, where the app's start puts it.
        MmkvStore.putString("_SERVER_HOST", "http://127.0.0.1:" + TestBackend.port())
    }

    @After
    fun stopServer() {
        server.stop(0)
        // RoomManager is shared across tests, so its on-mic map is cleared after each one.
        RoomManager.getInstance().onMicUserMap.clear()
    }

    private fun guest(id: Long) = GuestInfo().apply { userId = id }

    @Test
    fun showsTheBalanceAndListsTheHostBeforeTheSeatsInOrder() {
        val onMic = RoomManager.getInstance().onMicUserMap
        onMic.clear()
        // Seat 5, seat 2 and then the host are put in, so the expected host-first, seat-ascending
        // order cannot come from insertion order.
        onMic["guestInfo_5"] = guest(15)
        onMic["guestInfo_2"] = guest(12)
        onMic["hostInfo"] = guest(10)
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()

        val dialog = BoxLotteryDialog("60000005")
        dialog.show(activity.supportFragmentManager, "box")
        waitFor { dialog.isAdded && dialog.viewBinding.countText.text.toString() == "1.23w" }

        assertEquals("1.23w", dialog.viewBinding.countText.text.toString())
        val users = (dialog.viewBinding.secondListView.adapter as BoxLotteryUserAdapter).data
        // The host's entry is labelled 主持, and each seat entry uses the number after guestInfo_.
        assertEquals(listOf("主持", "2", "5"), users.map { it.index })
        assertEquals(listOf(10L, 12L, 15L), users.map { it.userId })
    }
}

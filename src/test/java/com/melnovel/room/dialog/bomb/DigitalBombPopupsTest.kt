package com.melnovel.room.dialog.bomb

import backend.waitFor
import backend.tap
import backend.type
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import app.binding.SearchBarBinding
import app.core.RoomManager
import backend.TestBackend
import com.melnovel.common.entity.DigitalBombUserEntity
import com.melnovel.common.entity.RoomKv.GuestInfo
import com.melnovel.common.utils.MmkvStore
import com.melnovel.room.beans.DigitalBombEntity
import com.raltedor.toolkit.ToolkitManager
import com.MelnoVel.app.R
import com.sun.net.httpserver.HttpServer
import core.AppContextHolder
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Number bomb (job 137): a player on a mic types a guess; one outside the range is refused, one inside goes to the server. */
@RunWith(RobolectricTestRunner::class)
class DigitalBombPopupsTest {
    private lateinit var server: HttpServer
    private val guesses = ArrayList<String>()

    @Before
    fun startServer() {
        AppContextHolder.init(RuntimeEnvironment.getApplication())
        server = TestBackend.own()
        server.createContext("/chatroom/game/bomb/guessGameNumberBomb") { exchange ->
            synchronized(guesses) { guesses.add(exchange.requestBody.readBytes().toString(Charsets.UTF_8)) }
            TestBackend.json(exchange, ("""{"code":200,"success":true,"msg":"","data":{"id":3,"userId":1001,"userName":"Amy",""" +
                """"photo":"","bombMinNum":38,"bombMaxNum":100,"bombNum":37,"state":0}}""").toByteArray())
        }
        server.start()
        MmkvStore.putString("_SERVER_HOST", "http://127.0.0.1:" + TestBackend.port())
        MmkvStore.putString("userInfo", """{"userId":1001,"nickName":"Amy"}""")
        ToolkitManager.init(RuntimeEnvironment.getApplication())
        RoomManager.getInstance().onMicUserMap["guestInfo1"] = GuestInfo().apply { userId = 1001 }
    }

    @After
    fun stopServer() {
        RoomManager.getInstance().onMicUserMap.clear()
        server.stop(0)
    }

    @Test
    fun aGuessOutsideTheRangeIsRefusedAndOneInsideIsSentForTheRound() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val picked = ArrayList<DigitalBombUserEntity>()
        val listener = object : DigitalBombListener {
            override fun onUserSelected(openIdEntity: DigitalBombUserEntity) { picked.add(openIdEntity) }
            override fun onBombDismissed() {}
            override fun end() {}
        }
        DigitalBombPopupLauncher.showBombPopup(activity, 88, DigitalBombEntity(5, 1, 100, 2, emptyList()), listener)
        shadowOf(Looper.getMainLooper()).idle()
        val popup = ShadowDialog.getLatestDialog().window!!.decorView
        val playing = SearchBarBinding.bind((popup.findViewById<android.view.ViewGroup>(R.id.toolbar_container)).getChildAt(0))
        assertEquals("数字范围1~100", playing.title.text.toString())

        type(playing.input, "101")
        tap(playing.button)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.VISIBLE, playing.subtitle.visibility)

        type(playing.input, "37")
        tap(playing.button)
        waitFor { picked.isNotEmpty() }

        val sent = guesses.single().replace(" ", "")
        assertTrue(sent, sent.contains("\"roomId\":88") && sent.contains("\"periodId\":5") && sent.contains("\"bombNum\":37"))
        assertEquals(37, picked.single().bombNum)
        assertEquals("", playing.input.text.toString())
    }
}

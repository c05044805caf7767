package com.melnovel.room.onlineaward

import backend.waitFor
import backend.find
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import backend.TestBackend
import com.MelnoVel.app.R
import com.melnovel.common.utils.MmkvStore
import com.melnovel.common.viewmodel.RoomViewModelStoreOwner
import com.raltedor.toolkit.ToolkitManager
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import core.AppContextHolder
import ixvidor.DialogLauncher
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

/** Online-time rewards (job 124): the server's reward steps are listed, and tapping the claimable one claims it and shows what was won. */
@RunWith(RobolectricTestRunner::class)
class OnlineGiftPopupsTest {
    private lateinit var server: HttpServer
    private val claims = ArrayList<String>()

    private fun answer(exchange: HttpExchange, json: String) = TestBackend.json(exchange, json.toByteArray())

    @Before
    fun startServer() {
        AppContextHolder.init(RuntimeEnvironment.getApplication())
        server = TestBackend.own()
        server.createContext("/wallet/onlineReward/rewardList") {
            answer(it, """{"code":200,"success":true,"msg":"","data":[
                {"id":1,"status":1,"durationStr":"5分钟","duration":300,"showFlag":1},
                {"id":2,"status":2,"durationStr":"10分钟","duration":600,"showFlag":1}]}""")
        }
        server.createContext("/wallet/onlineReward/receiveReward") { exchange ->
            synchronized(claims) { claims.add(exchange.requestBody.readBytes().toString(Charsets.UTF_8)) }
            answer(exchange, """{"code":200,"success":true,"msg":"","data":[
                {"businessUrl":"","businessType":"gift","businessName":"玫瑰","businessStr":"3","businessUnit":"个"}]}""")
        }
        server.createContext("/") { answer(it, """{"code":200,"success":true,"msg":"","data":null}""") }
        server.start()
        MmkvStore.putString("_SERVER_HOST", "http://127.0.0.1:" + TestBackend.port())
        ToolkitManager.init(RuntimeEnvironment.getApplication())
    }

    @After
    fun stopServer() {
        server.stop(0)
    }

    @Test
    fun tappingTheClaimableStepClaimsItAndShowsTheAward() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        DialogLauncher.showOnlineGift(activity, RoomViewModelStoreOwner())
        shadowOf(Looper.getMainLooper()).idle()
        val panel = find(ShadowDialog.getLatestDialog().window!!.decorView, OnlineGiftPopups::class.java)!!
        val steps = panel.findViewById<RecyclerView>(R.id.recyclerView)
        waitFor { steps.findViewHolderForAdapterPosition(1) != null }
        assertEquals("10分钟", steps.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<TextView>(R.id.tv_online_time).text.toString())

        steps.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        waitFor { find(ShadowDialog.getLatestDialog().window!!.decorView, OnlineReceiveAwardPopup::class.java) != null }

        val sent = claims.single().replace(" ", "")
        assertTrue(sent, sent.contains("\"id\":2"))
        val award = find(ShadowDialog.getLatestDialog().window!!.decorView, OnlineReceiveAwardPopup::class.java)!!
        assertEquals("玫瑰", award.findViewById<TextView>(R.id.contentText3).text.toString())
        assertEquals(" x3个", award.findViewById<TextView>(R.id.contentText4).text.toString())
    }
}

package com.melnovel.room.dialog.debris

import backend.waitFor
import backend.find
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.gift.request.ActivityStack
import backend.TestBackend
import com.MelnoVel.app.R
import com.melnovel.common.utils.MmkvStore
import com.raltedor.toolkit.ToolkitManager
import com.sun.net.httpserver.HttpExchange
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

/** Gift debris (job 125): a tapped backpack gift is counted up to the minimum value, previewed, and decomposed on the server. */
@RunWith(RobolectricTestRunner::class)
class DebrisDecomposeFragmentTest {
    private lateinit var server: HttpServer
    private val previews = ArrayList<String>()
    private val decomposed = ArrayList<String>()

    private fun answer(exchange: HttpExchange, json: String) = TestBackend.json(exchange, json.toByteArray())

    @Before
    fun startServer() {
        AppContextHolder.init(RuntimeEnvironment.getApplication())
        server = TestBackend.own()
        server.createContext("/user/user/pack/queryMyPackGiftNotGold") {
            answer(it, """{"code":200,"success":true,"msg":"","data":[{"giftId":7,"giftName":"玫瑰","price":30,"giftNum":5}]}""")
        }
        server.createContext("/wallet/debris/preview") { exchange ->
            synchronized(previews) { previews.add(exchange.requestBody.readBytes().toString(Charsets.UTF_8)) }
            answer(exchange, """{"code":200,"success":true,"msg":"","data":{"debrisNum":12}}""")
        }
        server.createContext("/wallet/debris/decompose") { exchange ->
            synchronized(decomposed) { decomposed.add(exchange.requestBody.readBytes().toString(Charsets.UTF_8)) }
            answer(exchange, """{"code":200,"success":true,"msg":"","data":{"debrisNum":12}}""")
        }
        server.start()
        MmkvStore.putString("_SERVER_HOST", "http://127.0.0.1:" + TestBackend.port())
        ToolkitManager.init(RuntimeEnvironment.getApplication())
    }

    @After
    fun stopServer() {
        server.stop(0)
    }

    @Test
    fun aTappedGiftIsCountedUpToTheMinimumAndDecomposed() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // The room screen is a BaseActivity, which puts itself on the app's activity stack.
        ActivityStack.pushActivity(activity)
        val page = DebrisDecomposeFragment(2)
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        page.setMinValue(100)
        val gifts = page.requireView().findViewById<RecyclerView>(R.id.textListView)
        waitFor { gifts.findViewHolderForAdapterPosition(0) != null }

        gifts.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("4", gifts.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(R.id.tv_select_num).text.toString())
        assertEquals("120", gifts.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(R.id.tv_gift_price).text.toString())

        page.requireView().findViewById<View>(R.id.listTextTitle).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val confirm = find(ShadowDialog.getLatestDialog().window!!.decorView, DebrisDecomposeDialog::class.java)!!
        waitFor { confirm.findViewById<TextView>(R.id.listItemFooterText).text.toString() == "x12" }
        assertEquals("x12", confirm.findViewById<TextView>(R.id.listItemFooterText).text.toString())

        confirm.findViewById<View>(R.id.listItemSubtitleText).performClick()
        waitFor { decomposed.isNotEmpty() && find(ShadowDialog.getLatestDialog().window!!.decorView, DebrisDecomposeAwardDialog::class.java) != null }

        for (body in listOf(previews.single(), decomposed.single()).map { it.replace(" ", "") }) {
            assertTrue(body, body.contains("\"decomposeType\":1") && body.contains("\"giftId\":7") && body.contains("\"num\":4"))
        }
        assertTrue(confirm.isDismiss)
        ActivityStack.removeActivity(activity)
    }
}

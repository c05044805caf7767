/*
 * Runs the red-packet rain screen against a local HTTP server with two endpoints. One answers the
 * period count and the other records each click's request body. setUp also gives RoomManager a
 * fresh view-model store owner. The test opens the screen through the router with period 9, then
 * pushes a rain entity into that owner's RoomViewModel. With the choreographer paused, it waits
 * for the count and a falling packet, taps the packet, and waits for the click report and the new
 * count.
 */
package com.melnovel.room.activities

import backend.tap
import backend.waitFor
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import app.core.RoomManager
import backend.TestBackend
import com.MelnoVel.app.R
import com.melnovel.common.entity.RedPacketRainEntity
import com.melnovel.common.viewmodel.RoomViewModel
import com.melnovel.common.viewmodel.RoomViewModelStoreOwner
import com.melnovel.room.views.TintedImageView
import com.raltedor.arouter.core.RouterManager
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
import org.robolectric.shadows.ShadowChoreographer

/** Red-packet rain: once the room's rain starts, packets fall, and a tapped packet is reported for the period and counted. */
@RunWith(RobolectricTestRunner::class)
class RedPacketActivityTest {
    private lateinit var server: HttpServer
    /**
     * Filled on the HTTP server's handler thread, so each add is synchronized on the list.
     */
    private val clicks = ArrayList<String>()

    private fun answer(exchange: HttpExchange, json: String) = TestBackend.json(exchange, json.toByteArray())

    @Before
    fun startServer() {
        AppContextHolder.init(RuntimeEnvironment.getApplication())
        server = TestBackend.own()
        // The data value 2 is the count the test then expects the screen to show as "x2".
        server.createContext("/wallet/red/rain/selectRedRainPeriodNum") { answer(it, """{"code":200,"success":true,"msg":"","data":2}""") }
        server.createContext("/wallet/red/rain/clickRedRain") { exchange ->
            synchronized(clicks) { clicks.add(exchange.requestBody.readBytes().toString(Charsets.UTF_8)) }
            answer(exchange, """{"code":200,"success":true,"msg":"","data":1}""")
        }
        server.start()
        ToolkitManager.init(RuntimeEnvironment.getApplication())
        // A new owner gives each test its own RoomViewModel, and stopServer clears it so no later
        // test shares it.
        RoomManager.getInstance().viewModelStoreOwner = RoomViewModelStoreOwner()
    }

    @After
    fun stopServer() {
        RoomManager.getInstance().viewModelStoreOwner = null
        server.stop(0)
    }

    private fun packet(view: android.view.View): TintedImageView? {
        if (view is TintedImageView) return view
        if (view is ViewGroup) for (i in 0 until view.childCount) packet(view.getChildAt(i))?.let { return it }
        return null
    }

    @Test
    fun aTappedFallingPacketIsReportedForTheRainPeriodAndCounted() {
        val room = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // Robolectric records the started intent instead of running the target, so it is read from
        // the host's shadow and the rain screen is built by hand.
        RouterManager.getInstance().build("/module_room/RedPacketActivity")
            .withLong("periodId", 9L).withBoolean("isReward", false).navigation(room)
        val rain = Robolectric.buildActivity(RedPacketActivity::class.java, shadowOf(room).nextStartedActivity).setup().get()

        val count = rain.findViewById<TextView>(R.id.textThree)
        // Packets are added to the rain's container as they start to fall; the newest still falling is tapped.
        val fallen = ArrayList<TintedImageView>()
        // A listener goes on each ancestor of the back button because a hierarchy listener hears
        // only its own direct children. Every TintedImageView added anywhere up that chain is kept
        // in order.
        var parent = rain.findViewById<android.view.View>(R.id.buttonBack).parent
        while (parent is ViewGroup) {
            parent.setOnHierarchyChangeListener(object : ViewGroup.OnHierarchyChangeListener {
                override fun onChildViewAdded(p: android.view.View?, child: android.view.View?) { if (child is TintedImageView) fallen.add(child) }
                override fun onChildViewRemoved(p: android.view.View?, child: android.view.View?) {}
            })
            parent = parent.parent
        }
        ViewModelProvider(RoomManager.getInstance().viewModelStoreOwner!!).get(RoomViewModel::class.java)
            .updateRedPacketRain(RedPacketRainEntity(9L, 0L, 4_000_000_000_000L, 30, 5, 2, 50, 0))
        // An unpaused choreographer runs each fall to its end at once; paused, frames come one at a time as the clock
        // moves, so packets are still falling when one is tapped
        ShadowChoreographer.setPaused(true)
        // Both checks are needed: "x2" shows the count has loaded, and a packet must exist before
        // one can be tapped.
        waitFor(stepMillis = 16) { count.text.toString() == "x2" && fallen.isNotEmpty() }
        assertEquals("x2", count.text.toString())

        // Finished packets stay in the list after they are detached, so the newest one still
        // attached is picked.
        tap(fallen.last { it.parent != null })
        // Waits for both the report and the new count, since either may land first.
        waitFor { clicks.isNotEmpty() && count.text.toString() == "x3" }

        // Spaces are removed so the match holds however the body is formatted, and single() fails
        // if more than one click was reported.
        assertTrue(clicks.single(), clicks.single().replace(" ", "").contains("\"periodId\":9"))
        assertEquals("x3", count.text.toString())
    }
}

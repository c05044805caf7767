/*
 * Checks that the prize-record screen asks for records with a page size of 10 and a timeStamp
 * field, and shows a name-and-count label and an "x"-prefixed quantity for each returned record. A
 * local HttpServer answers the list path with two fixed records and keeps each request body in
 * asked. The test builds the activity, then idles the main looper and lays out the list over and
 * over until the second record's label appears or ten seconds pass. It then checks the collected
 * texts and the first recorded request.
 */
package com.melnovel.app.lucky

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import backend.TestBackend
import com.MelnoVel.app.R
import com.MelnoVel.app.lucky.PlateRecordActivity
import com.raltedor.toolkit.ToolkitManager
import com.sun.net.httpserver.HttpServer
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The wheel's prize records: the screen lists the user's wins as the server returns them, ten a page. */
@RunWith(RobolectricTestRunner::class)
class PlateRecordActivityTest {
    private lateinit var server: HttpServer
    /**
     * Filled on the server's handler thread, so each add is synchronized; the test reads it only
     * after the wait loop ends.
     */
    private val asked = ArrayList<String>()

    @Before
    fun startServer() {
        server = TestBackend.own()
        server.createContext("/wallet/lucky/plate/record/list") { exchange ->
            synchronized(asked) { asked.add(exchange.requestBody.readBytes().toString(Charsets.UTF_8)) }
            // Each record maps to two asserted labels: 玫瑰 with goodsNum 3 and num 5 must show
            // "玫瑰(3张)" and "x5"; 跑车 with goodsNum 7 and num 1 must show "跑车(7天)" and "x1".
            val body = """{"code":200,"success":true,"msg":"","data":[
                {"goodsName":"玫瑰","goodsNum":3,"num":5,"useType":2,"timeStamp":1700000000000},
                {"goodsName":"跑车","goodsNum":7,"num":1,"useType":1,"timeStamp":1690000000000}]}""".toByteArray()
            TestBackend.json(exchange, body)
        }
        server.start()
        ToolkitManager.init(RuntimeEnvironment.getApplication())
    }

    @After
    fun stopServer() {
        server.stop(0)
    }

    /**
     * Walks the tree depth-first, in child order, and collects the text of the view itself and of
     * every TextView below it.
     */
    private fun texts(view: View, out: MutableList<String>) {
        if (view is TextView) out.add(view.text.toString())
        if (view is ViewGroup) for (i in 0 until view.childCount) texts(view.getChildAt(i), out)
    }

    @Test
    fun theRecordsShowTheWinsTheServerReturns() {
        val activity = Robolectric.buildActivity(PlateRecordActivity::class.java).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.recyclerView)
        val shown = ArrayList<String>()
        val deadline = System.currentTimeMillis() + 10_000
        // The answer arrives off the main thread, so each pass idles 100 ms of looper time and
        // lays the list out again at 1080x1920 so it binds rows; it stops once the second record's
        // label shows.
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            list.measure(0, 0); list.layout(0, 0, 1080, 1920)
            shown.clear(); texts(list, shown)
            if (shown.contains("跑车(7天)")) break
            Thread.sleep(20)
        }

        // The collected texts are the failure message, so a failing run shows what did render.
        assertTrue(shown.toString(), shown.containsAll(listOf("玫瑰(3张)", "x5", "跑车(7天)", "x1")))
        // Spaces are removed so the check does not depend on how the JSON is spaced; first()
        // throws if no request was ever made.
        val first = asked.first().replace(" ", "")
        assertTrue(first, first.contains("\"size\":10") && first.contains("\"timeStamp\":"))
    }
}

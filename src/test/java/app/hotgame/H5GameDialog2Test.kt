package app.hotgame

import android.os.Looper
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import backend.TestBackend
import com.MelnoVel.app.R
import com.melnovel.common.entity.H5GameEntity
import com.raltedor.toolkit.ToolkitManager
import com.sun.net.httpserver.HttpServer
import core.AppContextHolder
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Game-hall H5 games (job 135): the partner's game list is asked for the hall's company and shown, and the tapped game is the one handed on to start. */
@RunWith(RobolectricTestRunner::class)
class H5GameDialog2Test {
    private lateinit var server: HttpServer
    private val queries = ArrayList<String>()

    @Before
    fun startServer() {
        AppContextHolder.init(RuntimeEnvironment.getApplication())
        server = TestBackend.own()
        server.createContext("/wallet/sooFun/queryCompanyGameList") { exchange ->
            synchronized(queries) { queries.add(exchange.requestURI.query ?: "") }
            TestBackend.json(exchange, ("""{"code":200,"success":true,"msg":"","data":[{"appId":"a1","appName":"飞刀","icon":""},""" +
                """{"appId":"a2","appName":"台球","icon":""}]}""").toByteArray())
        }
        server.start()
        ToolkitManager.init(RuntimeEnvironment.getApplication())
    }

    @After
    fun stopServer() {
        server.stop(0)
    }

    @Test
    fun theHallsGamesAreListedAndTheTappedOneIsHandedOn() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val picked = ArrayList<H5GameEntity>()
        val hall = H5GameDialog2().setOnGameClickListener(object : H5GameDialog2.OnGameClickListener {
            override fun onGameClick(item: H5GameEntity) { picked.add(item) }
        })
        hall.show(activity.supportFragmentManager, "hall")
        shadowOf(Looper.getMainLooper()).idle()
        val games = hall.viewBinding.recyclerView
        val deadline = System.currentTimeMillis() + 10_000
        while (games.findViewHolderForAdapterPosition(1) == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }

        assertEquals(listOf("companyId=900000000000000001"), queries)
        val second = games.findViewHolderForAdapterPosition(1)!!.itemView
        assertEquals("台球", second.findViewById<TextView>(R.id.tvAppName).text.toString())
        second.performClick()
        assertEquals(listOf("a2"), picked.map { it.appId })
    }
}

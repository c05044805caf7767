package com.melnovel.room.game

import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import app.download2.H5CacheDir
import backend.TestBackend
import com.lxj.xpopup.XPopup
import com.melnovel.common.utils.MmkvStore
import com.raltedor.toolkit.ToolkitManager
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import core.AppContextHolder
import offline.OfflineManager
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
import java.io.File
import java.net.HttpURLConnection
import java.net.URL
import java.time.Duration

/** Offline H5 games (job 136): with the downloaded package up to date, the game is served from the local file server, and only files inside the package. */
@RunWith(RobolectricTestRunner::class)
class H5GameDialogTest {
    private lateinit var server: HttpServer

    private fun answer(exchange: HttpExchange, json: String) = TestBackend.json(exchange, json.toByteArray())

    @Before
    fun startServer() {
        AppContextHolder.init(RuntimeEnvironment.getApplication())
        server = TestBackend.own()
        server.createContext("/channelConfig.json") { exchange ->
            val body = """{"id":1,"name":"DD","version":"v7","h5Url":"","bundles":[]}""".toByteArray()
            exchange.sendResponseHeaders(200, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        server.createContext("/") { answer(it, """{"code":200,"success":true,"msg":"","data":{"appUrl":"","loadingUrl":"","jsCode":"js1","nickname":"Amy"}}""") }
        server.start()
        ToolkitManager.init(RuntimeEnvironment.getApplication())
        OfflineManager.init(RuntimeEnvironment.getApplication())
        AppContextHolder.channelConfigUrl = "http://127.0.0.1:" + TestBackend.port() + "/channelConfig.json"
        MmkvStore.putString("_gameMainVersion", "v7")
        File(H5CacheDir.getGameResDir()).apply { mkdirs() }.resolve("index.html").writeText("<html>bomb</html>")
        File(H5CacheDir.getCacheDir(), "secret.txt").writeText("not for the game")
    }

    @After
    fun stopServer() {
        server.stop(0)
    }

    private fun get(path: String): Pair<Int, String> {
        val connection = URL("http://127.0.0.1:8080$path").openConnection() as HttpURLConnection
        return try {
            connection.responseCode to (if (connection.responseCode < 400) connection.inputStream else connection.errorStream)
                ?.bufferedReader()?.readText().orEmpty()
        } finally {
            connection.disconnect()
        }
    }

    private fun served(): Boolean = try { get("/index.html").first == 200 } catch (e: java.io.IOException) { false }

    @Test
    fun anUpToDatePackageIsServedLocallyAndNothingOutsideIt() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val game = H5GameDialog(activity)
        XPopup.Builder(activity).asCustom(game).show()
        val deadline = System.currentTimeMillis() + 15_000
        while (!served() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(50)
        }

        assertEquals(200 to "<html>bomb</html>", get("/index.html"))
        assertEquals("<html>bomb</html>", get("/").second)
        assertTrue(get("/../secret.txt").second != "not for the game")
        assertTrue(AppContextHolder.isOfflinePackageReady)
        game.dismiss()
        shadowOf(Looper.getMainLooper()).idle()
    }
}

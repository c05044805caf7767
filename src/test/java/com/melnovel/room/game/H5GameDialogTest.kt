/*
 * Exercises the offline H5 game path. setUp signs in, serves a channel config from a local
 * HttpServer, and stores the same v7 game version that config reports. It also writes an index
 * page into the game resource directory and a second file beside it in the cache directory. The
 * test opens a skip-module-18 banner over the main screen, then polls the local game server until
 * index.html answers 200, idling the main looper between tries. The assertions check that the
 * package file is served both at its own path and at the root. They also check that a path
 * climbing out of the package does not return the neighbouring file, and that the package is
 * marked ready.
 */
package com.melnovel.room.game

import android.os.Looper
import app.download2.H5CacheDir
import backend.BackendServer
import backend.find
import com.MelnoVel.app.main.MainTabActivity
import com.melnovel.common.utils.BannerNavigationHelper
import com.melnovel.common.utils.MmkvStore
import com.melnovel.common.utils.banner.BannerItem
import com.melnovel.mine.MineScreens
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
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.net.HttpURLConnection
import java.net.InetSocketAddress
import java.net.URL
import java.time.Duration

/**
 * Offline H5 games: a banner's mini program (skip 18) opens its game over the main screen; with the
 * downloaded package up to date, the game is served from the local file server, and only files inside the package.
 */
@RunWith(RobolectricTestRunner::class)
class H5GameDialogTest {
    /** The file host the channel config is downloaded from. */
    private lateinit var server: HttpServer

    @Before
    fun startServer() {
        MineScreens.signIn()
        // Binding the preload service reports no connection, as on a device (see StartWalk.startBackend).
        shadowOf(RuntimeEnvironment.getApplication()).declareActionUnbindable("android.intent.action.RESOURCE_PRELOAD_SERVICE")
        // Port 0 lets the system pick a free port; the config URL is then built from the port
        // actually bound.
        server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/channelConfig.json") { exchange ->
            val body = """{"id":1,"name":"DD","version":"v7","h5Url":"","bundles":[]}""".toByteArray()
            exchange.sendResponseHeaders(200, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        server.start()
        OfflineManager.init(RuntimeEnvironment.getApplication())
        AppContextHolder.channelConfigUrl = "http://127.0.0.1:" + server.address.port + "/channelConfig.json"
        // Storing v7, the version the served config reports, is what makes the downloaded package
        // count as up to date.
        MmkvStore.putString("_gameMainVersion", "v7")
        File(H5CacheDir.getGameResDir()).apply { mkdirs() }.resolve("index.html").writeText("<html>bomb</html>")
        // Written to the cache directory, outside the game resource directory, so the traversal
        // assertion has a real file that must not be reachable.
        File(H5CacheDir.getCacheDir(), "secret.txt").writeText("not for the game")
    }

    @After
    fun stopServer() {
        server.stop(0)
        BackendServer.stop()
    }

    /**
     * Returns the status and body from the local game server on port 8080. Error statuses are read
     * from the error stream, and a missing stream yields an empty body.
     */
    private fun get(path: String): Pair<Int, String> {
        val connection = URL("http://127.0.0.1:8080$path").openConnection() as HttpURLConnection
        return try {
            connection.responseCode to (if (connection.responseCode < 400) connection.inputStream else connection.errorStream)
                ?.bufferedReader()?.readText().orEmpty()
        } finally {
            connection.disconnect()
        }
    }

    /**
     * A connection failure counts as not served yet, so the polling loop can start before the game
     * server is listening.
     */
    private fun served(): Boolean = try { get("/index.html").first == 200 } catch (e: java.io.IOException) { false }

    @Test
    fun anUpToDatePackageIsServedLocallyAndNothingOutsideIt() {
        MineScreens.record("wallet/sooFun/getAppInfo", mapOf("appUrl" to "", "loadingUrl" to ""))
        MineScreens.record("wallet/sooFun/getGameInfo", mapOf("jsCode" to "js1"))
        MineScreens.record("wallet/sooFun/getUserInfo", mapOf("nickname" to "Amy"))
        val main = Robolectric.buildActivity(MainTabActivity::class.java).setup()
        BannerNavigationHelper.getInstance().navigateBanner(main.get(), BannerItem(bannerType = "4",
            androidLink = """{"skipWay":5,"skipModule":18,"params":{"appId":"g1"}}"""))
        // Polls for up to 15 seconds: each round advances the main looper 100 ms so the dialog's
        // queued work runs, then sleeps 50 ms to give the server thread time.
        val deadline = System.currentTimeMillis() + 15_000
        while (!served() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(50)
        }

        assertEquals(200 to "<html>bomb</html>", get("/index.html"))
        assertEquals("<html>bomb</html>", get("/").second)
        assertTrue(get("/../secret.txt").second != "not for the game")
        assertTrue(AppContextHolder.isOfflinePackageReady)
        find(ShadowDialog.getLatestDialog().window!!.decorView, H5GameDialog::class.java)!!.dismiss()
        shadowOf(Looper.getMainLooper()).idle()
        main.destroy()
    }
}

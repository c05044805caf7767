/*
 * Checks a gift's MP4 effect against a local HTTP server: a handler under /effects/ records each
 * path it serves and answers with a fixed 2048-byte body. Setup also prepares the toolkit's
 * download folder and gives it disk stats, and teardown releases the shared player before stopping
 * the server.
 */
package app.gift

import backend.waitFor
import androidx.fragment.app.FragmentActivity
import backend.TestBackend
import com.melnovel.common.entity.GiftInfoEntity
import com.melnovel.common.view.mp4.MP4View
import com.raltedor.toolkit.ToolkitManager
import com.raltedor.toolkit.constant.Cons
import com.sun.net.httpserver.HttpServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowStatFs
import java.io.File

/** A sent gift's video effect is fetched once from its address, kept as gift-<id>.mp4 and played; the caller hears when nothing is left to play. */
@RunWith(RobolectricTestRunner::class)
class GiftEffectPlayerTest {
    private lateinit var server: HttpServer
    private val fetched = ArrayList<String>()

    @Before
    fun startServer() {
        server = TestBackend.own()
        server.createContext("/effects/") { exchange ->
            synchronized(fetched) { fetched.add(exchange.requestURI.path) }
            // Bytes are 0, 1, ... wrapping at 127 to -128, so the body is 2048 bytes of repeating
            // values.
            val body = ByteArray(2048) { it.toByte() }
            exchange.sendResponseHeaders(200, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        server.start()
        ToolkitManager.init(RuntimeEnvironment.getApplication())
        File(Cons.DOWNLOAD_DIR).mkdirs()
        // A StatFs query on the download folder reports 1,000,000 blocks total, free and
        // available.
        ShadowStatFs.registerStats(Cons.DOWNLOAD_DIR, 1_000_000, 1_000_000, 1_000_000)
    }

    @After
    fun stop() {
        // The player is one shared instance, so its state and callback are released after each
        // test.
        GiftEffectPlayer.instance.release()
        server.stop(0)
    }

    @Test
    fun aGiftEffectIsFetchedOncePlayedAndPlayedAgainFromTheKeptFile() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        var finished = 0
        val player = GiftEffectPlayer.instance.setCallback { finished++ }
        player.init(activity, MP4View(activity), activity)
        val url = "http://127.0.0.1:" + TestBackend.port() + "/effects/rocket.mp4"
        val gift = GiftInfoEntity().apply { giftId = 12; giftEffectUrl = url }

        player.play(gift)
        // The callback counts finished plays, so 1 means the first effect has played through.
        waitFor(0) { finished == 1 }

        assertEquals(1, finished)
        assertEquals(listOf("/effects/rocket.mp4"), fetched)
        val kept = File(Cons.DOWNLOAD_DIR + File.separator + "gift", "gift-12.mp4")
        assertTrue(kept.exists())
        // The kept file's length equals the 2048 bytes served, so the whole body was saved.
        assertEquals(2048L, kept.length())

        player.play(gift)
        waitFor(0) { finished == 2 }

        assertEquals(2, finished)
        // Still one fetch: the second play used the kept gift-12.mp4 instead of downloading again.
        assertEquals(1, fetched.size)
    }
}

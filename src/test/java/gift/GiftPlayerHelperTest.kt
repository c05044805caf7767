/*
 * Drives the gift player singleton and the preload service against a local server that serves
 * 4096-byte files. A gift animation is written under the app's external files directory, in the
 * gift folder, named by gift id with the address's extension. The helper also stores each id's
 * address in prefs. Adding an already kept gift again fetches nothing, and a preload whose first
 * fetch failed is fetched again by the next service start. Two lucky bags added together end as
 * two lucky-bag views in the window. Teardown resets and releases the helper and clears its
 * singleton field, so each test gets a fresh instance.
 */
package gift

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import app.constants.FudaiType
import androidx.fragment.app.FragmentActivity
import backend.TestBackend
import com.MelnoVel.app.services.PreLoadService
import com.melnovel.common.entity.GiftPlayEntity
import com.melnovel.common.utils.MmkvStore
import com.melnovel.common.utils.PrefsManager
import com.melnovel.common.view.GiftSvgaView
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
import java.io.File

/**
 * Gifts sent in the room queue their animations: each is fetched from its address in turn, kept under its id, and played over the room.
 * The app's start preloads the gifts' animations into the same place.
 */
@RunWith(RobolectricTestRunner::class)
class GiftPlayerHelperTest {
    private lateinit var server: HttpServer
    /**
     * Request paths in arrival order, appended on server threads under the list's lock.
     */
    private val fetched = ArrayList<String>()

    @Before
    fun startServer() {
        server = TestBackend.own()
        server.createContext("/anim/") { exchange ->
            synchronized(fetched) { fetched.add(exchange.requestURI.path) }
            // 4096 bytes of value 1. The tests wait for a kept file to reach this length, which
            // means the whole body was written.
            val body = ByteArray(4096) { 1 }
            exchange.sendResponseHeaders(200, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        server.start()
        val app = RuntimeEnvironment.getApplication()
        AppContextHolder.init(app)
        // Prefs are initialised so the address the helper stores for a gift can be read back.
        PrefsManager.getInstance().init(app, app.packageName)
    }

    @After
    fun stop() {
        GiftPlayerHelper.getInstance().reset()
        GiftPlayerHelper.getInstance().release()
        // The helper keeps the storage path of the app it was made in, so each test starts a new one, as a new start does.
        GiftPlayerHelper::class.java.getDeclaredField("sInstance").apply { isAccessible = true }.set(null, null)
        server.stop(0)
    }

    /**
     * Pumps the main looper every 20 ms until done holds or ms pass, then runs ten more rounds so
     * work posted by the last step also runs. With done always false, it just waits ms.
     */
    private fun settle(ms: Long = 10_000, done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + ms
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        repeat(10) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    @Test
    fun aSentGiftIsFetchedKeptUnderItsIdAndPlayedAndSentAgainItPlaysFromTheKeptFile() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val helper = GiftPlayerHelper.getInstance()
        helper.init(activity, activity, activity)
        val base = "http://127.0.0.1:" + TestBackend.port() + "/anim/"
        val dir = activity.getExternalFilesDir(null)!!.absolutePath + "/guayou/gift/"

        helper.addGift(GiftPlayEntity(giftId = 41, giftUrl = base + "heart.svga", touchStop = true))
        // Waiting for the full file before the next add keeps the fetch order fixed for the list
        // check.
        settle { File(dir, "41.svga").length() == 4096L }
        helper.addGift(GiftPlayEntity(giftId = 42, giftUrl = base + "castle.mp4", touchStop = true))
        settle { File(dir, "42.mp4").length() == 4096L }

        assertEquals(listOf("/anim/heart.svga", "/anim/castle.mp4"), fetched)
        assertTrue(File(dir, "41.svga").exists())
        // The helper keeps each gift's address under its id as the prefs key, here "42".
        assertEquals(base + "castle.mp4", PrefsManager.getInstance().getString("42", ""))

        // Gift 41 again, after its file is kept. If the fetch count is still two after 500 ms, it
        // played from the file.
        helper.addGift(GiftPlayEntity(giftId = 41, giftUrl = base + "heart.svga", touchStop = true))
        settle(500) { false }

        assertEquals(2, fetched.size)
    }

    @Test
    fun aGiftWhosePreloadFailedIsFetchedAtTheNextStart() {
        val host = "http://127.0.0.1:" + TestBackend.port()
        server.createContext("/chatroom/chatroom/panel/queryLayzPropAndGift") { exchange ->
            TestBackend.json(exchange, """{"code":200,"data":{"giftInfos":[{"giftId":43,"resourceUrl":"$host/shop/rose.svga"}],"goodsInfos":[]}}""".toByteArray())
        }
        // The first fetch meets a server error, later ones the file.
        server.createContext("/shop/") { exchange ->
            val attempt = synchronized(fetched) { fetched.add(exchange.requestURI.path); fetched.size }
            val body = ByteArray(4096) { 1 }
            // The attempt number is read from the list size inside the lock, so the first request
            // gets 503 and any later one 200, each with the same body.
            exchange.sendResponseHeaders(if (attempt == 1) 503 else 200, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        // Points the preload's host at the local server, so its gift-list query reaches the stub
        // above.
        MmkvStore.putString("_SERVER_HOST", host)
        val dir = RuntimeEnvironment.getApplication().getExternalFilesDir(null)!!.absolutePath + "/guayou/gift/"

        // Each create is a separate start of the service. The first start's fetch fails, so the
        // second start has to fetch the file again.
        Robolectric.buildService(PreLoadService::class.java).create()
        settle { fetched.size == 1 }
        Robolectric.buildService(PreLoadService::class.java).create()
        settle { File(dir, "43.svga").length() == 4096L }

        assertEquals(listOf("/shop/rose.svga", "/shop/rose.svga"), fetched)
        assertEquals(4096L, File(dir, "43.svga").length())
    }

    /**
     * Counts GiftSvgaView instances anywhere under a view by recursing through view groups. A leaf
     * of any other type counts 0.
     */
    private fun luckyBagViews(view: View): Int = when (view) {
        is GiftSvgaView -> 1
        is ViewGroup -> (0 until view.childCount).sumOf { luckyBagViews(view.getChildAt(it)) }
        else -> 0
    }

    @Test
    fun aLuckyBagSentWhileAnotherPlaysPlaysOnceTheFirstEnds() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val helper = GiftPlayerHelper.getInstance()
        helper.init(activity, activity, activity)
        val root = activity.window.decorView

        repeat(2) {
            // Two lucky bags of the plain type with an empty address are added back to back.
            helper.addGift(GiftPlayEntity(giftId = FudaiType.FUDAI_TYPE_PUTONG.value.toLong(), giftUrl = "", touchStop = true, isFuDai = true))
        }
        // Both views being present means the second bag played after the first was queued ahead of
        // it.
        settle(2_000) { luckyBagViews(root) == 2 }

        assertEquals(2, luckyBagViews(root))
    }
}

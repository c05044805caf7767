/*
 * Exercises the sensitive-word update chain against a local HTTP server. Setup registers a
 * version-check endpoint that always announces version 7 with a file URL and a file endpoint that
 * serves two words, then seeds the stored version 3 and points the app's host at the server. The
 * first test repeats the check, download, store and load steps inside nested callbacks. It pumps
 * the main looper until the download callback records a path, then checks the request, the stored
 * version and path, and the filter's masking. The second test downloads from a port with no
 * listener and expects the fail callback.
 */
package com.melnovel.common.version

import android.os.Looper
import androidx.fragment.app.FragmentActivity
import backend.TestBackend
import com.melnovel.common.entity.SensitiveWordsEntity
import com.melnovel.common.utils.ImageDownloadUtils
import com.melnovel.common.utils.MmkvStore
import com.melnovel.common.utils.SensitiveWordFilter
import com.raltedor.toolkit.ToolkitManager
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

/** The main tabs ask for a newer sensitive-word list, download it and mask text by its words. */
@RunWith(RobolectricTestRunner::class)
class SensitiveWordsDownloadTest {
    private lateinit var server: HttpServer
    /**
     * Holds the raw query followed by the body of the last check request, so the assertion finds
     * the sent version whether it went in the URL or in a POST body.
     */
    private var askedVersion: String? = null

    @Before
    fun startServer() {
        AppContextHolder.init(RuntimeEnvironment.getApplication())
        server = TestBackend.own()
        // The base URL both endpoints share; it becomes the app's server host and the prefix of
        // the words URL the check returns.
        val base = "http://127.0.0.1:" + TestBackend.port()
        server.createContext("/chatroom/sensitiveWordsConfig/checkVersion") { exchange ->
            askedVersion = (exchange.requestURI.rawQuery ?: "") + exchange.requestBody.readBytes().decodeToString()
            // The reply is fixed: hasNew 1, newVersion 7 and a wordsUrl on this same server, so
            // every check leads to a download of words7.txt.
            TestBackend.json(exchange, ("""{"code":200,"success":true,"msg":"ok","data":""" +
                """{"hasNew":1,"newVersion":7,"wordsUrl":"$base/files/words7.txt"}}""").toByteArray())
        }
        server.createContext("/files/words7.txt") { exchange ->
            val body = "坏蛋\nspam".toByteArray()
            // The length is the UTF-8 byte count, not the character count, because the Chinese
            // word takes more than one byte per character.
            exchange.sendResponseHeaders(200, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        server.start()
        ToolkitManager.init(RuntimeEnvironment.getApplication())
        // Points the app's requests at the local server; 3 below is the old version the check
        // request must carry.
        MmkvStore.putString("_SERVER_HOST", base)
        MmkvStore.putInt("sensitiveWords", 3)
    }

    @After
    fun stopServer() {
        server.stop(0)
    }

    @Test
    fun aNewerVersionIsDownloadedStoredAndMasksText() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        var storedPath: String? = null
        // As MainTabActivity.loadSensitiveWords does it.
        VersionService.getInstance()!!.checkSensitiveWords(
            MmkvStore.getIntOrDefault("sensitiveWords", 0),
            object : VersionService.ResultCallback<SensitiveWordsEntity> {
                override fun onSuccess(data: SensitiveWordsEntity?) {
                    // Only a reply announcing something new starts a download; a null or hasNew
                    // other than 1 leaves storedPath null and the wait runs out.
                    if (data != null && data.hasNew == 1) {
                        val path = ImageDownloadUtils.getEndFileName(data.wordsUrl)
                        VersionService.getInstance()!!.download(activity, data.wordsUrl, path,
                            object : VersionService.DownloadCallback {
                                override fun onSuccess(newPath: String) {
                                    // The new version and path are stored before the filter loads,
                                    // so a later check asks with 7 and the stored path survives a
                                    // restart.
                                    MmkvStore.putInt("sensitiveWords", data.newVersion)
                                    MmkvStore.putString("sensitiveWordsPath", newPath)
                                    SensitiveWordFilter.load(AppContextHolder.getContext(), newPath)
                                    storedPath = newPath
                                }

                                override fun onFail() {}
                            })
                    }
                }

                override fun onFail() {}
            })
        val deadline = System.currentTimeMillis() + 10_000
        // Waits at most ten seconds of real time; each pass runs whatever the download posted to
        // the main looper, then sleeps so the background transfer can progress.
        while (storedPath == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }

        // A loose check: any "3" in the query or body passes.
        assertTrue(askedVersion!!.contains("3"))
        assertEquals(7, MmkvStore.getIntOrDefault("sensitiveWords", 0))
        // Only the file name is compared, since the directory it lands in comes from the download
        // code.
        assertEquals("words7.txt", File(MmkvStore.getString("sensitiveWordsPath")).name)
        // Worked example: "坏蛋" becomes "**" and "spam" becomes "****", and the punctuation and
        // other characters are kept.
        assertEquals("我是**，不发****", SensitiveWordFilter.filter("我是坏蛋，不发spam").result)
    }

    @Test
    fun aDownloadThatCannotConnectReportsFailure() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // Binds a free port and closes it at once, so the URL below most likely points at nothing
        // listening and the connection is refused.
        val closedPort = java.net.ServerSocket(0).use { it.localPort }
        var result: String? = null
        VersionService.getInstance()!!.download(activity, "http://127.0.0.1:$closedPort/words8.txt", "words8.txt",
            object : VersionService.DownloadCallback {
                override fun onSuccess(path: String) { result = "success" }
                override fun onFail() { result = "fail" }
            })
        val deadline = System.currentTimeMillis() + 10_000
        // The main looper is not idled here, so this passes only if the fail callback arrives
        // without it.
        while (result == null && System.currentTimeMillis() < deadline) Thread.sleep(20)

        assertEquals("fail", result)
    }
}

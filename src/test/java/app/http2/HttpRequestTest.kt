/*
 * Exercises HttpRequest end to end against a catch-all local server whose reply code is the last
 * path segment, so each test picks the outcome by the path it sends. The server logs the path, the
 * Authorization header and the body of every request into seen. send() builds a JSON-body request
 * with roomId 12 and records each callback as a string. It then pumps the main looper until
 * onFinished arrives or ten seconds pass.
 */
package app.http2

import android.os.Looper
import app.callback3.RequestCallback2
import backend.TestBackend
import com.melnovel.common.utils.MmkvStore
import com.sun.net.httpserver.HttpServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The app's request helper: it sends to the stored host plus the path, with the stored token and the params as a
 * JSON body, and sorts the server's code into success, log-out and failure for the screens' callbacks.
 */
@RunWith(RobolectricTestRunner::class)
class HttpRequestTest {
    private lateinit var server: HttpServer
    private val seen = mutableListOf<String>()

    @Before
    fun startServer() {
        server = TestBackend.own()
        server.createContext("/") { exchange ->
            seen += exchange.requestURI.path + " " + exchange.requestHeaders.getFirst("Authorization") + " " +
                exchange.requestBody.readBytes().toString(Charsets.UTF_8)
            // For example, chatroom/x/401 yields code 401 and msg "said 401", which the test
            // expects to be handed to logOut.
            val code = exchange.requestURI.path.substringAfterLast('/')
            TestBackend.json(exchange, """{"code":$code,"msg":"said $code","data":"d"}""".toByteArray())
        }
        server.start()
        MmkvStore.putString("_SERVER_HOST", "http://127.0.0.1:" + TestBackend.port())
        // The helper reads these stored values: the host that paths are appended to, and the
        // token, which is sent as the Authorization header exactly as stored, with no prefix.
        MmkvStore.putString("melnoVelToken", "tok")
    }

    @After
    fun stopServer() {
        server.stop(0)
    }

    private fun send(path: String): List<String> {
        val calls = mutableListOf<String>()
        HttpRequest().setUrl(path, false).addParam("roomId", 12).asJsonBody().setCallback(object : RequestCallback2 {
            override fun requestSuccess(result: String) { calls += "success $result" }
            override fun requestFail(code: Int, errMessage: String) { calls += "fail $code $errMessage" }
            override fun logOut(errMessage: String?) { calls += "logout $errMessage" }
            override fun onFinished() { calls += "finished" }
        }).send()
        val deadline = System.currentTimeMillis() + 10_000
        while ("finished" !in calls && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        return calls
    }

    @Test
    fun aSuccessCodeHandsTheBodyOnAfterSendingTokenAndParamsToHostAndPath() {
        assertEquals(listOf("success {\"code\":200,\"msg\":\"said 200\",\"data\":\"d\"}", "finished"), send("chatroom/x/200"))
        assertEquals(listOf("/chatroom/x/200 tok {\"roomId\":12}"), seen)
    }

    @Test
    fun anExpiredTokenLogsOutAndAnyOtherCodeFailsWithTheServersMessage() {
        assertEquals(listOf("logout said 401", "finished"), send("chatroom/x/401"))
        // Each send ends with finished after either outcome, so the looper loop in send() also
        // exits on the logout and failure paths.
        assertEquals(listOf("fail 500 said 500", "finished"), send("chatroom/x/500"))
    }
}

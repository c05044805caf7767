package com.melnovel.mine

import backend.row
import backend.tap
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import backend.TestBackend
import com.MelnoVel.app.R
import com.melnovel.common.utils.MmkvStore
import com.melnovel.mine.activity.BlackListActivity
import com.raltedor.toolkit.ToolkitManager
import com.sun.net.httpserver.HttpServer
import core.AppContextHolder
import io.rong.imlib.RongIMClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The contact blacklist (job 60): the server's list is shown and unblocking takes the user off the IM blacklist. */
@RunWith(RobolectricTestRunner::class)
class BlackListActivityTest {
    private lateinit var server: HttpServer
    @Volatile private var asked = 0

    @Before
    fun setUp() {
        val app = RuntimeEnvironment.getApplication()
        AppContextHolder.init(app)
        ToolkitManager.init(app)
        server = TestBackend.own()
        server.createContext("/user/user/userbase/queryMyBlackList") { exchange ->
            asked++
            val body = """{"code":200,"success":true,"msg":"","data":[{"userId":2002,"userName":"小乙","portrait":""}]}"""
            TestBackend.json(exchange, body.toByteArray())
        }
        server.start()
        MmkvStore.putString("_SERVER_HOST", "http://127.0.0.1:" + TestBackend.port())
        RongIMClient.connect("1001", null)
        RongIMClient.getInstance().addToBlacklist("2002", null)
        shadowOf(Looper.getMainLooper()).idle()
    }

    @After
    fun tearDown() {
        server.stop(0)
    }

    @Test
    fun theBlockedUserIsListedAndUnblockingTakesItOffTheImBlacklistAndAsksForTheListAgain() {
        val settings = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        BlackListActivity.start(settings)
        val screen = Robolectric.buildActivity(BlackListActivity::class.java, shadowOf(settings).nextStartedActivity).setup().get()
        val list = screen.findViewById<RecyclerView>(R.id.recyclerView)
        val deadline = System.currentTimeMillis() + 10_000
        while ((list.adapter?.itemCount ?: 0) == 0 && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        val blocked = row(list, 0)
        assertEquals("小乙", blocked.findViewById<TextView>(R.id.tv_black_name).text)
        assertEquals("ID 2002", blocked.findViewById<TextView>(R.id.tv_black_id).text)

        tap(blocked.findViewById<View>(R.id.unblockButton))
        val again = System.currentTimeMillis() + 10_000
        while (asked < 2 && System.currentTimeMillis() < again) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertEquals(2, asked)
        var status: RongIMClient.BlacklistStatus? = null
        RongIMClient.getInstance().getBlacklistStatus("2002", object : RongIMClient.ResultCallback<RongIMClient.BlacklistStatus>() {
            override fun onSuccess(t: RongIMClient.BlacklistStatus) { status = t }
            override fun onError(e: RongIMClient.ErrorCode) {}
        })
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(RongIMClient.BlacklistStatus.NOT_IN_BLACK_LIST, status)
    }
}

package com.melnovel.mine

import android.os.Looper
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import app.ui.binding.ListImageBinding
import backend.TestBackend
import com.melnovel.common.entity.CommonSetEntity
import com.melnovel.mine.activity.CommonSettingActivity
import com.melnovel.mine.adapter.CommonSettingAdapter
import com.raltedor.arouter.core.RouterManager
import com.raltedor.toolkit.ToolkitManager
import com.sun.net.httpserver.HttpServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The general-settings screen, opened by its route, lists the server's settings, message alerts first. */
@RunWith(RobolectricTestRunner::class)
class CommonSettingActivityTest {
    private lateinit var server: HttpServer

    @Before
    fun startServer() {
        server = TestBackend.own()
        server.createContext("/user/user/userSettings/query") { exchange ->
            val body = ("""{"code":200,"success":true,"msg":"ok","data":{""" +
                """"gift_wall":{"settingKey":"gift_wall","settingValue":"","status":0,"title":"礼物墙"},""" +
                """"alert_message":{"settingKey":"alert_message","settingValue":"","status":1,"title":"消息通知"}}}""").toByteArray()
            TestBackend.json(exchange, body)
        }
        server.start()
        ToolkitManager.init(RuntimeEnvironment.getApplication())
    }

    @After
    fun stopServer() {
        server.stop(0)
    }

    @Test
    fun theRouteOpensTheScreenWhichListsTheServerSettingsInOrder() {
        val caller = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        RouterManager.getInstance().build("/module_mine/CommonSettingActivity").navigation(caller)
        val started = shadowOf(caller).nextStartedActivity
        assertEquals(CommonSettingActivity::class.java.name, started.component!!.className)

        val screen = Robolectric.buildActivity(CommonSettingActivity::class.java, started).setup().get()
        val root = screen.findViewById<ViewGroup>(android.R.id.content).getChildAt(0)
        val list = ListImageBinding.bind(root).itemList
        val deadline = System.currentTimeMillis() + 10_000
        while ((list.adapter?.itemCount ?: 0) < 2 && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }

        val items: List<CommonSetEntity> = (list.adapter as CommonSettingAdapter).data
        assertEquals(listOf("alert_message", "gift_wall"), items.map { it.settingKey })
        assertEquals(listOf(1, 0), items.map { it.status })
    }
}

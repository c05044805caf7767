package com.melnovel.common.utils.dialog.view.room

import backend.waitFor
import android.os.Looper
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import app.binding4.ProfileHeaderBinding
import backend.BackendServer
import backend.TestBackend
import com.google.gson.JsonParser
import com.melnovel.common.utils.MmkvStore
import com.melnovel.common.utils.dialog.IxviDor
import com.raltedor.toolkit.ToolkitManager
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
import java.time.Duration
import org.robolectric.shadows.ShadowDialog
import java.net.HttpURLConnection
import java.net.URL

/** The room user card (job 107): it shows the user's profile from the server, and its follow button follows them. */
@RunWith(RobolectricTestRunner::class)
class UserCardTest {
    private lateinit var url: String
    private var token = ""

    @Before
    fun setUp() {
        val app = RuntimeEnvironment.getApplication()
        AppContextHolder.init(app)
        ToolkitManager.init(app)
        url = TestBackend.start()
        MmkvStore.putString("_SERVER_HOST", url)
        val me = BackendServer.addUser("13800138041", "青禾")
        token = post("/user/api/user/register?mobile=13800138041&code=1234").getAsJsonObject("data").get("access_token").asString
        MmkvStore.putString("melnoVelToken", token)
        MmkvStore.putString("userInfo", "{\"userId\":$me,\"nickName\":\"青禾\"}")
    }

    @After
    fun tearDown() {
        BackendServer.stop()
    }

    private fun post(path: String) = (URL(url + path).openConnection() as HttpURLConnection).run {
        requestMethod = "POST"
        doOutput = true
        setRequestProperty("Authorization", token)
        outputStream.close()
        JsonParser.parseString(inputStream.bufferedReader().readText()).asJsonObject
    }

    /** Lets a popup's show or dismiss animation run to its end. */
    private fun settle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

    @Test
    fun theCardShowsTheUsersNameFromTheServerAndItsFollowButtonFollowsThem() {
        val other = BackendServer.addUser("13800138042", "晚星")
        val room = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        IxviDor.showUserInfo(room, other.toInt(), false, false, {}, 0, true)
        val card = ShadowDialog.getLatestDialog()!!.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as UserInfoView
        val face = ProfileHeaderBinding.bind(card.popupImplView)
        waitFor(50) { face.colorText.text.toString() == "晚星" }
        assertEquals("晚星", face.colorText.text.toString())
        settle()
        assertEquals(false, post("/user/user/follow/checkFollow?remoteId=$other").get("data").asBoolean)

        face.followButton.performClick()
        waitFor(50) { post("/user/user/follow/checkFollow?remoteId=$other").get("data").asBoolean }

        assertTrue(post("/user/user/follow/checkFollow?remoteId=$other").get("data").asBoolean)
    }
}

/*
 * Robolectric tests against a local test backend. setUp starts the backend, points the app's
 * stored server host at it, registers four users over HTTP and links them with follow requests. It
 * then stores the first user's token and profile so the app acts as that user. openFriendsPage
 * hosts the messages fragment in a bare activity and selects its second page; each test then waits
 * on list contents before asserting. tearDown stops the backend after every test.
 */
package app.friends2

import backend.row
import backend.tap
import backend.type
import backend.waitFor
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.RadioButton
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.adapter.FriendAdapter
import backend.BackendServer
import backend.TestBackend
import com.MelnoVel.app.R
import com.google.android.material.tabs.TabLayout
import com.google.gson.JsonParser
import com.melnovel.common.utils.MmkvStore
import com.melnovel.message.activity.FriendsSearchActivity
import com.raltedor.toolkit.ToolkitManager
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
import java.net.HttpURLConnection
import java.net.URL

/**
 * The messages tab frame, its friends / following / fans lists and searching the friends
 * from there.
 */
@RunWith(RobolectricTestRunner::class)
class MessagesTabTest {
    private lateinit var url: String
    /**
     * ids maps each display name to the user ID the backend assigned. It is filled in setUp and
     * used to address the follow requests and to check chat targets.
     */
    private val ids = HashMap<String, Long>()

    @Before
    fun setUp() {
        val app = RuntimeEnvironment.getApplication()
        AppContextHolder.init(app)
        ToolkitManager.init(app)
        url = TestBackend.start()
        MmkvStore.putString("_SERVER_HOST", url)
        val tokens = HashMap<String, String>()
        for ((phone, name) in listOf("13800138041" to "阿甲", "13800138042" to "小乙", "13800138043" to "小丙", "13800138044" to "小丁")) {
            ids[name] = BackendServer.addUser(phone, name)
            // Each register response holds data.access_token, which authenticates that user's
            // later requests. The register call itself is sent with an empty token.
            tokens[name] = post("/user/api/user/register?mobile=$phone&code=1234", "").getAsJsonObject("data").get("access_token").asString
        }
        // 小乙 and 阿甲 follow each other (friends), 小丙 follows 阿甲 (a fan), 阿甲 follows 小丁.
        for ((from, to) in listOf("阿甲" to "小乙", "小乙" to "阿甲", "小丙" to "阿甲", "阿甲" to "小丁")) {
            // These four follows give the signed-in user 1 friend (小乙, mutual), 2 following (小乙,
            // 小丁) and 2 fans (小乙, 小丙), which are the counts and rows checked below.
            post("/user/user/follow/add?remoteId=${ids[to]}", tokens[from]!!)
        }
        // The token and a minimal userInfo JSON, holding the ID the backend assigned, make the app
        // act as the first user.
        MmkvStore.putString("melnoVelToken", tokens["阿甲"]!!)
        MmkvStore.putString("userInfo", "{\"userId\":${ids["阿甲"]},\"nickName\":\"阿甲\"}")
        RongIMClient.connect(ids["阿甲"].toString(), null)
    }

    @After
    fun tearDown() {
        BackendServer.stop()
    }

    /**
     * Sends a POST with an empty body, since the output stream is opened and closed at once, and
     * parses the reply as a JSON object. For an error status, inputStream throws, which fails the
     * test.
     */
    private fun post(path: String, token: String) = (URL(url + path).openConnection() as HttpURLConnection).run {
        requestMethod = "POST"
        doOutput = true
        setRequestProperty("Authorization", token)
        outputStream.close()
        JsonParser.parseString(inputStream.bufferedReader().readText()).asJsonObject
    }

    private fun names(list: RecyclerView) = (list.adapter as FriendAdapter).getAllItem().map { it.userName }

    private fun openFriendsPage(): Pair<FragmentActivity, FriendTabsFragment> {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().visible().get()
        val tab = MainFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, tab).commitNow()
        val tabs = tab.requireView().findViewById<TabLayout>(R.id.messagesTabs)
        // The tab bar must have exactly two tabs, messages then friends, so position 1 below is
        // the friends page.
        assertEquals(listOf("消息", "好友"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })
        // The page the app opens there (ToSquareEvent type 2); a tap on the tab scrolls smoothly, which
        // Robolectric does not animate.
        tab.selectPosition(1)
        // Polls until a child FriendTabsFragment is resumed; single() then fails if there is none
        // or more than one.
        waitFor(20) { tab.childFragmentManager.fragments.any { it is FriendTabsFragment && it.isResumed } }
        return activity to tab.childFragmentManager.fragments.filterIsInstance<FriendTabsFragment>().single()
    }

    @Test
    fun theFriendsPageCountsAndListsFriendsFollowingAndFansFromTheServer() {
        val page = openFriendsPage().second
        val root = page.requireView()
        val list = root.findViewById<RecyclerView>(R.id.filterRecyclerView)
        val friends = root.findViewById<RadioButton>(R.id.radioThird)
        // The test waits on both the label and the list so that neither assertion runs before its
        // data is shown.
        waitFor(20) { friends.text == "好友 1" && names(list).isNotEmpty() }
        assertEquals("好友 1", friends.text)
        assertEquals("关注 2", root.findViewById<RadioButton>(R.id.radioSecond).text)
        assertEquals("粉丝 2", root.findViewById<RadioButton>(R.id.radioFirst).text)
        assertEquals(listOf("小乙"), names(list))

        tap(root.findViewById<RadioButton>(R.id.radioSecond))
        waitFor(20) { names(list).size == 2 }
        assertEquals(listOf("小乙", "小丁"), names(list))

        tap(root.findViewById<RadioButton>(R.id.radioFirst))
        waitFor(20) { names(list).contains("小丙") }
        // The fans list is checked for order as well as membership, with the mutual follower
        // first.
        assertEquals(listOf("小乙", "小丙"), names(list))
    }

    @Test
    fun searchingTheFriendsByNameListsTheMatchAndATapOpensItsChat() {
        val (activity, page) = openFriendsPage()
        waitFor(20) { names(page.requireView().findViewById(R.id.filterRecyclerView)).isNotEmpty() }
        tap(page.requireView().findViewById<View>(R.id.listLayout))
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(FriendsSearchActivity::class.java.name, started.component!!.className)
        // searchType must be 0 here; the -1 default makes a missing extra fail the assertion.
        assertEquals(0, started.getIntExtra("searchType", -1))

        val search = Robolectric.buildActivity(FriendsSearchActivity::class.java, started).setup().visible().get()
        val input = search.findViewById<EditText>(R.id.resIdSearchInput)
        type(input, "乙")
        // The keyboard's search action is the step this test uses to run the search after typing.
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        val list = search.findViewById<RecyclerView>(R.id.resIdRecyclerView)
        waitFor(20) { names(list).isNotEmpty() }
        assertEquals(listOf("小乙"), names(list))

        tap(row(list, 0))
        val chat = shadowOf(search).nextStartedActivity
        assertEquals(ids["小乙"].toString(), chat.getStringExtra("targetId"))
        assertEquals("private", chat.getStringExtra("ConversationType"))
    }
}

/*
 * Drives the fans group page against a local HTTP server that the test owns. The server answers
 * the group, its members and the rename, and it records each rename it receives. startServer binds
 * that server to the shared test port. It then points the toolkit's stored host at the same port,
 * so the page's requests reach these handlers. The test waits for the loaded data, renames the
 * group through the dialog, and checks the name that was sent and the title that is shown.
 */
package app.mine.fragment

import backend.tap
import backend.type
import backend.waitFor
import android.os.Looper
import android.widget.EditText
import android.view.View
import androidx.fragment.app.FragmentActivity
import app.ui.binding.EmptyPageBinding
import backend.TestBackend
import com.MelnoVel.app.R
import com.melnovel.common.utils.MmkvStore
import com.raltedor.toolkit.ToolkitManager
import com.sun.net.httpserver.HttpServer
import java.net.URLDecoder
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/** My created fans group: the page shows the group and its members, and the owner renames it. */
@RunWith(RobolectricTestRunner::class)
class FansGroupFragmentTest {
    /**
     * Created fresh in each startServer by TestBackend.own() on the shared port and stopped in
     * stopServer, so every test binds that port again.
     */
    private lateinit var server: HttpServer
    /**
     * Holds the decoded names the rename endpoint receives. The handler runs on the server's
     * thread, so it adds under the list's lock.
     */
    private val renames = ArrayList<String>()

    @Before
    fun startServer() {
        server = TestBackend.own()
        // The group reports fansGroupMemberCount 2, and the member list below has two entries. The
        // test expects the subtitle "粉丝成员(2)" and two rows, so changing either count breaks its
        // asserts.
        server.createContext("/chatroom/broadcast/queryMyFansGroup") { exchange ->
            TestBackend.json(exchange, ("""{"code":200,"success":true,"msg":"","data":{"roomId":"601","fansGroupName":"星光团",""" +
                """"imgUrl":"https://cdn.example/plate.png","photo":"","fansGroupMemberCount":2}}""").toByteArray())
        }
        server.createContext("/chatroom/broadcast/queryFansGroupMember") { exchange ->
            TestBackend.json(exchange, ("""{"code":200,"success":true,"msg":"","data":[""" +
                """{"age":20,"charmLevel":3,"richLevel":5,"risingStarLevel":0,"risingStarLevelImage":"","userName":"阿杰"},""" +
                """{"age":22,"charmLevel":1,"richLevel":2,"risingStarLevel":0,"risingStarLevelImage":"","userName":"小美"}]}""").toByteArray())
        }
        server.createContext("/chatroom/broadcast/modifyFansGroupName") { exchange ->
            // The rename is a GET: its params come in the query string.
            val name = URLDecoder.decode(exchange.requestURI.rawQuery.substringAfter("fansGroupName=").substringBefore('&'), "UTF-8")
            synchronized(renames) { renames.add(name) }
            TestBackend.json(exchange, """{"code":200,"success":true,"msg":"修改成功","data":null}""".toByteArray())
        }
        server.start()
        ToolkitManager.init(RuntimeEnvironment.getApplication())
        MmkvStore.putString("_SERVER_HOST", "http://127.0.0.1:" + TestBackend.port())
    }

    @After
    fun stopServer() {
        // Stopping with a delay of 0 frees the port at once for the next test's own().
        server.stop(0)
    }

    @Test
    fun theOwnerRenamesTheGroupAndThePageShowsTheNewName() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val page = FansGroupFragment(601)
        // commitNow creates the view synchronously, so requireView on the next line does not fail.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        val view = EmptyPageBinding.bind(page.requireView())
        // The subtitle holds the member count only after the data arrives, so the checks that
        // follow run against loaded data.
        waitFor { view.subtitleText.text.toString() == "粉丝成员(2)" }
        assertEquals("星光团", view.titleText.text.toString())
        assertEquals(View.GONE, view.emptyView.visibility)
        assertEquals(2, view.recordList.adapter!!.itemCount)

        tap(view.iconImage)
        // Advancing the main looper's clock by a second lets the rename dialog finish showing
        // before it is looked up.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        val dialog = ShadowDialog.getLatestDialog()
        type(dialog.findViewById<EditText>(R.id.fans_group_input_edit), "月光团")
        // In this flow, fans_group_hint_text is the view the test taps to send the rename.
        tap(dialog.findViewById<View>(R.id.fans_group_hint_text))
        waitFor { view.titleText.text.toString() == "月光团" }

        // Exactly one GET reached the server, and it carried the typed name.
        assertEquals(listOf("月光团"), renames)
        assertEquals("月光团", view.titleText.text.toString())
    }
}

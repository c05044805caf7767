/*
 * Runs RoomListFragment against the test backend seeded with three rooms: two under game 100003
 * and one under 100004. Each test checks which rooms the adapter ends up holding. The first test
 * only loads game 100003. The second then calls onResult with 100004 and waits until the list is
 * exactly that game's room, which shows the earlier rooms are replaced, not appended to.
 */
package app.home

import backend.waitFor
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import backend.BackendServer
import backend.TestBackend
import com.MelnoVel.app.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.melnovel.common.entity.RoomInfoJavaEntity
import com.raltedor.toolkit.ToolkitManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The home tab's room list: a game's page shows the rooms the server lists for that game, and switching the
 * page to another game (as the home page does on refresh) shows that game's rooms from the first page.
 */
@RunWith(RobolectricTestRunner::class)
class RoomListFragmentTest {

    @Before
    fun startBackend() {
        TestBackend.start()
        BackendServer.addRoom("星光茶话会", 100003, "聊天")
        BackendServer.addRoom("夜猫电台", 100004, "电台")
        BackendServer.addRoom("午后派对", 100003, "聊天")
        ToolkitManager.init(RuntimeEnvironment.getApplication())
    }

    @After
    fun stopBackend() {
        BackendServer.stop()
    }

    /**
     * The item type in the cast is unchecked. A wrong item type would only surface when an item is
     * read.
     */
    @Suppress("UNCHECKED_CAST")
    private fun roomsOf(page: RoomListFragment): BaseQuickAdapter<RoomInfoJavaEntity, *> =
        page.requireView().findViewById<RecyclerView>(R.id.recyclerView).adapter as BaseQuickAdapter<RoomInfoJavaEntity, *>

    @Test
    fun aGamePageShowsTheServersRoomsOfThatGame() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val page = RoomListFragment.newInstance(100003)
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        val rooms = roomsOf(page)
        waitFor(0) { rooms.data.isNotEmpty() }

        // Compared as a set because the order of the two matching rooms is not asserted. The
        // separate size check catches a duplicated row that the set would hide.
        assertEquals(setOf("星光茶话会", "午后派对"), rooms.data.map { it.name }.toSet())
        assertEquals(2, rooms.data.size)
    }

    @Test
    fun switchingToAnotherGameShowsThatGamesRooms() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val page = RoomListFragment.newInstance(100003)
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        val rooms = roomsOf(page)
        waitFor(0) { rooms.data.isNotEmpty() }

        page.onResult(100004)
        // The wait ends only when the list is exactly the one 100004 room. A list still holding
        // the 100003 rooms, alone or together with the new one, keeps it waiting.
        waitFor(0) { rooms.data.map { it.name } == listOf("夜猫电台") }

        assertEquals(listOf("夜猫电台"), rooms.data.map { it.name })
    }
}

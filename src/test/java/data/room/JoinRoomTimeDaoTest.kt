/*
 * Checks the announcement DAO on an in-memory Room database that is made fresh for each test and
 * closed after it. Adding a row for a room that already has one replaces its time, a null time is
 * stored as null, a room with no row reads as empty, and clearing removes the rows.
 */
package data.room

import androidx.room.Room
import org.robolectric.RuntimeEnvironment
import com.melnovel.common.room.AppDatabase
import model.Announcement
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The room-announcement store: the time of the last announcement seen, one row a room. */
@RunWith(RobolectricTestRunner::class)
class JoinRoomTimeDaoTest {
    private lateinit var db: AppDatabase

    @Before
    fun open() {
        // Main-thread queries are allowed, so the DAO can be called directly from the test thread.
        db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), AppDatabase::class.java)
            .allowMainThreadQueries().build()
    }

    @After
    fun close() = db.close()

    @Test
    fun aRoomKeepsOneRowWhoseTimeALaterAddReplaces() {
        val dao = db.getDao()
        dao.addItems(Announcement(7, "100"), Announcement(8, null))
        // A second add for room 7 replaces "100" with "200" instead of adding a row.
        dao.addItems(Announcement(7, "200"))

        assertEquals(listOf(Announcement(7, "200")), dao.getItemsAt(7))
        assertEquals(listOf(Announcement(8, null)), dao.getItemsAt(8))
        assertTrue(dao.getItemsAt(9).isEmpty())

        dao.clearItems()
        assertTrue(dao.getItemsAt(7).isEmpty())
    }
}

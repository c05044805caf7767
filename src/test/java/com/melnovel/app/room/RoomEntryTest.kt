/*
 * Two tests enter a chat room backed by BackendServer. The first seeds the room's
 * contributionRankUserList and checks the header list's formatted values and its top-rank marks.
 * The second stubs the task-list and guide endpoints so that entering opens RoomTaskPopup, and
 * checks that the guide's task row shows the finger. Both wait with waitFor for loading to finish
 * before reading rows, and teardown leaves the room and stops the server.
 */
package com.melnovel.app.room

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.constants.RoomType
import app.task.RoomTaskPopup
import app.tasklist.TaskListFragment
import backend.BackendServer
import backend.checkReachable
import backend.row
import backend.waitFor
import com.MelnoVel.app.R
import com.MelnoVel.app.room.base.RoomActivity
import com.melnovel.home.SignedInUser
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * What entering a room shows of its own: its top contributors in the header, the top three marked, and the
 * task panel of the task guide the server holds for the user, its finger on the guide's task.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h760dp")
class RoomEntryTest {

    @After
    fun tearDown() {
        RoomVisit.leave()
        BackendServer.stop()
    }

    /**
     * Builds one contribution-rank entry; value is typed Any so that both whole-number and decimal
     * contributions can be passed in.
     */
    private fun contributor(userId: Int, value: Any) = mapOf("userId" to userId, "photo" to "", "contributionValue" to value)

    @Test
    fun theHeaderListsTheRoomsTopContributorsWithTheTopThreeMarked() {
        SignedInUser("13800138106", "阿竹")
        val room = BackendServer.addRoom("午后闲聊", RoomType.ROOM_TYPE_CHAT.id.toLong(), RoomType.ROOM_TYPE_CHAT.roomName)
        // Worked example: 25300 shows "2w", while 9999.9 shows "9999", cut down rather than
        // rounded up to "1w". So the switch to the w form happens somewhere above 9999.9 and at or
        // below 25300. 800 and 12 show as they are.
        room["contributionRankUserList"] = listOf(contributor(7, 25300), contributor(8, 9999.9), contributor(9, 800), contributor(10, 12))
        RoomVisit.prepare()
        val list = RoomActivity.getBinding(RoomVisit.enter((room["roomId"] as Number).toInt())).listUsers
        // Waits until all four entries are in the adapter before reading any row.
        waitFor(50) { list.adapter?.itemCount == 4 }

        val first = row(list, 0)
        checkReachable(first)
        assertEquals(listOf("2w", "9999", "800"), (0..2).map { row(list, it).findViewById<TextView>(R.id.tvNum).text.toString() })
        assertEquals(View.VISIBLE, first.findViewById<View>(R.id.ivRankTop).visibility)
        val fourth = row(list, 3)
        assertEquals("12", fourth.findViewById<TextView>(R.id.tvNum).text.toString())
        // Only the first three rows show the mark; the fourth uses INVISIBLE rather than GONE, so
        // the assertion fails if the mark is removed from layout.
        assertEquals(View.INVISIBLE, fourth.findViewById<View>(R.id.ivRankTop).visibility)
    }

    @Test
    fun aTaskGuideOpensTheTaskPanelOnEntryWithTheFingerOnItsTask() {
        SignedInUser("13800138088", "新人")
        // Both tasks share configId 3, which matches the guide's taskConfigId, so only taskId 12
        // singles out the guided task.
        val task = { id: Int, name: String -> mapOf("taskId" to id, "configId" to 3, "name" to name, "category" to 2, "needTotal" to 1,
            "alreadyTotal" to 0, "isReceiveAward" to 1, "finishDate" to "", "gotoType" to 0, "awardList" to listOf(mapOf("awardNum" to "50", "awardType" to 2))) }
        // Only category "2" returns tasks; any other category gets an empty list.
        BackendServer.on("user/task/listNew") { call -> if (call.s("category") == "2") listOf(task(11, "关注一个房间"), task(12, "上麦聊天")) else emptyList() }
        // Only a request with type 1 gets the guide pointing at task 12 in a chat-type room; any
        // other type gets an empty map.
        BackendServer.on("wallet/guide/selectUserRoomGuide") { call ->
            if (call.n("type") == 1L) mapOf("taskId" to 12, "taskConfigId" to 3, "gameId" to RoomType.ROOM_TYPE_CHAT.id, "roomGuideStep" to 1) else mapOf<String, Any>()
        }
        val screen = RoomVisit.enterNew("新人房")

        RoomVisit.awaitPopup(RoomTaskPopup::class.java)
        var tasks: RecyclerView? = null
        waitFor(50) {
            // Polls until the panel's fragment has a view and its list holds both tasks.
            tasks = screen.supportFragmentManager.fragments.filterIsInstance<TaskListFragment>().firstOrNull()?.view?.findViewById(R.id.taskList)
            tasks?.adapter?.itemCount == 2
        }
        checkReachable(row(tasks!!, 1))

        // The finger is GONE on task 11 and VISIBLE on task 12, the task the guide names.
        assertEquals(listOf(View.GONE, View.VISIBLE), (0..1).map { row(tasks!!, it).findViewById<View>(R.id.iv_finger).visibility })
        assertEquals("上麦聊天", row(tasks!!, 1).findViewById<TextView>(R.id.tv_title).text.toString())
    }
}

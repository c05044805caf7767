/*
 * Checks the master-and-apprentice screen against canned backend replies. record registers what
 * each path answers and returns the requests made to it. The first test checks the teacher
 * summary, the single apprentice row, and the award claim sent when the row's button is tapped.
 * The second gives the student page a null reply and expects the empty layout in place of the
 * list.
 */
package com.melnovel.mine.master

import backend.row
import backend.tap
import android.view.View
import app.apprentice.StudentAdapter
import app.ui.binding.UserProfileBinding
import backend.waitFor
import com.MelnoVel.app.R
import com.melnovel.mine.MineScreens
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** Master and apprentice: the screen shows my master's tasks and my apprentices, and claims an apprentice's finished task award. */
@RunWith(RobolectricTestRunner::class)
class MasterActivityTest {

    @Test
    fun theMasterScreenListsAnApprenticeAndClaimsTheirTaskAward() {
        MineScreens.signIn()
        // Teacher data for the summary: dayNum 3, countFinishTask 2 and countallTask 5 become "第3天
        // 任务：2/5", and expireDay 30 fills textOne.
        MineScreens.record("user/user/userRelation/queryTeacher", mapOf("age" to 24, "avatarDecoration" to "", "birthday" to "", "countallTask" to 5,
            "countFinishTask" to 2, "dayNum" to 3, "expireDay" to 30, "gender" to 1, "goodNumber" to "", "hotRoomId" to 0, "hotRoomCoverImage" to "",
            "photo" to "", "roomId" to 0, "coverImage" to "", "userId" to 10000050, "userName" to "老王"))
        // One apprentice who has finished 5 of 5 tasks on day 2. The claim below must send this
        // remoteId and that dayNum.
        val pages = MineScreens.record("user/user/userRelation/pageStudent", listOf(mapOf("age" to 19, "birthday" to "", "countallTask" to 5,
            "countFinishTask" to 5, "dayNum" to 2, "expireDay" to 28, "expireTime" to 0, "gender" to 2, "incomeAmount" to 12.5, "isExpired" to false,
            "remoteId" to 10000061, "userName" to "小徒", "status" to 1, "awardConfigVOs" to emptyList<Any>())))
        val claims = MineScreens.record("wallet/user/account/receiveApprenticeTaskAward", mapOf("amount" to 1.5))
        val screen = MineScreens.open<MasterActivity>("/module_mine/MasterActivity")
        val page = UserProfileBinding.bind(MineScreens.root(screen))
        // Waits for both replies: the adapter holding the single student and the teacher text
        // being filled.
        waitFor { (page.studentRecyclerView.adapter as StudentAdapter).getAllItem()?.size == 1 && page.textFour.text.isNotEmpty() }
        assertEquals("第3天 任务：2/5", page.textFour.text.toString())
        assertEquals("师傅总天数：30天", page.textOne.text.toString())
        val student = row(page.studentRecyclerView, 0)
        assertNotNull(MineScreens.textIn(student, "小徒"))
        // The first student page request asks for page 1.
        assertEquals(1, pages.first()["pageNum"]!!.asInt)

        tap(student.findViewById<View>(R.id.h6))
        // The award reply's amount 1.5 is shown in a dialog as "¥1.5", so the test waits until the
        // latest dialog's views contain it.
        waitFor { ShadowDialog.getLatestDialog()?.window?.decorView?.let { MineScreens.textIn(it, "¥1.5") } != null }

        assertNotNull(MineScreens.textIn(ShadowDialog.getLatestDialog().window!!.decorView, "¥1.5"))

        assertEquals(10000061, claims.single()["remoteId"]!!.asInt)
        assertEquals(2, claims.single()["day"]!!.asInt)
    }

    @Test
    fun aUserWithNoApprenticesSeesTheEmptyList() {
        MineScreens.signIn()
        // A null student page must still count as a request answered, and it leaves the list
        // hidden.
        val pages = MineScreens.record("user/user/userRelation/pageStudent", null)
        val screen = MineScreens.open<MasterActivity>("/module_mine/MasterActivity")
        val page = UserProfileBinding.bind(MineScreens.root(screen))
        waitFor { pages.isNotEmpty() && page.studentRecyclerView.visibility == View.GONE }

        assertEquals(View.GONE, page.studentRecyclerView.visibility)
        assertEquals(View.VISIBLE, page.layoutEmpty.visibility)
    }
}

/*
 * Checks the couple love space. It loads the couple's relation for the signed-in user and shows
 * its level and days together. It then opens the love log in a dialog that lists the diary
 * records. Stubs are set before the screen opens. The dialog is reached through the latest shown
 * dialog, and its list is found by searching that view tree.
 */
package com.melnovel.mine.activity.love

import backend.row
import backend.tap
import androidx.recyclerview.widget.RecyclerView
import backend.find
import backend.waitFor
import com.melnovel.mine.MineScreens
import databinding.LoveSpaceBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** Couple love space: the space shows the couple's level and days together, and its love log lists their records. */
@RunWith(RobolectricTestRunner::class)
class LoveSpaceActivityTest {

    @Test
    fun theSpaceShowsTheCoupleAndItsLoveLogListsTheirRecords() {
        val me = MineScreens.signIn()
        val couple = mapOf("id" to 7001, "level" to 3, "relationDays" to 52, "pendant" to "", "otherName" to "阿杰", "otherPhoto" to "",
            "ownerName" to "小鹿", "ownerPhoto" to "", "randomGiftName" to "玫瑰")
        // The relation lookup answers a single object, and its id 7001 reappears in the log
        // request.
        val matches = MineScreens.record("user/backyard/relation/queryMyRelationHeavenMadeMatch", couple)
        val logs = MineScreens.record("user/backyard/relation/loveDiaryList", listOf(mapOf("id" to 9, "createdAt" to "2026-12-01 20:00",
            "note" to "小鹿戳了戳阿杰", "noteType" to 1, "sendName" to "小鹿", "sendPhoto" to "", "remoteName" to "阿杰", "userRelationId" to 7001)))
        val screen = MineScreens.open<LoveSpaceActivity>("/module_mine/LoveSpaceActivity")
        val page = LoveSpaceBinding.bind(MineScreens.root(screen))
        // Level 3 shows as Lv.3, and waiting on it shows the relation answer has arrived.
        waitFor { page.tvLevel.text.toString() == "Lv.3" }
        // relationDays 52 shows as 相恋52天.
        assertEquals("相恋52天", page.tvLoveDays.text.toString())
        // The lookup sends the signed-in user's id.
        assertEquals(me, matches.first()["userId"]!!.asLong)

        // The fifth item of the space is the love log.
        tap(row(page.recyclerView, 4))
        // The dialog view is searched for inside the latest dialog's window, and the wait ends
        // once it reports isShow.
        waitFor { ShadowDialog.getLatestDialog()?.window?.decorView?.let { find(it, LoveLogDialog::class.java) }?.isShow == true }
        val list = find(find(ShadowDialog.getLatestDialog().window!!.decorView, LoveLogDialog::class.java)!!, RecyclerView::class.java)!!
        waitFor { list.adapter!!.itemCount == 1 }

        // The log request carries the relation's id, 7001.
        assertEquals(7001, logs.single()["userRelationId"]!!.asInt)
        assertNotNull(MineScreens.textIn(row(list, 0), "小鹿戳了戳阿杰"))
    }
}

/*
 * Checks the medals screen: the title counts unlocked medals, and tapping a medal's status wears
 * it. The test stubs two medals, records wear requests and opens the screen by route with the
 * signed-in user's id. It then checks the title, the request and row 0's status text before and
 * after the tap.
 */
package com.melnovel.mine.activity

import backend.row
import backend.tap
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import backend.BackendServer
import backend.waitFor
import com.MelnoVel.app.R
import com.melnovel.mine.MineScreens.open
import com.melnovel.mine.MineScreens.record
import com.melnovel.mine.MineScreens.signIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** My medals: the page counts the unlocked medals and the user wears one of them. */
@RunWith(RobolectricTestRunner::class)
class MyMedalActivityTest {

    @After
    fun stopBackend() {
        BackendServer.stop()
    }

    @Test
    fun myMedalsShowTheUnlockedCountAndWearingOneSendsIt() {
        val userId = signIn()
        // The two medals differ in id (901 and 0), and both have inUse 0.
        val asks = record("user/user/pack/queryMyMedal", listOf(
            mapOf("id" to 901, "collectionId" to 5, "goodsId" to 70, "title" to "星耀勋章", "smallImg" to "", "inUse" to 0),
            mapOf("id" to 0, "collectionId" to 6, "goodsId" to 71, "title" to "月华勋章", "smallImg" to "", "inUse" to 0)))
        val wears = record("user/user/pack/wearProps")

        // signIn returns the id as a number, and the screen receives it as an Int extra.
        val screen = open<MyMedalActivity>("/module_mine/MyMedalActivity") { putExtra("userId", userId.toInt()) }
        val title = screen.findViewById<TextView>(R.id.title_overlay)
        // One of the two medals is counted as unlocked, giving 1/2.
        waitFor { title.text.toString() == "当前解锁勋章1/2" }
        assertEquals("当前解锁勋章1/2", title.text.toString())
        assertEquals(listOf(userId.toString()), asks.map { it["userId"]!!.asString })
        val list = screen.findViewById<RecyclerView>(R.id.recycler_view)
        // With inUse 0, row 0 offers 佩戴.
        assertEquals("佩戴", row(list, 0).findViewById<TextView>(R.id.tv_status).text.toString())

        tap(row(list, 0).findViewById<View>(R.id.layout_status))
        // Waits for the request to be sent and for the status to switch to 卸下.
        waitFor { wears.isNotEmpty() && row(list, 0).findViewById<TextView>(R.id.tv_status).text.toString() == "卸下" }
        // The pack id sent is the medal's id, 901.
        assertEquals(listOf("901"), wears.map { it["userPackId"]!!.asString })
        assertEquals("卸下", row(list, 0).findViewById<TextView>(R.id.tv_status).text.toString())
    }
}

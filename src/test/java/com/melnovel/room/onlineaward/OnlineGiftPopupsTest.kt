/*
 * Covers the online-reward panel. Fake handlers make the reward control report step 2 as claimable
 * and list two steps: step 1 in status 1 and step 2 in status 2. The claim endpoint is recorded
 * and answers with one gift award. The test waits for the room's view model to show the online
 * window before opening the panel, then checks the second row's label and taps it. Finally it
 * checks both the claim request's step id and the award popup's text.
 */
package com.melnovel.room.onlineaward

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.core.RoomManager
import backend.BackendServer
import backend.row
import backend.tap
import backend.waitFor
import com.MelnoVel.app.R
import com.melnovel.app.room.RoomVisit
import com.melnovel.home.SignedInUser
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Online-time rewards: the server's reward steps are listed, and tapping the claimable one claims it and shows what was won. */
@RunWith(RobolectricTestRunner::class)
class OnlineGiftPopupsTest {

    @After
    fun tearDown() {
        RoomVisit.leave()
        BackendServer.stop()
    }

    /**
     * Builds one reward step as the server sends it, with showFlag always 1; duration is in
     * seconds, e.g. 600 for the 10分钟 step.
     */
    private fun step(id: Int, status: Int, durationStr: String, duration: Int) =
        mapOf("id" to id, "status" to status, "durationStr" to durationStr, "duration" to duration, "showFlag" to 1)

    @Test
    fun tappingTheClaimableStepClaimsItAndShowsTheAward() {
        SignedInUser("13800138124", "小满")
        // The server opens online rewards for the room, the 10-minute step ready to claim.
        BackendServer.on("wallet/onlineReward/rewardControl") { step(2, 2, "10分钟", 600) }
        BackendServer.on("wallet/onlineReward/rewardList") { listOf(step(1, 1, "5分钟", 300), step(2, 2, "10分钟", 600)) }
        val claims = RoomVisit.record("wallet/onlineReward/receiveReward", listOf(mapOf("businessUrl" to "",
            "businessType" to "gift", "businessName" to "玫瑰", "businessStr" to "3", "businessUnit" to "个")))
        val screen = RoomVisit.enterNew("在线夜谈")
        // Waits until the view model's online-window flag is set from the control response before
        // the function is opened.
        waitFor { RoomManager.getInstance().viewModel!!.onlineWindowVisibleKv }

        RoomVisit.openFunction(screen, "在线奖励")
        val panel = RoomVisit.awaitPopup(OnlineGiftPopups::class.java)
        val steps = panel.findViewById<RecyclerView>(R.id.recyclerView)
        waitFor { steps.adapter!!.itemCount == 2 }
        assertEquals("10分钟", row(steps, 1).findViewById<TextView>(R.id.tv_online_time).text.toString())

        tap(row(steps, 1))
        val award = RoomVisit.awaitPopup(OnlineReceiveAwardPopup::class.java)

        // Row 1 is the step with id 2, so the single recorded claim carries id 2.
        assertEquals("2", claims.single()["id"])
        assertEquals("玫瑰", award.findViewById<TextView>(R.id.contentText3).text.toString())
        // The award text joins businessStr and businessUnit after a leading space and x: "3" and
        // "个" give " x3个".
        assertEquals(" x3个", award.findViewById<TextView>(R.id.contentText4).text.toString())
    }
}

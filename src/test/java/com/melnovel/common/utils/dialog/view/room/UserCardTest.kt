/*
 * Tests the profile card of a seated room member. A second member joins, the user enters and taps
 * that member's seat. The test waits until the card's name label holds the name from the server.
 * It checks through the follow endpoint that there is no follow yet, taps the follow button and
 * waits until the same endpoint reports the follow.
 */
package com.melnovel.common.utils.dialog.view.room

import android.os.Looper
import app.binding4.ProfileHeaderBinding
import backend.tap
import backend.waitFor
import com.melnovel.room.RoomVisit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * The room user card: a tap on a seated user shows their profile from the server, and the card's follow button
 * follows them.
 */
@RunWith(RobolectricTestRunner::class)
class UserCardTest {
    private lateinit var visit: RoomVisit

    @Before
    fun setUp() {
        visit = RoomVisit("13800138041", "青禾")
    }

    @After
    fun tearDown() {
        visit.close()
    }

    @Test
    fun aTapOnASeatedUserShowsTheirNameFromTheServerAndTheCardsFollowButtonFollowsThem() {
        val other = visit.member("13800138042", "晚星")
        val screen = visit.enter()
        tap(visit.seat(screen, other))
        val face = ProfileHeaderBinding.bind(visit.popup(UserInfoView::class.java).popupImplView)
        // The name arrives from the server after the popup opens, so the test waits for it.
        waitFor(50) { face.colorText.text.toString() == "晚星" }
        assertEquals("晚星", face.colorText.text.toString())
        // Lets the card finish its other posted work before the follow state is queried.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // The follow state is read from the server through the user's own request, not from the
        // card.
        assertEquals(false, visit.post("/user/user/follow/checkFollow?remoteId=$other").get("data").asBoolean)

        tap(face.followButton)
        // The follow request is sent asynchronously, so the check is polled until the server
        // reports it.
        waitFor(50) { visit.post("/user/user/follow/checkFollow?remoteId=$other").get("data").asBoolean }

        assertTrue(visit.post("/user/user/follow/checkFollow?remoteId=$other").get("data").asBoolean)
    }
}

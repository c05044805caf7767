package com.melnovel.room.utils.dialog.view

import android.os.Looper
import app.binding.TabbedPagerBinding
import app.binding.UserControllerBinding
import app.binding4.ProfileHeaderBinding
import backend.BackendServer
import backend.tap
import backend.waitFor
import com.melnovel.common.utils.dialog.view.room.UserInfoView
import com.melnovel.room.RoomVisit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/**
 * Managing a user in a room: the owner opens a seated user's card, their gift panel, and from its manage
 * button kicks them out; the server has them leave the room.
 */
@RunWith(RobolectricTestRunner::class)
class UserControllerPopupTest {
    private lateinit var visit: RoomVisit

    @Before
    fun setUp() {
        visit = RoomVisit("13800138051", "阿竹")
    }

    @After
    fun tearDown() {
        visit.close()
    }

    private fun settle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

    @Test
    fun theOwnerKicksASeatedUserOutFromTheManageSheetAndTheServerHasThemLeaveTheRoom() {
        visit.room["ownerId"] = visit.userId
        val other = visit.member("13800138052", "阿远")
        val screen = visit.enter()
        assertEquals(visit.roomId, visit.post("/chatroom/chatroom/queryUserRoom?userId=$other").getAsJsonObject("data").get("roomId").asInt)

        tap(visit.seat(screen, other))
        val card = visit.popup(UserInfoView::class.java)
        settle()
        tap(ProfileHeaderBinding.bind(card.popupImplView).menuButton)
        val panel = TabbedPagerBinding.bind(visit.popup(GiftListView::class.java).popupImplView)
        // The panel's manage control acts once the server has answered who the user is, whose name it then shows.
        waitFor(50) { panel.badge.text.toString() == "阿远" }
        settle()
        tap(panel.primaryButton)
        val sheet = UserControllerBinding.bind(visit.popup(UserControllerPopup::class.java).popupImplView)
        settle()
        tap(sheet.llKickOut)
        waitFor(50) { ShadowToast.getTextOfLatestToast() == "踢出用户成功" }

        assertTrue(visit.post("/chatroom/chatroom/queryUserRoom?userId=$other").get("data").isJsonNull)
        assertEquals("踢出用户成功", ShadowToast.getTextOfLatestToast())
    }
}

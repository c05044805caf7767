/*
 * Covers both sides of a room password against the test backend. In the first test the owner
 * switches the password on from the room's sheet. Reopening the sheet must show the switch on and
 * the same code. In the second test the password is set on the server directly, and a guest enters
 * through RoomManager with a registered caller activity. A wrong code leaves the prompt open with
 * a toast, and the right one starts the room screen with the room's info.
 */
package com.melnovel.common.dialog.room

import backend.tap
import backend.type
import backend.waitFor
import android.content.Intent
import androidx.fragment.app.FragmentActivity
import app.binding4.ProfileEditBinding
import app.binding4.SplitInputBinding
import app.constants.RoomType
import app.core.RoomManager
import app.gift.request.ActivityStack
import backend.BackendServer
import com.melnovel.common.entity.GetRoomInfoEntity
import com.melnovel.home.SignedInUser
import core.AppContextHolder
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import com.melnovel.app.room.RoomVisit

/**
 * Room passwords: the owner sets a room's password from the room's more-functions sheet, which shows it again
 * when opened again, and entering the locked room asks for it, checks it on the server and then opens the room.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h760dp")
class RoomPasswordTest {

    /**
     * Each test enters a room and uses the backend, so both are torn down after every test.
     */
    @After
    fun tearDown() {
        RoomVisit.leave()
        BackendServer.stop()
    }

    /**
     * Creates a chat-type room on the backend and writes the owner into the record addRoom
     * returned. It then prepares RoomVisit and returns the room id as an Int. The stored id is
     * read through Number because its exact numeric type is not fixed by the map.
     */
    private fun room(ownerId: Long): Int {
        val room = BackendServer.addRoom("夜聊", RoomType.ROOM_TYPE_CHAT.id.toLong(), RoomType.ROOM_TYPE_CHAT.roomName)
        room["ownerId"] = ownerId
        RoomVisit.prepare()
        return (room["roomId"] as Number).toInt()
    }

    @Test
    fun theOwnerTurnsThePasswordOnFromTheRoomSheetAndTheSheetShowsItOnAgain() {
        val owner = SignedInUser("13800138103", "小鹿")
        val screen = RoomVisit.enter(room(owner.userId))
        // Opens the password item from the sheet and waits for the popup. It returns only once the
        // room name label has been filled, so the switch and code fields have been loaded before
        // they are read.
        fun passwordForm(): Pair<RoomPasswordDialog, ProfileEditBinding> {
            RoomVisit.openFunction(screen, "房间口令")
            val popup = RoomVisit.awaitPopup(RoomPasswordDialog::class.java)
            val form = ProfileEditBinding.bind(popup.popupImplView)
            waitFor(50) { form.labelText.text.toString() == "夜聊" }
            return popup to form
        }
        val (popup, form) = passwordForm()
        assertFalse(form.settingSwitch.isChecked)

        // The switch has to be on before the code is typed and saved with the second action
        // button.
        tap(form.settingSwitch)
        type(form.codeInput, "2580")
        tap(form.actionButtonTwo)
        // The sheet closes itself after saving; the wait makes sure the second opening below is a
        // new popup.
        waitFor(50) { !popup.isShow }
        val (_, again) = passwordForm()

        assertTrue(again.settingSwitch.isChecked)
        assertEquals("2580", again.codeInput.text.toString())
    }

    @Test
    fun enteringALockedRoomAsksForThePasswordAndOpensTheRoomOnceTheServerAcceptsIt() {
        val guest = SignedInUser("13800138098", "小雨")
        // The room is owned by a second user, so the signed-in user enters as a guest.
        val roomId = room(BackendServer.addUser("13800138099", "房主"))
        // The owner has turned the room's password on from their own app.
        guest.post("/chatroom/chatroom/modifyRoomPassword?roomId=$roomId&password=2580&pwRoomSwitch=1", guest.signIn("13800138099"))
        // enterRoom works from the current context and the activity stack rather than taking an
        // activity, so both are set to this caller first.
        val caller = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // As the app's screens do when they open, and the room list when a room is tapped.
        ActivityStack.pushActivity(caller)
        AppContextHolder.setCurrentContext(caller)
        RoomManager.getInstance().enterRoom(roomId)
        val popup = RoomVisit.awaitPopup(InputPasswordDialog::class.java)
        // While the prompt is open, no room screen has been started yet.
        assertTrue(shadowOf(caller).nextStartedActivity == null)

        val form = SplitInputBinding.bind(popup.popupImplView)
        type(form.inputView, "1111")
        tap(form.rightButton)
        // The server rejects the first code; the wait ends on the toast and the popup must still
        // be open.
        waitFor(50) { ShadowToast.getTextOfLatestToast() == "口令错误" }
        assertTrue(popup.isShow)
        // The button takes one tap in 500 ms (wall clock).
        Thread.sleep(500)
        type(form.inputView, "2580")
        tap(form.rightButton)
        var started: Intent? = null
        // nextStartedActivity removes the intent it returns, so the first non-null result is kept
        // in started instead of being read again.
        waitFor(50) { started = shadowOf(caller).nextStartedActivity; started != null }
        // Lets the room entry finish before the popup and RoomManager's room info are checked.
        RoomVisit.settle()

        assertFalse(popup.isShow)
        assertEquals(roomId, started!!.getParcelableExtra<GetRoomInfoEntity>("roomInfo")!!.roomId)
        assertEquals(roomId, RoomManager.getInstance().roomInfo!!.roomId)
    }
}

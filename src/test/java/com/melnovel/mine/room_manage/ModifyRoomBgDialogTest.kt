package com.melnovel.mine.room_manage

import android.view.View
import app.binding.RoomBackgroundBinding
import app.constants.RoomType
import app.gameroom.RoomChatFragment
import app.ui.binding.RoomVideoBinding
import backend.BackendServer
import backend.tap
import backend.waitFor
import com.MelnoVel.app.room.base.RoomActivity
import com.melnovel.app.room.RoomVisit
import com.melnovel.home.SignedInUser
import com.melnovel.mine.room_manage.view.ModifyRoomBgDialog
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The room's background from the host controls: their background row opens the room's background dialog
 * on the room's current one, and its confirm applies the choice for the room, as the room manager screen does: the
 * room shows it, and the dialog opened again shows it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h760dp")
class ModifyRoomBgDialogTest {

    @After
    fun tearDown() {
        RoomVisit.leave()
        BackendServer.stop()
    }

    @Test
    fun theBackgroundRowOpensTheRoomsBackgroundAndItsConfirmAppliesItForTheRoom() {
        val owner = SignedInUser("13800138104", "阿岚")
        val room = BackendServer.addRoom("午后闲聊", RoomType.ROOM_TYPE_CHAT.id.toLong(), RoomType.ROOM_TYPE_CHAT.roomName)
        room["ownerId"] = owner.userId
        RoomVisit.prepare()
        val screen = RoomVisit.enter((room["roomId"] as Number).toInt())
        fun background(): ModifyRoomBgDialog {
            tap(RoomActivity.getBinding(screen).ivMic)
            RoomVisit.tapText("房间背景")
            return RoomVisit.awaitPopup(ModifyRoomBgDialog::class.java)
        }
        val dialog = background()
        val views = RoomVideoBinding.bind(dialog.popupImplView)
        // No background yet: the dialog keeps its video view.
        assertEquals(View.VISIBLE, views.backVideo.visibility)

        tap(views.voiceText)
        RoomVisit.settle()
        assertFalse(dialog.isShow)
        // The room shows its background as a picture, and so does the dialog opened again.
        val page = RoomBackgroundBinding.bind(screen.supportFragmentManager.fragments.filterIsInstance<RoomChatFragment>().single().requireView())
        waitFor(50) { page.videoView.visibility == View.GONE }
        assertEquals(View.GONE, page.videoView.visibility)
        val again = RoomVideoBinding.bind(background().popupImplView)
        waitFor(50) { again.backVideo.visibility == View.GONE }
        assertEquals(View.GONE, again.backVideo.visibility)
    }
}

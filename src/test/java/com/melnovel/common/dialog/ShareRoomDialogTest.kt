/*
 * Runs a room share end to end against the test backend. It creates two users who follow each
 * other, connects the IM client as the signed-in user and opens a new room. It then taps the share
 * button and polls until the share dialog's friend list is filled and its first row exists. A tap
 * on that row sends a card, which is read back from the private conversation history and compared
 * with the room's own id and name.
 */
package com.melnovel.common.dialog

import androidx.recyclerview.widget.RecyclerView
import app.adapter2.FriendListAdapter
import backend.BackendServer
import backend.tap
import backend.waitFor
import com.MelnoVel.app.R
import com.MelnoVel.app.room.base.RoomActivity
import com.melnovel.app.room.RoomVisit
import com.melnovel.common.entity.ShareRoom
import com.melnovel.home.SignedInUser
import io.rong.imlib.RongCoreClient
import io.rong.imlib.RongIMClient
import io.rong.imlib.model.Conversation
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/** Sharing a room: the room's share button lists the user's friends, and a tap on one sends them the room card. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h760dp")
class ShareRoomDialogTest {

    @After
    fun tearDown() {
        RoomVisit.leave()
        BackendServer.stop()
    }

    @Test
    fun aTapOnAFriendInTheShareSheetSendsThemTheRoomCard() {
        val me = SignedInUser("13800138051", "松子")
        val friend = BackendServer.addUser("13800138052", "山雀")
        // The signed-in user follows the other user with their own token.
        me.post("/user/user/follow/add?remoteId=$friend", me.token)
        // The same endpoint is called with the second user's token, from signIn, so the follow is
        // made in the other direction.
        me.post("/user/user/follow/add?remoteId=${me.userId}", me.signIn("13800138052"))
        // The card is later looked up in this client's private conversation history, so the client
        // is connected as the signed-in user first.
        RongIMClient.connect(me.userId.toString(), null)
        val screen = RoomVisit.enterNew("松林夜话")

        tap(RoomActivity.getBinding(screen).ivShare)
        var people: RecyclerView? = null
        // Both conditions are needed: a filled adapter alone does not mean row 0 has been laid
        // out, and the tap below needs its view holder.
        waitFor(50) {
            people = (ShadowDialog.getLatestDialog() as? ShareRoomDialog)?.findViewById(R.id.peopleRecyclerView)
            (people?.adapter as? FriendListAdapter)?.allItem?.isNotEmpty() == true && people!!.findViewHolderForAdapterPosition(0) != null
        }
        // The adapter keeps remote ids as text; they are converted to numbers to compare with the
        // id that addUser returned.
        assertEquals(listOf(friend), (people!!.adapter as FriendListAdapter).allItem.map { it.remoteId.toLong() })

        tap(people!!.findViewHolderForAdapterPosition(0)!!.itemView)
        var sent: List<ShareRoom> = emptyList()
        waitFor(50) {
            // Only ShareRoom payloads are kept, so other messages in the conversation do not
            // satisfy the wait.
            sent = RongCoreClient.getInstance().historyOf(Conversation.ConversationType.PRIVATE, friend.toString(), -1, 10)
                .map { it.content }.filterIsInstance<ShareRoom>()
            sent.isNotEmpty()
        }

        // The card carries the room id as text, so the room info's numeric id is converted before
        // comparing.
        assertEquals(listOf(RoomActivity.getRoomInfo(screen)!!.roomId.toString() to "松林夜话"), sent.map { it.roomId to it.roomName })
    }
}

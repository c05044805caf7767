package com.melnovel.room.dialog.ferriswheel

import android.view.View
import android.widget.TextView
import app.json.GsonProvider
import backend.waitFor
import com.MelnoVel.app.R
import com.melnovel.common.entity.WebNavigationEntity
import com.melnovel.common.utils.EntityNavigator
import com.melnovel.room.RoomVisit
import io.rong.imlib.chatroom.base.RongChatRoomClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowChoreographer

/**
 * Ferris-wheel ride lottery: a page's link to the chat wheel (skip module 21) opens it over the room, and
 * the period's gift and the pair the server draws, as the IM chat room's key-values give them, are shown on the wheel.
 * The choreographer is paused, so the carousel's frames (it lays out again each frame) run only as far as the test
 * moves the clock.
 */
@RunWith(RobolectricTestRunner::class)
class FerrisWheelDialogTest {
    private lateinit var visit: RoomVisit

    @Before
    fun setUp() {
        visit = RoomVisit("13800138071", "阿月")
    }

    @After
    fun tearDown() {
        RongChatRoomClient.getInstance().removeChatRoomEntry("60000005", "luckyFerrisWheelPeriod", null)
        RongChatRoomClient.getInstance().removeChatRoomEntry("60000005", "luckyFerrisWheelAwardUser", null)
        ShadowChoreographer.setPaused(false)
        visit.close()
    }

    @Test
    fun theWheelOpenedFromAPageLinkInTheRoomShowsThePeriodsGiftAndThePairTheServerDrew() {
        val screen = visit.enter()
        ShadowChoreographer.setPaused(true)
        val link = GsonProvider.getGson().fromJson("{\"skipWay\":5,\"skipModule\":21,\"params\":{}}", WebNavigationEntity::class.java)
        EntityNavigator.getInstance().navigate(screen, link)
        val wheel = visit.popup(FerrisWheelDialog::class.java)
        val notice = { wheel.findViewById<View>(R.id.ll_guild_title) }
        waitFor { notice() != null }

        RongChatRoomClient.getInstance().setChatRoomEntry("60000005", "luckyFerrisWheelPeriod",
            """{"periodId":9,"status":1,"seatList":[],"giftId":31,"giftName":"摩天轮票","giftIcon":""}""", null)
        RongChatRoomClient.getInstance().setChatRoomEntry("60000005", "luckyFerrisWheelAwardUser",
            """{"seatNo":3,"sendId":501,"sendName":"Tom","remoteId":502,"remoteName":"Amy","isAward":1}""", null)
        val text = { id: Int -> wheel.findViewById<TextView>(id).text.toString() }
        waitFor { text(R.id.tv_selected_title) == "Amy" && text(R.id.tv_mine_goods).isNotEmpty() }

        assertEquals(View.VISIBLE, notice()!!.visibility)
        assertEquals("Tom", text(R.id.tv_money))
        assertEquals("Amy", text(R.id.tv_selected_title))
        assertEquals("送 摩天轮票 可登上车厢\n满座后随机选中一对CP发奖", text(R.id.tv_mine_goods))
    }
}

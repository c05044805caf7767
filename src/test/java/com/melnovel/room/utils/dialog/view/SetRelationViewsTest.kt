package com.melnovel.room.utils.dialog.view

import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.binding.ExtendedProfileBinding
import app.binding.HomeScreenBinding
import app.constants.RoomType
import app.core.RoomManager
import app.room.heartbeat.HeartbeatLineFragment2
import app.zendavex.ZendaVexFragment2
import backend.BackendServer
import backend.row
import backend.tap
import backend.waitFor
import com.MelnoVel.app.R
import com.MelnoVel.app.room.base.RoomActivity
import com.lxj.xpopup.core.BasePopupView
import com.melnovel.app.room.RoomVisit
import com.melnovel.home.SignedInUser
import io.rong.imlib.chatroom.base.RongChatRoomClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Heartbeat line and love planet: once the server moves the round to its relation step, the host
 * on the compere seat taps the room page's relation button, picks the round's relation from the server's list and it
 * is saved for the room.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h760dp")
class SetRelationViewsTest {
    private var screen: RoomActivity? = null
    private var chatroomId = ""
    private val keys = ArrayList<String>()

    @After
    fun leaveRoom() {
        keys.forEach { RongChatRoomClient.getInstance().removeChatRoomEntry(chatroomId, it, null) }
        RoomVisit.leave()
        RoomManager.getInstance().roomInfo = null
        BackendServer.stop()
    }

    /** Enters a new room of [type] as its host, with the server's relations for [game]; answers the saves it records. */
    private fun enterAsHost(type: RoomType, game: String): MutableList<Map<String, String>> {
        val host = SignedInUser("13800138130", "主持")
        BackendServer.on("chatroom/$game/selectRelation") {
            listOf(mapOf("relationId" to 1, "relationName" to "CP"), mapOf("relationId" to 2, "relationName" to "挚友"),
                mapOf("relationId" to 3, "relationName" to "师徒"))
        }
        val saved = RoomVisit.record("chatroom/$game/saveRelation", null)
        screen = RoomVisit.enterNew("心动夜话", type)
        chatroomId = RoomManager.getInstance().roomInfo!!.chatroomId.toString()
        // The host sits on the compere seat (the chat room's key-value the server sets).
        serverSets("compereInfo", """{"userId":${host.userId},"name":"主持"}""")
        return saved
    }

    /** The room screen's fragments and the pages they hold. */
    private fun pages(): List<Fragment> = screen!!.supportFragmentManager.fragments.flatMap { listOf(it) + it.childFragmentManager.fragments }

    private fun serverSets(key: String, value: String) {
        keys.add(key)
        RongChatRoomClient.getInstance().setChatRoomEntry(chatroomId, key, value, null)
    }

    /** Taps the relation named [name] in the popup's [list] and then [confirm]; answers the call the server saved. */
    private fun pick(popup: BasePopupView, list: Int, confirm: Int, name: String, saved: List<Map<String, String>>): Map<String, String> {
        val relations = popup.findViewById<RecyclerView>(list)
        waitFor { relations.adapter?.itemCount == 3 }
        val entry = (0 until 3).map { row(relations, it) }.single { it.findViewById<TextView>(R.id.tv_relation).text.toString() == name }
        tap(entry)
        tap(popup.findViewById<View>(confirm))
        waitFor { saved.isNotEmpty() && popup.isDismiss }
        assertTrue(popup.isDismiss)
        return saved.single()
    }

    @Test
    fun theHeartbeatHostSavesThePickedRelationForTheRoom() {
        val saved = enterAsHost(RoomType.ROOM_TYPE_LINE, "heartbeat")
        // The round reaches its success step: the room's pager turns to the relation page.
        serverSets("heartbeatStep", "3")
        var page: HeartbeatLineFragment2? = null
        waitFor {
            page = pages().filterIsInstance<HeartbeatLineFragment2>().singleOrNull()
            page?.view?.let { HomeScreenBinding.bind(it).footerText.isShown } == true
        }

        tap(HomeScreenBinding.bind(page!!.requireView()).footerText)
        val popup = RoomVisit.awaitPopup(HeartBeatSetRelationView::class.java)
        val sent = pick(popup, R.id.rv_list, R.id.tv_ui, "挚友", saved)

        assertEquals(RoomManager.getInstance().roomInfo!!.roomId.toString(), sent["roomId"])
        assertEquals("2", sent["relationId"])
    }

    /** The love-planet round reaches its last step, which turns the room's tabs to the relation tab; taps its button. */
    private fun openLovePlanetRelations(): ZendaVexSetRelationView {
        serverSets("zendaVexStep", "4")
        var page: ZendaVexFragment2? = null
        waitFor {
            page = pages().filterIsInstance<ZendaVexFragment2>().singleOrNull()
            page?.view?.let { ExtendedProfileBinding.bind(it).footerText.isShown } == true
        }

        tap(ExtendedProfileBinding.bind(page!!.requireView()).footerText)
        return RoomVisit.awaitPopup(ZendaVexSetRelationView::class.java)
    }

    @Test
    fun theLovePlanetHostSavesThePickedRelationForTheRoom() {
        val saved = enterAsHost(RoomType.ROOM_TYPE_LOVE, "love/planet")
        val popup = openLovePlanetRelations()
        val sent = pick(popup, R.id.recyclerList, R.id.textEmpty, "师徒", saved)

        assertEquals(RoomManager.getInstance().roomInfo!!.roomId.toString(), sent["roomId"])
        assertEquals("3", sent["relationId"])
    }

    @Test
    fun theLovePlanetRelationPopupOpensEmptyWhenTheServerHasNoRelations() {
        enterAsHost(RoomType.ROOM_TYPE_LOVE, "love/planet")
        val asked = RoomVisit.record("chatroom/love/planet/selectRelation", emptyList<Any>())
        val popup = openLovePlanetRelations()
        waitFor { asked.isNotEmpty() }
        RoomVisit.settle()

        assertTrue(popup.isShow)
        assertEquals(0, popup.findViewById<RecyclerView>(R.id.recyclerList).adapter!!.itemCount)
    }
}

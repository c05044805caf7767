/*
 * Checks that the room fetches a full-screen effect file when another member's command message
 * names it. setUp registers backend handlers for two effect files, and each handler records its
 * file's name. Each test enters the room and sends one message through the IM as a member. It then
 * polls until the file's name appears in the list and asserts on it. RoomVisit owns the backend
 * and stops it in tearDown.
 */
package com.melnovel.room

import app.constants.RoomMsgType
import backend.BackendServer
import backend.waitFor
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.Collections

/**
 * The room's full-screen effects, fetched from their addresses when another member's message comes: a user's mount as
 * they come in and a gift's effect.
 */
@RunWith(RobolectricTestRunner::class)
class RoomEffectsTest {
    private lateinit var visit: RoomVisit
    /**
     * Synchronized because the backend handlers may add to it from another thread while the test
     * thread reads it.
     */
    private val fetched = Collections.synchronizedList(ArrayList<String>())

    @Before
    fun setUp() {
        visit = RoomVisit("13800138081", "小满")
        // Each handler answers an empty body, because the test asserts only that the request was
        // made, not what is drawn.
        for (file in listOf("car7.svga", "gift31.svga")) BackendServer.on("effects/$file") { fetched.add(file); "" }
    }

    @After
    fun tearDown() {
        visit.close()
    }

    @Test
    fun aUserComingInWithAMountHasItsEffectFetched() {
        val other = visit.member("13800138082", "Tom")
        visit.enter()

        // The entrance address points at car7.svga under the backend's url, so fetching it hits
        // the handler registered in setUp.
        visit.sendAs(other, "{\"msgType\":${RoomMsgType.MSG_ENTERNORMAL.code},\"UserData\":{\"userId\":$other,\"name\":\"Tom\"," +
            "\"entranceId\":7,\"entrance\":\"${visit.url}/effects/car7.svga\"}}")
        // Polls until the fetch arrives, and the assertion below prints the fetched list if it is
        // still missing.
        waitFor(50) { "car7.svga" in fetched }

        assertTrue(fetched.toString(), "car7.svga" in fetched)
    }

    @Test
    fun aGiftAnotherMemberSendsHasItsEffectFetched() {
        val other = visit.member("13800138083", "Tom")
        visit.enter()

        // The member is the giver and the user the only receiver, and giftEffectUrl carries the
        // address whose fetch is recorded.
        visit.sendAs(other, "{\"msgType\":${RoomMsgType.GIFT.code},\"giverData\":{\"giverUserId\":$other,\"giverName\":\"Tom\"}," +
            "\"recieverData\":{\"recieverUserId\":[\"${visit.userId}\"],\"recieverName\":[\"小满\"]}," +
            "\"giftData\":{\"giftId\":31,\"giftName\":\"火箭\",\"giftNumber\":1,\"giftEffectUrl\":\"${visit.url}/effects/gift31.svga\"}}")
        waitFor(50) { "gift31.svga" in fetched }

        assertTrue(fetched.toString(), "gift31.svga" in fetched)
    }
}

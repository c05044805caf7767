/*
 * Walks teen mode through its screens. start builds each activity from the intent the one before
 * it fired, giving the chain intro, set password, confirm, then restricted. Both password requests
 * are recorded. The local juvenileType flag is checked after switching on and again after
 * switching off.
 */
package com.melnovel.mine

import android.app.Activity
import app.ui.binding.ChoiceItemBinding
import app.ui.binding.FormBinding2
import app.ui.binding.ItemSplitEditBinding
import app.ui.binding.SearchBarBinding2
import backend.BackendServer
import backend.tap
import backend.type
import com.MelnoVel.app.login.LoginActivity
import com.melnovel.common.utils.MmkvStore
import com.melnovel.mine.MineScreens.nextStarted
import com.melnovel.mine.MineScreens.open
import com.melnovel.mine.MineScreens.record
import com.melnovel.mine.MineScreens.root
import com.melnovel.mine.MineScreens.signIn
import com.melnovel.mine.MineScreens.start
import com.melnovel.mine.MineScreens.waitFor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Teen mode turned on with a password typed twice, and turned off again with that password. */
@RunWith(RobolectricTestRunner::class)
class TeenModeTest {

    @After
    fun stopBackend() {
        BackendServer.stop()
    }

    @Test
    fun aPasswordTypedTwiceTurnsTeenModeOnAndTheSamePasswordTurnsItOff() {
        signIn()
        // Answers every request with an empty list and keeps its operType and password for the
        // checks.
        val requests = record("user/user/userbase/operUserTeenagers", emptyList<Any>())

        val intro = open<Activity>("/module_mine/JuvenileActivity")
        ChoiceItemBinding.bind(root(intro)).apply {
            // Ticking the checkbox must enable the button before it is tapped.
            tap(selectCheck)
            assertTrue(metaText.isEnabled)
            tap(metaText)
        }
        val setPassword = start<Activity>(nextStarted(intro))
        SearchBarBinding2.bind(root(setPassword)).apply {
            type(inputField, "2580")
            tap(submitButton)
        }
        val confirm = start<Activity>(nextStarted(setPassword))
        ItemSplitEditBinding.bind(root(confirm)).apply {
            type(splitEditText, "2580")
            tap(shapeText)
        }

        val restricted = start<Activity>(nextStarted(confirm))
        assertEquals("com.melnovel.mine.activity.JuvenileCloseActivity", restricted.javaClass.name)
        // Exactly one request so far: operType 1 with the password typed on both screens.
        assertEquals(listOf("1" to "2580"), requests.map { it["operType"]!!.asString to it["password"]!!.asString })
        assertTrue(MmkvStore.getBoolean("juvenileType"))

        FormBinding2.bind(root(restricted)).apply {
            type(inputView, "2580")
            tap(actionButton)
        }
        // The switch-off request is sent asynchronously, so the test waits for a second recorded
        // request.
        waitFor { requests.size == 2 }
        // operType 0 switches off with the same password. After it the screen goes to login and
        // the local flag is cleared.
        assertEquals("0" to "2580", requests[1]["operType"]!!.asString to requests[1]["password"]!!.asString)
        assertEquals(LoginActivity::class.java.name, nextStarted(restricted).component!!.className)
        assertEquals(false, MmkvStore.getBoolean("juvenileType"))
    }
}

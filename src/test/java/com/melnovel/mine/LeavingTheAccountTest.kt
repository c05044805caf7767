package com.melnovel.mine

import backend.row
import backend.tap
import android.view.View
import app.ui.binding.HeaderBinding
import app.ui.binding.ListWithHeaderBinding
import backend.BackendServer
import com.MelnoVel.app.login.LoginActivity
import com.melnovel.common.utils.MmkvStore
import com.melnovel.mine.MineScreens.nextStarted
import com.melnovel.mine.MineScreens.open
import com.melnovel.mine.MineScreens.post
import com.melnovel.mine.MineScreens.root
import com.melnovel.mine.MineScreens.signIn
import com.melnovel.mine.MineScreens.confirmPopup
import com.melnovel.mine.activity.CancellationAccountActivity
import com.melnovel.mine.set.SetActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Logging out from the settings screen, and deleting (cancelling) the account. */
@RunWith(RobolectricTestRunner::class)
class LeavingTheAccountTest {

    @After
    fun stopBackend() {
        BackendServer.stop()
    }

    @Test
    fun loggingOutFromSettingsForgetsTheTokenAndOpensSignIn() {
        signIn()
        val settings = open<SetActivity>("/module_mine/SetActivity")
        val list = ListWithHeaderBinding.bind(root(settings)).recyclerList
        // Ten rows, with logout the last at position 9.
        assertEquals(10, list.adapter!!.itemCount)

        tap(row(list, 9))
        confirmPopup()

        val login = nextStarted(settings)
        assertEquals(LoginActivity::class.java.name, login.component!!.className)
        assertEquals("", MmkvStore.getMelnoVelToken())
        // Logout clears the cached profile as well as the token.
        assertEquals("", MmkvStore.getString("userInfo"))
    }

    @Test
    fun confirmingTheDeletionRemovesTheAccountOnTheServerAndOpensSignIn() {
        val userId = signIn()
        val screen = open<CancellationAccountActivity>("/module_mine/CancellationAccountActivity")

        tap(HeaderBinding.bind(root(screen)).shapeTextView)
        confirmPopup()

        val login = nextStarted(screen)
        assertEquals(LoginActivity::class.java.name, login.component!!.className)
        assertEquals("", MmkvStore.getMelnoVelToken())
        // Asked directly about the deleted id, the server is expected to answer with code 300006.
        assertEquals(300006, post("/user/user/userbase/queryUserInfoById?userId=$userId").get("code").asInt)
    }
}

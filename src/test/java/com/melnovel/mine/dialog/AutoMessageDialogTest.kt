/*
 * Drives the Mine tab's auto-reply popup under Robolectric against the test backend. openAutoReply
 * taps the tab's entry, waits until the popup shows, and binds its search-bar layout; both tests
 * call it after signIn and mineTab. In the first test a typed reply is submitted, and it must come
 * back in the input when the popup opens again. In the second an empty reply must leave the save
 * path unrequested and the popup still open. stopBackend runs after each test, so no test inherits
 * the previous backend.
 */
package com.melnovel.mine.dialog

import com.melnovel.home.SignedInUser
import backend.tap
import backend.type
import backend.waitFor
import android.view.View
import app.ui.binding.SearchBarBinding
import com.MelnoVel.app.R
import com.melnovel.home.SignedInUser.Companion.findInDialogs
import com.melnovel.home.SignedInUser.Companion.settle
import com.melnovel.mine.MineScreens.mineTab
import com.melnovel.mine.MineScreens.record
import com.melnovel.mine.MineScreens.signIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/** The greeting auto reply, from the Mine tab's entry: the reply is loaded, edited and submitted. */
@RunWith(RobolectricTestRunner::class)
class AutoMessageDialogTest {

    @After
    fun stopBackend() {
        SignedInUser.stop()
    }

    /** Opens the auto-reply popup from the Mine tab and answers its views once shown. */
    private fun openAutoReply(tab: View): Pair<AutoMessageDialog, SearchBarBinding> {
        tap(tab.findViewById(R.id.mineAutoMessage))
        // The popup appears asynchronously, so the dialogs are searched until one of this class is
        // found and shown; the !! on the next line depends on this wait.
        waitFor { findInDialogs(AutoMessageDialog::class.java)?.isShown == true }
        val popup = findInDialogs(AutoMessageDialog::class.java)!!
        return popup to SearchBarBinding.bind(popup.popupImplView)
    }

    @Test
    fun aReplyTypedIsSubmittedAndShowsWhenTheEntryOpensItAgain() {
        signIn()
        val (_, tab) = mineTab()
        val (popup, reply) = openAutoReply(tab)
        type(reply.searchInput, "你好，很高兴认识你")
        tap(reply.searchIcon)
        waitFor { !popup.isShown }
        assertEquals("编辑成功，审核通过即可生效", ShadowToast.getTextOfLatestToast())

        val (_, again) = openAutoReply(tab)
        // The reopened popup loads the saved reply on its own, so the input fills in only after
        // the backend answers.
        waitFor { again.searchInput.text.toString() == "你好，很高兴认识你" }
        assertEquals("你好，很高兴认识你", again.searchInput.text.toString())
    }

    @Test
    fun anEmptyReplyIsRejectedAndNothingIsSent() {
        signIn()
        // The returned list collects each request made to the save path, so an empty list means
        // nothing was sent.
        val saves = record("user/user/chatGreet/save")
        val (_, tab) = mineTab()
        val (popup, reply) = openAutoReply(tab)
        // Nothing was typed, so the input is still empty when the icon submits it.
        tap(reply.searchIcon)
        settle()

        assertEquals("请输入自动回复内容", ShadowToast.getTextOfLatestToast())
        assertTrue(saves.isEmpty())
        assertTrue(popup.isShown)
    }
}

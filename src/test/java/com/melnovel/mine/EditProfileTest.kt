package com.melnovel.mine

import com.melnovel.home.SignedInUser
import backend.tap
import backend.type
import android.app.Activity
import android.view.ViewGroup
import app.binding4.InputDialogBinding
import app.ui.binding.MainScreenBinding
import backend.BackendServer
import com.MelnoVel.app.R
import com.melnovel.mine.MineScreens.mineTab
import com.melnovel.mine.MineScreens.nextStarted
import com.melnovel.mine.MineScreens.post
import com.melnovel.mine.MineScreens.root
import com.melnovel.mine.MineScreens.signIn
import com.melnovel.mine.MineScreens.start
import com.melnovel.mine.MineScreens.tapInDialog
import com.melnovel.mine.MineScreens.waitFor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** Job 64: editing my profile (the Mine tab's edit control), the nickname changed with a rename card. */
@RunWith(RobolectricTestRunner::class)
class EditProfileTest {

    @After
    fun stopBackend() {
        SignedInUser.stop()
    }

    @Test
    fun aNewNicknameTypedAfterUsingARenameCardIsSavedOnTheServerAndShown() {
        val userId = signIn()
        BackendServer.on("user/user/pack/queryUserIsRenameCard") { true }
        val (main, tab) = mineTab()
        tap(tab.findViewById(R.id.btn_edit_my_info))
        val screen = start<Activity>(nextStarted(main))
        val profile = MainScreenBinding.bind(root(screen))
        waitFor { profile.desTv.text.toString() == "小鹿" }
        assertEquals("小鹿", profile.desTv.text.toString())

        tap(profile.descRay)
        tapInDialog("确定")
        val nameDialog = ShadowDialog.getLatestDialog()
        InputDialogBinding.bind(nameDialog.findViewById<ViewGroup>(android.R.id.content).getChildAt(0)).apply {
            assertEquals("小鹿", editText.text.toString())
            type(editText, "星河")
            tap(secondaryButton)
        }

        waitFor { profile.desTv.text.toString() == "星河" }
        assertEquals("星河", profile.desTv.text.toString())
        val saved = post("/user/user/userbase/queryUserInfoById?userId=$userId").getAsJsonObject("data")
        assertEquals("星河", saved.get("name").asString)
    }
}

/*
 * Tests the real-name verification form and the Alipay account page against recorded and canned
 * backend answers. Verification must send the typed name, ID number and my phone, and save nothing
 * when the face check fails. The Alipay page must show masked bound data, delete it on confirm,
 * and then let a new account be entered, which ends in an authorisation failure toast.
 */
package com.melnovel.mine

import backend.tap
import backend.type
import android.Manifest
import android.app.Activity
import app.ui.binding.ItemUserBinding
import app.ui.binding.LoginFormBinding
import app.ui.binding.ProfileFormBinding
import backend.BackendServer
import com.melnovel.mine.MineScreens.confirmPopup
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
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/**
 * The form part of real-name verification, and the Alipay account for withdrawals, which needs
 * the verified name.
 */
@RunWith(RobolectricTestRunner::class)
class VerificationAndAlipayTest {

    @After
    fun stopBackend() {
        BackendServer.stop()
    }

    @Test
    fun aNameAndAnAdultIdNumberStartVerificationAndNothingIsSavedWhenTheFaceCheckFails() {
        signIn(phone = "13800138071")
        // Answers the start call with a certify id and records its parameters. The save path only
        // records, so any save would show up.
        val starts = record("user/user/userbase/rNameAuthenticationNew", "certify-778")
        val saves = record("user/user/userbase/saveAuthenticationNew")

        val intro = open<Activity>("/module_mine/VerifyPreActivity")
        ItemUserBinding.bind(root(intro)).apply {
            tap(infoLayout)
            tap(iconLike)
        }
        // The permissions are granted before the form opens, so the flow after submit has them.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES)
        val form = start<Activity>(nextStarted(intro))
        LoginFormBinding.bind(root(form)).apply {
            type(passwordInput, "王小明")
            // The name and ID number go into fields whose binding names do not match their use.
            type(emailInput, "110101199003071234")
            tap(titleText)
        }

        waitFor { ShadowToast.getTextOfLatestToast()?.startsWith("实名认证失败") == true }
        assertEquals(1, starts.size)
        assertEquals(listOf("王小明", "110101199003071234", "13800138071"),
            listOf("userName", "cardNo", "mobile").map { starts[0][it]!!.asString })
        assertTrue(starts[0]["metaInfo"].toString().contains("android"))
        assertEquals("实名认证失败 Error code:-1", ShadowToast.getTextOfLatestToast())
        assertTrue(saves.isEmpty())
    }

    @Test
    fun aBoundAlipayAccountIsDeletedOnConfirmAndANewOneAsksAlipayToAuthorise() {
        val me = signIn()
        // The lambda reads status on every call. It starts as bound, 2, and the unbind handler
        // sets it to 0, so later queries report unbound.
        var status = 2
        BackendServer.on("user/user/userbase/queryUserInfoById") { mapOf("userId" to me, "alipayBindStatus" to status) }
        BackendServer.on("user/user/userbase/queryAuthentication") {
            mapOf("realName" to "王小明", "idCard" to "110101199003071234", "alipayAccountNo" to "wxm@example.com", "mobile" to "13800138051")
        }
        val unbinds = record("user/user/userbase/unbindAlipay")
        // This handler replaces the recorder for the same path and adds each call's parameters to
        // the recorded list itself.
        BackendServer.on("user/user/userbase/unbindAlipay") { call -> unbinds.add(call.params); status = 0; null }

        val screen = open<Activity>("/module_mine/BindAlipayAccountActivity")
        val page = ProfileFormBinding.bind(root(screen))
        waitFor { page.value1.text.toString() == "删除" && page.value3.text.isNotEmpty() }
        // Worked masks: a three-character name keeps only its last character. The 15-character
        // account shows 14 stars and its last character.
        assertEquals("**明", page.value3.text.toString())
        assertEquals("**************m", page.input1.text.toString())

        tap(page.value1)
        confirmPopup()
        waitFor { page.value1.text.toString() == "添加" }
        assertEquals(1, unbinds.size)
        // After unbinding, the account field is empty and editable again.
        assertEquals("", page.input1.text.toString())
        assertTrue(page.input1.isEnabled)

        type(page.input1, "xm.wang@example.com")
        type(page.input2, "13800138051")
        Thread.sleep(550)
        tap(page.value1)
        waitFor { ShadowToast.getTextOfLatestToast()?.startsWith("获取支付宝授权失败") == true }
        // The toast ends with the authorisation error code 4001.
        assertEquals("获取支付宝授权失败，4001", ShadowToast.getTextOfLatestToast())
    }
}

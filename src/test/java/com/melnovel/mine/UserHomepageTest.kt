/*
 * Opens another user's homepage by route after seeding the backend with users, albums, partners or
 * broker answers. It then checks the profile text, follow, the empty gift wall, the album viewer,
 * the partner chat, the broker switch and the blacklist menu. Server state is checked by calling
 * the backend directly with my token. IM state is checked through RongIMClient.
 */
package com.melnovel.mine

import backend.tap
import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import app.ui.binding.ProfileHeaderBinding
import backend.BackendServer
import backend.find
import backend.tap
import com.MelnoVel.app.R
import com.melnovel.common.dialog.AIChatDialog
import com.melnovel.common.utils.MmkvStore
import com.melnovel.home.SignedInUser
import com.melnovel.mine.MineScreens.open
import com.melnovel.mine.MineScreens.post
import com.melnovel.mine.MineScreens.root
import com.melnovel.mine.MineScreens.signIn
import com.melnovel.mine.MineScreens.waitFor
import io.rong.imlib.RongIMClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Another user's homepage shows the server's profile of them, and its follow button follows them. */
@RunWith(RobolectricTestRunner::class)
class UserHomepageTest {

    @After
    fun stopBackend() {
        BackendServer.stop()
    }

    @Test
    fun aUsersHomepageShowsTheirNameAndIdAndTheFollowButtonFollowsThem() {
        signIn()
        val other = BackendServer.addUser("13800138081", "阿星")

        // The user id from addUser is passed as an Int extra.
        val screen = open<Activity>("/module_mine/UserInfoActivity") { putExtra("userId", other.toInt()) }
        val page = ProfileHeaderBinding.bind(root(screen))
        waitFor { page.infoTextFour.text.toString() == "阿星" }
        assertEquals("阿星", page.infoTextFour.text.toString())
        // This is the default signature shown for a user who has not set one.
        assertEquals("这家伙很懒，啥都没留下", page.infoTextEight.text.toString())

        // The control bound as shareButton is tapped as the follow button. The result is checked
        // on the server, not in the view.
        tap(page.shareButton)
        val check = { post("/user/user/follow/checkFollow?remoteId=$other", MmkvStore.getMelnoVelToken()).get("data").asBoolean }
        waitFor { check() }
        assertEquals(true, check())
    }

    /** A gift wall that comes back with no data shows that the user has no gifts yet. */
    @Test
    fun aGiftWallWithNoDataShowsTheNoGiftsNote() {
        signIn()
        val other = BackendServer.addUser("13800138086", "阿云")
        // A null answer gives the wall response no data. The list lets the test know that the
        // request was made.
        val asked = MineScreens.record("wallet/gift/giftWall", null)

        val screen = open<Activity>("/module_mine/UserInfoActivity") { putExtra("userId", other.toInt()) }
        val page = ProfileHeaderBinding.bind(root(screen))
        // Waiting for both the request and the hidden grid avoids passing before the screen has
        // handled the answer.
        waitFor { asked.isNotEmpty() && page.gridList.visibility == View.GONE }
        assertEquals(View.GONE, page.gridList.visibility)
        assertEquals(View.VISIBLE, page.infoTextTwo.visibility)
    }

    /** A tapped photo of a user's album on their homepage opens full screen. */
    @Test
    fun aTappedAlbumPhotoOpensFullScreen() {
        signIn()
        val other = BackendServer.addUser("13800138082", "阿月")
        BackendServer.on("user/user/album/list") { listOf(mapOf("id" to 1, "userId" to other, "sort" to 0, "photo" to "https://img.example/a.png")) }

        val screen = open<Activity>("/module_mine/UserInfoActivity") { putExtra("userId", other.toInt()) }
        val album = root(screen).findViewById<View>(R.id.profile_image_list)
        backend.waitFor { album.findViewById<View>(R.id.scaleImgViewImg)?.isShown == true }
        tap(album.findViewById(R.id.scaleImgViewImg))
        // A ViewPager2 inside the latest dialog's window marks the full-screen photo viewer.
        assertNotNull(find(ShadowDialog.getLatestDialog().window!!.decorView, ViewPager2::class.java))
    }

    /** The avatar of the user's AI partner opens the AI chat with that partner; their broker's avatar switches the page to the broker. */
    @Test
    fun thePartnersAvatarOpensItsChatAndTheBrokersAvatarSwitchesToTheBroker() {
        signIn()
        val other = BackendServer.addUser("13800138083", "阿云")
        val broker = BackendServer.addUser("13800138084", "老周")
        // 阿云 made an AI partner, 小甜.
        post("/ai/aiPartner/createAiPartner?name=%E5%B0%8F%E7%94%9C&gender=2&modelId=1&photo=a.png",
            post("/user/api/user/register?mobile=13800138083&code=1234").getAsJsonObject("data").get("access_token").asString)
        // A broker is returned only for the homepage's user. Any other id gets null.
        BackendServer.on("wallet/employ/relation/queryBrokerById") { c -> if (c.n("userId") == other) mapOf("userId" to broker, "userName" to "老周", "photo" to "") else null }
        BackendServer.on("user/backyard/relation/queryMyRelationHeavenMadeMatch") { null }

        val screen = open<Activity>("/module_mine/UserInfoActivity") { putExtra("userId", other.toInt()) }
        val page = ProfileHeaderBinding.bind(root(screen))
        waitFor { page.infoTextFour.text.toString() == "阿云" }
        // The partner's avatar opens the chat once the partner has come in: its frame shows then.
        backend.waitFor { shadowOf(page.includedInfo.centerUserSeatLiveNum.drawable).createdFromResId == R.mipmap.ic_ai_partner_frame }
        // No chat dialog may exist before the avatar is tapped.
        assertNull(SignedInUser.findInDialogs("小甜"))

        tap(page.includedInfo.centerUserSeatMic)
        backend.waitFor { SignedInUser.findInDialogs("小甜") != null }
        // The chat is dismissed and its close is waited out, so the broker step starts with no
        // chat open.
        SignedInUser.findInDialogs(AIChatDialog::class.java)!!.dismiss()
        backend.waitFor { SignedInUser.findInDialogs(AIChatDialog::class.java) == null }

        tap(page.includedInfo.centerUserSeatMicZip)
        waitFor { page.infoTextFour.text.toString() == "老周" }
        assertEquals("老周", page.infoTextFour.text.toString())
    }

    /** The report menu of a user's homepage shows its options; 拉入黑名单 puts the user on the blacklist. */
    @Test
    fun theReportMenusBlacklistOptionPutsTheUserOnTheBlacklist() {
        signIn()
        val other = BackendServer.addUser("13800138085", "阿风")

        val screen = open<Activity>("/module_mine/UserInfoActivity") { putExtra("userId", other.toInt()) }
        val page = ProfileHeaderBinding.bind(root(screen))
        waitFor { page.infoTextFour.text.toString() == "阿风" }

        // rightImage opens the report menu as a popup window.
        tap(page.includedStats.rightImage)
        waitFor { shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow?.isShowing == true }
        val menu = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView
        val black = menu.findViewById<TextView>(R.id.blackText)
        assertEquals("拉入黑名单", black.text.toString())
        backend.checkReachable(menu.findViewById(R.id.reportText))
        tap(black)

        // The blacklist status arrives through an async callback. onError leaves it null, in which
        // case the wait times out.
        var status: RongIMClient.BlacklistStatus? = null
        RongIMClient.getInstance().getBlacklistStatus(other.toString(), object : RongIMClient.ResultCallback<RongIMClient.BlacklistStatus>() {
            override fun onSuccess(t: RongIMClient.BlacklistStatus) { status = t }
            override fun onError(e: RongIMClient.ErrorCode?) {}
        })
        waitFor { status != null }
        assertEquals(RongIMClient.BlacklistStatus.IN_BLACK_LIST, status)
    }
}

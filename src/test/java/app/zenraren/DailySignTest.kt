/*
 * Tests the daily sign-in popup against handlers registered on the shared backend. The signIns
 * counter links the two handlers. The config reports isSignToday only after a sign-in, so the
 * popup shows on the first load and not on the next. Signing in from the popup returns the day-3
 * reward, which the reward dialog shows as "玫瑰x3". The second test checks that the day given by
 * nextPrizeIndex is drawn as today.
 */
package app.zenraren

import backend.tap
import android.widget.ImageView
import androidx.fragment.app.FragmentActivity
import backend.BackendServer
import com.MelnoVel.app.R
import com.melnovel.common.dialog.SignDialog
import com.melnovel.common.dialog.SignRewardDialog
import com.melnovel.home.SignedInUser
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The daily sign-in popup shows once a day; signing in from it shows the day's reward. */
@RunWith(RobolectricTestRunner::class)
class DailySignTest {
    /**
     * Counts the calls to the signIn endpoint. The config handler reads it to decide isSignToday.
     */
    private var signIns = 0

    @Before
    fun signIn() {
        SignedInUser("13800138021", "小鹿")
        BackendServer.on("wallet/sign/querySignConfig") {
            // There are seven days: days 1 and 2 have isReceive 1, and days from 3 on have 0,
            // matching nextPrizeIndex 3. rewordNum is the day number as a string.
            mapOf("isSignToday" to (signIns > 0), "nextPrizeIndex" to 3, "signConfigWithExtVOs" to (1..7).map { day ->
                mapOf("id" to day, "sort" to day, "rewardType" to 2, "rewardName" to "玫瑰", "rewordNum" to "$day", "imgUrl" to "", "isReceive" to if (day < 3) 1 else 0)
            })
        }
        BackendServer.on("wallet/sign/signIn") {
            // The counter rises before the answer is returned, so any config fetched afterwards
            // reports the day as signed.
            signIns++
            mapOf("id" to 3, "rewardType" to 2, "rewardName" to "玫瑰", "rewordNum" to "3", "imgUrl" to "")
        }
    }

    @After
    fun stop() = SignedInUser.stop()

    /**
     * Counts every dialog of the type shown so far in the test, including ones closed since, so a
     * second popup would raise the count.
     */
    private fun shown(type: Class<*>) = ShadowDialog.getShownDialogs().count { type.isInstance(it) }

    @Test
    fun theDailyPopupSignsInShowsTheRewardAndStaysAwayForTheRestOfTheDay() {
        val home = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        ZenraRenHelper.loadSignConfig(home)
        SignedInUser.waitFor { SignedInUser.findInDialogs("立即签到") != null }

        tap(SignedInUser.findInDialogs("立即签到")!!)
        // "玫瑰x3" joins the signIn answer's rewardName and rewordNum.
        SignedInUser.waitFor { SignedInUser.findInDialogs("玫瑰x3") != null }
        assertNotNull(SignedInUser.findInDialogs("玫瑰x3"))
        assertEquals(1, signIns)
        assertEquals(1, shown(SignRewardDialog::class.java))

        ZenraRenHelper.loadSignConfig(home)
        SignedInUser.settle()
        // After the day is signed, loading the config again must open no second SignDialog.
        assertEquals(1, shown(SignDialog::class.java))
    }

    @Test
    fun theDailyPopupMarksTheNextDayToSignAsToday() {
        val home = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        ZenraRenHelper.loadSignConfig(home)
        SignedInUser.waitFor { SignedInUser.findInDialogs("立即签到") != null }

        // The view with id media_badge_eight, found among the shown dialogs, must have been drawn
        // from dayTodayImage.
        val dayThree = SignedInUser.findInDialogs(R.id.media_badge_eight) as ImageView
        assertEquals(R.drawable.dayTodayImage, shadowOf(dayThree.drawable).createdFromResId)
    }
}

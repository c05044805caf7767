package com.melnovel.common.dialog

import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.MelnoVel.app.R
import com.lxj.xpopup.XPopup
import com.melnovel.common.entity.AIFeedEntity
import com.melnovel.common.entity.GroupMemberEntity
import com.melnovel.common.view.AIFeedDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.math.BigDecimal
import java.time.Duration

/** The dialogs other areas open, shown the way their callers show them. */
@RunWith(RobolectricTestRunner::class)
class CommonDialogsTest {
    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()

    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

    @Test
    fun aTipShowsItsTitleAndTextAndOkClosesIt() {
        val tip = TipDialog.getInstance().setTitle("规则说明").setContent("每日签到可领取奖励")
        tip.show(activity)
        val dialog = ShadowDialog.getLatestDialog()

        assertTrue(dialog.isShowing)
        assertEquals("规则说明", dialog.findViewById<TextView>(R.id.tv_title).text.toString())
        assertEquals("每日签到可领取奖励", dialog.findViewById<TextView>(R.id.tv_content).text.toString())
        dialog.findViewById<View>(R.id.rl_ok).performClick()
        idle()
        assertFalse(dialog.isShowing)
        assertNotSame(tip, TipDialog.getInstance())
    }

    @Test
    fun removingGroupMembersNamesThemAndRunsTheRemovalOnConsent() {
        val members = arrayListOf(GroupMemberEntity().apply { userName = "阿杰" }, GroupMemberEntity().apply { userName = "小美" })
        var removals = 0
        val dialog = RemoveMembersDialog(activity, members).apply { setKickEnterListener { removals++ } }
        dialog.show()

        assertEquals("确定将阿杰，小美移出群组么？", dialog.findViewById<TextView>(R.id.message_text).text.toString())
        dialog.findViewById<View>(R.id.cancel_button).performClick()
        idle()
        assertEquals(1, removals)
        assertFalse(dialog.isShowing)
    }

    @Test
    fun theTeenModePromptClosesOnItsDismissButton() {
        val prompt = JuvenileDialog.getInstance()
        prompt.show(activity)
        val dialog = ShadowDialog.getLatestDialog()

        assertTrue(dialog.isShowing)
        dialog.findViewById<View>(R.id.tv_dismiss).performClick()
        idle()
        assertFalse(dialog.isShowing)
        assertNotSame(prompt, JuvenileDialog.getInstance())
    }

    @Test
    fun aFeedShowsTheGiftItGaveAndItsButtonClosesIt() {
        val feed = AIFeedEntity(1, 2, 0, 30, 5, BigDecimal("9.9"), "玫瑰", 1, "https://cdn.example/rose.png")
        val popup = AIFeedDialog(activity, feed)
        XPopup.Builder(activity).dismissOnTouchOutside(false).hasShadowBg(true).isDestroyOnDismiss(false)
            .asCustom(popup).show()
        idle()

        assertTrue(popup.isShow)
        assertEquals("玫瑰", popup.findViewById<TextView>(R.id.tvGiftName).text.toString())
        assertEquals("x5", popup.findViewById<TextView>(R.id.tvNumber).text.toString())
        assertTrue(popup.findViewById<ImageView>(R.id.ivGift) != null)
        popup.findViewById<View>(R.id.tvConfirm).performClick()
        idle()
        assertTrue(popup.isDismiss)
    }

    @Test
    fun theAiLevelTipTellsTheExperienceStillNeeded() {
        val anchor = TextView(activity)
        activity.setContentView(anchor)
        val popup = AILevelDialogView(activity, 120)
        XPopup.Builder(activity).atView(anchor).asCustom(popup).show()
        idle()

        assertEquals("还需120经验升级", popup.findViewById<TextView>(R.id.tvExpTip).text.toString())
    }
}

/*
 * Opens several app dialogs and popups on a plain AppCompatActivity, drives their buttons with
 * backend.tap, and checks their text and dismissal. idle advances the main looper by one second of
 * fake time, so show and dismiss animations and posted work finish before the assertions.
 * TipDialog and JuvenileDialog are fetched through getInstance, and after dismissal getInstance
 * must return a new object. The relation gift test also sleeps in real time between row taps,
 * because its debounce follows the wall clock and not the looper's clock.
 */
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
import com.melnovel.common.entity.RelationAndGiftEntity
import com.melnovel.common.entity.RoomKv.GiftInfos
import androidx.recyclerview.widget.RecyclerView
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
    /**
     * JUnit creates a new instance of the test class for each test, so each test gets a fresh
     * activity.
     */
    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()

    /**
     * A plain idle runs only the tasks due now; idleFor moves the clock forward so delayed
     * animation steps run as well.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

    @Test
    fun aTipShowsItsTitleAndTextAndOkClosesIt() {
        val tip = TipDialog.getInstance().setTitle("规则说明").setContent("每日签到可领取奖励")
        tip.show(activity)
        val dialog = ShadowDialog.getLatestDialog()

        assertTrue(dialog.isShowing)
        assertEquals("规则说明", dialog.findViewById<TextView>(R.id.tv_title).text.toString())
        assertEquals("每日签到可领取奖励", dialog.findViewById<TextView>(R.id.tv_content).text.toString())
        backend.tap(dialog.findViewById<View>(R.id.rl_ok))
        idle()
        assertFalse(dialog.isShowing)
        // Once dismissed, the singleton is replaced, so the next getInstance call returns a
        // different object.
        assertNotSame(tip, TipDialog.getInstance())
    }

    @Test
    fun removingGroupMembersNamesThemAndRunsTheRemovalOnConsent() {
        val members = arrayListOf(GroupMemberEntity().apply { userName = "阿杰" }, GroupMemberEntity().apply { userName = "小美" })
        var removals = 0
        val dialog = RemoveMembersDialog(activity, members).apply { setKickEnterListener { removals++ } }
        dialog.show()

        // Names are joined in list order with a full-width comma, giving "阿杰，小美".
        assertEquals("确定将阿杰，小美移出群组么？", dialog.findViewById<TextView>(R.id.message_text).text.toString())
        // Consent is wired to the view with id cancel_button: one tap runs the removal listener
        // once and closes the dialog.
        backend.tap(dialog.findViewById<View>(R.id.cancel_button))
        idle()
        assertEquals(1, removals)
        assertFalse(dialog.isShowing)
    }

    @Test
    fun aRelationGiftOffersTheRelationsGiftAndSendsTheChoice() {
        // Each relation's id is ten times its gift id, so relation 80 goes with gift 8; gift 9
        // belongs to no relation.
        val relations = listOf(7, 8).map { id -> RelationAndGiftEntity.Relations().apply { relationId = id * 10; giftId = id; relationName = "关系$id" } }
        val gifts = listOf(7, 8, 9).map { id -> GiftInfos().apply { giftId = id; giftName = "礼物$id"; giftPrice = id * 100 } }
        val days = listOf(7, 30).map { d -> RelationAndGiftEntity.Days().apply { day = d } }
        val chosen = ArrayList<Int>()
        val dialog = RelationGiftDialog(activity, relations, gifts, days)
        dialog.setOptionSelectListen { relation, gift, day -> chosen.addAll(listOf(relation, gift, day)) }
        dialog.show()
        idle()
        fun rows(id: Int) = dialog.findViewById<RecyclerView>(id).let { list -> (0 until list.childCount).map { list.getChildAt(it) } }
        // Row taps are debounced across all rows for 100 ms of wall time.
        fun tap(row: View) = Thread.sleep(120).also { backend.tap(row); idle() }

        // Picking the second relation (id 80, gift 8) narrows the gift list to that relation's
        // gift alone, "礼物8".
        tap(rows(R.id.w8)[1])
        assertEquals(listOf("礼物8"), rows(R.id.p2).map { it.findViewById<TextView>(R.id.tvGiftName).text.toString() })
        tap(rows(R.id.p2)[0])
        // The second day option is 30. Tapping o7 then sends the choice as relation 80, gift 8,
        // day 30.
        tap(rows(R.id.h1)[1])
        backend.tap(dialog.findViewById<View>(R.id.o7))
        assertEquals(listOf(80, 8, 30), chosen)
    }

    @Test
    fun theTeenModePromptClosesOnItsDismissButton() {
        val prompt = JuvenileDialog.getInstance()
        prompt.show(activity)
        val dialog = ShadowDialog.getLatestDialog()

        assertTrue(dialog.isShowing)
        backend.tap(dialog.findViewById<View>(R.id.tv_dismiss))
        idle()
        assertFalse(dialog.isShowing)
        assertNotSame(prompt, JuvenileDialog.getInstance())
    }

    @Test
    fun aFeedShowsTheGiftItGaveAndItsButtonClosesIt() {
        val feed = AIFeedEntity(1, 2, 0, 30, 5, BigDecimal("9.9"), "玫瑰", 1, "https://cdn.example/rose.png")
        val popup = AIFeedDialog(activity, feed)
        // isDestroyOnDismiss(false) keeps the popup and its state after it closes, so isDismiss
        // can still be read at the end.
        XPopup.Builder(activity).dismissOnTouchOutside(false).hasShadowBg(true).isDestroyOnDismiss(false)
            .asCustom(popup).show()
        idle()

        assertTrue(popup.isShow)
        assertEquals("玫瑰", popup.findViewById<TextView>(R.id.tvGiftName).text.toString())
        // The feed's count is shown with an "x" prefix, as in the bag rows.
        assertEquals("x5", popup.findViewById<TextView>(R.id.tvNumber).text.toString())
        assertTrue(popup.findViewById<ImageView>(R.id.ivGift) != null)
        backend.tap(popup.findViewById<View>(R.id.tvConfirm))
        idle()
        assertTrue(popup.isDismiss)
    }

    @Test
    fun theAiLevelTipTellsTheExperienceStillNeeded() {
        val anchor = TextView(activity)
        activity.setContentView(anchor)
        // The anchor is set as the activity's content so atView has a view in the layout. The 120
        // passed in comes back as the experience still needed, in "还需120经验升级".
        val popup = AILevelDialogView(activity, 120)
        XPopup.Builder(activity).atView(anchor).asCustom(popup).show()
        idle()

        assertEquals("还需120经验升级", popup.findViewById<TextView>(R.id.tvExpTip).text.toString())
    }
}

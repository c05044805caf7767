/*
 * Drives the create-party screen end to end under Robolectric. Each test signs in, seeds recorded
 * backend answers (managed room, game tags, upload token), then fills the form by tapping its
 * views. The private `pick` helper handles the date popup: it waits for the latest dialog's
 * DatePickView, sets both pickers and confirms. Because of this, every tap on a time field must be
 * followed by one `pick` call before the next tap. The first test checks the single
 * createRoomParty request the backend captured, and the second checks that moving the start past
 * the end clears the end and shows a toast.
 */
package com.melnovel.mine.room_manage

import backend.row
import backend.tap
import backend.type
import android.Manifest
import android.app.Activity
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.database.Cursor
import android.graphics.Bitmap
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.DatePicker
import android.widget.TimePicker
import androidx.lifecycle.Lifecycle
import app.binding4.DateTimePickerBinding
import app.binding4.ProfileMenuBinding
import app.ui.binding.RelativeListBinding
import backend.find
import backend.waitFor
import com.MelnoVel.app.R
import com.melnovel.common.dialog.PartyDialogView
import com.melnovel.common.utils.dialog.view.DatePickView
import com.melnovel.mine.MineScreens
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.File
import java.time.Duration

/** Publishing a room party: a manager fills in the party for their room, confirms it, and the server receives it. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h1000dp")
class CreatePartyActivityTest {
    /** The gallery the system picker reads the chosen cover from: it tells the picture's type. */
    class Gallery : ContentProvider() {
        override fun onCreate() = true
        /**
         * Every Uri is reported as PNG so the picked cover counts as an image; its bytes come from
         * the stream registered on the shadow content resolver, since query answers null.
         */
        override fun getType(uri: Uri) = "image/png"
        override fun query(uri: Uri, p: Array<out String>?, s: String?, a: Array<out String>?, o: String?): Cursor? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, s: String?, a: Array<out String>?) = 0
        override fun update(uri: Uri, v: ContentValues?, s: String?, a: Array<out String>?) = 0
    }

    /**
     * The authority matches the one the Gallery provider is registered under, and this same Uri
     * gets the PNG bytes and is handed back as the gallery's result.
     */
    private val cover = Uri.parse("content://test.gallery/party.png")

    /** Picks a date and time in the date picker popup shown last and confirms it. */
    private fun pick(year: Int, month: Int, day: Int, hour: Int, minute: Int) {
        // Waiting for RESUMED rather than mere presence means the popup has finished showing
        // before its pickers are touched; before it is attached, find returns null and the check
        // simply fails.
        waitFor { ShadowDialog.getLatestDialog()?.window?.decorView?.let { find(it, DatePickView::class.java) }?.lifecycle?.currentState == Lifecycle.State.RESUMED }
        val popup = find(ShadowDialog.getLatestDialog().window!!.decorView, DatePickView::class.java)!!
        // The system reports the shown window's visibility to its views, which sets the pickers up; Robolectric does not.
        popup.dispatchWindowVisibilityChanged(View.VISIBLE)
        // DatePicker months count from zero while callers pass calendar months, so month 12
        // becomes 11, December.
        find(popup, DatePicker::class.java)!!.updateDate(year, month - 1, day)
        // TimePicker.hour takes 0–23, so 20 is eight in the evening and 22 with minute 30 is half
        // past ten.
        find(popup, TimePicker::class.java)!!.apply { this.hour = hour; this.minute = minute }
        tap(DateTimePickerBinding.bind(popup.popupImplView).endLabel)
        // Without waiting for the dismissal, the next tap could reopen a popup while
        // getLatestDialog still answers this one, and the next pick would set the stale pickers.
        waitFor { !popup.isShow }
    }

    @Test
    fun publishingAPartySendsTheRoomTimesTagCoverAndAnnouncement() {
        MineScreens.signIn()
        val app = RuntimeEnvironment.getApplication()
        // Granting camera and media-read permissions up front lets the cover picker go on without
        // asking at runtime.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA,
            Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.READ_MEDIA_AUDIO)
        Robolectric.setupContentProvider(Gallery::class.java, "test.gallery")
        // A real 32×32 PNG, so whatever decodes the picked cover gets valid image bytes; the
        // quality 100 is ignored for PNG.
        val png = ByteArrayOutputStream().also { Bitmap.createBitmap(32, 32, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        shadowOf(app.contentResolver).registerInputStream(cover, ByteArrayInputStream(png.toByteArray()))
        MineScreens.record("user/ali/oss/getToken", mapOf("accessKeyId" to "id", "accessKeySecret" to "secret", "securityToken" to "token"))
        // One managed room with id 501; its name must show in the summary and the confirm card,
        // and its id in the request.
        MineScreens.record("chatroom/room/party/queryManageRoom", listOf(mapOf("roomId" to 501, "roomName" to "星光茶话会", "roomCoverImage" to "")))
        // A single tag whose gameSecondId 7 is what the request must carry once row 0 is tapped.
        MineScreens.record("chatroom/chatroom/queryRoomGameSecond", listOf(mapOf("id" to 1, "gameId" to 100003, "gameSecondId" to 7,
            "name" to "闲聊", "secondName" to "交友", "icon" to "", "sort" to 1, "status" to 1)))
        // The returned list collects each request body sent to this path; it is read after
        // publishing.
        val parties = MineScreens.record("chatroom/room/party/createRoomParty")
        val screen = MineScreens.open<CreatePartyActivity>("/module_mine/CreatePartyActivity")
        val form = RelativeListBinding.bind(MineScreens.root(screen))
        // Both loads are asynchronous, and tapping before the room and its one tag arrive would
        // leave the form without them.
        waitFor { form.summaryText.text.toString() == "星光茶话会" && form.markRecycleView.adapter!!.itemCount == 1 }

        tap(form.footerText)
        pick(2026, 12, 20, 20, 0)
        assertEquals("2026-12-20 20:00", form.footerText.text.toString())
        tap(form.subtitleText)
        pick(2026, 12, 20, 22, 30)
        // The latest toast is the failure message, so if the screen rejected the end time its
        // reason shows in the assertion output.
        assertEquals(ShadowToast.getTextOfLatestToast(), "2026-12-20 22:30", form.subtitleText.text.toString())
        tap(row(form.markRecycleView, 0))
        // The cover: the album button of the picker dialog, then the picture the gallery hands back.
        tap(form.secondImage)
        // buttonOne of the picker dialog starts an activity for a result; the test plays the
        // gallery by answering that intent with the cover Uri.
        waitFor { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.buttonOne) != null }
        tap(ShadowDialog.getLatestDialog().findViewById<View>(R.id.buttonOne))
        waitFor { shadowOf(screen).peekNextStartedActivityForResult() != null }
        val gallery = shadowOf(screen).nextStartedActivityForResult
        shadowOf(screen).receiveResult(gallery.intent, Activity.RESULT_OK, Intent().setData(cover))
        val uploads = File(screen.filesDir, "oss/app-client-img")
        // A file appearing in filesDir/oss/app-client-img marks the cover upload as done, so
        // publishing does not race it.
        waitFor { (uploads.list()?.size ?: 0) > 0 }
        type(form.searchInput, "周六晚上一起唱歌")
        tap(form.titleText)
        waitFor { ShadowDialog.getLatestDialog()?.window?.decorView?.let { find(it, PartyDialogView::class.java) }?.lifecycle?.currentState == Lifecycle.State.RESUMED }
        val confirm = find(ShadowDialog.getLatestDialog().window!!.decorView, PartyDialogView::class.java)
        // If the confirm dialog never appeared, the latest toast (a validation message) explains
        // why.
        assertNotNull(ShadowToast.getTextOfLatestToast(), confirm)
        val card = ProfileMenuBinding.bind(confirm!!.popupImplView)
        assertEquals("星光茶话会", card.followText.text.toString())
        assertEquals("确定发布", card.levelText.text.toString())
        tap(card.levelText)
        // Both conditions are needed: the request reached the backend and the screen is closing
        // after it.
        waitFor { parties.isNotEmpty() && screen.isFinishing }

        val party = parties.single()
        assertEquals(501, party["roomId"]!!.asInt)
        assertEquals("2026-12-20 20:00", party["startTime"]!!.asString)
        assertEquals("2026-12-20 22:30", party["endTime"]!!.asString)
        assertEquals(7, party["gameSecondId"]!!.asInt)
        assertEquals("周六晚上一起唱歌", party["announcement"]!!.asString)
        // The cover is sent as the bucket's public address, so the upload's key was turned into a
        // full address before publishing.
        assertTrue(party["coverImage"]!!.asString.startsWith("https://app-client-img.oss-cn-hangzhou.aliyuncs.com/"))
        assertTrue(screen.isFinishing)
    }

    @Test
    fun aStartPickedAfterTheEndClearsTheEnd() {
        MineScreens.signIn()
        MineScreens.record("chatroom/room/party/queryManageRoom", listOf(mapOf("roomId" to 501, "roomName" to "星光茶话会", "roomCoverImage" to "")))
        val screen = MineScreens.open<CreatePartyActivity>("/module_mine/CreatePartyActivity")
        val form = RelativeListBinding.bind(MineScreens.root(screen))
        waitFor { form.summaryText.text.toString() == "星光茶话会" }

        tap(form.footerText)
        pick(2026, 12, 20, 20, 0)
        tap(form.subtitleText)
        pick(2026, 12, 20, 22, 30)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) // the user looks the times over
        tap(form.footerText)
        // A start of 21 Dec 20:00 lies after the chosen end of 20 Dec 22:30.
        pick(2026, 12, 21, 20, 0)
        tap(form.titleText)

        // The end field falls back to its prompt text, and the same prompt is the toast shown when
        // publishing without an end.
        assertEquals("请选择结束时间", form.subtitleText.text.toString())
        assertEquals("请选择结束时间", ShadowToast.getTextOfLatestToast())
    }
}

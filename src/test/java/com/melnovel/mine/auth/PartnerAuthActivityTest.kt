/*
 * Checks companion-skill certification end to end, starting from the Mine tab's popup. Setup
 * grants camera and media permissions and registers a content provider that reports PNG. It also
 * registers a small PNG's bytes for the photo URI so the picked image can be read. The test picks
 * a tag from the stubbed label list, answers the image picker with that URI, types a description
 * and submits. Once the form finishes, reopening the popup must show the review state. Finally the
 * test reads the stored certification from the backend and checks the tag id, the description and
 * one uploaded image address.
 */
package com.melnovel.mine.auth

import com.melnovel.home.SignedInUser
import backend.tap
import backend.type
import backend.waitFor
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
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ButtonEditListBinding
import backend.BackendServer
import com.MelnoVel.app.R
import com.melnovel.home.SignedInUser.Companion.findInDialogs
import com.melnovel.mine.MineScreens.mineTab
import com.melnovel.common.utils.MmkvStore
import com.melnovel.mine.MineScreens.nextStarted
import com.melnovel.mine.MineScreens.post
import com.melnovel.mine.MineScreens.signIn
import com.melnovel.mine.MineScreens.start
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.time.Duration

/**
 * Companion-skill certification, from the Mine tab's certification popup: a skill tag, a photo and a
 * description are uploaded and submitted for review, which the popup then shows.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h1000dp")
class PartnerAuthActivityTest {
    /** The gallery the system picker reads the chosen photo from: it tells the picture's type. */
    class Gallery : ContentProvider() {
        override fun onCreate() = true
        /**
         * Every URI reports image/png.
         */
        override fun getType(uri: Uri) = "image/png"
        /**
         * The other provider operations do nothing: no cursor, no inserted row and zero rows
         * changed.
         */
        override fun query(uri: Uri, p: Array<out String>?, s: String?, a: Array<out String>?, o: String?): Cursor? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, s: String?, a: Array<out String>?) = 0
        override fun update(uri: Uri, v: ContentValues?, s: String?, a: Array<out String>?) = 0
    }

    /**
     * The picker's answer; its authority matches the provider registered in setup.
     */
    private val photo = Uri.parse("content://test.skills/photo.png")

    @Before
    fun grantPhotos() {
        // Granted in advance so no permission prompt stands between the tap and the picker.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
            Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.READ_MEDIA_AUDIO)
        Robolectric.setupContentProvider(Gallery::class.java, "test.skills")
        // A 32×32 bitmap compressed to PNG bytes in memory.
        val png = ByteArrayOutputStream().also { Bitmap.createBitmap(32, 32, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        // Opening the photo URI through the resolver yields these bytes.
        shadowOf(RuntimeEnvironment.getApplication().contentResolver).registerInputStream(photo, ByteArrayInputStream(png.toByteArray()))
    }

    /**
     * JUnit runs this after each test, pass or fail.
     */
    @After
    fun stopBackend() {
        SignedInUser.stop()
    }

    /**
     * Runs the main-looper tasks that fall due in the next 100 ms of shadow time.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))

    @Test
    fun aTagAPhotoAndADescriptionAreSubmittedForReview() {
        signIn()
        BackendServer.on("user/user/label/list") {
            listOf(mapOf("type" to 1, "typeName" to "游戏", "labelInfos" to listOf(
                mapOf("id" to 3, "type" to 1, "label" to "王者荣耀", "labelUrl" to ""), mapOf("id" to 7, "type" to 1, "label" to "和平精英", "labelUrl" to ""))))
        }
        // The main activity and its Mine tab view.
        val (main, tab) = mineTab()
        tap(tab.findViewById(R.id.mineAuth))
        // The popup opens asynchronously, and its left panel is the companion entry.
        waitFor { findInDialogs(R.id.leftPanel)?.isShown == true }
        tap(findInDialogs(R.id.leftPanel)!!)
        // The tap only records an intent from main, and start builds the form from it.
        val screen = start<PartnerAuthActivity>(nextStarted(main))
        val form = ButtonEditListBinding.bind(screen.findViewById<ViewGroup>(android.R.id.content).getChildAt(0))
        // Unlike backend.row, this returns null while the row is not laid out, so it can be used
        // inside a wait.
        fun row(list: RecyclerView, at: Int): View? = list.findViewHolderForAdapterPosition(at)?.itemView
        // Two tags and the first photo slot must be bound before the test acts on them.
        waitFor { row(form.actionList, 1) != null && row(form.tableList, 0) != null }

        // The skill: 王者荣耀.
        assertEquals("王者荣耀", row(form.actionList, 0)!!.findViewById<TextView>(R.id.tv_tag).text.toString())
        // Chooses tag id 3, so the stored labelIds must later be 3.
        tap(row(form.actionList, 0)!!)
        idle()
        // The photo: the first empty slot, then the picture the gallery hands back.
        tap(row(form.tableList, 0)!!.findViewById<View>(R.id.W5))
        idle()
        // The picker was launched for a result; its own intent is handed back with RESULT_OK and
        // the photo URI.
        val pick = shadowOf(screen).nextStartedActivityForResult
        shadowOf(screen).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(photo))
        idle()
        type(form.valueInput, "国服打野，带你上分")
        // A real-time pause: idle() advances only the main looper, so this step is what leaves
        // other threads time before the submit.
        Thread.sleep(600)
        tap(form.actionButton)
        // The form closes itself after a successful submit.
        waitFor { screen.isFinishing }

        // The popup opened again shows the certification under review.
        tap(tab.findViewById(R.id.mineAuth))
        // Waits until the reopened popup's button reads 审核中.
        waitFor { (findInDialogs(R.id.submitButton) as? TextView)?.text?.toString() == "审核中" }
        // Reads the certification back from the backend with the stored token, under
        // data.playerAuth.
        val sent = post("/user/user/auth/queryMyAuth", MmkvStore.getMelnoVelToken()).getAsJsonObject("data").getAsJsonObject("playerAuth")
        assertEquals("3", sent["labelIds"]!!.asString)
        assertEquals("国服打野，带你上分", sent["skills"]!!.asString)
        val images = sent["imgList"]!!.asJsonArray.map { it.asString }
        // The single picked photo gives exactly one image.
        assertEquals(1, images.size)
        // Only the address prefix is checked; the rest of the uploaded name is not fixed.
        assertTrue(images.single().startsWith("https://app-client-img.oss-cn-hangzhou.aliyuncs.com/"))
    }
}

package com.melnovel.mine

import com.melnovel.home.SignedInUser
import backend.tap
import backend.type
import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding4.InputDialogBinding
import app.ui.binding.ButtonCardBinding
import app.ui.binding.FragmentListBinding
import app.ui.binding.MainScreenBinding
import backend.row
import com.melnovel.common.adapter.SelectTagAdapter
import backend.BackendServer
import com.MelnoVel.app.R
import com.melnovel.mine.auth.PartnerAuthActivityTest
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
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import com.melnovel.common.utils.MmkvStore
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.net.HttpURLConnection
import java.net.URL

/** Editing my profile (the Mine tab's edit control), the nickname changed with a rename card. */
@RunWith(RobolectricTestRunner::class)
class EditProfileTest {

    @After
    fun stopBackend() {
        SignedInUser.stop()
    }

    @Test
    fun aNewNicknameTypedAfterUsingARenameCardIsSavedOnTheServerAndShown() {
        val userId = signIn()
        // Answering true lets the name change go ahead with a card.
        BackendServer.on("user/user/pack/queryUserIsRenameCard") { true }
        val (main, tab) = mineTab()
        tap(tab.findViewById(R.id.btn_edit_my_info))
        val screen = start<Activity>(nextStarted(main))
        val profile = MainScreenBinding.bind(root(screen))
        waitFor { profile.desTv.text.toString() == "小鹿" }
        assertEquals("小鹿", profile.desTv.text.toString())

        tap(profile.descRay)
        // After the first dialog is confirmed with its 確定 button, the latest dialog is taken as
        // the name input.
        tapInDialog("确定")
        val nameDialog = ShadowDialog.getLatestDialog()
        InputDialogBinding.bind(nameDialog.findViewById<ViewGroup>(android.R.id.content).getChildAt(0)).apply {
            // The input starts filled with the current nickname.
            assertEquals("小鹿", editText.text.toString())
            type(editText, "星河")
            tap(secondaryButton)
        }

        waitFor { profile.desTv.text.toString() == "星河" }
        assertEquals("星河", profile.desTv.text.toString())
        // Read back directly from the server, so the change is proven stored and not only shown.
        val saved = post("/user/user/userbase/queryUserInfoById?userId=$userId").getAsJsonObject("data")
        assertEquals("星河", saved.get("name").asString)
    }

    /** The edit-profile screen, opened again from the Mine tab's edit control once it has loaded my profile. */
    private fun editProfile(main: Activity, tab: android.view.View): Pair<Activity, MainScreenBinding> {
        tap(tab.findViewById(R.id.btn_edit_my_info))
        val screen = start<Activity>(nextStarted(main))
        val profile = MainScreenBinding.bind(root(screen))
        waitFor { profile.desTv.text.toString() == "小鹿" }
        return screen to profile
    }

    @Test
    fun aGenderChosenIsKeptAndASecondChangeIsRefused() {
        signIn()
        val (main, tab) = mineTab()
        val (screen, profile) = editProfile(main, tab)
        tap(profile.llAd)
        val choice = start<Activity>(nextStarted(screen))
        ButtonCardBinding.bind(root(choice)).apply {
            // Taps the option and then the action button; the wait below holds the test until the
            // choice screen closes.
            tap(colorPreviewIcon)
            tap(actionButton)
        }
        waitFor { choice.isFinishing }

        val again = editProfile(main, tab).second
        // The reopened screen shows the gender just chosen.
        assertEquals("男", again.oldPriceText.text.toString())
        tap(again.llAd)
        // A second attempt only brings a toast that no changes are left.
        assertEquals("您的性别修改次数已用完", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun interestTagsChosenFromTheLabelsAreKeptAndShown() {
        signIn()
        BackendServer.on("user/user/label/list") {
            // One label group holding two labels, ids 3 and 8.
            listOf(mapOf("type" to 1, "typeName" to "爱好", "labelInfos" to listOf(
                mapOf("id" to 3, "type" to 1, "label" to "唱歌", "labelUrl" to ""), mapOf("id" to 8, "type" to 1, "label" to "旅行", "labelUrl" to ""))))
        }
        val (main, tab) = mineTab()
        val (screen, profile) = editProfile(main, tab)
        tap(profile.bottomPanel)
        val choice = start<Activity>(nextStarted(screen))
        val form = FragmentListBinding.bind(root(choice))
        waitFor { (form.itemList.adapter?.itemCount ?: 0) > 0 }
        // Position 1 in the first group's inner tag list is the second label, id 8.
        tap(row(row(form.itemList, 0).findViewById<RecyclerView>(R.id.id_tag_list_rv), 1))
        tap(form.submitButton)
        waitFor { choice.isFinishing }

        val again = editProfile(main, tab).second
        val tags = again.echRc.adapter as SelectTagAdapter
        waitFor { tags.data.isNotEmpty() }
        // Only the tapped label is kept.
        assertEquals(listOf("旅行"), tags.data.map { it.label })
    }

    @Test
    fun aPhotoAddedToTheWallStaysWhenAnOlderOneIsDeleted() {
        val userId = signIn()
        // One photo already on my wall.
        (URL(MineScreens.url + "/user/user/album/save").openConnection() as HttpURLConnection).run {
            requestMethod = "POST"
            doOutput = true
            setRequestProperty("authorization", MmkvStore.getString("melnoVelToken"))
            outputStream.use { it.write("""{"userAlbumSaveBOList":[{"photo":"https://img.example/a.png"}]}""".toByteArray()) }
            inputStream.readBytes()
        }
        val app = RuntimeEnvironment.getApplication()
        // Granted in advance for the camera and media reads the add path may ask for.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA,
            Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.READ_MEDIA_AUDIO)
        // The provider answers the test URI, and the stream registered below supplies a 32×32 PNG
        // as its bytes.
        Robolectric.setupContentProvider(PartnerAuthActivityTest.Gallery::class.java, "test.gallery")
        val photo = Uri.parse("content://test.gallery/b.png")
        val png = ByteArrayOutputStream().also { Bitmap.createBitmap(32, 32, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        shadowOf(app.contentResolver).registerInputStream(photo, ByteArrayInputStream(png.toByteArray()))
        val (main, tab) = mineTab()
        val (screen, profile) = editProfile(main, tab)
        // The (1/6) counts the seeded photo, which puts the add slot at position 1.
        waitFor { profile.skuTlb.text.toString() == "(1/6)" }
        SignedInUser.settle()

        // The add slot, then the photo the gallery hands back.
        tap(row(profile.ralComm, 1).findViewById(R.id.W5))
        // The add slot starts an activity for a result; the test feeds back the photo URI as an OK
        // result in place of a real picker.
        waitFor { shadowOf(screen).peekNextStartedActivityForResult() != null }
        val pick = shadowOf(screen).nextStartedActivityForResult
        shadowOf(screen).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(photo))
        waitFor { ShadowToast.getTextOfLatestToast() == "照片墙上传成功，正在审核" }
        SignedInUser.settle()

        // The older photo is deleted; the one just added stays on the wall.
        tap(row(profile.ralComm, 0).findViewById(R.id.D5))
        val album = { post("/user/user/album/list?userId=$userId").getAsJsonArray("data") }
        // The lambda queries the server afresh each time. After the add the album holds two, so
        // the wait ends once the delete has changed that count.
        waitFor { album().size() != 2 }
        assertEquals(1, album().size())
        // The survivor's address carries the upload host's prefix, unlike the seeded photo, so it
        // is the one just added.
        assertTrue(album()[0].asJsonObject.get("photo").asString.startsWith("https://app-client-img."))
    }
}

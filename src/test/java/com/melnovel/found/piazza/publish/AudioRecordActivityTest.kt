/*
 * Records a voice introduction end to end, with the RecordingAudioRecord shadow supplying
 * microphone data. After sign-in, the test grants RECORD_AUDIO, mounts external storage and
 * scripts the prompt, then goes from the mine tab through edit profile into the recorder. Holding
 * the record button until the timer reads 00:06 writes a WAV file. Publishing then closes the
 * recorder, edit profile shows the review label, and the backend's user data holds duration 6 and
 * a sound key whose stored file matches the WAV's size. The local editProfile opens edit profile
 * anew each time, so its label reflects the latest state.
 */
package com.melnovel.found.piazza.publish

import backend.checkReachable
import backend.tap
import android.Manifest
import android.app.Activity
import android.os.Environment
import android.view.MotionEvent
import android.view.View
import app.ui.binding.MainScreenBinding
import backend.waitFor
import com.MelnoVel.app.R
import com.melnovel.home.SignedInUser
import com.melnovel.mine.MineScreens.mineTab
import com.melnovel.mine.MineScreens.nextStarted
import com.melnovel.mine.MineScreens.post
import com.melnovel.mine.MineScreens.record
import com.melnovel.mine.MineScreens.root
import com.melnovel.mine.MineScreens.signIn
import com.melnovel.mine.MineScreens.start
import com.melnovel.common.utils.MmkvStore
import common.PathConfig
import databinding.RecordBinding
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowEnvironment
import java.io.File

/** Recording my voice introduction, opened from edit profile, which shows it under review once saved. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [RecordingAudioRecord::class])
class AudioRecordActivityTest {

    @After
    fun stopBackend() {
        SignedInUser.stop()
    }

    @Test
    fun holdingRecordForSixSecondsSavesTheRecordingAsMyVoiceWithItsDuration() {
        val me = signIn()
        // Both the permission and mounted storage are in place before the recorder opens.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO)
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED)
        // Scripts the querySoundTitle reply; its first title is the one the recorder shows and the
        // test waits for.
        record("user/user/userPiazza/querySoundTitle", listOf(mapOf("titles" to "自我介绍", "content" to "说说你自己")))
        val (main, tab) = mineTab()
        fun editProfile(): Pair<Activity, MainScreenBinding> {
            tap(tab.findViewById<View>(R.id.btn_edit_my_info))
            val edit = start<Activity>(nextStarted(main))
            val profile = MainScreenBinding.bind(root(edit))
            waitFor { profile.desTv.text.toString() == "小鹿" }
            return edit to profile
        }
        // Never recorded: the control opens the recorder.
        val (edit, profile) = editProfile()
        assertEquals("前往录制声音", profile.actionText.text.toString())
        tap(profile.actionRay)
        val screen = start<AudioRecordActivity>(nextStarted(edit))
        val views = RecordBinding.bind(root(screen))
        waitFor { views.titleText.text.toString() == "自我介绍" }

        checkReachable(views.recordButton)
        // Pressing at event time 0 starts recording; the release below carries 6000 ms and is sent
        // only after the timer has reached 00:06.
        views.recordButton.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0f, 0f, 0))
        waitFor { views.timeText.text.toString() == "00:06" }
        views.recordButton.dispatchTouchEvent(MotionEvent.obtain(0, 6000, MotionEvent.ACTION_UP, 0f, 0f, 0))
        assertEquals("00:06", views.timeText.text.toString())
        // The directory the recorder writes WAV files to; exactly one file is expected there.
        val wavDir = File(PathConfig.root() + "/dingdang/audiorecord/wav/")
        // A WAV header is 44 bytes, so a longer file holds recorded samples; this waits until the
        // writing has produced them.
        waitFor { (wavDir.listFiles()?.singleOrNull()?.length() ?: 0) > 44 }
        val wav = wavDir.listFiles()!!.single()
        assertTrue(wav.length() > 44)

        tap(views.publishButton)
        waitFor { screen.isFinishing }
        assertEquals("审核中", editProfile().second.actionText.text.toString())
        // Reads my user data back from the backend with the stored token to check what publishing
        // saved.
        val sound = post("/user/user/userbase/queryUserInfoById?userId=$me", MmkvStore.getMelnoVelToken()).getAsJsonObject("data")
        assertEquals(6, sound.get("soundDuration").asInt)
        // The part of the mySound URL after the storage host is the key under which the test
        // storage keeps the uploaded file.
        val key = sound.get("mySound").asString.removePrefix("http://media-storage.example/")
        assertEquals(wav.length(), File(screen.filesDir, "oss/app-client-img/$key").length())
    }
}

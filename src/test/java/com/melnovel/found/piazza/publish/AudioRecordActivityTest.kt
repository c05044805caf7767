package com.melnovel.found.piazza.publish

import backend.checkReachable
import backend.tap
import android.Manifest
import android.os.Environment
import android.view.MotionEvent
import androidx.fragment.app.FragmentActivity
import backend.BackendServer
import backend.waitFor
import com.melnovel.mine.MineScreens.record
import com.melnovel.mine.MineScreens.root
import com.melnovel.mine.MineScreens.signIn
import com.raltedor.arouter.core.RouterManager
import common.PathConfig
import databinding.RecordBinding
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowEnvironment
import java.io.File

/** Job 65: recording my voice introduction, opened from edit profile. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [RecordingAudioRecord::class])
class AudioRecordActivityTest {

    @After
    fun stopBackend() {
        BackendServer.stop()
    }

    @Test
    fun holdingRecordForSixSecondsSavesTheRecordingAsMyVoiceWithItsDuration() {
        signIn()
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO)
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED)
        record("user/user/userPiazza/querySoundTitle", listOf(mapOf("titles" to "自我介绍", "content" to "说说你自己")))
        val saved = record("user/user/userbase/saveMySound")
        // As edit profile (UpdateInfoActivity) opens it.
        val caller = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        RouterManager.getInstance().build("/module_found/AudioRecordActivity").withInt("type", 1).navigation(caller)
        val screen = Robolectric.buildActivity(AudioRecordActivity::class.java, shadowOf(caller).nextStartedActivity).setup().get()
        val views = RecordBinding.bind(root(screen))
        waitFor { views.titleText.text.toString() == "自我介绍" }

        checkReachable(views.recordButton)
        views.recordButton.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0f, 0f, 0))
        waitFor { views.timeText.text.toString() == "00:06" }
        views.recordButton.dispatchTouchEvent(MotionEvent.obtain(0, 6000, MotionEvent.ACTION_UP, 0f, 0f, 0))
        assertEquals("00:06", views.timeText.text.toString())
        val wavDir = File(PathConfig.root() + "/dingdang/audiorecord/wav/")
        waitFor { (wavDir.listFiles()?.singleOrNull()?.length() ?: 0) > 44 }
        val wav = wavDir.listFiles()!!.single()
        assertTrue(wav.length() > 44)

        tap(views.publishButton)
        waitFor { saved.isNotEmpty() && screen.isFinishing }
        val sound = saved.single()
        assertEquals("6", sound["soundDuration"]!!.asString)
        val key = sound["mySound"]!!.asString.removePrefix("http://media-storage.example/")
        assertEquals(wav.length(), File(screen.filesDir, "oss/app-client-img/$key").length())
    }
}

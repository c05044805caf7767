/*
 * Records a voice sample of 30 seconds to 5 minutes while the user holds the record icon, lets the
 * user preview it, then uploads the WAV file through OssUtil and submits its URL and length for
 * singer authentication. A press starts the shared CountDownTimer, and a release cancels it and
 * saves pausedSeconds. Each tick advances elapsedSeconds and restarts AudioRecorder when
 * elapsedSeconds equals pausedSeconds, so recording resumes where it stopped. The touch handler,
 * the preview and reset buttons, the timer and the player listener share fileName, playing,
 * elapsedSeconds and pausedSeconds. The OSS listener triggers submitAuth, and a sample passed in
 * as "singer_info" JSON is shown in the audio player view.
 */
package com.melnovel.mine.auth

import android.Manifest
import android.content.pm.PackageManager
import android.graphics.Color
import android.os.Bundle
import android.os.CountDownTimer
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import androidx.lifecycle.lifecycleScope
import app.api.ApiService
import app.base.BaseActivity
import app.ui.binding.AudioPlayerItemBinding
import com.MelnoVel.app.R
import com.afollestad.materialdialogs.MaterialDialog
import com.raltedor.arouter.annotation.ARouter
import com.raltedor.dialogs.helper.DialogHelper
import com.raltedor.http.core.HttpHelper
import com.raltedor.toolkit.file.FileUtils
import com.raltedor.toolkit.log.LogUtils
import com.raltedor.toolkit.show.ToastUtils
import com.melnovel.common.entity.BaseEntity
import com.melnovel.mine.entity.AuthEntity
import com.melnovel.mine.entity.AuthInfoEntity
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.PlaybackParameters
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.Timeline
import com.google.android.exoplayer2.source.TrackGroupArray
import com.google.android.exoplayer2.trackselection.TrackSelectionArray
import com.gyf.immersionbar.ImmersionBar
import config.PathConfig
import app.http.RequestBodies
import app.http.ResultCallback
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.media.AudioRecorder
import app.media.PlayerManager
import app.oss.OssUploadListener
import app.oss.OssUtil
import app.json.GsonProvider
import com.melnovel.common.utils.clickWithTrigger
import app.json.setGone
import app.json.setVisible

@ARouter(path = "/module_mine/SingerAuthActivity")
public class SingerAuthActivity : BaseActivity<AudioPlayerItemBinding>() {
    /**
     * Request code used by both permission requests (touch handler and rationale dialog) and
     * matched in onRequestPermissionsResult.
     */
    private val permissionRequestCode = 1001
    /**
     *录音目录
     */
    private val audioDir: String = PathConfig.getBasePath() + "/dingdang/audiorecord/wav/"
    /**
     * Millisecond timestamp set on every press. Empty means nothing has been recorded, which the
     * preview and submit buttons check.
     */
    private var fileName: String = ""
    /**
     * True only while the local recording is previewed through PlayerManager. It is cleared by a
     * new press, the preview toggle, the sample view's callback, the ENDED state and
     * resetPlayback.
     */
    private var playing: Boolean = false
    private var countDownTimer: CountDownTimer? = null
    /**
     * Seconds recorded so far, advanced once per tick. It feeds the label, the progress bar and
     * the submitted soundLength.
     */
    private var elapsedSeconds = 0
    /**
     * Value of elapsedSeconds at the last release. The first tick after a press finds the two
     * equal and starts the recorder.
     */
    private var pausedSeconds = 0
    /**
     * Lower bound checked by the submit button.
     */
    private val minRecordSeconds = 30
    /**
     * Gives a 300-second cap used for the timer, the progress bar max, the label and the touch
     * guard.
     */
    private val maxMinutes = 5
    /**
     * Created on first use, which is the first submitAuth call.
     */
    private val mineApi: ApiService by lazy { retrofit.createService(ApiService::class.java) }

    /**
     * Called by OssUtil when the upload completes. It launches submitAuth on an IO coroutine with
     * the current elapsedSeconds and deletes the local WAV without waiting for the request.
     */
    private val listener = object : OssUploadListener {
        override fun onImageUploaded(url: String) {
            lifecycleScope.launch(Dispatchers.IO) {
                submitAuth("http://uploads.example/$url", elapsedSeconds)
            }
            //删除本地文件
            FileUtils.deleteFile("$audioDir$fileName.wav")
        }
    }

    /**
     * Order matters: the timer is built in setupPlayer before any press can start it, and OssUtil
     * gets the listener before the submit button can upload.
     */
    override fun initPresenter(savedInstanceState: Bundle?) {
        ImmersionBar.with(this)
            .statusBarDarkFont(false)
            .init()
        applyTopMargin(viewBinding.moreIcon)
        requestRecordPermissionIfNeeded()
        val extras = intent.extras
        if (extras != null) {
            val singerInfoStr = extras.getString("singer_info")
            // Skips an absent extra and the literal text "null", which Gson would turn into a null
            // entity.
            if (singerInfoStr != null && singerInfoStr != "null") {
                val singerInfo = GsonProvider.getGson().fromJson(singerInfoStr, AuthInfoEntity::class.java)
                viewBinding.tvRemainingTime.text = String.format("认证剩余时长%s", singerInfo.leftTime)
                viewBinding.apply {
                    audioPlayView.setLargeStyle()
                    // Shows the earlier sample's URL and length in the large player and swaps the
                    // empty-state views for it.
                    audioPlayView.play(singerInfo.soundUrl, singerInfo.soundLength, false)
                    ivEmpty.setGone()
                    tvEmpty.setGone()
                    tvRemainingTime.setVisible()
                    audioPlayView.setVisible()
                }
            }
        }
        // With max 300, progress can be set to elapsedSeconds directly.
        viewBinding.progressBar.max = maxMinutes * 60
        // For example "00:00｜05:00".
        viewBinding.currentTimeView.text = String.format("00:00｜%02d:00", maxMinutes)
        setupPlayer()
        OssUtil.getInstance().init(this, listener)
    }


    override fun initViews () {
        viewBinding.moreIcon.clickWithTrigger { finish() }
        // 按下开始录音，抬起暂停录音
        viewBinding.volumeIcon.setOnTouchListener { _, event ->
            if (elapsedSeconds >= maxMinutes * 60) return@setOnTouchListener true
            // Once elapsedSeconds reaches 300, the guard above consumes every touch, so recording
            // cannot resume. Returning true keeps UP events coming after DOWN.
            when (event?.action) {
                MotionEvent.ACTION_DOWN -> {
                    // Without the permission, the press only asks for it and consumes the event,
                    // leaving fileName and the recorder untouched.
                    if (checkSelfPermission(Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
                        requestPermissions(arrayOf(Manifest.permission.RECORD_AUDIO), permissionRequestCode)
                        return@setOnTouchListener true
                    }
                    // Pauses the sample player and any preview before recording, and returns the
                    // preview button to its play state.
                    viewBinding.audioPlayView.pause()
                    if (playing) {
                        PlayerManager.getInstance()?.pause()
                        viewBinding.modeIcon.setImageResource(R.mipmap.icPlay)
                        viewBinding.lyricView.text = "试听"

                        playing = false
                    }
                    // Takes a fresh timestamp name on each press and prepares it. Recording itself
                    // starts on the timer's first tick.
                    fileName = System.currentTimeMillis().toString()
                    AudioRecorder.getInstance().prepare(fileName)
                    viewBinding.spreadView.visibility = View.VISIBLE
                    viewBinding.spreadView.start()
                    // start() runs the full 5-minute countdown again on every press, so the cap
                    // comes from elapsedSeconds, not from onFinish.
                    countDownTimer?.start()
                }
                MotionEvent.ACTION_UP -> {
                    val audioRecorder = AudioRecorder.getInstance()
                    // Acts only when the recorder is ready or started. A press refused for
                    // permission and a stop at the cap both fall outside this.
                    if (audioRecorder.getStatus() == AudioRecorder.RecordStatus.STATUS_READY
                        || audioRecorder.getStatus() == AudioRecorder.RecordStatus.STATUS_START) {
                        viewBinding.spreadView.visibility = View.INVISIBLE
                        // Saving the pause point lets the next press's first tick restart the
                        // recorder.
                        pausedSeconds = elapsedSeconds
                        countDownTimer?.cancel()
                        audioRecorder.pauseRecord()
                        viewBinding.spreadView.stop()
                    }
                }
            }
            true
        }
        // Toggles preview of the current recording. Without one, it only shows a toast.
        viewBinding.modeIcon.setOnClickListener {
            try {
                if (!playing) {
                    if (!fileName.isBlank()) {
                        viewBinding.audioPlayView.pause()
                        PlayerManager.getInstance()?.play("$audioDir/$fileName.wav", false)
                        viewBinding.modeIcon.setImageResource(R.mipmap.icPause)
                        viewBinding.lyricView.text = "暂停"
                        playing = true
                    } else {
                        ToastUtils.show("请先录制音频")
                    }
                } else {
                    PlayerManager.getInstance()?.pause()
                    viewBinding.modeIcon.setImageResource(R.mipmap.icPlay)
                    viewBinding.lyricView.text = "试听"
                    playing = false
                }
            } catch (e: Exception) {
                // Failures are only logged, so the icon and flag keep their last values.
                LogUtils.e("AudioPlayerUtil", e.message.toString())
            }
        }

        // Discards the recording. The recorder is reset, and all counters, labels, icons and
        // fileName go back to their start values.
        viewBinding.prevIcon.clickWithTrigger {
            val audioRecorder = AudioRecorder.getInstance()
            if (audioRecorder.getStatus() != AudioRecorder.RecordStatus.STATUS_NO_READY) {
                audioRecorder.reset()
            }
            resetPlayback()
            audioRecorder.reset()
        }


        // Example: a 29-second recording is refused here, while 30 seconds goes on to upload.
        viewBinding.playButton.clickWithTrigger {
            if (fileName.isBlank()) {
                ToastUtils.show("请先录制音频")
                return@clickWithTrigger;
            }
            if (elapsedSeconds < minRecordSeconds) {
                ToastUtils.show("录音时长不能小于30秒")
                return@clickWithTrigger
            }


            lifecycleScope.launch(Dispatchers.IO) {
                // Upload runs on IO. Completion is handled by the listener, which then submits.
                OssUtil.getInstance().uploadFile("$fileName.wav","$audioDir/$fileName.wav", 2)
            }
        }
    }


    /**
     * Stops the timer and recorder. PlayerManager is reset and released only if a preview was
     * playing.
     */
    override fun onDestroy() {
        super.onDestroy()
        countDownTimer?.cancel()
        AudioRecorder.getInstance().reset()
        if (playing) {
            PlayerManager.getInstance()?.reset()
            PlayerManager.getInstance()?.release()
        }
    }

    /**
     * Builds the recording timer, listens for preview playback end, and ties the sample player to
     * the preview.
     */
    private fun setupPlayer() {
        // 300000 ms total with a tick every 1000 ms.
        countDownTimer = object : CountDownTimer(maxMinutes * 60000L, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // 计时从上次暂停处继续时（重新）开始录音
                if (elapsedSeconds == pausedSeconds) {
                    // Example: press, tick with 0==0 starts recording, elapsed becomes 1. Release
                    // at 12 sets paused to 12. Next press, tick with 12==12 restarts recording,
                    // elapsed becomes 13.
                    AudioRecorder.getInstance().startRecord(null)
                }
                elapsedSeconds++
                if (elapsedSeconds == maxMinutes * 60) {
                    // At 300 seconds it stops the recorder and timer and shows the done icon. The
                    // touch guard then ignores presses.
                    viewBinding.spreadView.stop()
                    viewBinding.spreadView.visibility = View.INVISIBLE
                    AudioRecorder.getInstance().stopRecord()
                    countDownTimer!!.cancel()
                    viewBinding.volumeIcon.setImageResource(R.mipmap.icRecordDone)
                }
                // For example, 75 seconds shows "01:15｜05:00".
                viewBinding.currentTimeView.text =
                    String.format("%02d:%02d｜%02d:00", elapsedSeconds / 60, elapsedSeconds % 60, maxMinutes)
                viewBinding.progressBar.progress = elapsedSeconds
            }

            // Nothing happens here, because the 300-second stop is handled in onTick.
            override fun onFinish() { }
        }

        // Only onPlayerStateChanged adds behaviour. The other overrides call the defaults.
        PlayerManager.getInstance()?.setListener(object : Player.EventListener {
            override fun onLoadingChanged(isLoading: Boolean) {
                super.onLoadingChanged(isLoading)
            }

            override fun onPlaybackParametersChanged(playbackParameters: PlaybackParameters?) {
                super.onPlaybackParametersChanged(playbackParameters)
            }

            override fun onPlayerError(error: ExoPlaybackException?) {
                super.onPlayerError(error)
            }

            override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
                super.onPlayerStateChanged(playWhenReady, playbackState)
                // When the preview plays to its end, the button returns to "试听" and playing is
                // cleared.
                if (playbackState == Player.STATE_ENDED) {
                    viewBinding.modeIcon.setImageResource(R.mipmap.icPlay)
                    viewBinding.lyricView.text = "试听"
                    playing = false
                }
            }

            override fun onPositionDiscontinuity(reason: Int) {
                super.onPositionDiscontinuity(reason)
            }

            override fun onSeekProcessed() {
                super.onSeekProcessed()
            }

            override fun onTimelineChanged(timeline: Timeline?, manifest: Any?, reason: Int) {
                super.onTimelineChanged(timeline, manifest, reason)
            }

            override fun onTracksChanged(trackGroups: TrackGroupArray?, trackSelections: TrackSelectionArray?) {
                super.onTracksChanged(trackGroups, trackSelections)
            }
        })

        // When the sample player invokes its callback, an active preview is paused and its button
        // reset.
        viewBinding.audioPlayView.callback = {
            if (playing) {
                PlayerManager.getInstance()?.pause()
                viewBinding.modeIcon.setImageResource(R.mipmap.icPlay)
                viewBinding.lyricView.text = "试听"
                playing = false
            }
        }
    }

    /**
     * Returns every recording and preview field to its start state. It relies on setupPlayer
     * having created countDownTimer.
     */
    private fun resetPlayback() {
        if (playing) {
            PlayerManager.getInstance()?.reset()
            PlayerManager.getInstance()?.release()
        }
        playing = false
        countDownTimer!!.cancel()
        viewBinding.currentTimeView.text = String.format("00:00｜%02d:00", maxMinutes)
        viewBinding.progressBar.progress = 0
        elapsedSeconds = 0
        pausedSeconds = 0
        viewBinding.modeIcon.setImageResource(R.mipmap.icPlay)
        viewBinding.spreadView.visibility = View.INVISIBLE
        viewBinding.lyricView.text = "试听"
        fileName = ""
        viewBinding.volumeIcon.setImageResource(R.mipmap.icRecord)
    }

    /**
     * Sends the URL and seconds as a request body. On success it shows a toast and closes the
     * screen. Other outcomes are left to ResultCallback.
     */
    private fun submitAuth(url: String, seconds: Int) {
        val params = HashMap<String, Any?>()
        params["soundUrl"] = url
        params["soundLength"] = seconds
        addSubscription(
            HttpHelper.Builder.builder(mineApi.submitSingerAuth(RequestBodies.create(params)))
                .callback(object : ResultCallback<BaseEntity<AuthEntity>>() {
                    override fun onData(data: BaseEntity<AuthEntity>) {
                        ToastUtils.show("提交认证成功，审核通过即可生效")
                        finish()
                    }
                })
                .toSubscribe()
        )
    }

    /**
     * An empty result, as when the request is interrupted, counts as a denial and shows the toast.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == permissionRequestCode && (grantResults.isEmpty() || grantResults[0] != PackageManager.PERMISSION_GRANTED)) {
            ToastUtils.show("录音权限被拒绝，无法使用录音功能")
        }
    }

    /**
     * Shows an explanation dialog only when the permission is missing. The system request is made
     * only from the positive button.
     */
    private fun requestRecordPermissionIfNeeded() {
        if (checkSelfPermission(Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
            DialogHelper.Builder(this)
                .dimAmount(0.4f)
                .gravity(17)
                .title("权限申请")
                .content("在用于歌手认证录制我的声音场景时，需要使用到您的麦克风权限。请问是否允许?")
                .positiveText("允许")
                .positiveColor(Color.parseColor("#B872FF"))
                .negativeText("取消")
                .negativeColorRes(R.color.negativeText)
                .customAutoWidth(true)
                .onPositive { _, _ ->
                    requestPermissions(arrayOf(Manifest.permission.RECORD_AUDIO), permissionRequestCode)
                }
                .build().also {
                    configureDialogWindow(it)
                }.also {
                    it.show()
                }
        }
    }

    /**
     * Centres the dialog and sizes it to its content. It does nothing if there is no window.
     */
    private fun configureDialogWindow(dialog: MaterialDialog) {
        if (dialog.window != null) {
            dialog.window!!.setGravity(Gravity.CENTER)
            val params: WindowManager.LayoutParams = dialog.window!!.attributes
            params.width = WindowManager.LayoutParams.WRAP_CONTENT
            params.height = WindowManager.LayoutParams.WRAP_CONTENT
            dialog.window!!.attributes = params
        }
    }

    /**
     * Inflates the layout binding that the rest of the screen accesses as viewBinding.
     */
    override fun createBinding(): AudioPlayerItemBinding {
        return AudioPlayerItemBinding.inflate(layoutInflater)
    }
}

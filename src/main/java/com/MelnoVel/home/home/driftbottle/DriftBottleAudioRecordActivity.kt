/*
 * Records a voice message of up to 60 seconds and shows a browsable list of prompt topics fetched
 * from the server. Holding the record button prepares the recorder under a timestamp file name and
 * starts a one-second timer. Each tick starts recording when needed, advances recordTime, updates
 * the clock and progress bar, and stops everything at 60; releasing the button pauses the
 * recorder. playStatus drives a player over the recorded WAV. Publishing needs at least 3 seconds
 * and posts the file path and duration on EventBus before finishing.
 */
package com.melnovel.home.home.driftbottle

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.media.MediaPlayer
import android.os.Bundle
import android.os.CountDownTimer
import android.view.MotionEvent
import android.view.View
import android.widget.RelativeLayout

import com.raltedor.arouter.annotation.ARouter
import com.raltedor.toolkit.log.LogUtils
import com.raltedor.toolkit.show.ToastUtils
import com.melnovel.common.entity.BaseEntity
import com.melnovel.common.event.DriftBottlePublishEvent
import com.melnovel.common.event.DriftBottlePublishEventEntity
import com.melnovel.common.utils.StatusBarUtils
import com.melnovel.common.utils.dialog.LoadingDialogHelper
import com.melnovel.home.R
import com.melnovel.home.entity.DriftBottleSoundTitleEntity
import com.google.gson.reflect.TypeToken

import ui.binding.DriftBottleAudioRecordBinding

import app.base.BaseActivity
import app.http2.RequestClient
import app.http2.RequestParams2
import app.json.GsonProvider
import app.media.AudioRecorder
import app.storage.PathConfig
import app.callback3.RequestCallback2

import java.io.File
import java.io.FileInputStream
import java.util.Date

import org.greenrobot.eventbus.EventBus

@ARouter(path = "/module_home/DriftBottleAudioRecordActivity")
class DriftBottleAudioRecordActivity : BaseActivity<DriftBottleAudioRecordBinding>() {
    /**
     * Created in initPresenter; the !! uses in the touch, reset and tick handlers depend on that
     * having run first.
     */
    private var mRecordTimer: CountDownTimer? = null

    // 录音时间
    private var recordTime = 0
    /**
     * Player state: 0 means nothing loaded or playback finished, 1 playing, 2 paused.
     */
    private var playStatus = 0
    /**
     * recordTime at the last release of the record button; the timer starts recording on the first
     * tick where recordTime still equals it.
     */
    private var realRecordTime = 0
    /**
     * Index into soundTitleList, kept between 0 and size - 1 by showPrevious and showNext.
     */
    private var mExpressionIndex = 0
    private var tempFileName = ""
    private var mMediaPlayer: MediaPlayer = MediaPlayer()
    private var soundTitleList = ArrayList<DriftBottleSoundTitleEntity>()
    private val filePath = PathConfig.getBaseDir().toString() + "/dingdang/audiorecord/wav/"

    companion object {
        fun start(activity: Activity) {
            val intent = Intent(activity, DriftBottleAudioRecordActivity::class.java)
            activity.startActivity(intent)
        }
    }

    private fun handleClose(view: View) {
        // Resets the shared recorder singleton before finishing.
        AudioRecorder.getInstance().reset()
        finish()
    }

    private fun showPrevious(view: View) {
        if (mExpressionIndex > 0) {
            mExpressionIndex--
            updateSoundTitleView()
        }
    }

    private fun showNext(view: View) {
        // With an empty list the bound is -1, so the index never moves.
        if (mExpressionIndex < soundTitleList.size - 1) {
            mExpressionIndex++
            updateSoundTitleView()
        }
    }

    /**
     * 拉取话题
     */
    private fun loadSoundTitles() {
        // Appends the fetched topics to soundTitleList; the loading dialog is dismissed in
        // requestSuccess and again in onFinished.
        LoadingDialogHelper.show()
        val params = RequestParams2("user/user/userPiazza/querySoundTitle", false)
        RequestClient.getInstance().request(true, true, params, object : RequestCallback2 {
            override fun requestSuccess(result: String) {
                super.requestSuccess(result)
                LoadingDialogHelper.dismiss()
                // A TypeToken keeps the generic list type that erasure would drop, so Gson builds
                // DriftBottleSoundTitleEntity objects.
                val listType = object : TypeToken<BaseEntity<List<DriftBottleSoundTitleEntity>?>?>() {}.type
                val baseEntity = GsonProvider.getGson().fromJson<BaseEntity<List<DriftBottleSoundTitleEntity>>>(result, listType)
                if (baseEntity.data != null) {
                    soundTitleList.addAll(baseEntity.data!!)
                    updateSoundTitleView()
                }
            }

            override fun onFinished() {
                LoadingDialogHelper.dismiss()
            }
        })
    }

    /**
     * Cycles playStatus 0 -> 1 -> 2 -> 1: from 0 it loads and prepares the WAV named by
     * tempFileName, from 1 it pauses, and from 2 it resumes. An exception, such as a missing file,
     * is logged and leaves playStatus unchanged.
     */
    private fun onPlayClick(view: View) {
        try {
            when (playStatus) {
                0 -> {
                    if (tempFileName.length > 0) {
                        val fis = FileInputStream(File("$filePath/$tempFileName.wav"))
                        mMediaPlayer.reset()
                        try {
                            mMediaPlayer.setDataSource(fis.fd)
                        } finally {
                            fis.close()
                        }
                        mMediaPlayer.prepare()
                        // The listener registered here calls onPrepared, which starts playback.
                        mMediaPlayer.setOnPreparedListener(MediaPlayer.OnPreparedListener { mediaPlayer -> this@DriftBottleAudioRecordActivity.onPrepared(mediaPlayer) })
                        // Returning false makes MediaPlayer call the completion listener after an
                        // error, which puts playStatus back to 0.
                        mMediaPlayer.setOnErrorListener(MediaPlayer.OnErrorListener { mp, what, extra -> false })
                        mMediaPlayer.setOnCompletionListener(MediaPlayer.OnCompletionListener { mediaPlayer -> this@DriftBottleAudioRecordActivity.onPlaybackCompleted(mediaPlayer) })
                        binding.ivPlay.setImageResource(R.mipmap.dingdang_drift_bottle_voice_play)
                        playStatus = 1
                        binding.tvPlayStatus.text = "暂停"
                    }
                }
                1 -> {
                    mMediaPlayer.pause()
                    binding.ivPlay.setImageResource(R.mipmap.dingdang_drift_bottle_voice_pause)
                    playStatus = 2
                    binding.tvPlayStatus.text = "试听"
                }
                2 -> {
                    mMediaPlayer.start()
                    binding.ivPlay.setImageResource(R.mipmap.dingdang_drift_bottle_voice_play)
                    playStatus = 1
                    binding.tvPlayStatus.text = "暂停"
                }
            }
        } catch (e: Exception) {
            LogUtils.e("mediaPlayer", e.message.toString())
        }
    }

    private fun onPrepared(mediaPlayer: MediaPlayer) {
        mMediaPlayer.start()
    }

    private fun onPlaybackCompleted(mediaPlayer: MediaPlayer) {
        playStatus = 0
        binding.ivPlay.setImageResource(R.mipmap.dingdang_drift_bottle_voice_pause)
        binding.tvPlayStatus.text = "试听"
    }

    private fun onResetClick(view: View) {
        // The recorder is reset only when its status is not STATUS_NO_READY, and the publish text
        // color is switched back at the same time.
        if (AudioRecorder.getInstance().getStatus() !== AudioRecorder.RecordStatus.STATUS_NO_READY) {
            AudioRecorder.getInstance().reset()
            binding.tvPublish.setTextColor(Color.parseColor("#CACACA"))
        }
        // The counters and the player return to their start values and tempFileName is cleared, so
        // play does nothing until a new recording exists.
        mRecordTimer!!.cancel()
        binding.tvRecordTime.text = "00:00"
        binding.progressRecord.progress = 0
        recordTime = 0
        realRecordTime = 0
        mMediaPlayer.reset()
        playStatus = 0
        binding.ivPlay.setImageResource(R.mipmap.dingdang_drift_bottle_voice_pause)
        binding.tvPlayStatus.text = "试听"
        tempFileName = ""
        binding.ivRecord.setImageResource(R.mipmap.dingdang_drift_bottle_voice)
    }

    private fun onPublishClick(view: View) {
        // recordTime counts one-second timer ticks across all presses since the last reset.
        if (recordTime < 3) {
            ToastUtils.show("录音时长不能低于3秒")
            return
        }
        // Posts the WAV path and the duration to subscribers, then closes the screen.
        EventBus.getDefault().post(DriftBottlePublishEvent(DriftBottlePublishEventEntity(
                "newVoice", "$filePath/$tempFileName.wav", 0, null, recordTime)))
        finish()
    }

    override fun createBinding(): DriftBottleAudioRecordBinding {
        return DriftBottleAudioRecordBinding.inflate(layoutInflater)
    }

    /**
     * Example with three titles: index 0 disables the previous arrow, index 2 disables next, and
     * index 1 enables both; a single title disables both.
     */
    fun updateSoundTitleView() {
        if (soundTitleList.size == 0) {
            return
        }
        binding.tvTitle.text = soundTitleList[mExpressionIndex].titles
        binding.tvContent.text = soundTitleList[mExpressionIndex].content
        if (mExpressionIndex == 0) {
            binding.ivPrevious.isEnabled = false
            binding.ivPrevious.setImageResource(R.mipmap.dingdang_expression_editor_left_disable)
        } else {
            binding.ivPrevious.isEnabled = true
            binding.ivPrevious.setImageResource(R.mipmap.dingdang_expression_editor_left_enable)
        }
        if (mExpressionIndex == soundTitleList.size - 1) {
            binding.ivNext.isEnabled = false
            binding.ivNext.setImageResource(R.mipmap.dingdang_expression_editor_right_disable)
        } else {
            binding.ivNext.isEnabled = true
            binding.ivNext.setImageResource(R.mipmap.dingdang_expression_editor_right_enable)
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun initViews() {
        // Returning true for every event keeps the gesture with this view, so ACTION_UP or
        // ACTION_CANCEL arrives after ACTION_DOWN.
        binding.ivRecord.setOnTouchListener(View.OnTouchListener { v, event ->
            when (event.action) {
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    // Only a prepared or running recorder is paused, and realRecordTime stores
                    // where it stopped.
                    if (AudioRecorder.getInstance().getStatus() === AudioRecorder.RecordStatus.STATUS_READY
                            || AudioRecorder.getInstance().getStatus() === AudioRecorder.RecordStatus.STATUS_START) {
                        binding.recordingView.setVisibility(View.INVISIBLE)
                        realRecordTime = recordTime
                        mRecordTimer!!.cancel()
                        AudioRecorder.getInstance().pauseRecord()
                        binding.recordingView.stop()
                    }
                }
                MotionEvent.ACTION_DOWN -> {
                    // Once 60 seconds are used, further presses are consumed without recording.
                    if (recordTime >= 60) {
                        return@OnTouchListener true
                    }
                    // Playback, playing or paused, is stopped before a new recording. playStatus
                    // returns to 0, so the next play click reloads the file.
                    if (mMediaPlayer.isPlaying || playStatus == 2) {
                        mMediaPlayer.stop()
                        playStatus = 0
                        binding.ivPlay.setImageResource(R.mipmap.dingdang_drift_bottle_voice_pause)
                        binding.tvPlayStatus.text = "试听"
                    }
                    // Each press prepares the recorder under a fresh name taken from the current
                    // time in milliseconds.
                    tempFileName = (Date().time).toString()
                    AudioRecorder.getInstance().prepare(tempFileName)
                    binding.recordingView.setVisibility(View.VISIBLE)
                    binding.recordingView.start()
                    // Recording itself starts in onTick, because recordTime equals realRecordTime
                    // on the first tick after a press.
                    mRecordTimer!!.start()
                }
            }
            true
        })
        binding.ivPlay.setOnClickListener { view -> onPlayClick(view) }
        binding.btnReset.setOnClickListener { view -> onResetClick(view) }
        binding.tvPublish.setOnClickListener { view -> onPublishClick(view) }
        binding.btnClose.setOnClickListener { view -> handleClose(view) }
        binding.ivPrevious.setOnClickListener { view -> showPrevious(view) }
        binding.ivNext.setOnClickListener { view -> showNext(view) }
    }

    override fun initPresenter(savedInstanceState: Bundle?) {
        val statusBarHeight = StatusBarUtils.getStatusBarHeight(this@DriftBottleAudioRecordActivity)
        // The top margin equals the status bar height, so the title bar sits below the status bar.
        val layoutParams = binding.layoutTitle.getLayoutParams() as RelativeLayout.LayoutParams
        layoutParams.setMargins(0, statusBarHeight, 0, 0)
        // Every press restarts the timer from its full 60 s, so the one-minute cap comes from
        // recordTime in onTick, not from onFinish.
        mRecordTimer = object : CountDownTimer(60000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                if (recordTime == realRecordTime) {
                    AudioRecorder.getInstance().startRecord(null)
                }
                // This is checked before the increment, so the publish color changes on the tick
                // that takes recordTime from 3 to 4.
                if (recordTime >= 3) {
                    binding.tvPublish.setTextColor(Color.parseColor("#00C8D4"))
                }
                recordTime++
                if (recordTime == 60) {
                    binding.recordingView.stop()
                    AudioRecorder.getInstance().stopRecord()
                    mRecordTimer!!.cancel()
                    binding.ivRecord.setImageResource(R.mipmap.dingdang_drift_bottle_voice_disable)
                }
                // Example: recordTime 7 shows 00:07, 42 shows 00:42, and 60 shows 01:00.
                if (recordTime < 60) {
                    if (recordTime < 10) {
                        binding.tvRecordTime.text = "00:0$recordTime"
                    } else {
                        binding.tvRecordTime.text = "00:$recordTime"
                    }
                } else {
                    binding.tvRecordTime.text = "01:00"
                }
                binding.progressRecord.progress = recordTime
            }

            override fun onFinish() {}
        }
    }

    override fun initData() {
        loadSoundTitles()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling the timer keeps ticks from touching views after destroy; the player is then
        // stopped if it is playing and released.
        mRecordTimer?.cancel()
        if (mMediaPlayer.isPlaying) {
            mMediaPlayer.stop()
        }
        mMediaPlayer.release()
    }
}

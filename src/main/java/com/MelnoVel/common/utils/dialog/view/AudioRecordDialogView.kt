/*
 * Bottom popup that records a voice clip of up to 60 seconds by press-and-hold, plays it back and
 * publishes it. Holding the record icon starts a one-second CountDownTimer whose ticks drive the
 * recorder, the elapsed-time text and the progress bar. Releasing pauses both, so several holds
 * add up to one running count. The shared recordSeconds and fileName feed playback, the upload and
 * the saved duration. onShow must run first: it registers this view as the upload listener,
 * creates the timer and wires the listeners. The upload result arrives in onAllUploaded, which
 * saves through the room-service call chosen by outRoom.
 */
package com.melnovel.common.utils.dialog.view

import android.annotation.SuppressLint
import android.content.Context
import android.media.MediaPlayer
import android.os.CountDownTimer
import android.view.MotionEvent
import android.view.View
import com.raltedor.toolkit.show.ToastUtils
import com.melnovel.beans.ImageBean
import com.melnovel.common.entity.TalkSaveEntity
import com.melnovel.common.entity.TopicEntity
import com.melnovel.common.utils.dialog.DialogLauncher
import com.melnovel.common.utils.dialog.LoadingDialogHelper
import com.melnovel.common.utils.dialog.view.talk.TalkTopicSelectView
import com.lxj.xpopup.core.BottomPopupView
import com.MelnoVel.app.R
import app.binding4.SpreadItemBinding
import app.media.AudioRecorder
import app.media.AudioRecorder.RecordStatus
import app.oss.OssUploadUtil
import app.oss.OssUploadUtil.UploadListener
import app.room.callback.RoomCallback
import common.PathConfig
import room.ChatRoomService
import java.io.File
import java.io.FileInputStream
import java.util.Date
import app.json.setVisible

class AudioRecordDialogView(context: Context) : BottomPopupView(context), View.OnClickListener, UploadListener {
    private lateinit var binding: SpreadItemBinding

    private var countDownTimer: CountDownTimer? = null

    /**
     * Whole seconds recorded so far, summed over all holds; capped at 60 by onTick and reset to 0
     * only by the cover-image reset.
     */
    private var recordSeconds = 0



    /**
     * The value of recordSeconds at the last release; when the next counted tick finds both equal,
     * the recorder is started again.
     */
    private var lastSavedSeconds = 0
    /**
     * Set by the caller before showing: false saves through saveTalk with roomId and chatRoomId,
     * true through saveTalkOutRoom and also shows the topic row.
     */
    var outRoom = false

    var roomId = 0
    var chatRoomId: String = ""
    private var fileName: String = ""
    var topicId:Int =0
    private val mediaPlayer = MediaPlayer()

    /**
     * Playback state used by the play button: 0 idle, 1 playing, 2 paused.
     */
    private var playState = 0

    var topicName:String=""
    private var lastClickTime: Long = 0
    /**
     * The .wav path for playback and upload is built as recordDir/fileName.wav.
     */
    private var recordDir: String = PathConfig.root() + "/dingdang/audiorecord/wav"

    /**
     * binding is bound here to the layout from getImplLayoutId, so every listener and callback
     * below depends on onCreate having run.
     */
    override fun onCreate() {
        super.onCreate()
        binding = SpreadItemBinding.bind(popupImplView)
    }

    private fun createCountDownTimer() {
        countDownTimer = object : CountDownTimer(61000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // CountDownTimer fires a tick right after start; skipping ticks within 100 ms of
                // the press keeps that first tick from counting a second as soon as the finger
                // goes down.
                if (Date().time - lastClickTime < 100) {
                    return
                }
                // True on the first counted tick after each press, so recording is started or
                // resumed about one second after the press.
                if (recordSeconds == lastSavedSeconds) {
                    AudioRecorder.getInstance().startRecord(null)
                }
                recordSeconds++
                if (recordSeconds == 60) {
                    binding.spreadView.stop()
                    AudioRecorder.getInstance().stopRecord()
                    countDownTimer!!.cancel()
                    binding.moreIcon.setImageResource(R.drawable.ic_audio_record_done)
                }
                // Formats the count as mm:ss, e.g. 7 gives "00:07", 42 gives "00:42" and 60 gives
                // "01:00".
                if (recordSeconds < 60) {
                    if (recordSeconds < 10) {
                        binding.infoText.text = "00:0$recordSeconds"
                    } else {
                        binding.infoText.text = "00:$recordSeconds"
                    }
                } else {
                    binding.infoText.text = "01:00"
                }
                binding.progressBar.progress = recordSeconds
            }

            override fun onFinish() {}
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun setupListeners() {
        binding.moreIcon.setOnTouchListener(object : OnTouchListener {
            override fun onTouch(view: View?, event: MotionEvent): Boolean {
                when (event.getAction()) {
                    MotionEvent.ACTION_DOWN -> {
                        // Once 60 seconds are reached, further presses are consumed without
                        // recording; only the cover-image reset allows recording again.
                        if (recordSeconds >= 60) {
                            return true
                        }
                        lastClickTime = Date().time
                        // Playback is stopped before recording, and playState goes back to 0 so
                        // the next play tap reloads the file.
                        if (mediaPlayer.isPlaying || playState == 2) {
                            mediaPlayer.stop()
                            playState = 0
                            binding.actionIcon.setImageResource(R.drawable.ic_audio_play)
                            binding.durationText.text = "播放"
                        }
                        // Each press sets fileName to the current epoch milliseconds, and the
                        // recorder is prepared with that name.
                        fileName = Date().time.toString() + ""
                        AudioRecorder.getInstance().prepare(fileName)
                        binding.spreadView.setVisibility(View.VISIBLE)
                        binding.spreadView.start()
                        countDownTimer!!.start()
                    }

                    MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                        // Pauses only if the recorder reached the ready or started state, so a
                        // release without a matching recording press does nothing.
                        if (AudioRecorder.getInstance().getStatus() == RecordStatus.STATUS_READY || AudioRecorder.getInstance().getStatus() == RecordStatus.STATUS_START) {
                            binding.spreadView.setVisibility(View.INVISIBLE)
                            // Saving the count here makes the first counted tick of the next hold
                            // resume the recorder.
                            lastSavedSeconds = recordSeconds
                            countDownTimer!!.cancel()
                            AudioRecorder.getInstance().pauseRecord()
                            binding.spreadView.stop()
                        }
                    }

                }
                return true
            }
        })
        binding.actionIcon.setOnClickListener(View.OnClickListener {
            if (playState == 0) {
                // An empty fileName means nothing has been recorded since the last reset, so the
                // tap is ignored.
                if (fileName.length > 0) {
                    val inputStream = FileInputStream(File("${recordDir}/" + fileName + ".wav"))
                    //设置播放音频来源
                    mediaPlayer.reset()
                    inputStream.use { mediaPlayer.setDataSource(it.fd) }
                    //准备播放
                    mediaPlayer.prepare()
                    //自动播放
                    mediaPlayer.setOnPreparedListener { mp -> mediaPlayer.start() }
                    //异常监听
                    mediaPlayer.setOnErrorListener(object : MediaPlayer.OnErrorListener {
                        // Returning false means MediaPlayer then calls the completion listener,
                        // which restores the play icon.
                        override fun onError(mp: MediaPlayer?, what: Int, extra: Int): Boolean {
                            return false
                        }
                    })
                    //播放结束监听
                    mediaPlayer.setOnCompletionListener { mp: MediaPlayer? ->
                        playState = 0
                        binding.actionIcon.setImageResource(R.drawable.ic_audio_play)
                        binding.durationText.text = "播放"
                    }
                    playState = 1
                    binding.actionIcon.setImageResource(R.drawable.ic_audio_pause)
                    binding.durationText.text = "暂停"
                }
            } else if (playState == 1) {
                // Pausing keeps the loaded source, so state 2 resumes with start() and does not
                // reload the file.
                mediaPlayer.pause()
                binding.actionIcon.setImageResource(R.drawable.ic_audio_play)
                playState = 2
                binding.durationText.text = "播放"
            } else if (playState == 2) {
                mediaPlayer.start()
                binding.actionIcon.setImageResource(R.drawable.ic_audio_pause)
                playState = 1
                binding.durationText.text = "暂停"
            }
        })
        binding.coverImage.setOnClickListener(View.OnClickListener {
            // The recorder is reset only if it has left the not-ready state; every other field is
            // reset in all cases.
            if (AudioRecorder.getInstance().getStatus() != RecordStatus.STATUS_NO_READY) {
                AudioRecorder.getInstance().reset()
            }
            countDownTimer!!.cancel()
            binding.infoText.text = "00:00"
            binding.progressBar.progress = 0
            recordSeconds = 0
            lastSavedSeconds = 0
            mediaPlayer.reset()
            playState = 0
            binding.actionIcon.setImageResource(R.drawable.ic_audio_play)
            binding.durationText.text = "播放"
            fileName = ""
            binding.moreIcon.setImageResource(R.drawable.ic_audio_record)
        })
        binding.titleText.setOnClickListener(View.OnClickListener {
            // Closing discards the recording and leaves the dialog without uploading.
            AudioRecorder.getInstance().reset()
            releasePlayer()
            dismiss()
        })
        binding.dateText.setOnClickListener(View.OnClickListener {
            // Publishing needs at least one counted second.
            if (recordSeconds < 1) {
                ToastUtils.show("录音时长不能低于1秒")
                return@OnClickListener
            }
            // The dialog stays open if the upload fails, so playback is stopped, not released.
            if (mediaPlayer.isPlaying) {
                mediaPlayer.stop()
                playState = 0
                binding.actionIcon.setImageResource(R.drawable.ic_audio_play)
                binding.durationText.text = "播放"
            }
            LoadingDialogHelper.showWithContext("正在发布...",context)
            // The recorder is stopped before upload so the .wav file is complete when it is read.
            AudioRecorder.getInstance().stopRecord()

            // The clip goes through the image-upload API as a one-item list; the result comes back
            // through onAllUploaded or onUploadFailed.
            val filePath = arrayListOf(ImageBean(null, recordDir + "/" + fileName + ".wav"))
            OssUploadUtil.getInstance().uploadImages(
                filePath, context, false, false
            )
        })

        binding.countText.setOnClickListener { showTopicSelect() }
        binding.favoriteIcon.setOnClickListener { showTopicSelect() }
    }

    private fun showTopicSelect(){
        DialogLauncher.showTalkTopicSelect(context,object : TalkTopicSelectView.TopicSelectCallback {

            override fun onTopicSelected(topic: TopicEntity) {

                // The chosen topic id is converted to Int for the save calls, and the label shows
                // the topic text after "#".
                topicId = topic.topicId.toInt()
                topicName = topic.content
                binding.countText.setText("#$topicName")

            }
        })
    }

    // 释放播放器资源
    private fun releasePlayer() {
        if (mediaPlayer.isPlaying) {
            mediaPlayer.stop()
            mediaPlayer.release()
        }
    }

    override fun onShow() {

        // Registering this view as the upload listener comes first, and the timer is created
        // before the listeners because the touch and reset handlers dereference countDownTimer.
        OssUploadUtil.getInstance().initWithListener(context,this)
        createCountDownTimer()
        setupListeners()
        super.onShow()

    }

    override fun getImplLayoutId(): Int {
       return R.layout.dialog_audio_record

    }

    override fun onClick(v: View?) {

    }

    /**
     * filePathList[0] is the uploaded clip's path; recordSeconds is sent as its duration. Each
     * success callback shows a toast and closes the dialog.
     */
    override fun onAllUploaded(filePathList: java.util.ArrayList<String>) {
        if(outRoom==false){
            ChatRoomService.getInstance()?.saveTalk(
             roomId, topicId,filePathList[0],recordSeconds, chatRoomId,1,object :
                    RoomCallback {
                    override fun saveTalk(saveEntity: TalkSaveEntity) {
                        ToastUtils.show("发布成功")
                        dismiss()
                    }

                })
        }else{

            ChatRoomService.getInstance()?.saveTalkOutRoom(
                topicId,filePathList[0],recordSeconds,
                0,object :
                    RoomCallback {
                    override fun saveTalk(saveEntity: TalkSaveEntity) {
                        ToastUtils.show("发布成功")
                        dismiss()

                    }

                })
        }

    }

    /**
     * Only the loading dialog is closed, so the recording and fields stay as they were and the
     * user can publish again.
     */
    override fun onUploadFailed(message: String) {
        LoadingDialogHelper.dismiss()
        ToastUtils.show(message)
    }

    override fun onWindowVisibilityChanged(visibility: Int) {
        super.onWindowVisibilityChanged(visibility)
       // The topic row and its "#" label appear only in out-of-room mode, each time the window
       // becomes visible.
       if(visibility == View.VISIBLE && outRoom == true){
           binding.layoutTopic.setVisible()
           binding.countText.setText("#$topicName")

       }
    }

}

/*
 * Lets the user record a voice clip by holding a button, listen back to it, discard it and publish
 * it, while browsing prompt titles fetched from the server. Pressing starts a 60-second
 * CountDownTimer whose ticks advance the shared realCurrentTime counter, the time label and the
 * progress bar. Releasing pauses the AudioRecorder and keeps that count in currentTime, so the
 * next press carries on from there. Publishing needs at least recordTime seconds. With type 0 the
 * wav path and duration are posted on EventBus and the screen closes; otherwise the file goes to
 * OssUtil and onImageUploaded saves the returned key with the duration.
 */
package com.melnovel.found.piazza.publish

import android.Manifest
import android.annotation.SuppressLint
import android.content.pm.PackageManager
import android.graphics.Color
import android.media.MediaPlayer
import android.os.Bundle
import android.os.CountDownTimer
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.widget.RelativeLayout
import com.raltedor.arouter.annotation.ARouter
import com.raltedor.arouter.annotation.Parameter
import com.raltedor.arouter.core.ParameterManager
import com.raltedor.dialogs.helper.DialogHelper
import com.raltedor.http.core.HttpHelper
import com.raltedor.toolkit.file.FileUtils
import com.raltedor.toolkit.log.LogUtils
import com.raltedor.toolkit.show.ToastUtils
import com.melnovel.common.entity.BaseEntity
import com.melnovel.common.entity.VoiceEventBusEntity
import com.melnovel.common.event.DriftBottlePublishEvent
import com.melnovel.common.event.DriftBottlePublishEventEntity
import com.melnovel.common.utils.StatusBarUtils
import com.melnovel.common.utils.dialog.LoadingDialogHelper
import com.melnovel.found.entity.SoundTitleEntity
import com.melnovel.found.event.PublishEvent
import com.melnovel.found.event.PublishEventEntity
import com.google.gson.reflect.TypeToken
import app.base.BaseActivity
import app.http.RequestBodies
import app.http.ResultCallback
import app.http2.RequestClient
import app.http2.RequestParams2
import app.json.GsonProvider
import app.media.AudioRecorder
import app.oss.OssUploadListener
import app.oss.OssUtil
import app.callback3.RequestCallback2
import config.PathConfig
import res.R
import com.MelnoVel.app.R as ImagePickerR
import api.FoundApi
import databinding.RecordBinding
import java.io.File
import java.io.FileInputStream
import java.util.ArrayList
import java.util.Date
import java.util.HashMap
import org.greenrobot.eventbus.EventBus

/**
 * The type field is filled from the route parameters only when initPresenter calls
 * ParameterManager, so it keeps its default of 0 before that call.
 */
@ARouter(path = "/module_found/AudioRecordActivity")
class AudioRecordActivity : BaseActivity<RecordBinding>(), OssUploadListener {

    private var countDownTimer: CountDownTimer? = null//录制倒计时计时器
    /**
     * Whole seconds recorded across all presses. It grows by one per timer tick and stops at 60;
     * only the delete handler sets it back to 0.
     */
    private var realCurrentTime: Int = 0//当前录制的实际时间
    private var playState: Int = 0//播放状态：0未播放，1播放中，2暂停
    /**
     * Snapshot of realCurrentTime taken at the last release. onTick compares the two to spot the
     * first tick of a new press, and that is the only tick where recording is started again.
     */
    private var currentTime: Int = 0//暂停的时间
    /**
     * Index into list; the prev and next handlers keep it between 0 and list.size - 1.
     */
    private var currentIndex: Int = 0//当前标题下标
    @Parameter
    @JvmField
    var type: Int = 0//区分d倾诉加入的和从漂流瓶加入的
    /**
     * Epoch-millisecond name without extension, set on each press. It stays empty until the first
     * press, and the play handler checks for that before opening a file.
     */
    private var recordFileName: String = ""
    /**
     * One player for the whole screen. It is reset before each preview and released only in
     * onDestroy.
     */
    private var mediaPlayer: MediaPlayer = MediaPlayer()//录制的音频播放
    private var list: ArrayList<SoundTitleEntity> = ArrayList()//声音的标题
    private val foundService: FoundApi by lazy { retrofit.createService(FoundApi::class.java) }
    /**
     * 3 by default, raised to 5 in initPresenter when type is 1. The publish button's highlight in
     * onTick and the publish guard both compare against it.
     */
    private var recordTime: Int = 3//最短录制时长

    /**
     * Shared by both permission requests and matched again in onRequestPermissionsResult.
     */
    private val requestCode = 1001
    /**
     * Directory where recordings are looked up. The play, publish and delete handlers join it with
     * recordFileName and ".wav".
     */
    private val FILE_PATH: String = PathConfig.getRootPath() + "/dingdang/audiorecord/wav/"

    override fun createBinding(): RecordBinding {
        return RecordBinding.inflate(layoutInflater)
    }

    /**
     * Parameter injection must run first, because the type check below, and with it recordTime and
     * the OSS setup, reads the injected value.
     */
    override fun initPresenter(savedInstanceState: Bundle?) {

        //1.动态注入
        ParameterManager.getInstance().loadParameter(this)
        //2.动态权限申请
        checkPermission()
        //3.上传录音的类型是心情倾诉
        if (type == 1) {
            //录音文件上传到阿里服务器
            OssUtil.getInstance().init(this, this)
            //心情倾诉录制时长至少5s
            recordTime = 5
        }

        //4.适配状态栏
        val statusBarHeight = StatusBarUtils.getStatusBarHeight(this)
        // The top bar is pushed down by the status bar height so it is not drawn under it.
        val relativeLayout = binding.topBar.layoutParams as RelativeLayout.LayoutParams
        relativeLayout.setMargins(0, statusBarHeight, 0, 0)

        //5.录制计时
        //设置定时器，最长录制60秒，每秒回调一次
        countDownTimer = object : CountDownTimer(60000L, 1000L) {

            override fun onFinish() {
            }

            // On the first tick after a press, realCurrentTime still equals currentTime, so
            // startRecord runs once; later ticks in the same press see different values. Example:
            // released at 7 s, so currentTime is 7; the next press's first tick sees 7 == 7,
            // starts the recorder and then counts to 8.
            override fun onTick(millisUntilFinished: Long) {
                //暂停之后，控制时间继续，录音的实际时间执行
                if (realCurrentTime == currentTime) {
                    AudioRecorder.getInstance().startRecord(null)
                }
                realCurrentTime++
                if (realCurrentTime >= recordTime) {
                    //发布按钮可以点击
                    binding.publishButton.setTextColor(Color.parseColor("#00C8D4"))
                }

                // At the cap the recorder and the timer are stopped and the reset image is shown.
                // From then on the ACTION_DOWN guard ignores presses until delete clears the
                // counter.
                if (realCurrentTime == 60) {
                    binding.waveView.stop()
                    AudioRecorder.getInstance().stopRecord()
                    //执行倒计时的stop方法
                    countDownTimer!!.cancel()
                    binding.recordButton.setImageResource(R.drawable.record_reset_bg)
                }

                //录制时间显示
                if (realCurrentTime < 60) {
                    // Pads single digits, so 7 shows "00:07", 42 shows "00:42", and 60 falls to
                    // the else branch as "01:00".
                    if (realCurrentTime < 10) {
                        binding.timeText.text = "00:0$realCurrentTime"
                    } else {
                        binding.timeText.text = "00:$realCurrentTime"
                    }
                } else {
                    binding.timeText.text = "01:00"
                }
                //进度条滑动
                binding.progressBar.progress = realCurrentTime

            }
        }

        // Runs after the timer is built; the titles arrive later in the request callback.
        loadSoundTitle()

    }


    /**
     * Press-and-hold recording: down prepares a new file and starts the timer, while up or cancel
     * pauses both.
     */
    @SuppressLint("ClickableViewAccessibility")
    override fun initViews() {

        //1.触摸录制按钮
        binding.recordButton.setOnTouchListener { v: View?, event: MotionEvent? ->
            when (event!!.action) {
                // Every press below the 60 s cap takes a new epoch-millisecond file name and calls
                // prepare again before the timer restarts.
                MotionEvent.ACTION_DOWN -> {
                    // After a full minute, further presses do nothing; only the delete handler
                    // brings the counter back below 60.
                    if (realCurrentTime >= 60) {
                        return@setOnTouchListener true
                    }
                    //动态申请录音的权限，点击录音时会调起
                    if (checkSelfPermission(Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
                        // Without the microphone permission this press only asks for it and
                        // records nothing, so the user has to press again once it is granted.
                        requestPermissions(arrayOf(Manifest.permission.RECORD_AUDIO), requestCode)
                        return@setOnTouchListener true
                    }
                    //若正在播放或暂停，则直接停止播放
                    if (mediaPlayer?.isPlaying!! || playState == 2) {
                        // A preview that is playing or paused is stopped and playState returns to
                        // 0, so the next preview reloads the file from the start.
                        mediaPlayer?.stop()
                        playState = 0
                        binding.playButton.setImageResource(R.drawable.piaochuan_play_btn)
                        binding.playText.text = "试听"
                    }
                    //设置文件名
                    recordFileName = Date().time.toString()
                    //准备录制
                    AudioRecorder.getInstance().prepare(recordFileName)
                    //显示波形条
                    binding.waveView.visibility = View.VISIBLE
                    //启动录音波形
                    binding.waveView.start()
                    //为保证进度条和实际计算时间同步，录音的实际时间scend在倒计时中是每次加1的
                    countDownTimer!!.start()
                }

                // The pause happens only when the recorder reports READY or START; in any other
                // status a release changes nothing.
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    //可以停止的状态，不同步则取一次方音频就会出错
                    //当状态非空闲且非暂停的状态时，可以停止录制
                    if (AudioRecorder.getInstance().getStatus() == AudioRecorder.RecordStatus.STATUS_READY || AudioRecorder.getInstance().getStatus() == AudioRecorder.RecordStatus.STATUS_START) {
                        //1.隐藏录音波形
                        binding.waveView.visibility = View.INVISIBLE
                        //2.暂停计数
                        currentTime = realCurrentTime
                        //3.倒计时停止
                        countDownTimer!!.cancel()
                        //4.暂停录制
                        AudioRecorder.getInstance().pauseRecord()
                        //5.停止录音波形
                        binding.waveView.stop()

                    }

                }
                else -> {
                }
            }
            // Returning true consumes every touch event, so the button keeps receiving the rest of
            // the gesture after ACTION_DOWN.
            true
        }

        //2.试听音频时的播放暂停按钮
        binding.playButton.setOnClickListener(View.OnClickListener {
            // Errors from opening the file or driving the player are only logged. If one is thrown
            // before playState is set, it stays as it was.
            try {
                when (playState) {
                    // State 0 loads the clip fresh each time: reset, set the data source from the
                    // file descriptor, then prepare.
                    0 -> {
                        if (recordFileName.isNotEmpty()) {
                            var fileInputStream = FileInputStream(File("$FILE_PATH/$recordFileName.wav"))
                            mediaPlayer!!.reset()
                            // use closes the stream as soon as setDataSource returns.
                            fileInputStream.use { mediaPlayer!!.setDataSource(it.fd) }
                            mediaPlayer!!.prepare()
                            mediaPlayer!!.setOnPreparedListener {
                                mediaPlayer!!.start() //准备完成播放
                            }
                            // Returning false means the error is not handled here, so MediaPlayer
                            // goes on to call the completion listener below, which resets the
                            // button.
                            mediaPlayer!!.setOnErrorListener(object : MediaPlayer.OnErrorListener {
                                override fun onError(mp: MediaPlayer?, what: Int, extra: Int): Boolean {
                                    return false
                                }
                            })

                            // On completion the state goes back to 0, so the next click reloads
                            // the file instead of resuming.
                            mediaPlayer!!.setOnCompletionListener {
                                playState = 0
                                binding.playButton.setImageResource(R.drawable.piaochuan_play_btn)
                                binding.playText.text = "试听"
                            }
                            playState = 1
                            binding.playButton.setImageResource(R.drawable.piaochuan_pause_btn)
                            binding.playText.text = "暂停"
                        }
                    }
                    // Pausing keeps the playback position, and state 2 resumes from it with
                    // start().
                    1 -> {
                        mediaPlayer!!.pause()
                        playState = 2
                        binding.playButton.setImageResource(R.drawable.piaochuan_play_btn)
                        binding.playText.text = "试听"
                    }
                    2 -> {
                        mediaPlayer!!.start()
                        playState = 1
                        binding.playButton.setImageResource(R.drawable.piaochuan_pause_btn)
                        binding.playText.text = "暂停"
                    }
                }
            } catch (io: Exception) {
                LogUtils.e("mediaPlayer", io.message.toString())
            }

        })

        //3.点击删除，去除所有录制的文件状态
        binding.deleteButton.setOnClickListener(View.OnClickListener {
            //准备完成才能停止，取wav音频来匹配对应的录音文件名，不然不会删除文件
            if (AudioRecorder.getInstance().getStatus() != AudioRecorder.RecordStatus.STATUS_NO_READY) {
                // The recorder is reset only when it is not in the not-ready status, and the
                // publish text then goes back to grey.
                AudioRecorder.getInstance().reset()
                binding.publishButton.setTextColor(Color.parseColor("#CACACA"))
            }
            FileUtils.deleteFile("$FILE_PATH$recordFileName.wav")
            //删除后，倒计时删除
            countDownTimer!!.cancel()
            binding.timeText.text = "00:00"
            //滑块重制
            binding.progressBar.progress = 0
            // Both counters are zeroed together, so the first tick of the next press sees them
            // equal and starts recording again.
            realCurrentTime = 0
            currentTime = 0
            //试听重制
            mediaPlayer!!.reset()
            playState = 0
            binding.playButton.setImageResource(R.drawable.piaochuan_play_btn)
            binding.playText.text = "试听"
            // Clearing the name makes the play handler do nothing until a new recording is made.
            recordFileName = ""
            binding.recordButton.setImageResource(R.drawable.record_start_bg)
        })

        //心情倾诉页发布
        binding.publishButton.setOnClickListener(View.OnClickListener {
            // Example: with type 1, recordTime is 5, so a 4-second clip shows the toast with 5 and
            // nothing is published.
            if (realCurrentTime < recordTime) {
                ToastUtils.show("录音时长不能低于${recordTime}秒", arrayOf<Any>())
                return@OnClickListener
            }
            //加入漂流瓶的发布入口
            if (type == 0) {
                //1.利用EventBus将录制完成的语音传递到发布界面
                EventBus.getDefault().post(PublishEvent(PublishEventEntity("newVoice", FILE_PATH + "/" + recordFileName + ".wav", 0, null, realCurrentTime)))
                // Every subscriber to either event type gets the same path and the duration in
                // seconds.
                EventBus.getDefault().post(DriftBottlePublishEvent(DriftBottlePublishEventEntity("newVoice", FILE_PATH + "/" + recordFileName + ".wav", 0, null, realCurrentTime)))
                finish()

            } else {
                //1.上传oss
                OssUtil.getInstance().uploadFile(recordFileName.plus(".wav"), FILE_PATH + "/" + recordFileName + ".wav", 2)
            }


        })

        //4.取消
        binding.cancelButton.setOnClickListener(View.OnClickListener
        {
            // The recorder is reset before closing. The wav file itself is deleted in onDestroy,
            // and only when type is 1.
            AudioRecorder.getInstance().reset()
            finish()
        })


        //前往上个标题
        binding.prevButton.setOnClickListener(View.OnClickListener
        {
            // Index 0 is the first title, so the counter stops there.
            if (currentIndex > 0) {
                currentIndex--
                showCurrentTitle()
            }
        })
        //到达下个标题
        binding.nextButton.setOnClickListener(View.OnClickListener {
            // For an empty list, size - 1 is -1, so the index never moves.
            if (currentIndex < list.size - 1) {
                currentIndex++
                showCurrentTitle()
            }
        })
    }


    /**
     * Any message passed to onError2 is shown to the user as a toast.
     */
    override fun onError2(msg: String) {
        ToastUtils.show(msg, arrayOf<Any>())
    }

    /************************** 录音以外网络请求部分 **********************************/

    //标题等数据
    private fun loadSoundTitle() {
        // The loading dialog is dismissed both on success and in onFinished.
        LoadingDialogHelper.show()
        val params = RequestParams2("user/user/userPiazza/querySoundTitle", false)
        RequestClient.getInstance().request(true, true, params,
                object : RequestCallback2 {
                    override fun requestSuccess(result: String) {
                        super.requestSuccess(result)
                        LoadingDialogHelper.dismiss()
                        // The TypeToken keeps the generic List<SoundTitleEntity> type, so Gson
                        // builds SoundTitleEntity objects.
                        val baseJson = GsonProvider.getGson().fromJson<BaseEntity<List<SoundTitleEntity>>>(result, object : TypeToken<BaseEntity<List<SoundTitleEntity>>>() {
                        }.type)
                        // When data is null the list stays empty and the title views are not
                        // filled.
                        if (baseJson.data != null) {
                            // Appends to the list; the only caller of loadSoundTitle is
                            // initPresenter.
                            list.addAll(baseJson.data!!)
                            showCurrentTitle()
                        }
                    }

                    override fun onFinished() {
                        LoadingDialogHelper.dismiss()
                    }
                })


    }

    /**
     * Shows the title at currentIndex and disables whichever arrow sits at an end. Example with 3
     * titles: index 0 greys out prev, index 2 greys out next, and a single title greys out both.
     */
    fun showCurrentTitle() {
        if (list.size == 0) {
            return
        }
        binding.titleText.text = list.get(currentIndex).titles
        binding.contentText.text = list.get(currentIndex).content
        if (currentIndex == 0) {
            binding.prevButton.setEnabled(false)
            binding.prevButton.setImageResource(R.drawable.foot_title_prev_unable_button)
        } else {
            binding.prevButton.setEnabled(true)
            binding.prevButton.setImageResource(R.drawable.foot_title_prev_button)
        }
        if (currentIndex == list.size - 1) {
            binding.nextButton.setEnabled(false)
            binding.nextButton.setImageResource(R.drawable.foot_title_next_unable_button)
        } else {
            binding.nextButton.setEnabled(true)
            binding.nextButton.setImageResource(R.drawable.foot_title_next_button)
        }
    }

    /**
     * oss 回调
     *********************/
    override fun onImageUploaded(url: String) {
        // Only the type 1 flow saves the sound; the upload itself is also started only when type
        // is 1.
        if (type == 1) {
            var map = HashMap<String, Any>()
            // The stored value is a fixed host prefix joined with the key returned by the upload.
            map.put("mySound", "http://media-storage.example/" + url)
            // Sent as whole seconds, the same count shown in the time label.
            map.put("soundDuration", realCurrentTime)
            addSubscription(HttpHelper.Builder.builder(foundService.saveMySound(RequestBodies.fromMap(map)))
                    .callback(object : ResultCallback<BaseEntity<String>>() {
                        override fun onData(t: BaseEntity<String>) {
                            // On success a VoiceEventBusEntity is posted and the screen closes.
                            ToastUtils.show("我的声音上传已成功，审核后即可展示", arrayOf<Any>())
                            EventBus.getDefault().post(VoiceEventBusEntity())
                            finish()
                        }
                    }).toSubscribe())
        }
    }

    /*************************** 生命周期 ************************************/

    override fun onDestroy() {
        super.onDestroy()
        // The timer is cancelled first so that no later tick updates views or the recorder.
        countDownTimer?.cancel()
        if (mediaPlayer!!.isPlaying) {
            mediaPlayer!!.stop()
        }
        // After release the player cannot be used again; nothing in this screen touches it after
        // onDestroy.
        mediaPlayer!!.release()
        // With type 1 the recorder is reset and the local wav file is deleted. With type 0 the
        // file stays, and its path is the one posted to subscribers.
        if (type == 1) {
            AudioRecorder.getInstance().reset()
            FileUtils.deleteFile("$FILE_PATH$recordFileName.wav")
        }
    }

    /**************************** 权限 **************************************/

    private fun checkPermission() {
        //没有录音的权限，需要提示弹动态申请录音权限
        if (checkSelfPermission(Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
            // The explanation dialog appears only while the permission is missing; its positive
            // button asks the system using the shared requestCode.
            var dialog = DialogHelper.Builder(this)
                    .dimAmount(0.4f)
                    .gravity(Gravity.CENTER)
                    .title("权限申请")
                    .content("在用于录制我的声音场景时，需要使用到您的麦克风权限。请问是否允许?")
                    .positiveText("允许")
                    .positiveColor(Color.parseColor("#B872FF"))
                    .negativeText("取消")
                    .negativeColorRes(ImagePickerR.color.color_666)
                    .customAutoWidth(true)
                    .onPositive { _, _ ->
                        requestPermissions(arrayOf(Manifest.permission.RECORD_AUDIO), requestCode)
                    }
                    .build()
            // Centers the dialog and sizes its window to its content.
            dialog.apply {
                window?.apply {
                    setGravity(Gravity.CENTER)
                    val ad = getWindow()?.getAttributes()
                    ad?.width = WindowManager.LayoutParams.WRAP_CONTENT
                    ad?.height = WindowManager.LayoutParams.WRAP_CONTENT
                    window?.attributes = ad
                }
            }
            dialog.show()
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only results for this screen's request code are handled. A denial shows a toast and is
        // not asked again here.
        if (requestCode == this.requestCode) {
            if (grantResults.isEmpty() || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                ToastUtils.show("录音权限被拒绝，无法使用录音功能", arrayOf<Any>())
            }
        }
    }
}

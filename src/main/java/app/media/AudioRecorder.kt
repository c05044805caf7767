/*
 * Records microphone audio as raw PCM into numbered segment files and merges them into a WAV file
 * on pause and on release. prepare builds the AudioRecord and a main-thread coroutine scope, and
 * startRecord launches recordToFile on the IO dispatcher. Pause, stop and release change the
 * volatile status to end the read loop before merging. segmentPaths and sessionStart are shared by
 * these steps: each merge covers the entries from sessionStart onward and first waits for the
 * writing coroutine to finish. A session runs prepare, then startRecord, optionally alternating
 * pauseRecord and startRecord, and ends with stopRecord or release.
 */
package app.media

import android.Manifest
import android.content.pm.PackageManager
import android.media.AudioFormat
import android.media.AudioRecord
import android.media.MediaRecorder
import android.media.audiofx.AcousticEchoCanceler
import android.media.audiofx.AudioEffect
import android.media.audiofx.AutomaticGainControl
import android.media.audiofx.NoiseSuppressor
import androidx.core.content.ContextCompat
import com.raltedor.toolkit.log.LogUtils
import com.raltedor.toolkit.show.ToastUtils
import core.AppContextHolder
import common.PathConfig
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException

class AudioRecorder {

    companion object RecordController {
        private var instance: AudioRecorder? = null

        /**
         * Lazily creates the shared recorder on the first call and returns the same instance
         * afterward.
         */
        fun getInstance(): AudioRecorder {
            if (instance == null) {
                instance = AudioRecorder()
            }
            return instance!!
        }
    }

    private val audioSource = MediaRecorder.AudioSource.MIC
    /**
     * At 44100 Hz, two channels and 16-bit samples, the PCM stream grows by 44100 × 2 × 2 = 176400
     * bytes per second.
     */
    private val sampleRate = 44100
    private val channelConfig = AudioFormat.CHANNEL_IN_STEREO
    private val audioFormat = AudioFormat.ENCODING_PCM_16BIT
    /**
     * Set by prepare to the platform's minimum buffer size for this format; each read in
     * recordToFile asks for at most this many bytes.
     */
    private var bufferSize = 0
    /**
     * Base name for this session's segments and its WAV; a merge that deletes sources sets it to
     * null, so prepare must run again before the next startRecord.
     */
    private var fileName: String? = null

    private var audioRecord: AudioRecord? = null

    /**
     * Written on the calling thread and read by the IO loop in recordToFile, which stops after its
     * current read once this leaves STATUS_START.
     */
    @Volatile
    private var status = RecordStatus.STATUS_NO_READY
    /**
     * 所有录制分段的文件名，pause/release 时合并为 wav
     */
    private val segmentPaths = mutableListOf<String?>()
    // Index in segmentPaths where the segments of the current session begin.
    private var sessionStart = 0
    /**
     * Effects attached to the current AudioRecord session, released together with it in reset and
     * release.
     */
    private val audioEffects = mutableListOf<AudioEffect>()
    /**
     * The coroutine running recordToFile; merges join it so the segment file is closed before it
     * is read.
     */
    private var coroutineJob: Job? = null
    private val wavDir = PathConfig.root() + "/dingdang/audiorecord/wav/"
    private val pcmDir = PathConfig.root() + "/dingdang/audiorecord/pcm/"

    /**
     * 为当前 AudioRecord 实例启用可用的硬件音频处理：
     * AEC（回声消除）、NS（噪声抑制）、AGC（自动增益控制）
     */
    private fun enableAudioEffects(audioRecord: AudioRecord?) {
        if (audioRecord == null) return
        // All three effects share one try block, so an exception from one skips those after it; a
        // null result from create adds nothing.
        try {
            if (AcousticEchoCanceler.isAvailable()) {
                AcousticEchoCanceler.create(audioRecord.audioSessionId)?.apply {
                    audioEffects.add(this)
                    setEnabled(true)
                    LogUtils.d("AudioRecorder", "硬件回声消除(AEC)已启用")
                }
            }
            if (NoiseSuppressor.isAvailable()) {
                NoiseSuppressor.create(audioRecord.audioSessionId)?.apply {
                    audioEffects.add(this)
                    setEnabled(true)
                    LogUtils.d("AudioRecorder", "硬件噪声抑制(NS)已启用")
                }
            }
            if (AutomaticGainControl.isAvailable()) {
                AutomaticGainControl.create(audioRecord.audioSessionId)?.apply {
                    audioEffects.add(this)
                    setEnabled(true)
                    LogUtils.d("AudioRecorder", "硬件自动增益控制(AGC)已启用")
                }
            }
        } catch (e: Exception) {
            LogUtils.e("AudioRecorder", "启用硬件3A失败: ${e.message}")
        }
    }

    /**
     * Merges the given PCM files on the IO dispatcher into the WAV named after fileName. The name
     * and the writing job are captured first because the launch runs later, after fileName may
     * have been cleared. With deleteSrcFiles, the WAV's own name is appended to segmentPaths so
     * reset can delete it later. Nothing runs if prepare never created a scope.
     */
    private fun mergePcmFiles(pcmPaths: List<String>, deleteSrcFiles: Boolean) {
        val name = fileName
        val writer = coroutineJob
        if (deleteSrcFiles) {
            segmentPaths.add(name)
            fileName = null
        }
        coroutineScope?.launch(Dispatchers.IO) {
            // Cancelling the job does not interrupt the blocking read loop, which stops only when
            // status changes, so join is what waits for the stream to close.
            writer?.join()
            val finish = PcmToWavMerger.merge(pcmPaths, FileUtils2.getWavPath(name), deleteSrcFiles)
            if (finish) {
                LogUtils.d("录音合成成功")
            } else {
                LogUtils.e("AudioRecorder", "mergePCMFilesToWAVFile fail")
            }
        }
    }

    /**
     * 暂停时将已录制的 pcm 分段合并为 wav，保留源文件
     */
    private fun mergePendingSegments() {
        // getPcmPath throws IllegalStateException when external storage is not mounted; that is
        // caught here and shown as a toast, and no merge runs.
        try {
            if (segmentPaths.size > sessionStart) {
                val pcmPaths = mutableListOf<String>()
                for (path in segmentPaths.drop(sessionStart)) {
                    pcmPaths.add(FileUtils2.getPcmPath(path!!)!!)
                }
                // Sources are kept so release can merge them again with later segments: a and a1
                // become a.wav on pause, and after resuming, release merges a, a1 and a2 into
                // a.wav.
                mergePcmFiles(pcmPaths, false)
            }
        } catch (e: IllegalStateException) {
            ToastUtils.show(e.message)
        }
    }

    /**
     * 将录制的音频流写入 pcm 文件
     */
    private fun recordToFile(listener: SuccessListener?) {
        // Loops until status leaves STATUS_START, appending each chunk to the segment file and
        // handing it to listener.
        val bufferSize = this.bufferSize
        val buffer = ByteArray(bufferSize)
        var fos: FileOutputStream? = null
        try {
            var path = fileName
            // With fileName a and segmentPaths [a], the next segment is a1; with [a, a1] it is a2.
            if (segmentPaths.contains(path)) { //pause时在文件名后追加分段序号
                path += segmentPaths.size
            }
            // The path is listed only after the file is opened, so a failed open leaves no entry
            // for the merge to look for.
            val file = File(FileUtils2.getPcmPath(path!!))
            if (file.exists()) {
                file.delete()
            }
            fos = FileOutputStream(file)
            segmentPaths.add(path)
        } catch (e: IllegalStateException) {
            LogUtils.e("AudioRecorder", e.message!!)
            throw IllegalStateException(e.message)
        } catch (e: FileNotFoundException) {
            // If the file cannot be opened, fos stays null and the loop below still drains the
            // recorder until status changes, writing nothing.
            LogUtils.e("AudioRecorder", e.message!!)
        }
        while (status == RecordStatus.STATUS_START) {
            if (audioRecord == null) {
                break
            }
            val end = audioRecord!!.read(buffer, 0, this.bufferSize)
            // A zero or negative result (nothing read, or an error code) is skipped, and the loop
            // reads again while still recording.
            if (end <= 0) {
                continue
            }
            if (fos != null) {
                try {
                    fos.write(buffer, 0, end)
                    if (listener != null) {
                        // listener gets the same bytes written to the file, up to end; the buffer
                        // is reused by the next read, so a listener must copy data it keeps.
                        listener.onData(buffer, 0, end)
                    }
                } catch (e: IOException) {
                    LogUtils.e("AudioRecorder", e.message!!)
                }
            }
        }
        if (fos != null) {
            try {
                fos.close()
            } catch (e: IOException) {
                LogUtils.e("AudioRecorder", e.message!!)
            }
        }
    }

    /**
     * 重置录音工具类：删除已录制的分段文件，释放内部资源，恢复为未初始化状态
     */
    fun reset() {
        // Deletes the WAV and PCM file for every listed name, including WAV names added by
        // mergePcmFiles; a name with no such file is passed over.
        for (path in segmentPaths) {
            FileUtils2.deleteRecursively(wavDir + path + ".wav")
            FileUtils2.deleteRecursively(pcmDir + path + ".pcm")
        }
        segmentPaths.clear()
        sessionStart = 0
        fileName = null
        if (audioRecord != null) {
            audioEffects.forEach { it.release() }
            audioEffects.clear()
            audioRecord!!.release()
            audioRecord = null
        }
        status = RecordStatus.STATUS_NO_READY
        // Cancelling the scope also cancels any merge still waiting in it; it stays cancelled
        // until prepare creates a new one.
        coroutineScope?.cancel()
    }

    /**
     * 初始化录音工具
     * @param fileName 文件名
     */
    fun prepare(fileName: String?) {
        // Without RECORD_AUDIO the method returns before setting fileName, status or the scope, so
        // a recorder still in STATUS_NO_READY keeps rejecting startRecord.
        bufferSize = AudioRecord.getMinBufferSize(sampleRate, channelConfig, audioFormat)
        if (ContextCompat.checkSelfPermission(
                AppContextHolder.getContext()!!,
                Manifest.permission.RECORD_AUDIO
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            audioRecord = AudioRecord(audioSource, sampleRate, channelConfig, audioFormat, bufferSize)
            enableAudioEffects(audioRecord)
        } else {
            return
        }
        this.fileName = fileName
        status = RecordStatus.STATUS_READY
        coroutineScope = CoroutineScope(Dispatchers.Main)
    }

    /**
     * 获得录音的状态
     */
    fun getStatus(): RecordStatus? {
        return status
    }

    /**
     * 开始录音
     *
     * @param listener 音频流的监听
     */
    fun startRecord(listener: SuccessListener? = null) {
        try {
            // Any exception in this block, these checks included, is caught below and discarded,
            // so callers see a refusal only through getStatus.
            if (status == RecordStatus.STATUS_NO_READY || fileName.isNullOrEmpty()) {
                throw IllegalStateException("录音尚未初始化,请检查是否禁止了录音权限~")
            }
            if (status == RecordStatus.STATUS_START) {
                throw IllegalStateException("正在录音")
            }
            LogUtils.d("AudioRecorder", "===startRecord===" + audioRecord!!.state)
            audioRecord!!.startRecording()
            status = RecordStatus.STATUS_START
            // If the previous writer has not completed yet, no new one is launched.
            if (coroutineJob?.isCompleted == true || coroutineJob == null) {
                coroutineJob = coroutineScope?.launch(Dispatchers.IO) { recordToFile(listener) }
            }
        } catch (e: Exception) {
        }
    }

    /**
     * 暂停录音
     */
    fun pauseRecord() {
        LogUtils.d("AudioRecorder", "===pauseRecord===")
        // Status changes before stop so the IO loop exits after its current read; this session's
        // segments are then merged while their PCM files remain.
        if (status == RecordStatus.STATUS_START || status == RecordStatus.STATUS_READY) {
            status = RecordStatus.STATUS_PAUSE
            audioRecord!!.stop()
            coroutineJob?.cancel()
            mergePendingSegments()
        }
    }

    /**
     * 停止录音
     */
    fun stopRecord() {
        try {
            LogUtils.d("AudioRecorder", "===stopRecord===")
            // From START or PAUSE, STATUS_STOP lasts only until release sets STATUS_NO_READY; from
            // NO_READY or READY the thrown exception is only logged.
            if (status == RecordStatus.STATUS_NO_READY || status == RecordStatus.STATUS_READY) {
                throw IllegalStateException("录音尚未开始")
            } else {
                status = RecordStatus.STATUS_STOP
                audioRecord!!.stop()
                coroutineJob?.cancel()
                release()
            }
        } catch (e: Exception) {
            LogUtils.d("AudioRecorder", e.message.toString())
        }
    }

    /**
     * Merges this session's segments into the WAV, deleting their PCM files, then frees the
     * AudioRecord and its effects; with no new segments nothing is merged.
     */
    fun release() {
        LogUtils.d("AudioRecorder", "===release===")
        try {
            if (segmentPaths.size > sessionStart) {
                val pcmPaths = mutableListOf<String>()
                for (path in segmentPaths.drop(sessionStart)) {
                    pcmPaths.add(FileUtils2.getPcmPath(path!!)!!)
                }
                mergePcmFiles(pcmPaths, true)
                // Moves past every entry, including the WAV name mergePcmFiles just appended, so
                // the next session's merges begin at its own first segment.
                sessionStart = segmentPaths.size
            }
        } catch (e: IllegalStateException) {
            ToastUtils.show(e.message)
        }
        if (audioRecord != null) {
            audioEffects.forEach { it.release() }
            audioEffects.clear()
            audioRecord!!.release()
            audioRecord = null
        }
        status = RecordStatus.STATUS_NO_READY
    }

    /**
     * Created by prepare and cancelled by reset; while it is null, no recording or merge is
     * launched.
     */
    private var coroutineScope: CoroutineScope? = null

    enum class RecordStatus {
        STATUS_NO_READY,  //未开始
        STATUS_READY,  //预备
        STATUS_START,  //录音中
        STATUS_PAUSE,  //暂停
        STATUS_STOP //停止
    }
}

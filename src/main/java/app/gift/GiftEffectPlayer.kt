/*
 * Plays queued gift animations one at a time on an MP4View, downloading each effect file the first
 * time it is needed. play adds a gift to the shared GiftQueue, at the front or the back, and
 * starts playback only when the view is not already playing. After that, the onComplete callback
 * keeps draining the queue through playCurrentGift and invokes the caller's callback once the
 * queue is empty. Files are cached in a gift folder, and MmkvStore keeps the URL each file came
 * from, so a changed URL forces a new download. init must run before play.
 */
package app.gift

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import app.download.DownloadListener2
import app.download.Downloader
import com.ss.ugc.android.alpha_player.PlayerAction
import com.ss.ugc.android.alpha_player.PlayerMonitor
import com.raltedor.toolkit.constant.Cons
import com.raltedor.toolkit.log.LogUtils
import com.melnovel.common.entity.GiftInfoEntity
import com.melnovel.common.utils.MmkvStore
import com.melnovel.common.utils.VideoFileChecker
import com.melnovel.common.view.mp4.MP4View
import com.ss.ugc.android.alpha_player.model.ScaleType
import java.io.File

/**
 * mp4动画播放器
 */
class GiftEffectPlayer {

    /**
     * Set by init and cleared by release or a failed init; every use goes through ?. so calls do
     * nothing while it is null.
     */
    private var mp4View: MP4View? = null

    //下载路径
    private val downloadDir = Cons.DOWNLOAD_DIR + File.separator + "gift" + File.separator


    /**
     * 播放回调接口
     */
    private var callback: (() -> Unit)? = null


    /**
     * Returns this for chaining; the callback runs only when a playback completes and the queue is
     * empty.
     */
    fun setCallback(callback: () -> Unit): GiftEffectPlayer {
        this.callback = callback
        return this
    }

    /**
     * Replaces any view held earlier, then initialises the given one with this player's callback
     * and monitor; if init or attachView throws, the view is released and dropped, so checkInit
     * rejects later play calls.
     */
    fun init(context: Context, existingMP4View: MP4View, lifecycleOwner: LifecycleOwner) {
        //释放已有的MP4View
        if (this.mp4View != null) {
            this.mp4View?.release()
            this.mp4View = null
        }
        try {
            this.mp4View = existingMP4View
            this.mp4View?.init(
                context,
                lifecycleOwner,
                playCallback,
                monitor
            )
            this.mp4View?.attachView()
        } catch (e: Exception) {
            LogUtils.e("MP4PlayerHelper init error: " + e.message)
            this.mp4View?.release()
            this.mp4View = null
        }

    }


    /**
     * 播放MP4动画
     * 如果要设置自动播放、要在init之后执行
     */
    fun play(mp4: GiftInfoEntity, front: Boolean = false, autoPlay: Boolean = false) {
        // Before a successful init the gift is not queued at all.
        if (!checkInit()) {
            return
        }
        if (front) {
            GiftQueue.instance.pushFront(mp4)
        } else {
            GiftQueue.instance.enqueue(mp4)
        }
        // While an animation runs the gift only waits in the queue; onComplete picks it up later.
        if (this.mp4View?.playing == false) {
            playCurrentGift(autoPlay)
        }
    }

    /**
     * 结束播放，释放资源
     */
    fun release() {
        mp4View?.stop()
        mp4View?.reset()
        mp4View?.detachView()
        mp4View?.release()
        Downloader.getInstance().cancelAll()
        mp4View = null
    }

    /**
     * 检查是否实例化
     */
    private fun checkInit(): Boolean {
        if (mp4View == null || !mp4View!!.isInitialized()) {
            LogUtils.e("checkInit: MP4View is null or is not init.")
            return false
        }
        return true
    }

    //播放监听器
    private class PlayMonitor : PlayerMonitor {
        override fun onPlayReport(
            success: Boolean,
            playType: String,
            playSource: Int,
            playFrom: Int,
            errorInfo: String
        ) {
            if (!success) {
                LogUtils.e("monitor errorInfo = $errorInfo")
            }
        }
    }

    /**
     * MP4的回调
     */
    private val playCallback = object : PlayerAction {
        override fun onStart() {
            mp4View?.playing = true
        }

        override fun onComplete() {
            mp4View?.playing = false
            // An empty queue ends the run by stopping and resetting the view before the caller's
            // callback. Otherwise the next gift starts, and a gift that cannot be played calls
            // back into here, so the loop skips on.
            if (GiftQueue.instance.isEmpty()) {
                mp4View?.stop()
                mp4View?.reset()
                callback?.invoke()
            } else {
                playCurrentGift()
            }
        }

        override fun onVideoSizeChanged(
            width: Int,
            height: Int,
            scaleType: ScaleType
        ) {
        }

    }

    /**
     * 播放监听器
     */
    private val monitor = PlayMonitor()


    /**
     * 下载礼物MP4视频
     */
    private fun downloadGift(
        giftId: Long,
        url: String,
        fileName: String,
        autoPlay: Boolean
    ) {
        Downloader.getInstance().download(url, downloadDir, fileName, object : DownloadListener2 {
            // A failure is logged and the queue moves on to the next gift.
            override fun onError(errorMessage: String) {
                LogUtils.e("下载MP4视频失败：$errorMessage")
                playCallback.onComplete()
            }

            override fun onProgress(progress: Int) {

            }

            override fun onSuccess(filePath: String) {
                // Stores the source URL under the gift id so a later playCurrentGift can tell
                // whether the cached file matches the current URL.
                MmkvStore.putString("gift$giftId", url)
                mp4View?.play(downloadDir, fileName, autoPlay)
            }

        })
    }

    /**
     * 执行当前礼物UI变更
     */
    private fun playCurrentGift(autoPlay: Boolean = false) {
        val gift = GiftQueue.instance.dequeue()
        if (gift == null) {
            return
        }
        // Marked as playing before any download, so a play call made while the file downloads only
        // enqueues.
        mp4View?.playing = true
        // The extension is kept from the URL: gift id 7 with a URL ending in "b.mp4" gives the
        // file name "gift-7.mp4".
        val p = gift.giftEffectUrl.lastIndexOf(".")
        if (VideoFileChecker.isVideoFile(gift.giftEffectUrl)) {
            val local = MmkvStore.getString("gift" + gift.giftId)
            val fileName =
                "gift-" + gift.giftId + gift.giftEffectUrl.substring(p, gift.giftEffectUrl.length)

            //判断是否存在文件
            val file = File(
                downloadDir,
                fileName
            )
            // The cached file is played only when it exists and the stored URL equals the current
            // one; otherwise it is downloaded again under the same name.
            if (file.exists()) {
                //判断url是否一致，不完全一致，需要重新下载
                if (local == gift.giftEffectUrl) {
                    //播放视频
                    mp4View?.play(downloadDir, fileName,autoPlay)
                    return
                }
            }
            downloadGift(gift.giftId, gift.giftEffectUrl, fileName, autoPlay)
        } else {
            // A URL that is not a video counts as finished and moves on to the next gift.
            playCallback.onComplete()
        }
    }

    companion object {
        /**
         * One shared player, created on first access under a lock.
         */
        private val instanceLazy by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { GiftEffectPlayer() }

        val instance: GiftEffectPlayer
            get() = instanceLazy
    }


}

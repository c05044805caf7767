/*
 * Shows a bottom-anchored dialog that plays queued gift animations one at a time inside a
 * GiftPlayView. Gifts enter giftQueue through enqueueGift, and playNextGift takes the head. FuDai
 * entries are routed to an SVGA overlay; other gifts play from a cached local file, or are first
 * fetched through FileDownloader. The queue head is the gift being shown, and it is removed when
 * it finishes, fails or is tapped away. The isPlaying flag stops a second gift from starting.
 * dismiss releases the player and cancels the coroutine scope, so no launch queued after that will
 * run.
 */
package com.melnovel.common.dialog

import android.app.Dialog
import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.view.Gravity
import android.view.MotionEvent
import android.view.WindowManager
import android.widget.LinearLayout
import androidx.lifecycle.LifecycleOwner
import com.raltedor.toolkit.log.LogUtils
import com.melnovel.common.entity.GiftPlayEntity
import com.melnovel.common.utils.FileDownloader
import com.melnovel.common.utils.PrefsManager
import com.melnovel.common.view.GiftSvgaView
import config.PathConfig
import app.constants.FudaiType
import gift.GiftPlayView
import io.rong.common.FileUtils
import java.util.LinkedList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import listener.GiftErrorListener
import listener.GiftPlayListener
import res.R
import view.ScaleType

class PlayMp4Dialog(private val context: Context, private val playId: Long,
                     private val giftUrl: String, private val owner: LifecycleOwner) : Dialog(context, R.style.dialogStyle){

    private lateinit var mGiftView: GiftPlayView
    /**
     * Shared cache folder; each gift is stored here as its giftId followed by the extension taken
     * from its URL.
     */
    private val giftDir: String = PathConfig.getBasePath() + "/guayou/gift/"
    private var currentUrl: String? = null
    /**
     * isLoop and touchStop are overwritten by every enqueueGift call, so the values from the most
     * recently queued gift apply to whatever plays next.
     */
    private var isLoop: Boolean = true
    private var touchStop: Boolean = true
    private var isPlaying:Boolean = false
    private val playList = LinkedList<GiftPlayEntity>()
    /**
     * The first element is the gift currently playing; every completion, failure or tap path
     * removes it before moving on.
     */
    private val giftQueue = LinkedList<GiftPlayEntity>() //礼物队列
    /**
     * Counts consecutive soft playback errors and is reset when a hard error occurs or the limit
     * is passed.
     */
    private var retryCount: Int = 0

    /**
     * Bound to the main thread so download callbacks can touch the queue and the view safely; it
     * is cancelled in dismiss.
     */
    private val scope = CoroutineScope(Dispatchers.Main)
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.room_dialog_gift)
        //礼物-初始化礼物
        mGiftView = GiftPlayView(context)
        // Must run after setContentView, because setupGiftView looks up windowBg in the inflated
        // layout and also queues the first gift.
        setupGiftView(owner)
    }

    override fun show() {
        super.show()
        // The window exists only after super.show, so the full-width, bottom-gravity attributes
        // are applied here.
        val params = window!!.attributes
        params.gravity = Gravity.BOTTOM
        params.width = WindowManager.LayoutParams.MATCH_PARENT
        params.height = WindowManager.LayoutParams.WRAP_CONTENT
        window!!.setAttributes(params)
    }

    override fun dismiss() {
        super.dismiss()
        mGiftView.release()
        scope.cancel()
    }

    fun enqueueGift(giftBean: GiftPlayEntity){
        isLoop = giftBean.isLoop
        touchStop = giftBean.touchStop
        giftQueue.add(giftBean)
        // Clears a stale isPlaying flag when the player reports it is idle, so a newly queued gift
        // can still start.
        if (!mGiftView.isRunning()){
            isPlaying = false
        }
        if (!isPlaying){ playNextGift() }
    }

    private fun playLocalFile(folder: String,  mp4: String, isLoop: Boolean){
        mGiftView.playLocalFile(folder, mp4, isLoop)
    }

    private fun downMp4File(url: String, folder: String, mp4: String, isLoop: Boolean){
        FileDownloader.getInstance().download(context, url, folder, mp4, object : FileDownloader.DownloadListener2{
            override fun onSuccess(file: String) {
                // Download callbacks may arrive off the main thread, so playback is posted to the
                // main scope.
                scope.launch {
                    playLocalFile(folder, mp4, isLoop)
                }
            }
            override fun onFailure2() {
                LogUtils.d("downMp4File","onDownloadFailed")
                //下载失败
                scope.launch {
                    isPlaying = false
                    // A failed download drops the head gift; the dialog then either moves on to
                    // the next queued gift or closes once the queue is empty.
                    if (giftQueue.size>0){ giftQueue.removeFirst() }//移除第一个礼物
                    if (giftQueue.size>0){ playNextGift() } else { dismiss() }
                }
            }
            override fun onProgress(progress: Int) {}
        })
    }

    private fun getGiftDir(giftId: Long): String{
        return giftDir
    }

    private fun setupGiftView(owner: LifecycleOwner) {
        mGiftView.attach(context, owner, object : GiftPlayListener {
            override fun onStart() { isPlaying = true }
            // Any end of playback closes the whole dialog rather than advancing the queue.
            override fun onEnd() { dismiss() }
            override fun onSize(w: Int, h: Int, scaleType: ScaleType) {}
        }, object : GiftErrorListener{
            override fun onError(
                isHard: Boolean,
                type: String,
                errorCode: Int,
                extra: Int,
                errorInfo: String
            ) {
                LogUtils.d("monitor: $isHard"+ "extra:$extra")
                // Trace: the first three soft errors raise retryCount to 1, 2 and 3, each time
                // marking the head for reload. A fourth soft error sees 3 > 2, so it resets the
                // count and drops the head. A hard error drops the head at once.
                if (isHard || retryCount > 2) {
                    retryCount = 0
                    if (giftQueue.size>0){
                        giftQueue.removeFirst()
                    }
                } else if (!isHard && retryCount <= 2) {
                    retryCount++
                    if (giftQueue.size>0){
                        giftQueue[0].needReload = true
                    }
                }
            }
        })
        val windowBg = findViewById<LinearLayout>(R.id.windowBg)
        windowBg.addView(mGiftView)

        // Returns false so the touch is never consumed; a tap only stops playback when the current
        // gift allows touchStop and is playing.
        mGiftView.setOnTouchListener { _, event ->
            if (event.action==MotionEvent.ACTION_DOWN && touchStop && isPlaying){
                //请求停止
                isPlaying = false
                if (giftQueue.size>0){ giftQueue.removeFirst() }//移除第一个礼物
                if (mGiftView.isRunning()){
                    mGiftView.stopPlayback()
                    mGiftView.resetState()
                }
                dismiss()
            }
            return@setOnTouchListener false
        }
        mGiftView.start()

        // Queues the gift given to the constructor; since nothing is playing yet, enqueueGift
        // starts it immediately.
        enqueueGift(GiftPlayEntity(playId, giftUrl, false, true, false, false))
    }

    private fun playNextGift() {
        try {
            // Does nothing while a gift is playing or the queue is empty; any exception clears
            // isPlaying so a later enqueue can retry.
            if (isPlaying || giftQueue.size<=0){ return }
            isPlaying = true
            if (giftQueue[0].isFuDai){
                playFuDaiGift()
            }else{
                playNormalGift()
            }
        }catch (e: Exception){
            isPlaying = false
            LogUtils.e("gift:", e.message.toString())
        }
    }

    private fun playFuDaiGift() {
        // Maps the FuDai type id to an SVGA asset name; an unknown id yields a blank name.
        val folder = when(giftQueue[0].giftId.toInt()){
            FudaiType.FUDAI_TYPE_PUTONG.value->{ "gift_fudai_copper.svga" }
            FudaiType.FUDAI_TYPE_JINGPIN.value->{ "gift_fudai_silver.svga" }
            FudaiType.FUDAI_TYPE_JIPIN.value->{ "gift_fudai_gold.svga" }
            else->{ "" }
        }
        // Skips an unrecognised FuDai and recurses to the next gift.
        if (folder.isBlank()){
            isPlaying = false
            if (giftQueue.size>0){ giftQueue.removeFirst() }//移除第一个礼物
            playNextGift()
            return
        }
        // The overlay's finish callback clears both flags, removes the head and continues the
        // queue.
        val giftSvgaView = GiftSvgaView(context, folder, giftQueue[0].giftImageUrl, giftQueue[0].giftTitle, object : GiftSvgaView.FinishListener{
            override fun onFinish() {
                mGiftView.setIsPlaying(false)
                isPlaying = false
                if (giftQueue.size>0){ giftQueue.removeFirst() }//移除第一个礼物
                playNextGift()
            }
        })
        mGiftView.addView(giftSvgaView)
        mGiftView.setIsPlaying(true)
    }

    private fun playNormalGift() {
        val url = giftQueue[0].giftUrl
        // Takes the extension from the last dot, for example a URL ending in "x.mp4" with giftId
        // 12 gives the file name "12.mp4".
        val index = url.lastIndexOf(".")
        val giftId = giftQueue[0].giftId
        if (index==-1) return
        val fileName = url.substring(index,url.length)
        val mp4 = "$giftId$fileName"
        val isFileExists = FileUtils.isFileExistsWithUri(context, Uri.parse(giftDir + mp4))
        //里面已经存了礼物下载url，则直接播放,否则下载
        val value = PrefsManager.getInstance().getString(giftId.toString(), "")
        if (isFileExists && !giftQueue[0].needReload && value == url){
            try {
                playLocalFile(giftDir, mp4, isLoop)
            } catch (e: Exception){
                currentUrl = url
                val folder = getGiftDir(giftId)
                downMp4File(currentUrl!!, folder, mp4, isLoop)
            }
        } else {
            currentUrl = url
            val folder = getGiftDir(giftId)
            // Records the URL before the download finishes, so a later call can match it against
            // the cached file.
            PrefsManager.getInstance().putString(giftId.toString(), url)
            downMp4File(currentUrl!!, folder, mp4, isLoop)
        }
    }
}

/*
 * Queues gift animations and plays them one at a time on a full-screen overlay view attached to an
 * activity. Callers run init first, which creates the view and wires its player callbacks, and
 * then add entries with addGift or addCardGift. tryPlayNext takes the head of giftList and either
 * shows one of three bundled SVGA files for FuDai entries or plays a locally cached or downloaded
 * file. The shared isPlaying flag decides whether a new item may start. The completion, finish,
 * skip and touch paths clear that flag and drop the head, and most of them then call tryPlayNext
 * again.
 */
package gift

import android.app.Activity
import android.content.Context
import android.net.Uri
import android.view.MotionEvent
import android.widget.FrameLayout
import androidx.lifecycle.LifecycleOwner
import app.constants.FudaiType
import com.raltedor.toolkit.log.LogUtils
import com.melnovel.common.entity.GiftPlayEntity
import com.melnovel.common.utils.FileDownloader
import com.melnovel.common.utils.PrefsManager
import com.melnovel.common.view.GiftSvgaView
import io.rong.common.FileUtils
import com.ss.ugc.android.alpha_player.PlayerAction
import com.ss.ugc.android.alpha_player.PlayerMonitor
import config.PathConfig
import com.ss.ugc.android.alpha_player.model.ScaleType
import java.util.LinkedList

class GiftPlayerHelper {

    companion object {
        private var sInstance: GiftPlayerHelper? = null
        /**
         * Creates the shared instance on the first call and returns that same instance on every
         * later call.
         */
        fun getInstance(): GiftPlayerHelper {
            if (sInstance == null) {
                sInstance = GiftPlayerHelper()
            }
            return sInstance!!
        }
    }

    private var context: Context? = null
    private var activity: Activity? = null
    private var playView: GiftPlayView? = null
    private var currentUrl: String? = null
    /**
     * Set by tryPlayNext before an item starts and cleared by every completion, failure, skip or
     * touch path, so it acts as the gate for starting the next entry.
     */
    private var isPlaying = false
    private var retryCount = 0
    private val TAG = "GiftPlayerHelper"
    /**
     * touchStop and loop are overwritten by each add call, so the most recent entry decides them
     * for every item still queued.
     */
    private var touchStop = true
    private var loop = true
    /**
     * The head of giftList is the item playing or about to play. pendingList holds card entries
     * only while addCardGift inserts them.
     */
    private val giftList = LinkedList<GiftPlayEntity>()
    private val pendingList = LinkedList<GiftPlayEntity>()

    private val savePath = PathConfig.getBasePath() + "/guayou/gift/"
    /**
     * Drops only the references. The queue and the view added to the activity are left as they
     * are, so init must run again before anything can play.
     */
    fun release() {
        context = null
        activity = null
        playView = null
    }

    fun stopPlaying() {
        if(isViewNull()) return
        // View calls are posted to the activity's UI thread. After release they return early
        // because playView is null.
        activity?.runOnUiThread {
            playView?.stop()
        }
    }

    fun reset(){
        // Queue and flag are cleared before the view check, so state resets even when no view
        // exists.
        isPlaying = false
        giftList.clear()
        if(isViewNull()) return
        activity?.runOnUiThread{
            playView?.apply {
                stopSvga()
                hideView()
                clearView()
            }
        }
    }

    /**
     * context and lifecycle must be non-null, because the !! operators throw otherwise.
     */
    fun init(context: Context?, activity: Activity?, lifecycle: LifecycleOwner?) {
        this.context = context
        this.activity = activity
        playView = GiftPlayView(context!!)
        playView!!.init(context, lifecycle!!, object : PlayerAction {
            override fun onStart() {
                isPlaying = true
            }

            override fun onComplete() {
                isPlaying = false
                tryPlayNext()
            }

            override fun onVideoSizeChanged(width: Int, height: Int, type: ScaleType) {}
        }, object : PlayerMonitor {
            // A failure while retryCount is at most 2 keeps the head and marks it needReload so
            // that playNormalGift downloads it again. Starting from 0, three failures keep it
            // (counts 1, 2, 3), and the fourth removes it and resets the count. This callback does
            // not start the next item.
            override fun onPlayReport(success: Boolean, type: String, code: Int, subCode: Int, msg: String) {
                if (!success && retryCount <= 2) {
                    retryCount++
                    //设置需要重新下载
                    if (giftList.size > 0) giftList[0].needReload = true
                } else {
                    retryCount = 0
                    if (giftList.size > 0) giftList.removeFirst()
                }
            }
        })
        // The view overlays the whole content area.
        this.activity?.addContentView(playView, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))
        // On ACTION_DOWN during playback with touchStop set, this drops the head and clears the
        // SVGA. Returning false leaves the event unconsumed. The next item waits for a later add
        // or completion.
        playView!!.setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_DOWN) {
                if (touchStop && isPlaying) {
                    isPlaying = false
                    if (giftList.size > 0) {
                        giftList.removeFirst()
                    }
                    if (playView?.isRunning() == true) {
                        playView?.let {
                            it.stopSvga()
                            it.clearView()
                        }
                    }
                }
            }
            false
        }

        //初始化后先停止播放器
        playView!!.stop()
    }

    /**
     * 添加礼物到队列
     *
     * @param giftPlayEntity 礼物信息实体
     */
    fun addGift(giftPlayEntity: GiftPlayEntity) {
        loop = giftPlayEntity.isLoop
        touchStop = giftPlayEntity.touchStop
        giftList.add(giftPlayEntity)
        // A view that is not running means the isPlaying flag is stale, so it is cleared to let
        // the queue restart.
        if (playView?.isRunning() == false) isPlaying = false
        //播放器未运行时，重置播放状态
        if (!isPlaying) {
            tryPlayNext()
        }
    }

    /**
     * 添加卡片动画进队列，并在卡片队例中排序
     */
    fun addCardGift(giftPlayEntity: GiftPlayEntity) {
        loop = giftPlayEntity.isLoop
        touchStop = giftPlayEntity.touchStop
        pendingList.add(giftPlayEntity)
        val index: Int
        // index ends as the position of the last card entry in giftList, or -1 when there is none.
        index = if (!giftList.isEmpty()) {
            var tempIndex = -1
            for (i in giftList.indices) {
                if (giftList[i].isCard) tempIndex = i
            }
            tempIndex
        } else {
            -1
        }
        if (isPlaying) {
            // While playing, the head is in progress, so insertion is never before position 1. For
            // example, with [A playing, B card, C], index is 1 and the new entry goes in at 2,
            // which gives [A, B, new, C]. Without a card the entry goes in right behind A.
            giftList.addAll(if (index != -1) index + 1 else 1, pendingList)
        } else {
            // When idle and no card is queued, the entry goes to the front so it plays first.
            giftList.addAll(if (index == -1) 0 else index + 1, pendingList)
        }
        if (playView?.isRunning() == false) isPlaying = false
        //播放器未运行时，重置播放状态
        if (!isPlaying) {
            tryPlayNext()
        }
        pendingList.clear()
    }

    private fun isViewNull(): Boolean {
        return playView==null
    }

    private fun postPlay(savePath: String, filename: String, loop: Boolean) {
        if(isViewNull()) return
        activity?.runOnUiThread {
            playView?.playFile(savePath, filename, loop)
        }
    }

    private fun downloadGift(url: String, savePath: String, filename: String, loop: Boolean) {
        FileDownloader.getInstance().download(context, url, savePath, filename, object : FileDownloader.DownloadListener2 {
            override fun onFailure2() {
                 // The head stays in giftList after a failed download, so the next tryPlayNext
                 // call tries it again.
                 isPlaying = false
                //下载失败，值为false
                LogUtils.d(TAG, "onDownloadFailed: ")
            }

            override fun onProgress(progress: Int) {
                //下载进度
            }

            override fun onSuccess(file: String) {
                LogUtils.d(TAG, "onDownloadSuccess: $file")
                postPlay(savePath, filename, loop)
            }
        })
    }

    private fun getSavePath(giftId: Long): String {
        return savePath
    }

    private fun tryPlayNext() {
        try {
            // Setting the flag before dispatch makes nested or repeated calls return early until
            // the current item ends.
            if (isPlaying || giftList.size <= 0) return
            isPlaying = true
            if (giftList[0].isFuDai) playFuDaiGift() else playNormalGift()
        } catch (e: Exception) {
            isPlaying = false
            LogUtils.e("gift:",e.message.toString())
        }
    }


    private fun playFuDaiGift() {
        val giftId = giftList[0].giftId.toInt()
        // Each of the three FudaiType values maps to one bundled SVGA file. Any other id gives a
        // blank name, and that entry is skipped.
        val playFilename = if (giftId == FudaiType.FUDAI_TYPE_PUTONG.value) {
            "gift_fudai_copper.svga"
        } else if (giftId == FudaiType.FUDAI_TYPE_JINGPIN.value) {
            "gift_fudai_silver.svga"
        } else if (giftId == FudaiType.FUDAI_TYPE_JIPIN.value) {
            "gift_fudai_gold.svga"
        } else {
            ""
        }
        if (playFilename.isBlank()) {
            isPlaying = false
            if (giftList.size > 0) giftList.removeFirst()
            tryPlayNext()
            return
        }
        // The view's finish callback clears both playing flags, drops the head, and moves on to
        // the next entry.
        val giftSvgaView = GiftSvgaView(context, playFilename, giftList[0].giftImageUrl, giftList[0].giftTitle, object : GiftSvgaView.FinishListener {
            override fun onFinish() {
                playView?.setIsPlaying(false)
                isPlaying = false
                if (giftList.size > 0) giftList.removeFirst()
                tryPlayNext()
            }
        })
        if(isViewNull()) return
        playView?.addView(giftSvgaView)
        playView?.setIsPlaying(true)
    }

    private fun playNormalGift() {
        val giftUrl = giftList[0].giftUrl
        // The filename is the gift id plus the URL's extension from its last dot. For example, id
        // 42 with a URL ending "a.mp4" gives "42.mp4". A URL with no dot is skipped.
        val index = giftUrl.lastIndexOf(".")
        val giftId = giftList[0].giftId
        if (index == -1) {
            isPlaying = false
            if (giftList.size > 0) giftList.removeFirst()
            tryPlayNext()
            return
        }
        val ex = giftUrl.substring(index, giftUrl.length)
        val filename = giftId.toString() + ex

        //本地文件存在、无需重载且地址未变时直接播放，否则重新下载
        if (FileUtils.isFileExistsWithUri(activity,Uri.parse("$savePath$filename")) && !giftList[0].needReload && PrefsManager.getInstance().getString(giftId.toString(), "") == giftUrl) {
            try {
                postPlay(savePath, filename, loop)
            } catch (e1: Exception) {
                currentUrl = giftUrl
                val savePath = getSavePath(giftId)
                downloadGift(currentUrl!!, savePath, filename, loop)
            }
        } else {
            currentUrl = giftUrl
            val savePath = getSavePath(giftId)
            // The URL is stored before the download starts, so a later cache check compares
            // against this address.
            PrefsManager.getInstance().putString(giftId.toString(), giftUrl)
            downloadGift(currentUrl!!, savePath, filename, loop)
        }
    }



}

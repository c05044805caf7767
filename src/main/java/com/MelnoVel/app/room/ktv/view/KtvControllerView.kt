/*
 * Shows the current room song's lyrics in a centred popup, karaoke style. When the window becomes
 * visible it sizes the lyric area, attaches a fresh adapter and reads the song from RoomManager.
 * The lyrics come from a download or a copied asset, are unzipped when needed, and are flattened
 * into one entity per line. The popup registers with EventBus while attached: MusicSyncEvent
 * reloads the song and LrcSyncEvent moves the highlighted line by playback position. Two LED views
 * blink while the popup is shown, and an optional control row stores the chosen track in
 * MmkvStore.
 */
package com.MelnoVel.app.room.ktv.view

import app.song.adapter.LrcLineAdapter
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.util.AndroidRuntimeException
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import core.AppContextHolder
import com.MelnoVel.app.R
import com.melnovel.common.entity.LrcCustomEntity
import com.melnovel.common.entity.LrcData
import com.melnovel.common.event.LrcSyncEvent
import com.melnovel.common.event.MusicSyncEvent
import com.melnovel.common.utils.AssetFileCopier
import com.melnovel.common.utils.DeviceUtils2
import com.melnovel.common.utils.LrcLoader
import com.melnovel.common.utils.MmkvStore
import com.lxj.xpopup.core.CenterPopupView
import app.binding3.KtvViewBinding
import app.gift.request.LrcDownloader
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.util.zip.ZipInputStream
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.core.RoomManager
import app.json.setVisible

class KtvControllerView protected constructor() : CenterPopupView(null), View.OnClickListener {

    private lateinit var binding: KtvViewBinding

    /**
     * Returns non-zip or non-file inputs unchanged. A zip of 1,048,576 bytes or more is rejected.
     * Otherwise every entry is concatenated into memory, the zip is deleted, and the bytes are
     * written beside it with ".xml" in place of ".zip", so /cache/a.zip becomes /cache/a.xml.
     */
    private fun extractLrcXml(file: File): File {
        if (!file.isFile || !file.name.endsWith(".zip")) {
            return file
        }
        // The limit is checked against the compressed file size, not the unpacked content.
        if (file.length() >= 1024 * 1024) {
            throw AndroidRuntimeException("歌词文件过大，文件大小 " + file.length())
        }
        var baos: ByteArrayOutputStream? = null
        var fis: FileInputStream? = null
        var zis: ZipInputStream? = null
        try {

            fis = FileInputStream(file)
            zis = ZipInputStream(fis)
            // 创建读取用的缓冲区
            val buffer = ByteArray(1024)
            // 每次读取出来的长度
            var readLength: Int
            baos = ByteArrayOutputStream()
            // 循环读取压缩包内所有条目的内容，写入同一个输出流
            while (zis.nextEntry != null) {
                // 将读取出来的内容，写到输出流
                while (zis.read(buffer)
                        .also { readLength = it } > 0
                ) {
                    baos.write(buffer, 0, readLength)
                }
                baos.flush()
                zis.closeEntry()
            }
            baos.close()
            zis.closeEntry()
            zis.close()
            fis.close()
        } catch (e: IOException) {
            e.printStackTrace()
            // The exception is rethrown, so the deletion and write below run only after a full
            // read.
            throw e
        } finally {
            zis?.close()
            fis?.close()
        }
        file.delete()
        val path = file.absolutePath
        val name = path.removeSuffix(".zip") + ".xml"
        val xml = File(name)
        // Write failures are only printed; the .xml path is still returned to the caller.
        try {
            val fileOutputStream = FileOutputStream(xml)
            fileOutputStream.write(baos!!.toByteArray())
            fileOutputStream.close()
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return xml
    }

    /**
     * With a song present, this marks playback as on, shows "name·singer" and loads the lyrics;
     * lrcUrl must be non-null. Without a song, the popup dismisses itself.
     */
    private fun refreshSongInfo() {
        val song = RoomManager.getInstance().song
        if (song != null) {
            isPlaying = true
            binding.tvSongInfo.setText(song.songName + "·" + song.singer)
            var lrcPath = song.lrcUrl!!
            loadLrc(lrcPath)
        } else {
            dismiss()
            isPlaying = false
        }
    }

    /**
     * An http or https prefix selects the download path, where the success callback unzips and
     * parses the file and failures are ignored. Any other path is treated as an asset name, copied
     * to cache and parsed synchronously on the calling thread.
     */
    private fun loadLrc(lrcPath: String) {
        if (lrcPath.startsWith("https://") || lrcPath.startsWith("http://")) {
            val context = getContext()
            val downloader = LrcDownloader.getInstance()
            downloader.download(context, lrcPath, { file -> setCustomLrc(LrcLoader.loadLrc(extractLrcXml(file))!!) }, { _ -> }
            )
        } else {
            val context: Context = AppContextHolder.getContext()!!
            val lrcFile = AssetFileCopier.copyAssetToCache(context, lrcPath)!!
            val file = extractLrcXml(lrcFile)
            val lrcData = LrcLoader.loadLrc(file)!!
            setCustomLrc(lrcData)
        }
    }

    /**
     * Builds one line per entry by joining its tone words. Start comes from the first tone and end
     * from the last, so tones spanning 1000–1400 and 1400–1900 give a line from 1000 to 1900.
     */
    private fun setCustomLrc(lrcData: LrcData) {
        // The list is cleared on the calling thread, while the adapter is cleared and refilled
        // through runOnUiThread.
        lrcEntries.clear()
        // 清空Adapter的数据
        getActivity()?.runOnUiThread(Runnable {
            adapter?.cleanItem()
        })
        for (entry in lrcData.entrys) {
            val lrcCustomEntity = LrcCustomEntity()
            for (i in 0..<entry.tones.size) {
                lrcCustomEntity.text += entry.tones[i].word
                if (i == 0) {
                    lrcCustomEntity.start = entry.tones[i].begin
                }
                if (i == entry.tones.size - 1) {
                    lrcCustomEntity.end = entry.tones[i].end
                }
            }
            lrcEntries.add(lrcCustomEntity)
        }
        // A trailing blank line starts at the last real line's end. While that last line plays,
        // the sync search finds the blank line, and highlightLine steps back to the last real
        // line.
        getActivity()?.runOnUiThread(Runnable {
            if (lrcEntries.isNotEmpty()) {
                lrcEntries[0]?.setCurrent(true)
                currentIndex = 0
            }
            // 在末尾添加一行空的歌词行
            val lrcEntity = LrcCustomEntity()
            lrcEntity.text = ""
            lrcEntity.start = lrcEntries.lastOrNull()?.end ?: lrcEntity.start
            lrcEntries.add(lrcEntity)
            adapter?.setItem(lrcEntries)
        })
    }

    override fun getImplLayoutId(): Int {
        return R.layout.ktv_view
    }

    /**
     * Only when true does the visibility handler show layoutControl and bind the control buttons.
     */
    private var hasLayoutControl = false
    private var adapter: LrcLineAdapter? = null


    private val lrcEntries: MutableList<LrcCustomEntity> = ArrayList()
    /**
     * The index of the entry currently marked as current; each sync event unmarks it first.
     */
    private var currentIndex = 0

    private var isPlaying = false
    /**
     * Holds 0 for the left track and 1 for the right, mirroring the "musicTrack" key in MmkvStore.
     */
    private var musicTrack = 0
    /**
     * Kept so every infinite animator can be cancelled later.
     */
    private val blinkAnimators: MutableList<ObjectAnimator> = ArrayList()


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun lrcSyncEvent(musicSyncEvent: MusicSyncEvent) {
        refreshSongInfo()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Attach can repeat for the same popup, so registration is guarded against duplicates.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun onClick(v: View?) {
    }

    override fun onCreate() {
        super.onCreate()
        binding = KtvViewBinding.bind(getPopupImplView())
    }

    override fun onDestroy() {
        super.onDestroy()
        stopBlink()
        binding.ivCornLed1.clearAnimation()
        binding.ivRightLed.clearAnimation()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        EventBus.getDefault().unregister(this)
    }

    override fun onShow() {
        super.onShow()
        // Stopping first keeps repeated shows from stacking duplicate infinite animators on the
        // same views.
        stopBlink()
        startBlink(binding.ivCornLed1, 1000)
        startBlink(binding.ivRightLed, 1000)
    }

    override fun onWindowVisibilityChanged(visibility: Int) {
        super.onWindowVisibilityChanged(visibility)
        // Each VISIBLE change replaces the adapter and reloads the song, so earlier lines are
        // dropped.
        if (visibility == VISIBLE) {
            adjustLayoutSizes()

            // 添加Adapter到歌词展示列表
            adapter = LrcLineAdapter()
            binding.rvLrc.setLayoutManager(LinearLayoutManager(binding.rvLrc.getContext()))
            binding.rvLrc.setAdapter(adapter)
            // 重新设置歌曲信息
            refreshSongInfo()

            binding.btnClose.setOnClickListener{ dismiss() }
            if (hasLayoutControl) {
                binding.layoutControl.setVisible()
                // 绑定点击事件
                bindClickListeners()
                musicTrack = MmkvStore.getIntOrDefault("musicTrack", 0)
                if (musicTrack == 0) {
                    binding.ivTrackToggle.setImageResource(R.mipmap.ic_controller_track_left)
                } else {
                    binding.ivTrackToggle.setImageResource(R.mipmap.ic_controller_track_right)
                }
            }
        }
    }

    private fun bindClickListeners() {
        // The icon is chosen from the previous state: playing switches to the play icon, paused to
        // the pause icon. Then the flag flips.
        binding.ivPlayToggle.setOnClickListener{ _ ->

            val wasPlaying = isPlaying
            if (wasPlaying) {
                binding.ivPlayToggle.setImageResource(R.mipmap.ic_controller_play)
            } else {
                // 暂停图标R.mipmap.ic_controller_play_pause
                binding.ivPlayToggle.setImageResource(R.mipmap.ic_controller_play_pause)
            }
            isPlaying = !isPlaying
        }
        binding.ivPlayFlag.setOnClickListener{
            isPlaying = true
        }
        binding.ivTrackToggle.setOnClickListener{
            // Reads the stored value rather than the field, flips it between 0 and 1, and the
            // field follows.
            val currentTrack = MmkvStore.getIntOrDefault("musicTrack", 0)
            val isLeft = currentTrack == 0
            if (isLeft) {
                // 切换到右道
                MmkvStore.putInt("musicTrack", 1)
                binding.ivTrackToggle.setImageResource(R.mipmap.ic_controller_track_right)
            } else {
                // 切换到左道
                MmkvStore.putInt("musicTrack", 0)
                binding.ivTrackToggle.setImageResource(R.mipmap.ic_controller_track_left)
            }
            musicTrack = if (isLeft) 1 else 0
        }
    }

    private fun highlightLine(index: Int) {
        var lineToActivate = index
        if (index > 0) lineToActivate-- else lineToActivate = 0
        lrcEntries[lineToActivate].setCurrent(true)
        currentIndex = lineToActivate
        binding.rvLrc.q1(index)
        adapter?.notifyDataSetChanged()
    }


    private fun startBlink(view: View, durationMs: Long) {
        val anim = ObjectAnimator.ofFloat(view, "alpha", 1.0f, 0.2f)
        anim.setDuration(durationMs)
        anim.setRepeatMode(ValueAnimator.REVERSE)
        anim.setRepeatCount(ValueAnimator.INFINITE)
        anim.start()
        blinkAnimators.add(anim)
    }

    private fun stopBlink() {
        for (anim in blinkAnimators) anim.cancel()
        blinkAnimators.clear()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun lrcSyncEvent(lrcSyncEvent: LrcSyncEvent) {
        if (lrcEntries.isEmpty()) return

        lrcEntries[currentIndex]!!.setCurrent(false)
        val midP = lrcEntries.size / 2
        val midLine = lrcEntries[midP]
        val startIndex = if (lrcSyncEvent.getPosition() >= midLine!!.start) midP else 0

        // 找到第一行开始时间晚于当前进度的歌词
        for (i in startIndex..<lrcEntries.size) {
            if (lrcSyncEvent.getPosition() < lrcEntries[i].start) {
                highlightLine(i)
                return
            }
        }
    }

    private fun adjustLayoutSizes() {
        // Width is the screen width minus 40 px and height is one third of it. A 1080 px screen
        // gives 1040 × 346, and the background becomes 990 × 295.
        binding.lrcContainer.getLayoutParams().width = DeviceUtils2.getScreenWidth(getContext()) - 40
        binding.lrcContainer.getLayoutParams().height = (binding.lrcContainer.getLayoutParams().width / 3.0f).toInt()

        binding.lrcInner.getLayoutParams().width = binding.lrcContainer.getLayoutParams().width
        binding.lrcInner.getLayoutParams().height = binding.lrcContainer.getLayoutParams().height

        binding.bgView.getLayoutParams().width = (binding.lrcContainer.getLayoutParams().width / 1.05f).toInt()
        binding.bgView.getLayoutParams().height = (binding.lrcContainer.getLayoutParams().height / 1.17f).toInt()
    }


}

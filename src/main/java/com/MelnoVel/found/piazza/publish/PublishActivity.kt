/*
 * Composes a post of text with either several images, optionally with a recorded voice clip, or a
 * single video with a cover image. The image grid is backed by imageList, where an empty ImageBean
 * at the end serves as the add slot, and a first entry carrying a duration switches the screen
 * into video mode. Publishing filters the text, may first offer voice recording, and then starts
 * file uploads on an IO coroutine through the OssUtil singleton. The OssListener callbacks store
 * the returned paths and re-enter doPublish on the main thread, which submits the post once every
 * upload needed for piazzaType has reported back. Voice clips, cover changes and removals arrive
 * as EventBus PublishEvent messages while the activity is registered, from initPresenter until
 * onDestroy.
 */
package com.melnovel.found.piazza.publish

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.media.MediaPlayer
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.RelativeLayout

import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

import bh.ImageSelectAdapter

import app.base.BaseActivity

import app.callback3.RequestCallback2

import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.raltedor.arouter.annotation.ARouter
import com.raltedor.arouter.core.RouterManager
import com.raltedor.dialogs.helper.DialogHelper
import com.raltedor.toolkit.log.LogUtils
import com.raltedor.toolkit.show.ToastUtils
import com.melnovel.beans.ImageBean
import com.melnovel.common.entity.SensitiveStringEntity
import com.melnovel.common.utils.DeviceUtils2
import com.melnovel.common.utils.SensitiveWordFilter
import com.melnovel.common.utils.StatusBarUtils
import com.melnovel.common.utils.VideoCropListener
import com.melnovel.common.utils.VideoProcessor
import com.melnovel.common.utils.dialog.DialogLauncher
import com.melnovel.common.utils.dialog.LoadingDialogHelper
import com.melnovel.common.utils.dialog.view.PublishDialogView
import com.melnovel.common.utils.image.VideoPhotoBean
import com.melnovel.common.utils.video.ExoVideoPreviewActivity
import com.melnovel.found.event.PublishEvent
import com.ypx.imagepicker.activity.crop.ImageCropActivity

import databinding.PublishBinding

import bitmap.FileSizeUtils

import app.http2.RequestClient
import app.http2.RequestParams2

import bitmaputils.PBitmap

import app.oss.OssUtil

import app.list.binding.AudioPermissionHelper

import imagepicker.SelectImagesUtil

import app.media.AudioRecorder

import java.io.File
import java.io.FileInputStream
import java.util.ArrayList
import java.util.Collections

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.cocos2dx.javascript.utils.recycler.RecyclerItemTouchHelperCallBack
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import common.R as CommonR
import com.MelnoVel.app.R as FoundR
import com.MelnoVel.app.R as PickerR

@ARouter(path = "/module_found/PublishActivity")
class PublishActivity : BaseActivity<PublishBinding>(), ImageSelectAdapter.OnImageActionListener,
    OssUtil.OssListener {

    /**
     * Set by submitPiazza so that later upload callbacks that also complete doPublish do not send
     * the post again; confirmAndUpload clears it at the start of each attempt.
     */
    private var uploading = false

    private var adapter: ImageSelectAdapter? = null
    /**
     * Grid contents, with adapter notify calls after each edit; a trailing ImageBean with no
     * imagePath is the add placeholder, and in video mode index 0 holds the video with its
     * durationFormat set.
     */
    private var imageList = ArrayList<ImageBean>()
    /**
     * Local path of the recorded voice clip, set by a newVoice event and cleared on delete; empty
     * means there is no voice.
     */
    private var soundPath = ""
    private var videoPath = ""
    /**
     * Local cover image of the video: the first frame saved by processSelectedVideo, a
     * setVideoPhoto event URL, or a picker result for request code 103.
     */
    private var coverPath = ""
    /**
     * One player serves every voice preview; it is reset for each new clip and released in
     * onDestroy.
     */
    private var mediaPlayer = MediaPlayer()
    /**
     * Start moves the state from 0 to 1, pause from 1 to 2 and resume from 2 to 1, and finished
     * playback returns it to 0.
     */
    private var playState = 0 // 0 = 未播放, 1 = 播放中, 2 = 播放暂停
    /**
     * Pixel size of the cover, sent with the post as coverWidth and coverLength; stays zero when
     * no cover was measured.
     */
    private var coverWidth = 0
    private var coverHeight = 0
    private var videoPhotoList = ArrayList<VideoPhotoBean>()

    /**
     * Readable from outside but replaced only here; keeps its previous value when construction in
     * processSelectedVideo throws.
     */
    var videoProcessor: VideoProcessor? = null
        private set

    /**
     * Chosen in uploadFiles before any upload starts, and read by doPublish to decide which URLs
     * must all be present; doPublish also accepts 4 together with 3.
     */
    private var piazzaType = 1 //1 = 图片, 2 = 图片+语音, 3 = 视频

    /**
     * Position remembered for the request-code 101 result, which overwrites the imagePath of that
     * entry.
     */
    private var selectedIndex = 0

    /**
     * Action waiting on the system permission prompt; onRequestPermissionsResult clears it and
     * runs it only if every permission was granted.
     */
    private var pendingMediaCall: (() -> Unit)? = null

    /**
     * The back arrow and system back both route here; when the draft has content, the activity
     * finishes only from the dialog's confirm button.
     */
    private fun confirmExit() {
        // 根据现有字段判断是否有可保存的内容：
        // 1) 已选择的语音，2) 已选择的视频，3) 第一张图片有效，4) 文本内容
        val hasAudio = soundPath.isNotEmpty()
        val hasVideo = videoPath.isNotEmpty()
        // Only the first entry is checked; a lone placeholder has a null imagePath and does not
        // count.
        val hasImages = imageList.size > 0 && imageList[0].imagePath != null
        val hasText = viewBinding.tvContent.text.isNotEmpty()

        ///如果没有任何内容输入，则直接返回
        if (!hasAudio && !hasVideo && !hasImages && !hasText) {
            finish()
            return
        }

        DialogLauncher.showPublishDialog(
            this,
            object : PublishDialogView.ButtonListener {
                override fun onConfirm() {
                    finish()
                }
            },
            "取消",
            "确定",
            "是否放弃发布并删除已编辑的内容?",
            "温馨提示"
        )
    }

    /**
     * Centers the window and lets it wrap its content; does nothing when the dialog has no window.
     */
    private fun setDialogCenter(dialog: MaterialDialog) {
        if (dialog.window != null) {
            dialog.window!!.setGravity(Gravity.CENTER)
            // 设置高度和宽度
            val attributes: WindowManager.LayoutParams = dialog.window!!.attributes
            attributes.width = WindowManager.LayoutParams.WRAP_CONTENT
            attributes.height = WindowManager.LayoutParams.WRAP_CONTENT
            dialog.window!!.attributes = attributes
        }
    }

    /**
     * Seeds imageList from the imageList extra. A list whose first item has a duration is taken as
     * a video and processed at once, while a plain image list goes to ImageListCropActivity first
     * and imageList stays as it is until a result returns. Without the extra, refreshImageViews
     * runs, and its hasDuration call adds the placeholder to the empty list. The grid is then
     * bound with three columns and drag support.
     */
    fun initViews2() {
        val bundle = intent.extras

        val list = bundle?.getParcelableArrayList<ImageBean>("imageList")
        if (list != null) {
            // hasDuration(list) inspects the first item of the incoming list, not imageList.
            if (hasDuration(list)) {
                imageList.addAll(list)
                processSelectedVideo()
                refreshImageViews()
            } else {
                ImageListCropActivity.startCropForResult(this, list)
            }
        } else {
            refreshImageViews()
        }

        adapter = ImageSelectAdapter(this, imageList, this)
        // 设置网格布局管理器（3列）
        viewBinding.rvImages.layoutManager = GridLayoutManager(this, 3, RecyclerView.VERTICAL, false)
        viewBinding.rvImages.adapter = adapter

        val itemTouchHelper = ItemTouchHelper(RecyclerItemTouchHelperCallBack())
        itemTouchHelper.attachToRecyclerView(viewBinding.rvImages)
    }

    /**
     * Runs on the main thread, so the view and list changes here need no thread switch; event
     * types other than the three handled are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun UpdataPublshContent(updateEvent: PublishEvent) {
        val publishEvent = updateEvent.publishEventEntity
        if (publishEvent != null) {
            when(publishEvent.type){
                "newVoice"->{
                    // Voice mode: the video section is hidden and the recorder entry is swapped
                    // for the player.
                    viewBinding.layoutVideo.visibility = View.GONE
                    viewBinding.layoutVoicePlayer.visibility = View.VISIBLE
                    viewBinding.layoutRecordVoice.visibility = View.GONE
                    soundPath = publishEvent.url
                    soundLength = publishEvent.soundLength
                    viewBinding.tvVoiceLength.text = publishEvent.soundLength.toString()+ "\""
                    // The player is given the file descriptor and the stream is closed right
                    // afterwards, which MediaPlayer allows once setDataSource returns;
                    // prepareAsync leaves the player preparing, and playback starts later from
                    // onPlayVoiceClick.
                    var fis: FileInputStream = FileInputStream(File(soundPath))
                    mediaPlayer.reset()
                    mediaPlayer.setDataSource(fis.fd)
                    fis.close()
                    mediaPlayer.prepareAsync()
                }
                "setVideoPhoto"->{
                    // Only the URL form is handled; an event carrying a bitmap changes nothing.
                    if (publishEvent.bitmap == null) {
                        coverPath = publishEvent.url
                        Glide.with(this)
                            .load(coverPath)
                            .transform(MultiTransformation(CenterCrop(), RoundedCorners(10)))
                            .listener(object : RequestListener<Drawable?> {
                                override fun onLoadFailed(
                                    e: GlideException?,
                                    model: Any?,
                                    target: Target<Drawable?>?,
                                    isFirstResource: Boolean
                                ): Boolean {
                                    return false
                                }

                                // The drawable arrives after the CenterCrop and rounding
                                // transforms, so the stored size is that of the image as fitted to
                                // the cover view, not that of the source file; returning false
                                // lets Glide still place it in the view.
                                override fun onResourceReady(
                                    resource: Drawable?,
                                    model: Any?,
                                    target: Target<Drawable?>?,
                                    dataSource: DataSource?,
                                    isFirstResource: Boolean
                                ): Boolean {
                                    if (resource is BitmapDrawable) {
                                        coverWidth = resource.bitmap.width
                                        coverHeight = resource.bitmap.height
                                    }
                                    return false
                                }
                            })
                            .into(viewBinding.ivVideoCover)

                        // The new cover is also sent to cropping right away.
                        cropCoverImage()
                    }
                }
                "removeImage"->{
                    // Shares removeImageAt with the delete button of the grid.
                    removeImageAt(publishEvent.position)
                }
            }
        }
    }

    /**
     * Wraps coverPath as the only ImageBean and starts the alternate crop flow; coverPath is read
     * at call time, so callers set it first.
     */
    private fun cropCoverImage() {
        val list = ArrayList<ImageBean>()
        list.add(ImageBean(null, coverPath, null))
        ImageListCropActivity.startCropForResultAlt(this, list)
    }

    /**
     * When the filter reports sensitive words, the cleaned text is written back into the field
     * before the user is asked, so the masked result is visible; otherwise the upload proceeds
     * directly.
     */
    private fun onPublishClick(view: View) {
        var sensitiveStringEntity: SensitiveStringEntity =
            SensitiveWordFilter.filter(viewBinding.tvContent.text.toString())
        if (sensitiveStringEntity.contain) {
            viewBinding.tvContent.setText(sensitiveStringEntity.result)
            DialogLauncher.showPublishDialog(
                this,
                object : PublishDialogView.ButtonListener {
                    override fun onCancel() {
                    }

                    override fun onConfirm() {
                        confirmAndUpload()
                    }
                },
                "取消",
                "确定",
                "您输入的内容包含敏感词汇，平台会将敏感词屏蔽，是否继续提交?",
                "温馨提示"
            )
        } else {
            confirmAndUpload()
        }
    }

    /**
     * With images selected (more than one entry) and no voice, suggests recording first. Confirm
     * asks for the microphone and opens the recorder without uploading, while cancel shows the
     * loading dialog and uploads anyway.
     */
    private fun confirmAndUpload() {
        // Cleared here so this attempt can submit once even if an earlier attempt set the flag.
        uploading = false
        if (imageList.size > 1 && soundPath.isBlank()) {
            DialogLauncher.showPublishDialog(
                this,
                object : PublishDialogView.ButtonListener {
                    override fun onConfirm() {
                        AudioPermissionHelper.requestPermissions(
                            this@PublishActivity,
                            arrayListOf(Manifest.permission.RECORD_AUDIO)
                        ) {
                            RouterManager.getInstance().build("/module_found/AudioRecordActivity")
                                .navigation(this@PublishActivity)
                        }
                    }

                    override fun onCancel() {
                        LoadingDialogHelper.show()
                        uploadFiles()
                    }
                },
                "下次吧",
                "录制声音",
                "录制一段声音将使您的动态更加完美",
                "温馨提示"
            )
        }else{
            LoadingDialogHelper.show()
            uploadFiles()
        }
    }

    @Suppress("DEPRECATION")
    private fun checkAndRequestPermissions(permissions: Array<String>): Boolean {
        val granted = permissions.all { permission ->
            ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED
        }
        requestPermissions(permissions, 1432)
        return granted
    }

    @Suppress("DEPRECATION")
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // The pending action is cleared before it runs, so a second result with the same code
        // cannot run it again.
        if (requestCode == 1432) {
            val call = pendingMediaCall
            pendingMediaCall = null
            if (call != null && grantResults.isNotEmpty() && grantResults.all { it == PackageManager.PERMISSION_GRANTED }) {
                call()
            }
        }
    }

    private fun onCancelClick(view: View) {
        confirmExit()
    }

    private fun onResetImages(view: View) {
        imageList.clear()
        imageList.add(ImageBean())
        adapter?.notifyDataSetChanged()
        refreshImageViews()
        coverWidth = 0
        coverHeight = 0
    }

    /**
     * The recorder screen opens only from the helper's granted callback.
     */
    private fun onRecordAudioClick(view: View) {
        AudioPermissionHelper.requestPermissions(
            this,
            arrayListOf(Manifest.permission.RECORD_AUDIO)
        ){
            RouterManager.getInstance().build("/module_found/AudioRecordActivity").navigation(this)
        }

    }

    /**
     * Without a video, it replaces imageList with the picker result and handles it as a video;
     * with a video, tapping the cover opens the player instead.
     */
    private fun onVideoClick(view: View) {
        if (videoPath.isBlank()) {
            //没有视频，则选择视频
            requestMediaPermissions {
                SelectImagesUtil.getInstance().pickMultiple(
                    this,
                    2,
                    1,1,
                    { images: java.util.ArrayList<ImageBean> ->
                        imageList.clear()
                        // The list is cleared before the result is read; each item is inserted at
                        // index 0, which reverses the picker's order.
                        if (images != null && images.size > 0) {
                            images.forEach { imageBean->
                                imageList.add(0, imageBean)
                            }
                        }
                        processSelectedVideo()
                        refreshImageViews()
                    }
                )
            }
        }else{
            //已有视频，则预览视频
            ExoVideoPreviewActivity.start(this, videoPath)
        }
    }

    private fun onVideoPreviewClick(view: View) {
        ExoVideoPreviewActivity.start(this,videoPath)
    }

    /**
     * Clip length from the newVoice event, shown with a trailing quote mark and sent as
     * soundLength.
     */
    private var soundLength = 0

    /**
     * Comma-joined image addresses, already prefixed, built by onBatchComplete; stays blank until
     * the batch completes, and doPublish waits on that.
     */
    private var pictureUrls = ""

    /**
     * Voice path as stored by onImageUploaded; the base address is prefixed only when the post is
     * submitted.
     */
    private var soundUrl = ""

    private var videoUrl = ""

    /**
     * Set by onFileUploaded for videos and by onBatchComplete (first image) for image posts;
     * submitPiazza prefixes it.
     */
    private var coverUrl = ""

    private fun onPlayVoiceClick(view: View) {
        if (soundPath.isBlank()) return

        when (playState) {
            0 -> {
                // Returning false from the error listener makes MediaPlayer call the completion
                // listener, so a playback error also returns the state to 0 and resets the button.
                mediaPlayer.setOnErrorListener { mp, what, extra ->
                    false
                }
                mediaPlayer.setOnCompletionListener { mp ->
                    playState = 0
                    updatePlayButton(false)
                }
                // Relies on the prepareAsync issued by the newVoice event having finished.
                mediaPlayer.start()
                updatePlayButton(true)
                playState = 1
            }
            1 -> {
                mediaPlayer.pause()
                updatePlayButton(false)
                playState = 2
            }
            2 -> {
                mediaPlayer.start()
                updatePlayButton(true)
                playState = 1
            }
        }
    }

    /**
     * Picks the layout from imageList. A first entry with a duration gives video mode and copies
     * its path into videoPath. A single entry without a duration (the bare placeholder) shows the
     * add-video tile beside the image and voice sections, and more entries hide the video section.
     * Both branches end by recomputing the publish button.
     */
    private fun refreshImageViews() {
        if (hasDuration()) {
            viewBinding.layoutVideo.visibility = View.VISIBLE
            viewBinding.layoutImages.visibility = View.GONE
            viewBinding.layoutVoice.visibility = View.GONE
            videoPath = imageList[0].imagePath!!
            // The video path itself is handed to Glide, which draws a frame of it as the preview.
            val request: RequestBuilder<Drawable?> = Glide.with(this)
                .load(imageList[0].imagePath)
                .transform(MultiTransformation(CenterCrop(), RoundedCorners(10)))
            request.into(viewBinding.ivVideoCover)
            viewBinding.ivDeleteVideo.visibility = View.VISIBLE
            viewBinding.ivPlayVideo.visibility = View.VISIBLE
        } else {
            if (imageList.size == 1) {
                viewBinding.layoutVideo.visibility = View.VISIBLE
                viewBinding.ivVideoCover.setImageResource(FoundR.mipmap.ic_add_video)
                viewBinding.ivDeleteVideo.visibility = View.GONE
                viewBinding.ivPlayVideo.visibility = View.GONE
            } else {
                viewBinding.layoutVideo.visibility = View.GONE
            }
            viewBinding.layoutImages.visibility = View.VISIBLE
            viewBinding.layoutVoice.visibility = View.VISIBLE
        }
        updatePublishButton()
    }

    private fun uploadFiles() {
        // Runs off the main thread and only starts uploads; results arrive through the OssListener
        // callbacks. The branches are tested in order, so a voice clip counts only together with
        // images (more than one entry), and the video branch is reached only when imageList holds
        // a single entry or none.
        lifecycleScope.launch(Dispatchers.IO) {
            if (soundPath.isNotBlank() && imageList.size > 1) {
                //图片+语音
                piazzaType = 2
                OssUtil.getInstance().uploadFile(
                    soundPath.substring(soundPath.lastIndexOf("/") + 1),
                    soundPath, piazzaType)
                OssUtil.getInstance().uploadImageList(imageList, piazzaType)

            } else if (imageList.size > 1) {
                //图片
                piazzaType = 1
                OssUtil.getInstance().uploadImageList(imageList, piazzaType)

            } else if (videoPath.isNotBlank()) {

                piazzaType = 3

                //视频
                val fileName = videoPath.substring(videoPath.lastIndexOf("/") + 1)
                // When isFileSizeOk returns true, the upload is abandoned with a size-limit toast,
                // and that UI work is switched back to the main thread.
                if (isFileSizeOk(videoPath)) {
                    withContext(Dispatchers.Main) {
                        ToastUtils.show("视频大小不能超过50M")
                        LoadingDialogHelper.dismiss()
                    }
                } else {
                    // Uploads the video together with coverPath as its cover.
                    OssUtil.getInstance().uploadMedia(fileName, videoPath, null, coverPath, piazzaType)
                }
            }
        }
    }

    /**
     * Each listener callback stores one returned path and asks doPublish to check again;
     * scheduleDoPublish moves that check to the UI thread, where doPublish reads the text field.
     */
    override fun onVideoUploaded(result: String) {
        videoUrl = result
        scheduleDoPublish()
    }

    override fun onFileUploaded(result: String) {
        coverUrl = result
        scheduleDoPublish()
    }

    /**
     * Stores the URL as soundUrl, then resets the shared AudioRecorder.
     */
    override fun onImageUploaded(url: String) {
        soundUrl = url
        scheduleDoPublish()
        AudioRecorder.getInstance().reset()
    }

    /**
     * Rebuilds pictureUrls from scratch, with the image base address placed before each item's
     * path and commas only between items, so a.jpg and b.jpg give base+a.jpg,base+b.jpg. The first
     * item's bare path becomes coverUrl, which submitPiazza prefixes later.
     */
    override fun onBatchComplete(
        list: ArrayList<ImageBean>
    ) {
        pictureUrls = ""
        coverUrl = list[0].imagePath!!
        for (i in list.indices) {
            pictureUrls = pictureUrls + if (i == list.size - 1) "http://img.oss.example/" + list[i].imagePath
            else "http://img.oss.example/" + list[i].imagePath + ","
        }
        scheduleDoPublish()
    }

    private fun scheduleDoPublish() {
        runOnUiThread {
            doPublish()
        }
    }

    /**
     * Called after every upload callback, it submits only when all URLs for piazzaType are
     * non-blank; with type 2, the voice and batch callbacks can arrive in either order, and the
     * second one triggers submission.
     */
    private fun doPublish() {
        when (piazzaType) {
            1 -> if (pictureUrls.isNotBlank()) {
                submitPiazza()
            }
            2 -> if (pictureUrls.isNotBlank() && soundUrl.isNotBlank()) {
                submitPiazza()
            }
            3, 4 -> {
                LogUtils.d("doPublish", "uploadVideoUrl:$videoUrl")
                LogUtils.d("doPublish", "uploadCoverUrl:$coverUrl")
                if (videoUrl.isNotBlank() && coverUrl.isNotBlank()) {
                    submitPiazza()
                }
            }
        }
    }

    /**
     * The uploading guard makes every later call in the same attempt return early. coverUrl and
     * the voice and video paths get the base address here, while pictureUrls already carries it.
     * An empty voice or video path is sent as an empty string rather than a bare prefix, and
     * coverHeight goes under the key coverLength.
     */
    private fun submitPiazza() {
        if (uploading) {
            return
        }
        uploading = true
        // Sensitive words are masked with * again at submit time, whatever the user chose in
        // onPublishClick.
        val text = SensitiveWordFilter.replaceSensitiveWords(viewBinding.tvContent.text.toString(), "*")
        val params = RequestParams2("user/user/userPiazza/savePiazzaContent", false)
        params.addParam("titles", text)
        params.addParam("coverUrl", "http://img.oss.example/" + coverUrl)
        params.addParam("piazzaType", piazzaType)
        params.addParam("pictureUrl", pictureUrls)
        if (soundUrl.isNotEmpty()) {
            params.addParam("soundUrl", "http://img.oss.example/" + soundUrl)
        } else {
            params.addParam("soundUrl", "")
        }
        if (videoUrl.isNotEmpty()) {
            params.addParam("videoUrl", "http://img.oss.example/" + videoUrl)
        } else {
            params.addParam("videoUrl", "")
        }
        params.addParam("coverWidth", coverWidth)
        params.addParam("coverLength", coverHeight)
        params.addParam("soundLength", soundLength)
        RequestClient.getInstance().request(true, true, params, object : RequestCallback2 {
            override fun onFinished() {
                // The loading dialog shown by confirmAndUpload is dismissed here, and the activity
                // finishes only on success.
                LoadingDialogHelper.dismiss()
            }

            override fun requestSuccess(result: String) {
                super.requestSuccess(result)
                ToastUtils.show("发布成功")
                finish()
            }
        })
    }

    /**
     * Upload failures surface here; the toast and the dialog dismissal run on the UI thread.
     */
    override fun onError2(msg: String) {
        runOnUiThread {
            ToastUtils.show(msg)
            LoadingDialogHelper.dismiss()
        }
    }

    /**
     * Opens the multi-picker for the remaining room. With a trailing placeholder the limit is 9 -
     * size + 1, so three images plus the placeholder (size 4) allow six more; without a
     * placeholder, 9 is passed. Picks go through ImageListCropActivity before they can reach the
     * list.
     */
    override fun onItemClick(position: Int, item: ImageBean) {
            //执行添加操作
            val maxSelect =
                if (imageList[imageList.size - 1].imagePath.isNullOrBlank()) 9 - imageList.size + 1 else 9
            SelectImagesUtil.getInstance().pickMultiple(
                this,
                1,
                maxSelect, 1,
                { images: java.util.ArrayList<ImageBean> ->

                    ImageListCropActivity.startCropForResult(this, images!!)
                }
            )
    }

    override fun onDeleteClick(position: Int) {
        removeImageAt(position)
    }

    /**
     * Previews a copy without the trailing placeholder; since the placeholder is last, the
     * positions of the real images stay the same.
     */
    override fun onPreviewClick(position: Int) {
        selectedIndex = position
        val list = ArrayList<ImageBean>()
        list.addAll(imageList)
        if (list[list.size - 1].imagePath.isNullOrBlank()) {
            list.removeAt(list.size - 1)
        }
        ImagePreviewActivity.start(this, list, position)
    }

    /**
     * Re-crops from sourceImagePath rather than the cropped imagePath; a request-code 101 result
     * then writes into the entry at selectedIndex.
     */
    override fun onSelectClick(position: Int) {
        selectedIndex = position
        ImageCropActivity.start(this, imageList[position].sourceImagePath!!)
    }

    override fun createBinding(): PublishBinding {
        return PublishBinding.inflate(layoutInflater)
    }

    /**
     * Moves the dragged item by adjacent swaps so that the others shift by one place. From 1 to 3,
     * the swaps are (1,2) then (2,3); from 3 to 1, they are (3,2) then (2,1). In the forward loop,
     * the guard keeps i + 1 inside the list, and the adapter hears of the move only after
     * imageList already matches it.
     */
    override fun onItemMove(fromPosition: Int, toPosition: Int) {
        // 处理拖拽移动
        if (fromPosition < toPosition) {
            // 向右/向下移动
            for (i in fromPosition until toPosition) {
                if (i < imageList.size - 1) { // 确保不是最后一个（添加按钮）
                    Collections.swap(imageList, i, i + 1)
                }
            }
        } else if (toPosition <= fromPosition) {
            // 向左/向上移动
            var i: Int =
                fromPosition
            while (i > toPosition) {
                Collections.swap(imageList, i, i - 1)
                i--
            }
        }
        adapter?.notifyItemMoved(fromPosition, toPosition)
    }

    override fun initPresenter(savedInstanceState: Bundle?) {
        // Registers only if not already registered, since EventBus throws on a second registration
        // of the same subscriber.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        val statusBarHeight = StatusBarUtils.getStatusBarHeight(this)
        // Pushes the title bar below the status bar through its top margin; the cast requires
        // RelativeLayout params.
        val layoutParams = viewBinding.layoutTitle.layoutParams as RelativeLayout.LayoutParams
        layoutParams.setMargins(
            0,
            statusBarHeight,
            0,
            0
        )
        //修改视频预览的宽高
        viewBinding.ivVideoCover.layoutParams.width = DeviceUtils2.getScreenWidth(this) / 2
        viewBinding.ivVideoCover.layoutParams.height = (viewBinding.ivVideoCover.layoutParams.width * 1.5).toInt()

        // The upload helper gets this activity as its listener before any upload can start.
        OssUtil.getInstance().init(this, this)
        initViews2()
    }

    override fun initListener() {
        viewBinding.ivBack.setOnClickListener { this.onCancelClick(it) }
        viewBinding.ivDeleteVideo.setOnClickListener { this.onResetImages(it) }
        viewBinding.layoutRecordVoice.setOnClickListener { this.onRecordAudioClick(it) }
        viewBinding.ivVideoCover.setOnClickListener { this.onVideoClick(it) }
        viewBinding.layoutVoicePlayer.setOnClickListener { this.onPlayVoiceClick(it) }
        viewBinding.ivPlayVoice.setOnClickListener { this.onPlayVoiceClick(it) }
        viewBinding.ivDeleteVoice.setOnClickListener { this.onDeleteVoiceClick(it) }
        viewBinding.ivDeleteVideo.setOnClickListener { this.onDeleteVideoClick(it) }
        viewBinding.tvSetCover.setOnClickListener { this.openVideoPhotoSet(it) }

        // Every edit re-evaluates whether publishing is allowed.
        viewBinding.tvContent.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                updatePublishButton()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })
        viewBinding.tvPublish.setOnClickListener { this.onPublishClick(it) }
        viewBinding.ivPlayVideo.setOnClickListener { this.onVideoPreviewClick(it) }
    }

    /**
     * Enables publishing only with non-blank text plus media: more than one entry (an image beside
     * the placeholder), or a single entry that is a video.
     */
    fun updatePublishButton() {

        val textIsNotEmpty = !viewBinding.tvContent.text.isNullOrBlank()

        val hasImages: Boolean = imageList.size > 1 || (imageList.size == 1 && hasDuration())

        if (textIsNotEmpty && (hasImages)) {
            viewBinding.tvPublish.isEnabled = true
            viewBinding.tvPublish.setTextColor(Color.parseColor("#FFFFFF"))
            viewBinding.tvPublish.setBackgroundResource(FoundR.drawable.bg_publish_enabled)
        } else {
            viewBinding.tvPublish.isEnabled = false
            viewBinding.tvPublish.setTextColor(Color.parseColor("#CFCFCF"))
            viewBinding.tvPublish.setBackgroundResource(FoundR.drawable.bg_publish_disabled)
        }
    }

    /**
     * True while there are fewer than nine entries and the last one is the placeholder (null or
     * empty path); it reads the last element, so imageList must not be empty.
     */
    private fun canAddMoreImages(): Boolean {
        return imageList.size < 9 && (imageList[imageList.size - 1].imagePath == null || imageList[imageList.size - 1].imagePath!!.isEmpty())
    }

    /**
     * True when FileSizeUtils reports more than 50 for the path with argument 3; uploadFiles
     * treats true as too large.
     */
    private fun isFileSizeOk(path: String): Boolean {
        return FileSizeUtils.getFileSize(path, 3) > 50.0
    }

    /**
     * After removal, a placeholder is appended only when the list cannot already take more. Nine
     * images with no placeholder, minus one, give eight images and a new placeholder, while a list
     * that already ends in a placeholder is left as it is.
     */
    private fun removeImageAt(selectPosition: Int) {
        imageList.removeAt(selectPosition)
        if (!canAddMoreImages()) {
            imageList.add(ImageBean()) // add placeholder
        }
        adapter?.notifyDataSetChanged()
        refreshImageViews()
    }

    /**
     * On confirm, clears the clip and its length, stops the wave animation and the player, and
     * resets the shared recorder; playState returns to 0, so the next tap starts from the idle
     * branch.
     */
    private fun onDeleteVoiceClick(view: View) {
        DialogLauncher.showPublishDialog(
            this,
            object : PublishDialogView.ButtonListener {
                override fun onConfirm() {
                    viewBinding.layoutVoicePlayer.visibility = View.GONE
                    viewBinding.layoutRecordVoice.visibility = View.VISIBLE
                    soundPath = ""
                    soundLength = 0
                    viewBinding.voiceWaveView.stop()
                    refreshImageViews()
                    mediaPlayer.stop()
                    playState = 0
                    AudioRecorder.getInstance().reset()
                }
            },
            "取消",
            "删除",
            "确定要删除这段语音么?",
            "温馨提示"
        )
    }

    /**
     * Removes the video at index 0. refreshImageViews runs before the adapter is notified, and its
     * hasDuration call adds a placeholder to the now-empty list, so the grid shows one add slot.
     */
    private fun onDeleteVideoClick(view: View) {
        DialogLauncher.showPublishDialog(
            this,
            object : PublishDialogView.ButtonListener {
                override fun onConfirm() {
                    imageList.removeAt(0)
                    videoPath = ""
                    coverPath = ""
                    refreshImageViews()
                    adapter?.notifyDataSetChanged()
                }
            },
            "取消",
            "删除",
            "确定要删除这段视频么?",
            "温馨提示"
        )
    }

    /**
     * Does nothing until a video has been chosen.
     */
    private fun openVideoPhotoSet(view: View) {
        if (videoPath.isBlank()){
            return
        }else{
            VideoPhotoSetActivity.start(this,videoPath)
        }
    }

    /**
     * Three request codes share the pickerResult extra: 103 sets the video cover, 101 replaces one
     * image and 102 merges several. A null intent is ignored, and resultCode is not checked.
     */
    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        super.onActivityResult(requestCode, resultCode, data)

        if (requestCode == 103) {
            //选择视频封面，单张图片
            if (data != null) {
                val images = data.getParcelableArrayListExtra<ImageBean>("pickerResult")
                if (images != null && images.size > 0) {
                    // Only the first result counts, and the cover is not measured here, so
                    // coverWidth and coverHeight keep their earlier values.
                    coverPath = images[0].imagePath!!
                }
            }
        }

        if (requestCode == 101) {
            //选择单张图片
            if (data != null) {
                val images = data.getParcelableArrayListExtra<ImageBean>("pickerResult")
                if (images != null && images.size > 0) {
                    imageList[selectedIndex].imagePath = images[0].imagePath
                    adapter?.notifyItemChanged(selectedIndex)
                }
            }
        }

        if (requestCode == 102) {
            //多张图片
            if (null == data) {
                return
            }
            val images = data.getParcelableArrayListExtra<ImageBean>("pickerResult")
            if (images != null && images.size > 0) {
                // An empty list takes all results, plus a trailing placeholder when it ends up
                // under nine.
                if (imageList.size == 0) {
                    imageList.addAll(images)
                    if (imageList.size < 9) {
                        imageList.add(ImageBean()) // add placeholder
                    }
                } else {
                    // Otherwise each result is inserted just before the last entry, which keeps
                    // the placeholder last and preserves the pick order; beyond nine, the last
                    // entry is dropped. For example, three images plus the placeholder (4) and six
                    // picks give 10, and removing the placeholder leaves nine images.
                    for (bean in images) {
                        imageList.add(imageList.size - 1, bean)
                    }
                    if (imageList.size > 9) {
                        imageList.removeAt(imageList.size - 1)
                    }
                }

                adapter?.notifyDataSetChanged()
                refreshImageViews()
            }
        }
    }

    /**
     * System back goes through the same discard check as the back arrow and does not call super.
     */
    override fun onBackPressed() {
        confirmExit()
    }

    /**
     * Unregisters from EventBus and frees the player; stop() is called only while playing, and
     * after release() mediaPlayer can no longer be used.
     */
    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
        if (mediaPlayer.isPlaying) {
            mediaPlayer.stop()
        }
        mediaPlayer.release()
    }

    /**
     * Keeps the wave animation and the play or pause icon in step with playback.
     */
    private fun updatePlayButton(playing: Boolean) {
        if (playing) {
            viewBinding.voiceWaveView.start()
            viewBinding.ivPlayVoice.setImageResource(CommonR.drawable.ic_voice_pause)
        } else {
            viewBinding.voiceWaveView.stop()
            viewBinding.ivPlayVoice.setImageResource(CommonR.drawable.ic_voice_play)
        }
    }

    /**
     * Builds a VideoProcessor for the video at index 0 and checks its length. Over the limit,
     * imageList is reset to a lone placeholder; otherwise videoPath is recorded and process() is
     * called. Construction errors are only logged, and videoProcessor keeps its earlier value.
     */
    private fun processSelectedVideo() {
        // Counts crop callbacks, so that only the first frame becomes the cover.
        var index = 0

        try {
            videoProcessor =
                VideoProcessor(
                    imageList[0].imagePath!!,
                    true,
                    object : VideoCropListener {
                        override fun onStart() {
                        }

                        override fun onCropped(bitmap: Bitmap?) {
                            // The first frame's size becomes the cover size, and the frame is
                            // saved as a JPEG named crop_ plus the current time in milliseconds.
                            // Its path becomes coverPath before the processor starts and before
                            // cropCoverImage reads it.
                            if (index == 0) {
                                coverWidth = bitmap!!.width
                                coverHeight = bitmap.height
                                coverPath =
                                    PBitmap.saveBitmapToFilePath(
                                        this@PublishActivity,
                                        bitmap,
                                        "crop_" + System.currentTimeMillis(),
                                        Bitmap.CompressFormat.JPEG
                                    )
                                videoProcessor!!.start()
                                cropCoverImage()
                            }
                            index++
                        }

                        override fun onProgress(current: Int, total: Int) {
                        }
                    })
        } catch (e: Exception) {
            LogUtils.e("PublishActivity", e.message.toString())
        }

        videoProcessor?.let {
            // The limit is 5 * 60 * 1000 * 1000 = 300,000,000, which is five minutes counted in
            // microseconds, so duration() is compared in that unit.
            if (it.duration() > 5 * 60 * 1000 * 1000) {
                //视频时长不能超过5分钟
                ToastUtils.show("视频时长不能超过5分钟")
                // Clearing here does not refresh the views; both callers run refreshImageViews
                // afterwards.
                imageList.clear()
                imageList.add(ImageBean())
            } else {
                videoPath = imageList[0].imagePath!!
                it.process()
            }
        }
    }

    /**
     * With a non-empty list, reports whether its first item has a durationFormat. Otherwise it
     * checks imageList, adding a placeholder first when imageList is empty, so imageList holds at
     * least one entry afterwards.
     */
    private fun hasDuration(list: ArrayList<ImageBean>? = null): Boolean {
        if ((list == null) || (list.size == 0)) {
            if (imageList.size == 0) {
                imageList.add(ImageBean())
            }
            return !imageList[0].durationFormat.isNullOrBlank()
        }else{
            return !list[0].durationFormat.isNullOrBlank()
        }
    }

    /**
     * The permission set depends on the API level: from TIRAMISU on, camera plus the three media
     * read permissions, and before that, camera plus external storage read and write. When all are
     * held, call runs at once. Otherwise an explanatory dialog comes first, and call then runs
     * right away or waits in pendingMediaCall for the system result.
     */
    private fun requestMediaPermissions(call: () -> Unit) {
        val needPermissions: Array<String> = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arrayOf(
                Manifest.permission.CAMERA,
                Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.READ_MEDIA_VIDEO,
                Manifest.permission.READ_MEDIA_AUDIO
            )
        } else {
            arrayOf(
                Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
        }
        var isPermission = true
        for (permission in needPermissions) {
            // Combined with &&, so a single missing permission makes the whole check fail.
            isPermission = isPermission && AudioPermissionHelper.hasPermission(this,permission)
        }
        if (!isPermission) {
            val builder = DialogHelper.Builder(this)
                .dimAmount(0.4f) // 灰色透明度
                .gravity(Gravity.CENTER)
                .title("权限申请")
                .content("在用于拍照和图片的场景时，需要使用到您的拍照相册和存储权限。请问是否允许?")
                .positiveText("允许")
                .positiveColor(Color.parseColor("#B872FF"))
                .negativeText("取消")
                .negativeColorRes(PickerR.color.dialog_negative)
                .customAutoWidth(true)
                .onPositive { _: MaterialDialog, which: DialogAction ->
                    if (which == DialogAction.POSITIVE) {
                        // call() runs once every permission is granted, either already or after
                        // the system prompt.
                        if (checkAndRequestPermissions(needPermissions)) {
                            call()
                        } else {
                            pendingMediaCall = call
                        }
                    }
                }
            val dialog = builder.build()
            setDialogCenter(dialog)
            dialog.show()
        }else{
            call()
        }
    }

    companion object
}

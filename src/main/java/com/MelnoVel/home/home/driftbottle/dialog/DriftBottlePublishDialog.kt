/*
 * Collects text, an optional voice recording and up to a grid of images for a drift bottle inside
 * a bottom popup, then uploads the media and posts everything in one publish request. A new
 * recording arrives as a "newVoice" DriftBottlePublishEvent, which loads it into the shared
 * MediaPlayer. Picked or cropped images come back through handlePickerResult and the adapter
 * callbacks, which edit imageList, the list the grid adapter also reads. A publish tap runs the
 * sensitive-word check, then clickUpload and uploadFiles, which choose an upload type. The upload
 * callbacks fill soundUrl and imgUrl and call throwBottleCheck, which may ask for payment
 * confirmation before publish sends the request; the publsh and throwBottleFirst flags keep this
 * from running twice per attempt.
 */
package com.melnovel.home.home.driftbottle.dialog

import android.Manifest
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.media.MediaPlayer
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.LinearLayout
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog
import com.raltedor.dialogs.helper.DialogHelper
import com.raltedor.toolkit.show.ToastUtils
import com.melnovel.beans.ImageBean
import com.melnovel.common.base.BaseManager
import com.melnovel.common.entity.BaseEntity
import com.melnovel.common.event.DriftBottlePublishEvent
import com.melnovel.common.utils.EventBusHelper
import com.melnovel.common.utils.MainThreadRunner
import com.melnovel.common.utils.MmkvStore
import com.melnovel.common.utils.SensitiveWordFilter
import com.melnovel.common.utils.StatusBarUtils
import com.melnovel.common.utils.clickWithTrigger
import com.melnovel.common.utils.dialog.DialogLauncher
import com.melnovel.common.utils.dialog.LoadingDialogHelper
import com.melnovel.common.utils.dialog.view.PublishDialogView
import com.melnovel.home.entity.DriftBottlePubliashEntity
import com.melnovel.home.home.driftbottle.DriftBottleAudioRecordActivity
import com.melnovel.home.home.driftbottle.DriftBottleImageListCropActivity
import com.melnovel.home.home.driftbottle.DriftBottleImagePreviewActivity
import com.google.gson.reflect.TypeToken
import com.lxj.xpopup.core.BottomPopupView
import com.ypx.imagepicker.activity.crop.ImageCropActivity
import app.constants.HttpCode
import app.oss.OssPublishUtil
import ui.binding.AudioRecordBinding
import drift.ImageSelectAdapter
import app.media.AudioRecorder
import app.constants.FunType
import app.json.GsonProvider
import app.http2.RequestClient
import app.http2.RequestParams2
import com.lxj.xpopup.XPopup
import app.list.binding.AudioPermissionHelper
import com.MelnoVel.app.R
import imagepicker.SelectImagesUtil
import app.callback3.RequestCallback2
import io.rong.imkit.utils.PermissionCheckUtil
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.util.Calendar
import java.util.Collections
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.cocos2dx.javascript.utils.recycler.RecyclerItemTouchHelperCallBack
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * @description:发布漂流瓶/封装录音功能
 */
class DriftBottlePublishDialog(
    context: Context,

    var pay: Int,
    var showDialog: Boolean,
    var price: Int,
    var imageList: ArrayList<ImageBean>,
    var successCb: (Int) -> Unit
) :
    BottomPopupView(context), ImageSelectAdapter.ImageSelectListener, OssPublishUtil.UploadCallback {


    /**
     * One player is used for the whole life of the popup: each new recording resets it and sets a
     * new data source, and onDestroy releases it, so it must not be touched after that.
     */
    private var mediaPlayer = MediaPlayer()
    private lateinit var binding: AudioRecordBinding
    private var status = 0  //0未播放  1正在播放 2暂停
    private var uploadType = 1  //1.图片 2.音频+图片 3.音频
    /**
     * Set to true by the first publish call of an attempt so later upload callbacks cannot send
     * the request a second time; clickUpload clears it.
     */
    private var publsh = false
    private var throwBottleFirst = false //付费确认弹窗是否已弹出
    private var voicUrl = ""                     //缓存录音地址
    private var imgUrl = ""                      //上传后的图片Url，逗号分隔
    private var soundUrl = ""                    //上传后的录音文件Url
    /**
     * Built in initImageList; until then the calls on it are skipped through the null check.
     */
    private var adapter: ImageSelectAdapter? = null
    /**
     * Index that a request-101 result in handlePickerResult writes into; onAddClick and
     * onSortClick set it.
     */
    private var selectPostion = 0
    /**
     * Length of the current recording taken from the newVoice event, sent with the publish request
     * and set back to zero when the recording is deleted.
     */
    private var soundLength = 0
    private var imgPath = ""

    /**
     * The popup library inflates this layout into popupImplView, which onCreate then binds.
     */
    override fun getImplLayoutId(): Int {
        return R.layout.driftBottlePublish
    }

    // 统一的 MaterialDialog 居中布局配置
    private fun centerMaterialDialog(dialog: MaterialDialog) {
        // If the window is not yet attached there is nothing to adjust and the dialog keeps its
        // default layout.
        dialog.window?.let { window ->
            // 设置居中对齐
            window.setGravity(Gravity.CENTER)
            
            // 设置宽度和高度为 wrap_content
            val layoutParams = window.attributes
            // Wrap-content size together with centre gravity makes the dialog only as large as its
            // content, in the middle of the screen.
            layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT
            window.attributes = layoutParams
        }
    }

    override fun onCreate() {
        super.onCreate()
        // 初始化 ViewBinding
        binding = AudioRecordBinding.bind(popupImplView)
        initViews()
    }

    private fun initViews() {
        // EventBus throws when the same subscriber registers twice, so registration is checked
        // first.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        val statusBarHeight = StatusBarUtils.getStatusBarHeight(context)
        var layoutParams = binding.bottomBar.layoutParams as LinearLayout.LayoutParams
        // Gives the bottom bar a top margin equal to the status bar height.
        layoutParams.setMargins(0, statusBarHeight, 0, 0)


        // Registers this popup as the upload callback; this must happen before any upload so
        // onFileUploaded, onAllUploaded and onError reach this instance.
        OssPublishUtil.getInstance().init(context, this)
        bindClickListeners()
        initImageList()
      
    }

    private fun bindClickListeners() {
        //返回
        clickWithTrigger(binding.micIcon) {
            // Leaves through check, which closes at once when nothing has been entered and asks
            // for confirmation otherwise.
            check()
        }
        //录制录音
        clickWithTrigger(binding.deleteIcon) {
            // Without the record permission, a dialog explains its use first and the system
            // request follows only on "允许"; with the permission, the recorder opens directly.
            if (!PermissionCheckUtil.hasPermission(context, Manifest.permission.RECORD_AUDIO)) {
                val materialDialog = DialogHelper.Builder(activity)
                    .dimAmount(0.4f)
                    .gravity(Gravity.CENTER)
                    .title("权限申请")
                    .content("在用于漂流瓶留言场景时，需要使用到您的录制音频权限。请问是否允许?")
                    .positiveText("允许")
                    .positiveColor(Color.parseColor("#B872FF"))
                    .negativeText("取消")
                    .negativeColorRes(R.color.cancelText)
                    .customAutoWidth(true)
                    .onPositive { _, which ->
                        when (which) {
                            DialogAction.POSITIVE -> {
                                // The permission is requested after the user agrees. The
                                // recorder opens only when it is granted.
                                AudioPermissionHelper.requestPermissions(activity as FragmentActivity, arrayListOf(Manifest.permission.RECORD_AUDIO)) {
                                    DriftBottleAudioRecordActivity.start(activity as FragmentActivity)
                                }
                            }
                            else -> {}
                        }
                    }
                    .build()
                // The centring is applied after build and before show, so the window already
                // exists when it is adjusted.
                centerMaterialDialog(materialDialog)
                materialDialog.show()
            } else {
                DriftBottleAudioRecordActivity.start(activity as FragmentActivity)
            }
        }
        // The tools layout and the send icon both toggle playback of the current recording.
        clickWithTrigger(binding.toolsLayout) {
            setPlayOrPause()
        }
        //录音播放暂停
        clickWithTrigger(binding.sendIcon) {
            setPlayOrPause()
        }
        //删除录音
        clickWithTrigger(binding.playIcon) {
            // Deleting a recording needs confirmation; on confirm the view goes back to the record
            // button.
            DialogLauncher.showPublishDialog(
                context,
                object : PublishDialogView.ButtonListener {
                    override fun onConfirm() {
                        binding.toolsLayout.visibility = View.GONE
                        binding.deleteIcon.visibility = View.VISIBLE
                        // Clearing the path and length makes hasAudio false and keeps uploadFiles
                        // from uploading audio.
                        voicUrl = ""
                        soundLength = 0
                        binding.waveView.stopAnimating()
                        updatePublishButtonState()
                        // The player is stopped and status goes to 0, so the next play tap starts
                        // from the idle branch.
                        mediaPlayer.stop()
                        status = 0
                        AudioRecorder.getInstance().reset()
                    }
                },
                "取消", "删除", "确定要删除这段语音么?", "温馨提示"
            )
        }
        //发布content
        binding.inputEdit.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {
            }

            override fun onTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {}
            override fun afterTextChanged(editable: Editable?) {
                // The publish button is re-evaluated after every edit.
                updatePublishButtonState()
            }
        })
        clickWithTrigger(binding.hintView) {
            // If the text contains sensitive words, the field is replaced with the filtered text
            // and the upload waits for confirmation; cancelling leaves the filtered text in place.
            // Otherwise the upload starts directly.
            val filterEntity = SensitiveWordFilter.filter(binding.inputEdit.text.toString())
            if (filterEntity.contain) {
                binding.inputEdit.setText(filterEntity.result)
                DialogLauncher.showPublishDialog(
                    context,
                    object : PublishDialogView.ButtonListener {
                        override fun onCancel() {
                        }

                        override fun onConfirm() {
                            clickUpload()
                        }
                    },
                    "取消", "确定", "您输入的内容包含敏感词汇，平台会将敏感词屏蔽，是否继续提交?", "温馨提示"
                )
            } else {
                clickUpload()
            }
        }
    }


    /**
     * EventBus delivers on the main thread, so views and the player can be touched here directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    @Throws(IOException::class)
    fun UpdataPublshContent(updateEvent: DriftBottlePublishEvent) {
        // A null entity or an unknown type matches no branch and is ignored.
        when (updateEvent.driftBottlePublishEventEntity?.type) {
            "newVoice" -> {
                updateEvent.driftBottlePublishEventEntity?.let {
                    binding.toolsLayout.visibility = View.VISIBLE
                    binding.deleteIcon.visibility = View.GONE
                    voicUrl = it.url
                    soundLength = it.soundLength
                    binding.countdownView.text =
                        updateEvent.driftBottlePublishEventEntity?.soundLength.toString() + "\""

                    // reset clears the previous recording before the new source is set, and use
                    // closes the stream once the descriptor has been handed over.
                    FileInputStream(File(voicUrl)).use { inStream ->
                        mediaPlayer.reset()
                        mediaPlayer.setDataSource(inStream.fd)
                    }
                    //准备
                    mediaPlayer.prepareAsync()
                    updatePublishButtonState()
                }
            }
            "removeImage" -> updateEvent.driftBottlePublishEventEntity?.let { removeImageAt(it.position) }
        }
    }


    private fun initImageList() {
        adapter = ImageSelectAdapter(context, imageList, this)
        binding.run {
            // Lays the images out three per row.
            messageList.layoutManager = GridLayoutManager(messageList.context, 3, RecyclerView.VERTICAL, false)
            messageList.adapter = adapter
        }
        val callback = RecyclerItemTouchHelperCallBack()
        val itemTouchHelper = ItemTouchHelper(callback)
        itemTouchHelper.attachToRecyclerView(binding.messageList)
        // When images were passed in, the crop screen opens for them first. Otherwise one empty
        // ImageBean is added as the add-image placeholder, so the grid is never empty and hasImage
        // stays false.
        if (imageList.size > 0) {
            DriftBottleImageListCropActivity.start(activity as FragmentActivity, imageList)
        } else {
            imageList.add(ImageBean())
            adapter?.notifyDataSetChanged()
            refreshPublishButtonState()
        }
    }

    private fun check() {
        // Nothing entered means no recording, an empty list or a null path on the first item, and
        // empty text; for example, only the placeholder and a blank field closes the popup at
        // once.
        if ((voicUrl.isEmpty() && (imageList.size <= 0 || imageList[0].imagePath == null)) && binding.inputEdit.text.length <= 0) {
            dismiss()
            return
        }
        DialogLauncher.showPublishDialog(
            context,
            object : PublishDialogView.ButtonListener {
                override fun onConfirm() {
                    // Discarding also resets the shared recorder, so a half-finished recording
                    // does not carry over.
                    AudioRecorder.getInstance().reset()
                    dismiss()
                }
            },
            "取消", "确定", "是否放弃发布并删除已编辑的内容?", "温馨提示"
        )
    }

    /**
     * Three-state toggle: the first tap plays (status 1), the second pauses (2), the third resumes
     * (1), and playback ending sets status back to 0. Without a recording nothing happens.
     */
    private fun setPlayOrPause() {
        if (voicUrl.isBlank()) {
            return
        }
        when (status) {
            0 -> {
                // Returning false from the error listener makes MediaPlayer call the completion
                // listener too, so an error also resets status and the icon.
                mediaPlayer.setOnErrorListener { mp, what, extra -> false }
                mediaPlayer.setOnCompletionListener { mediaPlayer ->
                    status = 0
                    updatePlayIcon(false)
                }
                mediaPlayer.start()
                updatePlayIcon(true)
                status = 1
            }
            1 -> {
                mediaPlayer.pause()
                updatePlayIcon(false)
                status = 2
            }
            2 -> {
                mediaPlayer.start()
                updatePlayIcon(true)
                status = 1
            }
        }
    }

    private fun updatePlayIcon(isPlaying: Boolean) {
        if (isPlaying) {
            binding.waveView.toggleAnimating()
            binding.sendIcon.setImageResource(R.drawable.voicePause)
        } else {
            binding.waveView.stopAnimating()
            binding.sendIcon.setImageResource(R.drawable.voicePlay)
        }
    }

    /**
     * 发布
     */
    private fun clickUpload() {
        // Both flags are cleared so this attempt can confirm payment and publish once, even if an
        // earlier attempt already set them.
        publsh = false
        throwBottleFirst = false
        if (voicUrl.isBlank()) {
            // With no recording, the user is invited to record one. "下次吧" continues the upload
            // without audio; "录制声音" opens the recorder, and publishing then needs another tap.
            DialogLauncher.showPublishDialog(
                context,
                object : PublishDialogView.ButtonListener {
                    override fun onCancel() {
                        LoadingDialogHelper.dismiss()
                        uploadFiles()
                    }

                    override fun onConfirm() {
                        AudioPermissionHelper.requestPermissions(activity as FragmentActivity, arrayListOf(Manifest.permission.RECORD_AUDIO)) {
                            DriftBottleAudioRecordActivity.start(activity as FragmentActivity)
                        }
                    }
                },
                "下次吧", "录制声音", "录制一段声音将使您的漂流瓶更加完美", "温馨提示"
            )
        } else {
            LoadingDialogHelper.dismiss()
            uploadFiles()
        }
    }

    /**
     * 去上传 音频等文件
     */
    private fun uploadFiles() {
        // Runs on the IO dispatcher; throwBottleCheck and the upload callbacks post back to the
        // main thread themselves.
        lifecycleScope.launch(Dispatchers.IO) {
            // Branches are checked in order: audio and images give type 2, images only give 1,
            // audio only gives 3, and text alone skips uploading. With no content at all, nothing
            // happens.
            when {
                (voicUrl.isNotBlank() && imageList.size > 0 && imageList[0].imagePath != null) -> {
                    // Type 2 starts the audio and the image upload together. throwBottleCheck runs
                    // once both onFileUploaded and onAllUploaded have finished.
                    uploadType = 2
                    // Both results are cleared so each callback waits for the other's fresh value,
                    // not one left from an earlier attempt.
                    soundUrl = ""
                    imgUrl = ""
                    OssPublishUtil.getInstance()
                        .uploadWithKey(
                            voicUrl.substring(voicUrl.lastIndexOf("/") + 1),
                            voicUrl,
                            uploadType
                        )
                    OssPublishUtil.getInstance().uploadImages(imageList, uploadType)
                }
                (imageList.size > 0 && imageList[0].imagePath != null) -> {
                    uploadType = 1
                    OssPublishUtil.getInstance().uploadImages(imageList, uploadType)
                }
                voicUrl.isNotBlank() -> {
                    uploadType = 3
                    OssPublishUtil.getInstance().uploadWithKey(
                        voicUrl.substring(voicUrl.lastIndexOf("/") + 1),
                        voicUrl,
                        uploadType
                    )
                }
                else -> {
                    if (!binding.inputEdit.text.isNullOrBlank()) {
                        throwBottleCheck()
                    }
                }
            }
        }
    }


    /**
     * 移除指定位置的图片，并维护占位图与按钮状态。
     */
    private fun removeImageAt(index: Int) {
        // index must be in range or removeAt throws. Because canAddImage returns false, an empty
        // placeholder is appended after every removal, so [a, b] with index 0 becomes [b,
        // placeholder].
        imageList.removeAt(index)
        if (!canAddImage()) {
            imageList.add(ImageBean())
        }
        adapter?.notifyDataSetChanged()
        refreshPublishButtonState()
    }

    /**
     * 根据当前输入内容和媒体状态刷新发布按钮状态。
     */
    private fun refreshPublishButtonState() {
        updatePublishButtonState()
    }

    /**
     * 判断当前是否还可以继续添加新图片。
     */
    private fun canAddImage(): Boolean {
        return false
    }

    /**
     * 判断记录的扔瓶时间是否已过（为空时视为已过）。
     */
    private fun isThrowTimeValid(throwBottleTime: String?): Boolean {
        // Only the empty string counts as already past. A null value fails at the !! below, and a
        // value with fewer than three parts fails when the missing field is read.
        if (throwBottleTime == "") {
            return true
        }

        val times = throwBottleTime!!.split("-")
        val currentTime = Calendar.getInstance()
        // The stored value is read as "year-month-day" (MONTH is zero-based, hence the +1).
        // Each field is compared on its own
        // rather than as one date, and the result is true unless all three current fields are at
        // or below the stored ones.
        return !(currentTime[Calendar.YEAR] <= times[0].toInt() && (currentTime[Calendar.MONTH] + 1) <= times[1].toInt() && currentTime[Calendar.DAY_OF_MONTH] <= times[2].toInt())
    }

    /**
     * 需要付费时先弹出确认弹窗，否则直接发布。
     */
    private fun throwBottleCheck() {
        // Posted to the main thread because it is called from the IO coroutine and from upload
        // callbacks that may run on other threads.
        MainThreadRunner.post {
            val throwBottleTime = MmkvStore.getString("throwBottleTime")
            val isTimeValid = isThrowTimeValid(throwBottleTime)
            // The confirmation popup appears only when pay is 1 and the stored time has passed.
            // Its callback publishes; in every other case publish runs directly.
            if (pay == 1 && isTimeValid) {
                // With type 2 both upload callbacks can reach this point; the flag lets only the
                // first one open the popup in an attempt.
                if (!throwBottleFirst) {
                    throwBottleFirst = true
                    LoadingDialogHelper.dismiss()
                    XPopup.Builder(context)
                        .hasShadowBg(false)
                        .asCustom(DriftBottleDialog(context, price, 1) {
                            LoadingDialogHelper.dismiss()
                            publish()
                        })
                        .show()
                }
            } else {
                publish()
            }
        }
    }

    private fun publish() {
        // 文本敏感词脱敏后提交发布请求
        if (publsh) return
        // The flag stays true after the response, so only a new clickUpload allows another
        // request.
        publsh = true
        val maskContent = SensitiveWordFilter.replaceSensitiveWords(binding.inputEdit.text.toString(), "*")
        val params = RequestParams2("chatroom/drift/bottle/input", false)
        params.addParam("content", maskContent)
        params.addParam("imgUrl", imgUrl)    // 多图逗号分隔（拼好的 oss 完整 URL）
        params.addParam("isPay", pay)
        // Only a non-empty upload key gets the media host prefix; with no audio an empty string is
        // sent.
        if (soundUrl.isNotEmpty()) {
            params.addParam("soundUrl", "http://media-host.example/$soundUrl")
        } else {
            params.addParam("soundUrl", "")
        }
        params.addParam("soundLength", soundLength)

        RequestClient.getInstance().request(true, true, params, object : RequestCallback2 {
            override fun requestSuccess(result: String) {
                super.requestSuccess(result)
                // On success, a toast is shown, successCb gets freeOutNumber, and the popup
                // closes; a null data field fails at the !!. Low balance offers a jump to
                // recharge. Other codes only close the loading dialog in onFinished.
                val entity = GsonProvider.getGson().fromJson(
                    result,
                    object : TypeToken<BaseEntity<DriftBottlePubliashEntity>>() {}.type
                ) as BaseEntity<DriftBottlePubliashEntity>
                if (entity.code == HttpCode.HTTP_CODE_SUCCESS.code) {
                    val data = entity.data
                    ToastUtils.show("发布成功")
                    successCb.invoke(data!!.freeOutNumber)
                    dismiss()
                } else if (entity.code == HttpCode.HTTP_CODE_NO_ENOUGH_MONEY.code) {
                    DialogLauncher.showPublishDialog(
                        context,
                        object : PublishDialogView.ButtonListener {
                            override fun onCancel() {
                            }

                            override fun onConfirm() {
                                BaseManager.getInstance().callFunction(FunType.FUN_TYPE_JUMP_TO_RECHARGE, null)
                            }
                        },
                        "取消", "确定", "您的贝壳余额不足，快点充值吧~", "温馨提示"
                    )
                }
            }

            override fun onFinished() {
                LoadingDialogHelper.dismiss()
            }
        })
    }


    /**
     * 根据发布所需条件切换发布按钮可点击态与背景样式。
     */
    fun updatePublishButtonState() {
        // 发布条件：一段音频 或 至少一张图片 或 文字不为空
        val hasText = !binding.inputEdit.text.isNullOrBlank()
        val hasImage = (imageList.size >= 1 && imageList[0].imagePath != null)
        val hasAudio = voicUrl.isNotBlank()

        if ((hasText || hasImage || hasAudio)) {
            binding.hintView.isEnabled = true
            binding.hintView.setTextColor(Color.parseColor("#FFFFFF"))
            binding.hintView.setBackgroundResource(R.drawable.publishEnabledBg)
        } else {
            binding.hintView.isEnabled = false
            binding.hintView.setTextColor(Color.parseColor("#CFCFCF"))
            binding.hintView.setBackgroundResource(R.drawable.publishDisabledBg)
        }
    }


    /**
     * The popup is unregistered from EventBus, and the player is stopped only if it is playing,
     * because stop is not needed otherwise.
     */
    override fun onDestroy() {
        super.onDestroy()
        EventBusHelper.unregister2(this)
        // The player is stopped while it is playing, and always released.
        if (mediaPlayer.isPlaying) {
            mediaPlayer.stop()
        }
        mediaPlayer.release()
    }

    /**
     * Moves the item with adjacent swaps. From 0 to 2 swaps (0,1) then (1,2), so the dragged item
     * ends at index 2 and the items between shift back one. From 3 to 1 swaps (3,2) then (2,1).
     * The i < size - 1 check keeps forward swaps inside the list.
     */
    override fun onItemMove(fromPosition: Int, toPosition: Int) {
        if (imageList.size > 0) {
            if (fromPosition < toPosition) { //第一次拖动的item下标  小于 拖动时被占用的下标（前拖后）
                for (i in fromPosition until toPosition) {
                    if (i < imageList.size - 1) {
                        Collections.swap(imageList, i, i + 1)
                    }
                }
            } else { //第一次拖动的item下标  大于 拖动时被占用的下标（后拖前）
                var i = fromPosition
                while (i > toPosition) {
                    if (i > 0) {
                        Collections.swap(imageList, i, i - 1)
                    } else {
                        Collections.swap(imageList, i, 0)
                    }
                    i--
                }
            }
            // A single move notification matches the net change made by the swaps.
            adapter?.notifyItemMoved(fromPosition, toPosition)
        }
    }

    override fun onImageClick(position: Int, item: ImageBean) {
        // Opens the picker, and the picked images go straight to the list crop screen.
        SelectImagesUtil.getInstance()
            .pickMultiple(activity as FragmentActivity, 1, 1, 1, { results: ArrayList<ImageBean> ->
                DriftBottleImageListCropActivity.start(activity as FragmentActivity, results)
            })
    }

    override fun onRemoveClick(position: Int) {
        removeImageAt(position)
    }

    //录音上传
    override fun onFileUploaded(fileUrl: String) {
        soundUrl = fileUrl
        MainThreadRunner.post {
            if (uploadType != 2 || imgUrl.isNotEmpty()) throwBottleCheck()
        }
        // The recorder is reset once its file has been uploaded.
        AudioRecorder.getInstance().reset()
    }

    //图片上传
    override fun onAllUploaded(filesUrl: ArrayList<ImageBean>) {
        // Joins the uploaded paths into one comma-separated string, each prefixed with the media
        // host, with no comma after the last. For example, two paths p1 and p2 give
        // "host+p1,host+p2". An empty list fails at filesUrl[0].
        imgUrl = ""
        imgPath = filesUrl[0].imagePath!!
        for (i in filesUrl.indices) {
            imgUrl = StringBuilder().append(imgUrl)
                .append(
                    if (i == filesUrl.size - 1)
                        "http://media-host.example/" + filesUrl[i].imagePath
                    else
                        "http://media-host.example/" + filesUrl[i].imagePath + ","
                ).toString()
        }
        MainThreadRunner.post {
            if (uploadType != 2 || soundUrl.isNotEmpty()) throwBottleCheck()
        }
    }

    /**
     * Only reports the error and closes the loading dialog. publsh is still false, so the next
     * publish tap starts a fresh attempt.
     */
    override fun onError(msg: String) {
        MainThreadRunner.post(Runnable {
            ToastUtils.show(msg)
            LoadingDialogHelper.dismiss()
        })
    }

    /**
     * Works on a copy with the trailing placeholder removed, so the preview only sees real images;
     * the list must not be empty, or the last-index read fails.
     */
    override fun onAddClick(position: Int) {
        selectPostion = position
        val filterList = ArrayList<ImageBean>()
        filterList.addAll(imageList)
        if (filterList[filterList.size - 1].imagePath.isNullOrBlank()) {
            filterList.removeAt(filterList.size - 1)
        }

        DriftBottleImagePreviewActivity.start(activity as FragmentActivity, filterList, position)
    }

    override fun onSortClick(position: Int) {
        selectPostion = position
        // Opens the crop screen on the item's source path, which must not be null. selectPostion
        // marks where a request-101 result will be written.
        ImageCropActivity.start(activity as FragmentActivity, imageList[position].sourceImagePath!!)
    }

    /**
     * 处理漂流瓶发布流程中的图片选择与裁剪结果。
     */
    fun handlePickerResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Request 101 replaces the path of the item at selectPostion with the first returned image
        // and refreshes only that cell. Request 102 adds images. A null intent or an empty result
        // changes nothing.
        when (requestCode) {
            101 -> {
                if (data == null) return
                val tinyImage: ArrayList<ImageBean>? = data.getParcelableArrayListExtra("pickerResult")
                if (tinyImage != null && tinyImage.size > 0) {
                    imageList[selectPostion].imagePath = tinyImage[0].imagePath
                    adapter?.notifyItemChanged(selectPostion)
                }
            }
            102 -> {
                if (data == null) {
                    return
                }

                val imageBeans: ArrayList<ImageBean>? = data.getParcelableArrayListExtra("pickerResult")
                if (imageBeans != null && imageBeans.size > 0) {
                    // An empty list just takes the picked images, which are non-empty at this
                    // point.
                    if (imageList.size == 0) {
                        imageList.addAll(imageBeans)
                        if(imageList.size<1){
                            imageList.add(ImageBean())
                        }
                    } else {
                        // Each picked image is inserted before a trailing placeholder, which is
                        // then dropped, or appended when there is none. [placeholder] plus
                        // picks a and b becomes [a, b, placeholder] and then [a, b].
                        val hasPlaceholder = imageList[imageList.size - 1].imagePath.isNullOrBlank()
                        imageBeans.forEach {
                            imageList.add(if (hasPlaceholder) imageList.size - 1 else imageList.size, it)
                        }
                        if(hasPlaceholder && imageList.size>1){
                            imageList.removeAt(imageList.size - 1)
                        }
                    }
                    adapter?.notifyDataSetChanged()
                    refreshPublishButtonState()
                }
            }
        }
    }
}

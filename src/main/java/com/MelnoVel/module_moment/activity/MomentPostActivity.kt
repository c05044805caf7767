/*
 * Composes a post made of tagged text plus either up to six images or one video, then uploads the
 * media and publishes it. imageList is shared with the grid adapter; in image mode it normally
 * ends with an empty ImageBean that acts as the add cell. Most edits to that list are followed by
 * a notify call and refreshViews, which picks the visible layout and puts the add cell back. A
 * first entry with a non-blank durationFormat marks the list as a video, and its first frame is
 * saved as a local cover. Publishing runs runUploadTask on a new thread, which picks mediaType and
 * starts an upload; the UploadListener callbacks fill imageUrls and coverUrl and call
 * submitMoment, which hands the post to the view model.
 */
package com.melnovel.module_moment.activity

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ItemTouchHelper
import com.bumptech.glide.Glide
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.raltedor.arouter.core.RouterManager
import com.raltedor.toolkit.show.ToastUtils
import com.melnovel.beans.ImageBean
import com.melnovel.common.base.BaseMvvmActivity
import com.melnovel.common.dialog.CommonDialog
import com.melnovel.common.utils.dialog.LoadingDialogHelper
import com.melnovel.module_moment.R
import com.melnovel.module_moment.viewModel.HomeMomentVM
import bindings.MomentEditBinding
import app.callback.ValueListener
import app.gallery.ImageListAdapter
import imagepicker.SelectImagesUtil
import itemdrag.ItemTouchCallback
import moment.api.MomentApi
import app.gift.request.ActivityStack
import app.upload.OssFileUploader
import app.upload.UploadListener
import app.upload.VideoUploadHelper
import bitmaputils.PBitmap
import java.util.Collections
import app.json.setDebouncedClickListener
import app.json.setGone
import app.json.setVisible

/**
 * Serves as the adapter's listener for add-cell, delete, preview and crop taps, and as the
 * listener for OssFileUploader results.
 */
class MomentPostActivity : BaseMvvmActivity<HomeMomentVM, MomentEditBinding>(), ImageListAdapter.ImageActionListener, UploadListener {
    /**
     * Upper bound on grid entries, counting the add cell, so six real images leave no room for the
     * cell.
     */
    private val MAX_IMAGE_COUNT = 6
    private lateinit var mAdapter: ImageListAdapter
    /**
     * Passed to the adapter by reference, so in-place edits appear after a notify call; holds
     * images with an optional trailing empty add cell, or a single video entry.
     */
    private var imageList = ArrayList<ImageBean>()

    override fun initView(savedInstanceState: Bundle?) {
        // Starts the shared uploader with the application context before publishing can call it.
        OssFileUploader.getInstance().start(this.getApplication())
        viewBinding.tvAddTag.setDebouncedClickListener {
            viewBinding.tagEditText.addTag()
        }
        viewBinding.ivVideoDel.setDebouncedClickListener {
            clearImages()
        }
    }
    private var imageWidth = 0
    private var imageHeight = 0

    private var videoPath = ""
    /**
     * Set by runUploadTask to 0 for text only, 1 for images and 2 for video; sent to publishMoment
     * and checked in submitMoment.
     */
    private var mediaType = 0
    private var coverImagePath = ""
    override fun initData() {
        val bundle = intent.extras
        val imageList = bundle?.getParcelableArrayList<ImageBean>("imageList")
        // The adapter gets the field list, not the local list from the extras, which is copied
        // into it below.
        mAdapter = ImageListAdapter(this, this.imageList, this)
        // 设置网格布局管理器，每行显示3张图片
        viewBinding.commentList.layoutManager = GridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false)
        viewBinding.commentList.adapter = mAdapter
        // A launch with no list sets isVideo, and refreshViews then hides both media sections;
        // isVideo is assigned nowhere else.
        if (imageList == null || imageList.isEmpty()) {
            isVideo = true
            refreshViews()
        } else {
            isVideo = false
            this.imageList.addAll(imageList)
            // The entries are copied in first because captureVideoCover reads this.imageList[0]; a
            // first entry with a duration gets its cover frame saved before the layout is chosen.
            if(needsCoverImage(imageList)){
                captureVideoCover()
            }
            refreshViews()
            mAdapter.notifyDataSetChanged()
        }
        val itemTouchHelper = ItemTouchHelper(ItemTouchCallback())
        itemTouchHelper.attachToRecyclerView(viewBinding.commentList)
        viewBinding.tagEditText.setListener(object : ValueListener {
            override fun onValueChanged(value: Int) {
                super.onValueChanged(value)
                // Shows the count reported by the tag editor against a limit of 200.
                viewBinding.tvCount.text = "$value/200"
            }
        })
    }
    override fun shouldPadTop(): Boolean {
        return false
    }

    /**
     * True when the list is empty or its last entry has a path, meaning no trailing add cell
     * exists yet; callers then append an empty ImageBean.
     */
    private fun isLastItemPlaceholder(): Boolean {
        return imageList.isEmpty() || !imageList[imageList.size - 1].imagePath.isNullOrEmpty()
    }

    /**
     * Judges "video" by a non-blank durationFormat on the first entry. With a null or empty
     * argument it checks the field list instead, and if that is empty it first inserts an empty
     * ImageBean and checks that new entry, so the call can change the list.
     */
    private fun needsCoverImage(imageList: ArrayList<ImageBean>?): Boolean {
        if(imageList==null|| imageList?.size == 0){
            if (this.imageList.size == 0) {
                this.imageList.add(ImageBean())
            }
            return  !this.imageList[0].durationFormat.isNullOrBlank()
        }else{
            return !imageList[0].durationFormat.isNullOrBlank()
        }
    }

    /**
     * Requires a non-null path at index 0. If no frame can be read it returns without touching
     * coverImagePath, so an older cover stays in place. The frame is saved as a JPEG named crop_
     * plus the current millis, and its size goes into imageWidth and imageHeight.
     */
    private fun captureVideoCover() {
        val videoUrl = imageList[0].imagePath!!
        val thumbnail = extractVideoFrame(videoUrl) ?: return
        imageWidth = thumbnail.width
        imageHeight = thumbnail.height
        val name = "crop_${System.currentTimeMillis()}"
        val cropPath = PBitmap.saveBitmapToFilePath(this, thumbnail, name, Bitmap.CompressFormat.JPEG)

        coverImagePath = cropPath
    }
    /**
     * Disables publishing only when all three are empty: blank text, no video path, and no path on
     * the first entry; a lone add cell with a null path counts as empty.
     */
    fun updatePublishButton(){
        if (viewBinding.tagEditText.text.isNullOrBlank() && videoPath.isEmpty() && (imageList.size<=0 || imageList[0].imagePath==null)){
            this.viewBinding.tvPublish.isEnabled = false

            this.viewBinding.tvPublish.setTextColor(getColor(R.color.moment_publish_disabled_text))
            this.viewBinding.tvPublish.setBackgroundResource(R.mipmap.moment_publish_disabled_bg)
        }else{
            this.viewBinding.tvPublish.isEnabled = true
            this.viewBinding.tvPublish.setTextColor(getColor(R.color.moment_publish_enabled_text))
            this.viewBinding.tvPublish.setBackgroundResource(R.drawable.moment_publish_enabled_bg)
        }
    }

    /**
     * 刷新视图，根据图片数量显示/隐藏相关视图
     */
    private fun refreshViews() {
        // Cases in order: a text-only launch hides all media; an empty list shows both pickers and
        // adds the add cell; a video first entry shows its preview and sets videoPath; otherwise
        // the image grid shows with an add cell while under six entries. Every case ends by
        // re-evaluating the publish button.
        if(isVideo) {
            setGone(viewBinding.layoutVideo)
            setGone(viewBinding.layoutImage)

            setGone(viewBinding.ivVideoDel)
            setGone(viewBinding.ivVideoPlay)

            setGone(viewBinding.line)
        } else if(imageList.isEmpty()) {
            setVisible(viewBinding.layoutVideo)

            setGone(viewBinding.ivVideoDel)
            setGone(viewBinding.ivVideoPlay)
            viewBinding.ivVideo.setImageDrawable(resources.getDrawable(R.mipmap.moment_add_video))
            setVisible(viewBinding.layoutImage)

            setVisible(viewBinding.line)
            // 添加默认添加按钮
            if (isLastItemPlaceholder()) {
                // The list is empty here, so this appends the add cell and the grid gets one
                // tappable entry.
                this.imageList.add(ImageBean())
            }
        }else if (needsCoverImage(null)) {
            // 视频类型
            setVisible(viewBinding.layoutVideo)
            setGone(viewBinding.layoutImage)
            // 显示封面图
            setVisible(viewBinding.ivVideoDel)
            // videoPath is assigned only here, from the first entry; runUploadTask uses it to
            // choose the video branch, and clearImages resets it.
            this.videoPath = imageList[0].imagePath!!
            Glide.with(this)
                .load(imageList[0].imagePath)
                .transform(MultiTransformation(CenterCrop(), RoundedCorners(10)))
                .into(viewBinding.ivVideo)
        } else {
            setGone(viewBinding.layoutVideo)
            viewBinding.ivVideo.setImageResource(R.mipmap.moment_add_video)
            setGone(viewBinding.ivVideoDel)
            setGone(viewBinding.ivVideoPlay)

            setVisible(viewBinding.layoutImage)

            // 添加默认添加按钮
            if (isLastItemPlaceholder() && imageList.size < MAX_IMAGE_COUNT) {
                this.imageList.add(ImageBean())
            }
            mAdapter.notifyDataSetChanged()
        }
        updatePublishButton()

    }

    override fun initListener() {
        viewBinding.ivBack.setDebouncedClickListener {
            showExitDialog()
        }
        // Only afterTextChanged does work, re-checking the publish button after each edit.
        viewBinding.tagEditText.addTextChangedListener (object : TextWatcher {
            override fun beforeTextChanged(
                charSequence: CharSequence?,
                i: Int,
                i1: Int,
                i2: Int
            ) {

            }

            override fun onTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {

            }

            override fun afterTextChanged(editable: Editable?) {
                updatePublishButton()
            }
        })
        viewBinding.ivVideo.setDebouncedClickListener{
            // The video pick replaces the whole list, each item inserted at index 0 so the order
            // is reversed; the cover frame is then taken from the new first entry.
            SelectImagesUtil.getInstance().pickMultiple(this, 2, 1, 1, { list->
                this.imageList.clear()
                list?.forEach {
                    this.imageList.add(0, it)
                }
                captureVideoCover()
                refreshViews()
            })
        }
        //发布
        viewBinding.tvPublish.setDebouncedClickListener {
            publish()
        }
    }

    private fun showExitDialog() {
       // Asks for confirmation only when there is something to lose: a video, a first entry with a
       // path, or any typed text; otherwise it closes at once.
       if(videoPath.isNotEmpty() || (imageList.size>0 && imageList[0].imagePath!=null) || viewBinding.tagEditText.text!!.isNotEmpty()){
           CommonDialog.Builder(ActivityStack.getActivityStack())
               .setTopTitle(getString(R.string.common_title_warm_tips))
               .setCancelText("取消")
               .setCommitText("确定").setTitle(getString(R.string.found_piazza_publish_confim))
               .setListener(object : CommonDialog.DialogListener {
                   override fun cancel()  {

                   }

                   override fun commit() {
                       finish()
                   }
               })
               .getDialog().show()
       }else{
           finish()
       }
    }

    companion object {
        fun start(context: Context, imageList: ArrayList<ImageBean>?) {
            val intent =  Intent(context, MomentPostActivity::class.java)
            // A null list passes through as is, and initData then treats the launch as text-only.
            intent.putParcelableArrayListExtra("imageList", imageList)
            context.startActivity(intent)
        }
    }

    /**
     * 清除所有图片
     */
    private fun clearImages() {
        // Also resets the video state; in image mode refreshViews then adds back a single add
        // cell.
        imageList.clear()
        videoPath = ""
        coverImagePath = ""
        refreshViews()
        mAdapter.notifyDataSetChanged()
    }

    /**
     * The picker limit counts free cells: with a trailing cell it is 6 minus size plus 1, so three
     * images plus the cell give 6 - 4 + 1 = 3; without a cell it passes 6.
     */
    override fun onEmptyItemClick(position: Int, item: ImageBean) {
        // 打开图片选择器
        val maxCount =
            (if (imageList[imageList.size - 1].imagePath.isNullOrBlank())
                MAX_IMAGE_COUNT - imageList.size + 1
            else MAX_IMAGE_COUNT)
        SelectImagesUtil.getInstance().pickMultiple(this, 1, maxCount, 1, {list->
           if(imageList.isEmpty()){
                imageList.addAll(list!!)
               if (isLastItemPlaceholder()) {
                   imageList.add(ImageBean())
               }
           }else{
               // New picks go before the last entry, the add cell, so the cell stays at the end.
               // Over six, index 6 is dropped: 3 images + cell + 3 picks make 7 entries, and the
               // cell at index 6 is removed.
               imageList.addAll(imageList.size -1, list!!)
               if(imageList.size > MAX_IMAGE_COUNT){
                   imageList.removeAt(MAX_IMAGE_COUNT)
               }
           }
           mAdapter.notifyDataSetChanged()
           refreshViews()
        })
    }

    override fun onDeleteClick(position: Int) {
        removeImage(position)
    }

    /**
     * selectedPosition is kept for a 101 result. The copy sent to the preview route drops a
     * trailing entry with a blank path, so preview indexes match the real images.
     */
    override fun onPreviewClick(position: Int) {
        selectedPosition = position
        val newList = ArrayList<ImageBean>()
        newList.addAll(imageList)
        if(newList[newList.size-1].imagePath.isNullOrBlank()){
            newList.removeAt(newList.size-1)
        }
        RouterManager.getInstance().build("/module_found/ImagePreviewActivity")
            .withSerializable("imageList", newList)
            .withInt("index", position)
            .withBoolean("showDelIcon", false)
            .navigation(this)
    }
    private var selectedPosition = 0
    override fun onCropClick(position: Int) {
        selectedPosition = position
        // Crops from the entry's sourceImagePath, which must be non-null, and writes the result
        // over its imagePath.
        SelectImagesUtil.getInstance().pickAndCrop(this, 1, 1, false,
            imageList[position].sourceImagePath!!
        ) {list->
            imageList[position].imagePath = list?.get(0)?.imagePath
            mAdapter.notifyDataSetChanged()
        }
    }
    /**
     * Removing one image from a full grid of six leaves five and no cell, so a cell is appended
     * here; refreshViews then re-checks layout and publish state.
     */
    private fun removeImage(position: Int) {
        imageList.removeAt(position)
        if(isLastItemPlaceholder()) {
            this.imageList.add(ImageBean())
        }
        mAdapter.notifyDataSetChanged()
        // 刷新视图
       refreshViews()
    }

    private fun publish() {
        // The loading dialog stays until a success callback or an error path dismisses it; the
        // upload work runs off the main thread.
        LoadingDialogHelper.show()
        isPublishing = false
        Thread { runUploadTask() }.start()
    }

    private fun isLargeFile(uriString: String): Boolean {
        // The helper's result is treated as megabytes, and a video over 100 is refused before
        // upload.
        val sizeInMB = VideoUploadHelper.getFileSize(uriString, 3)
        return sizeInMB > 100.0
    }

    private fun runUploadTask() {
        // Clears results from an earlier attempt so a retry starts with no stale URLs.
        imageUrls.clear()
        coverUrl = ""
        if (!videoPath.isBlank()) {
                //上传视频
                mediaType = 2
                if (!isLargeFile(videoPath)) {
                    //上传视频
                    videoPath.substring(videoPath.lastIndexOf("/") + 1).also { uploadImage(it) }
                } else {
                    // 在主线程更新UI
                    runOnUiThread {
                        LoadingDialogHelper.dismiss()
                        ToastUtils.show(getString(R.string.mine_file_out_write))
                    }
                }
                // A set video path wins, so images are never checked in this case.
                return
        }
        // 判断是否有图片
        if (imageList.size > 0 && imageList[0].imagePath != null) {
            //上传图片
            mediaType = 1
            // Publishing then waits for onImagesUploaded.
            uploadImages()
        } else {
            //发布动态
            mediaType = 0
            // Text-only posts go straight to submitMoment, still on the worker thread.
            submitMoment()
        }
    }

    private var coverUrl = ""
    private  var isVideo = false
    private var isPublishing = false
    private fun submitMoment() {
        // For video, both onVideoUploaded and onCoverUploaded call this, and it returns early
        // until both the video URL and coverUrl exist, so only the later callback publishes, with
        // the cover placed first.
        if (mediaType == 2) {
            // 视频类型：第一张图为封面，第二张图为视频
            if (imageUrls.isEmpty() || coverUrl.isEmpty()) {
                return
            }
            imageUrls.add(0, coverUrl)
        }
        var momentListener = object : MomentApi.MomentListener {
            override fun onRequestSuccess() {
                LoadingDialogHelper.dismiss()
                ToastUtils.show("发布成功")
                finish()
            }
        }
        val content = viewBinding.tagEditText.validText
        // Sends the tags, the editor's validText, the collected URLs and mediaType; on success the
        // dialog closes and the screen finishes.
        viewModel.publishMoment(viewBinding.tagEditText.tags,content, imageUrls, mediaType, momentListener)
    }

    private fun uploadImages() {
        // Drops the trailing entry when its path is null or blank so the add cell is not uploaded;
        // runUploadTask has already checked the list is not empty.
        val imageBean =   imageList?.last()?.imagePath
        val list = if(imageBean==null || imageBean.isNullOrBlank()) imageList.dropLast(1) else imageList
        OssFileUploader.getInstance().uploadImages(
            "app-client-img",
            list.toCollection(ArrayList()),
            this
        )
    }

    private  var imageUrls = arrayListOf<String>()
    /**
     * Shows the uploader's message and stops loading on the main thread, since this callback may
     * arrive on a worker thread.
     */
    override fun onImageUploaded(msg: String) {
        runOnUiThread {
            LoadingDialogHelper.dismiss()
            ToastUtils.show(msg)
        }

    }

    /**
     * Entries with a null path are skipped; the other paths are taken as the uploaded URLs, in
     * list order.
     */
    override fun onImagesUploaded(list: ArrayList<ImageBean>) {
        list.forEach {
            if(it.imagePath!=null)
        this.imageUrls.add(it.imagePath!!)
        }
            submitMoment()
    }

    override fun onVoiceUploaded(url: String) {

    }

    /**
     * Appends the video URL; submitMoment later inserts the cover before it.
     */
    override fun onVideoUploaded(url: String) {
        imageUrls.add(url)
        submitMoment()
    }

    override fun onCoverUploaded(url: String) {
        this.coverUrl = url
        submitMoment()
    }
    override fun createViewBinding(): MomentEditBinding {
        return MomentEditBinding.inflate(layoutInflater)
    }
    /**
     * Refuses to upload a video without a saved cover, which is the case when frame extraction
     * failed.
     */
    private fun uploadImage(version: String) {
        // 封面路径为空时提示重新选择
        if (coverImagePath.isBlank()) {
            runOnUiThread {
                LoadingDialogHelper.dismiss()
                ToastUtils.show("视频封面获取失败，请重新选择视频")
            }
            return
        }
        // 上传视频
        OssFileUploader.getInstance().uploadVideo(
            "app-client-img",
            version,
            videoPath,
            null,
            coverImagePath,
            this
        )
    }

    /**
     * Only RuntimeException is caught and turned into null. The retriever is released on
     * every path.
     */
    private fun extractVideoFrame(videoPath: String): Bitmap? {
        val retriever = MediaMetadataRetriever()
        return try {
            // A bad path or unreadable file throws IllegalArgumentException, a RuntimeException,
            // which is caught below.
            retriever.setDataSource(videoPath)
            // 获取第0秒的帧（微秒单位）
            retriever.getFrameAtTime(0, MediaMetadataRetriever.OPTION_CLOSEST_SYNC)
        } catch (e: RuntimeException) {
            e.printStackTrace()
            null
        } finally {
            retriever.release()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Request codes 101, 102 and 103 replace one image, append images and set the video cover;
        // each reads the pickerResult list.
        when (requestCode) {
            101 -> {
                // 替换单张图片
                if (data != null) {
                    val result = data.getParcelableArrayListExtra<ImageBean>("pickerResult")
                    if (result != null && result.size > 0) {
                        // Writes into the entry last chosen for preview or crop, through
                        // selectedPosition.
                        imageList[selectedPosition].imagePath = result[0].imagePath
                        mAdapter.notifyItemChanged(selectedPosition)
                        refreshViews()
                    }
                }
            }
            102 -> {
                // 追加多张图片
                if (data == null) {
                    return
                }
                val result = data.getParcelableArrayListExtra<ImageBean>("pickerResult")
                if (result != null && result.size > 0) {
                    if (imageList.size == 0) {
                        imageList.addAll(result)
                        if (imageList.size < MAX_IMAGE_COUNT) {
                            imageList.add(ImageBean())
                        }
                    } else {
                        for (bean in result) {
                            // Each pick goes before the last entry, the add cell. Example: five
                            // images plus the cell and one pick make seven entries, and the check
                            // below removes the last one, the cell.
                            imageList.add(imageList.size - 1, bean)
                        }
                        if (imageList.size > MAX_IMAGE_COUNT) {
                            imageList.removeAt(imageList.size - 1)
                        }
                    }
                    mAdapter.notifyDataSetChanged()
                    refreshViews()
                }
            }
            103 -> {
                // 选择视频封面
                if (data != null) {
                    val result = data.getParcelableArrayListExtra<ImageBean>("pickerResult")
                    if (result != null && result.size > 0) {
                        // Replaces the cover saved by captureVideoCover; uploadImage sends
                        // whatever path is here.
                        coverImagePath = result[0].imagePath!!
                    }
                    refreshViews()
                }
            }
        }
    }

    /**
     * Moves the item by adjacent swaps so the items between shift by one; from 0 to 2 swaps (0,1)
     * then (1,2). Forward swaps run only while i + 1 is still inside the list.
     */
    override fun onItemMove(fromPosition: Int, toPosition: Int) {
        if (fromPosition < toPosition) {
            for (i in fromPosition until toPosition) {
                if(i < imageList.size-1) {
                    Collections.swap(imageList, i, i + 1)
                }
            }
        } else {
            for (i in fromPosition downTo toPosition + 1) {
                Collections.swap(imageList, i, i - 1)
            }
        }
        mAdapter.notifyItemMoved(fromPosition, toPosition)
    }


}

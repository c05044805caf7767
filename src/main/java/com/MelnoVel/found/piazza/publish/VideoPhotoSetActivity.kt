/*
 * Lets the user choose a cover image for a video, either a frame taken from the video or a picture
 * from the album. Frames from VideoFrameExtractor are appended to mediaList as they arrive, and a
 * pager and a horizontal thumbnail strip both show that shared list, with currentIndex tracking
 * the visible frame. Save writes the current frame to a JPEG file and posts its path as a
 * "setVideoPhoto" PublishEvent. The album button first goes through ensurePermissions, then posts
 * the picked image's path in the same kind of event. In both cases the screen then closes. When a
 * system permission request is needed, the album action waits in pendingCall and runs from
 * onRequestPermissionsResult only if every permission was granted.
 */
package com.melnovel.found.piazza.publish

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.WindowManager

import androidx.recyclerview.widget.GridLayoutManager
import androidx.viewpager.widget.ViewPager

import app.base.BaseActivity

import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog
import com.raltedor.arouter.annotation.ARouter
import com.raltedor.dialogs.helper.DialogHelper
import com.melnovel.common.utils.VideoFrameExtractor
import com.melnovel.common.utils.VideoFrameListener
import com.melnovel.common.utils.image.VideoPhotoBean
import com.melnovel.found.event.PublishEvent
import com.melnovel.found.event.PublishEventEntity

import databinding.VideoPhotoSetBinding

import com.MelnoVel.app.R
import imagepicker.SelectImagesUtil

import bitmaputils.PBitmap

import org.greenrobot.eventbus.EventBus

import helper.PermissionHelper

import bh.PhotoListAdapter
import bh.PhotoPagerAdapter

@ARouter(path = "/module_found/VideoPhotoSetActivity")
class VideoPhotoSetActivity : BaseActivity<VideoPhotoSetBinding>(),
    PhotoListAdapter.OnPhotoClickListener {
    /**
     * Starts empty and grows one frame at a time from the extractor callback; both adapters read
     * this same list.
     */
    private val mediaList: MutableList<VideoPhotoBean> = mutableListOf()
    private var pagerAdapter: PhotoPagerAdapter? = null
    private var adapter: PhotoListAdapter? = null
    /**
     * Index of the frame on screen; the save button uses it to choose which bitmap to write.
     */
    private var currentIndex = 0
    private var videoUrl = ""
    /**
     * Holds the album action while a permission request is in flight; onRequestPermissionsResult
     * takes it and clears it.
     */
    private var pendingCall: (() -> Unit)? = null

    companion object Launcher {
        fun start(activity: Activity, videoUrl: String) {
            val intent =
                Intent(activity, VideoPhotoSetActivity::class.java).apply {
                    putExtra("videoUrl", videoUrl)
                }
            activity.startActivity(intent)
        }
    }

    override fun createBinding(): VideoPhotoSetBinding {
        return VideoPhotoSetBinding.inflate(layoutInflater)
    }

    /**
     * Centres the dialog and sizes it to its content; assigning the edited attributes back to the
     * window makes the new size take effect.
     */
    private fun MaterialDialog.setDialogWindow() {
        window?.apply {
            setGravity(Gravity.CENTER)
            attributes.apply {
                width = WindowManager.LayoutParams.WRAP_CONTENT
                height = WindowManager.LayoutParams.WRAP_CONTENT
                window!!.attributes = this
            }
        }
    }

    override fun initViews() {
        binding.back.setOnClickListener {
            finish()
        }

        //保存
        binding.save.setOnClickListener {
            // Before any frame has arrived there is nothing to save, so the click does nothing.
            if (mediaList.isEmpty()) return@setOnClickListener
            // The frame's bitmap is written as a JPEG whose name comes from the current time, and
            // the path that is returned becomes the event's payload.
            EventBus.getDefault()
                .post(
                    PublishEvent(
                        PublishEventEntity(
                            "setVideoPhoto",
                            PBitmap.saveBitmapToFilePath(
                                this@VideoPhotoSetActivity,
                                mediaList[currentIndex].bitmap!!,
                                "crop_${System.currentTimeMillis()}",
                                Bitmap.CompressFormat.JPEG
                            ),
                            0,
                            null
                        )
                    )
                )
            finish()
        }

        //从相册选择
        binding.album.setOnClickListener {
            // The picker opens only once ensurePermissions runs its callback.
            ensurePermissions {
                // The result callback uses only the first picked image's path.
                SelectImagesUtil
                    .getInstance()
                    .pickMultiple(
                        this,
                        1,
                        1,
                        0,
                        { imageBeans ->
                            //相册选择
                            EventBus.getDefault().post(
                                PublishEvent(
                                    PublishEventEntity("setVideoPhoto", imageBeans!![0].imagePath!!, 0)
                                )
                            )
                            finish()
                        }
                    )
            }
        }
    }

    override fun initPresenter(savedInstanceState: Bundle?) {
        // The string template turns a missing extra into the text "null" rather than a null value.
        videoUrl = "${intent.getStringExtra("videoUrl")}"
        val videoFrameExtractor = VideoFrameExtractor(
            videoUrl,
            false,
            object : VideoFrameListener {
                override fun onStart() {}
                override fun onFrame(bitmap: Bitmap?) {
                    // Frames are appended and the adapters refreshed on the UI thread because this
                    // callback may not run on it.
                    val frame = VideoPhotoBean(bitmap!!)
                    runOnUiThread {
                        mediaList += frame
                        // Only the first frame to arrive is flagged, so the strip starts with
                        // index 0 highlighted and later frames arrive unselected.
                        if (mediaList.size == 1) {
                            mediaList[currentIndex].isSelected = true
                        }
                        refresh()
                    }
                }

                override fun onProgress(index: Int, total: Int) {}
            }
        )
        // Extraction starts before the adapters exist; refresh uses null-safe calls, and the
        // adapters are later built over the same list, so early frames still appear.
        videoFrameExtractor.start()

        pagerAdapter = PhotoPagerAdapter(this@VideoPhotoSetActivity, mediaList)
        binding.viewPager.adapter = pagerAdapter
        binding.viewPager.currentItem = currentIndex
        binding.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageSelected(position: Int) {
                currentIndex = position
                for (media in mediaList) {
                    media.isSelected = false
                }
                mediaList[position].isSelected = true
                adapter?.notifyDataSetChanged()
                binding.recyclerView.smoothScrollToPosition(position)
            }

            override fun onPageScrollStateChanged(arg0: Int) {

            }

            override fun onPageScrolled(arg0: Int, arg1: Float, arg2: Int) {}
        })

        adapter = PhotoListAdapter(this, mediaList, this)
        binding.recyclerView.adapter = adapter
        binding.recyclerView.layoutManager =
            GridLayoutManager(
                this,
                1,
                GridLayoutManager.HORIZONTAL,
                false
            )
    }

    /**
     * Both adapters read mediaList, so both are notified after each frame is appended.
     */
    private fun refresh() {
        pagerAdapter?.notifyDataSetChanged()
        adapter?.notifyDataSetChanged()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.setImmersionEnabled(true)
        super.onCreate(savedInstanceState)
    }

    private fun ensurePermissions(call: () -> Unit) {
        // 权限申请
        val permissionArray = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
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
        // ANDs the checks over every permission, so a single missing one leads to the explanation
        // dialog.
        var allPermissionsGranted = true
        for (permission in permissionArray) {
            allPermissionsGranted = allPermissionsGranted && PermissionHelper.hasPermission(this, permission)
        }
        if (!allPermissionsGranted) {
            (DialogHelper.Builder(this)).apply {
                dimAmount(0.4f)//灰度
                gravity(Gravity.CENTER)//居中显示
                title("权限申请")
                content("在用于拍照和图片的场景时，需要使用到您的拍照相册和存储权限。请问是否允许?")
                positiveText("允许")
                positiveColor(Color.parseColor("#B872FF"))
                negativeText("取消")
                negativeColorRes(R.color.negativeColor)
                customAutoWidth(true)
                // The callback runs at once if every permission was already granted, otherwise
                // once the system request has granted them all.
                onPositive { _, which ->
                    if (which == DialogAction.POSITIVE) {
                        // The result describes the state before the request was sent; when it is
                        // false, the action waits for onRequestPermissionsResult.
                        if (requestMissingPermissions(permissionArray)) {
                            call()
                        } else {
                            pendingCall = call
                        }
                    }
                }
                build().apply {
                    setDialogWindow()
                    show()
                }
            }
        } else {
            // Every permission is already held, so the action runs without a dialog.
            call()
        }
    }

    private fun requestMissingPermissions(needGrantedPermissions: Array<String>): Boolean {
        // checkPass is computed from the current grants before requestPermissions is called, so it
        // is true only if nothing was missing.
        var checkPass = true
        for (reqPer in needGrantedPermissions) {
            checkPass = checkPass and (androidx.core.content.ContextCompat.checkSelfPermission(
                this,
                reqPer
            ) == PackageManager.PERMISSION_GRANTED)
        }
        // The request is sent whatever checkPass is; code 1432 must match the check in
        // onRequestPermissionsResult.
        requestPermissions(
            needGrantedPermissions,
            1432
        )
        return checkPass
    }

    @Suppress("DEPRECATION")
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == 1432) {
            // Takes the action and clears it before running it, so each stored action runs at most
            // once and a denied request drops it.
            val call = pendingCall
            pendingCall = null
            // An empty grantResults, as with an interrupted request, counts as not granted.
            if (call != null && grantResults.isNotEmpty() && grantResults.all { it == PackageManager.PERMISSION_GRANTED }) {
                call()
            }
        }
    }

    /**
     * Moving the pager fires onPageSelected when the page differs, which updates the selection
     * flags and scrolls the strip.
     */
    override fun onPhotoClick(position: Int, item: VideoPhotoBean) {
        binding.viewPager.currentItem = position
        currentIndex = position
    }
}

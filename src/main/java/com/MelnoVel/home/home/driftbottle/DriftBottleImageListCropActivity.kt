/*
 * Crops each image in a list passed in through the intent, one image at a time, and returns the
 * results to the caller. A CountDownTimer polls every 500 ms. When no crop is in flight, it loads
 * the image at cropIndex with Glide into the crop view. generateCropFile then waits, reads the
 * cropped bitmap off the main thread and saves it. onCropPathReady, or the timer's exception path,
 * records a result through recordCroppedImage, which advances cropIndex and clears cropBusy so the
 * next tick starts the next image. Once there are as many results as inputs, the list goes back
 * under "pickerResult" with result code 101.
 */
package com.melnovel.home.home.driftbottle

import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.Bitmap
import android.graphics.Bitmap.CompressFormat
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import androidx.lifecycle.lifecycleScope
import app.base.BaseActivity
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.raltedor.arouter.annotation.ARouter
import com.raltedor.toolkit.show.ToastUtils
import com.melnovel.beans.ImageBean
import com.melnovel.common.utils.dialog.LoadingDialogHelper
import cropconfig.CropConfig
import ui.binding.CropPanelBinding
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.Dispatchers
import bitmaputils.PBitmap

@ARouter(path = "/module_home/DriftBottleImageListCropActivity")
class DriftBottleImageListCropActivity : BaseActivity<CropPanelBinding>() {

    /**
     * Created in initPresenter; every later use unwraps it with !!, so those calls depend on
     * initPresenter having run first.
     */
    private var cropConfig: CropConfig? = null
    private var imageList: ArrayList<ImageBean>? = null
    /**
     * Index of the image being cropped; it also indexes imageList when results are built, so it
     * stays below imageList.size until recordCroppedImage increments it.
     */
    private var cropIndex = 0
    /**
     * 1 while an image is loading or being cropped, 0 otherwise; only recordCroppedImage sets it
     * back to 0.
     */
    private var cropBusy = 0
    /**
     * Holds one result per image, in input order; its size reaching imageList.size is the
     * completion condition.
     */
    private val croppedImages: ArrayList<ImageBean> = ArrayList()

    override fun onCreate(savedInstanceState: Bundle?) {
        setImmersionEnabled(true)
        super.onCreate(savedInstanceState)
    }

    override fun initPresenter(savedInstanceState: Bundle?) {
        // Portrait is locked on every API level except 26.
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
        LoadingDialogHelper.showCancelable("正在裁剪...", this, false)
        cropConfig = CropConfig()
        binding.cropView.setMaxScale(7.0f)
        binding.cropView.setRotateEnable(true)
        binding.cropView.resetLayout()
        // Bounce is turned off whenever a background colour is cropped in.
        binding.cropView.setBounceEnable(!cropConfig!!.isCropBgEnable())
        binding.cropView.setCropMargin(cropConfig!!.cropMargin())
        binding.cropView.setCircle(cropConfig!!.isCircle())
        // The crop frame is fixed at 3:4, width to height.
        binding.cropView.setCropRatio(3, 4)
        imageList = intent.getParcelableArrayListExtra("imageList")
        // With a null or empty list the timer never starts, so the loading dialog stays up and no
        // result is set.
        if (imageList != null && imageList!!.size > 0) {
            cropTimer.start()
        }
    }

    override fun initListener() {}

    override fun initData() {}

    /**
     * 循环裁剪
     */
    private val cropTimer = object : CountDownTimer(60000, 500) {
        override fun onTick(millisUntilFinished: Long) {
            // cropBusy lets only one image be in flight; at 500 ms ticks over 60000 ms the timer
            // gives at most 120 ticks, and onFinish starts a new round while images remain.
            if (cropBusy == 0 && cropIndex < imageList!!.size) {
                cropBusy = 1
                try {
                    loadCurrentImage()
                } catch (exception: Exception) {
                    // If starting the load throws, the original path fills both fields so the loop
                    // still advances.
                    val image = ImageBean()
                    image.imagePath = imageList!![cropIndex].imagePath
                    image.sourceImagePath = imageList!![cropIndex].imagePath
                    recordCroppedImage(image)
                }
            }
        }

        override fun onFinish() {
            // Starts another 60-second round while the activity is alive and images remain.
            if (!isFinishing && cropIndex < imageList!!.size) start()
        }
    }

    override fun onDestroy() {
        // Cancelling stops further ticks from touching the binding after destruction.
        cropTimer.cancel()
        super.onDestroy()
    }

    /**
     * 加载当前要裁剪的图片
     */
    fun loadCurrentImage() {
        Glide.with(applicationContext)
            .load(imageList!![cropIndex].imagePath)
            .addListener(object : RequestListener<Drawable?> {
                override fun onLoadFailed(
                    e: GlideException?, model: Any?,
                    target: Target<Drawable?>?, isFirstResource: Boolean,
                ): Boolean {
                    // A failed load dismisses the dialog and closes without setResult, so the
                    // caller gets no pickerResult extra.
                    LoadingDialogHelper.dismiss()
                    finish()
                    return false
                }

                override fun onResourceReady(
                    resource: Drawable?, model: Any?,
                    target: Target<Drawable?>?, dataSource: DataSource?,
                    isFirstResource: Boolean,
                ): Boolean {
                    // Only a BitmapDrawable is handed to the crop view here; into() also places
                    // the drawable in the view.
                    if (resource is BitmapDrawable) {
                        binding.cropView.setImageBitmap(resource.getBitmap())
                    }
                    // The name is "crop_" followed by the current millisecond count; images are
                    // started at least a second apart, so their names differ.
                    generateCropFile("crop_" + System.currentTimeMillis())
                    return false
                }
            }).into(binding.cropView)
    }

    fun generateCropFile(fileName: String) { // 开始裁剪图片
        // The background colour is applied only for non-circular crops with the background
        // enabled.
        if (cropConfig!!.isCropBgEnable()) {
            if (!cropConfig!!.isCircle()) {
                binding.cropView.setBackgroundColor(cropConfig!!.cropBgColor())
            }
        }
        lifecycleScope.launch {
            val cropPath = withContext(Dispatchers.Default) {
                var result = ""
                // Each image therefore takes at least one second, plus up to 500 ms until the next
                // tick picks up the following one.
                delay(1000)
                if (binding.cropView == null) {
                    return@withContext result
                }
                // With a background enabled, the crop is taken with that colour filled in;
                // otherwise the plain cropped bitmap is used.
                val corpBitmap: Bitmap? = if (cropConfig!!.isCropBgEnable()) {
                    binding.cropView.croppedBitmapWithBackground(cropConfig!!.cropBgColor())
                } else {
                    binding.cropView.croppedBitmap
                }
                if (corpBitmap == null) {
                    return@withContext result
                }
                result = saveBitmapToFile(corpBitmap, fileName)
                result
            }
            // This runs back on the main thread via lifecycleScope, the same thread where the
            // timer reads cropIndex and cropBusy.
            onCropPathReady(cropPath)
        }
    }

    /**
     * 获得裁剪后文件path
     * @param cropPath
     */
    private fun onCropPathReady(cropPath: String) {
        if (binding.cropView != null && binding.cropView.isCropping)
            return
        // An error prefix or an empty path from a missing view or bitmap counts as failure; the
        // original image is then recorded in its place, so the next image is started.
        var croppedPath: String? = cropPath
        if (cropPath.isEmpty() || cropPath.startsWith("Exception:")) {
            ToastUtils.show("裁剪失败")
            croppedPath = imageList!![cropIndex].imagePath
        }
        val image = ImageBean()
        image.imagePath = croppedPath
        image.sourceImagePath = imageList!![cropIndex].imagePath
        recordCroppedImage(image)
    }

    /**
     * 记录裁剪后文件并循环操作
     * @param image
     */
    private fun recordCroppedImage(image: ImageBean) {
        // Resetting cropBusy below is what lets the next timer tick load the next image.
        croppedImages.add(image)
        cropIndex++
        cropBusy = 0
        // For example, with three inputs, the third call brings the size to 3 and returns all
        // three results.
        if (croppedImages.size == imageList!!.size) {
            LoadingDialogHelper.dismiss()
            val intent = Intent()
            intent.putExtra("pickerResult", croppedImages)
            // Code 101 answers the request code 102 sent by start.
            setResult(101, intent)
            finish()
        }
    }

    private suspend fun saveBitmapToFile(corpBitmap: Bitmap, fileName: String): String {
        return withContext(Dispatchers.IO) {
            // JPEG is used unless the config asks for PNG.
            var format = CompressFormat.JPEG
            if (cropConfig!!.isSavePng()) {
                format = CompressFormat.PNG
            }
            var cropPath: String
            // Two PBitmap save routines are used; the result of saveBitmapToFileAsFile is turned
            // into a path string with toString.
            if (cropConfig!!.isUsePBitmap()) {
                cropPath = PBitmap.saveBitmapToFileAsFile(this@DriftBottleImageListCropActivity, corpBitmap, fileName, format).toString()
            } else {
                cropPath = PBitmap.saveBitmapToFilePath(this@DriftBottleImageListCropActivity, corpBitmap, fileName, format)
            }
            cropPath
        }
    }

    override fun createBinding(): CropPanelBinding {
        return CropPanelBinding.inflate(layoutInflater)
    }

    companion object CropLauncher {
        /**
         * 传入已选图片集
         */
        fun start(activity: Activity, imageList: ArrayList<ImageBean>) {
            val intent = Intent(activity, DriftBottleImageListCropActivity::class.java)
            intent.putExtra("imageList", imageList)
            activity.startActivityForResult(intent, 102)
        }
    }
}

/*
 * Crops a list of images one after another on a single crop view and returns the results to the
 * caller. A CountDownTimer polls every 500 ms. Each tick that finds no crop pending loads the
 * image at cropIndex with Glide. When the image is ready, generateCropFile waits a second, crops
 * and saves on background threads, then onCropResult and commitCrop record the path and move on.
 * The timer and these callbacks share waitTicks, cropIndex and results, so only one image is in
 * flight at a time, and after the last one the collected list is returned with result code 101.
 */
package com.melnovel.found.piazza.publish

import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.Bitmap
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
import databinding.ActivityImageListCropBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import bitmaputils.PBitmap

@ARouter(path = "/module_found/ImageListCropActivity")
class ImageListCropActivity : BaseActivity<ActivityImageListCropBinding>() {
    // 待裁剪的图片列表
    private var images: ArrayList<ImageBean>? = null
    /**
     * Created in initPresenter and read with !! by the crop and save steps, so those steps depend
     * on initPresenter having run first.
     */
    private var selectConfig: CropConfig? = null
    /**
     * Index of the image being processed; commitCrop advances it, so after each commit it equals
     * results.size.
     */
    private var cropIndex = 0
    /**
     * Set to 1 by onTick before a load starts and reset to 0 only in commitCrop; while it is 1,
     * every tick returns at once.
     */
    private var waitTicks = 0  // 等待标志，防止重复裁剪
    /**
     * Results in the same order as images; once its size reaches images.size the activity returns
     * it and finishes.
     */
    private val results = ArrayList<ImageBean>()
    private val timer = CropTimer()

    /**
     * Ticks every 500 ms in rounds of 60 s, and onFinish starts a new round while images remain.
     * Images are processed one at a time, in list order.
     */
    private inner class CropTimer : CountDownTimer(60000L, 500L) {
        // Also returns once cropIndex reaches the list size, so ticks left after the last image do
        // nothing; images is non-null here because only loadImagesFromIntent starts the timer,
        // after reading a non-empty list.
        override fun onTick(millisUntilFinished: Long) {
            // 如果在等待上一次crop的回调, 跳过
            if (waitTicks != 0 || cropIndex >= images!!.size) return
            waitTicks = 1
            try {
                // Only starts the Glide request; the crop completes later through onResourceReady,
                // so waitTicks stays 1 across many ticks until commitCrop.
                this@ImageListCropActivity.loadCurrentImage()
            } catch (e: Exception) {
                // 直接使用原图
                val imageBean = ImageBean()
                // If starting the load throws, the original path fills both fields and the index
                // still advances, so the remaining images are still processed.
                imageBean.imagePath = images!![cropIndex].imagePath
                imageBean.sourceImagePath = images!![cropIndex].imagePath
                commitCrop(imageBean)
            }
        }

        override fun onFinish() {
            // Restarting keeps polling past a single 60 s round and stops once all images are
            // committed or the activity is finishing.
            if (!isFinishing && cropIndex < images!!.size) start()
        }
    }

    companion object {
        /**
         * Both starters pass the list under "imageList", which loadImagesFromIntent reads; they
         * differ only in request code, 102 here and 103 in startCropForResultAlt.
         */
        fun startCropForResult(activity: Activity, imageList: ArrayList<ImageBean>) {
            val intent = Intent(activity, ImageListCropActivity::class.java)
            intent.putExtra("imageList", imageList)
            activity.startActivityForResult(intent, 102)
        }
        fun startCropForResultAlt(activity: Activity, imageList: ArrayList<ImageBean>) {
            val intent = Intent(activity, ImageListCropActivity::class.java)
            intent.putExtra("imageList", imageList)
            activity.startActivityForResult(intent, 103)
        }
    }

    override fun createBinding(): ActivityImageListCropBinding {
        return ActivityImageListCropBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        setImmersionEnabled(true)
        super.onCreate(savedInstanceState)
    }

    override fun initPresenter(savedInstanceState: Bundle?) {
        // Android 8.0 上不锁定竖屏
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
        // 显示loading
        LoadingDialogHelper.showCancelable("正在裁剪...", this, false)
        // The view is configured here before loadImagesFromIntent starts the timer.
        selectConfig = CropConfig()

        binding.cropImageView.setMaxScale(7f)
        binding.cropImageView.setRotateEnable(true)
        binding.cropImageView.resetLayout()
        binding.cropImageView.setBounceEnable(!selectConfig!!.isCropBgEnable())
        binding.cropImageView.setCropMargin(selectConfig!!.cropMargin()) //设置裁剪框距离边界
        //设置裁剪框是否为圆形
        binding.cropImageView.setCircle(selectConfig!!.isCircle())
        // Fixed 3:4 crop frame, applied to every image in the list.
        binding.cropImageView.setCropRatio(3, 4)

        loadImagesFromIntent()
    }

    override fun initListener() = Unit

    override fun onDestroy() {
        // Cancelling stops further ticks, so no new Glide load starts after destruction.
        timer.cancel()
        super.onDestroy()
    }

    // 从 Intent 取出待裁剪的 List<ImageBean>
    fun loadImagesFromIntent() {
        // A null or empty list never starts the timer, so no crop runs.
        images = intent.getParcelableArrayListExtra("imageList")
        images?.let {
            if (it.size > 0) {
                // 启动 Timer
                timer.start()
            }
        }
    }
    /**
     * 加载当前图片并开始裁剪
     */
    fun loadCurrentImage() {
        // Uses the application context, so the request follows the application lifecycle rather
        // than this activity's.
        Glide.with(applicationContext)
            .load(images!![cropIndex].imagePath)
            .listener(object : RequestListener<Drawable> {
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Drawable>?,
                    isFirstResource: Boolean
                ): Boolean {
                    // A failed load ends the activity without calling setResult, so no list is
                    // returned, not even for images already cropped.
                    LoadingDialogHelper.dismiss()
                    this@ImageListCropActivity.finish()
                    return false
                }

                override fun onResourceReady(
                    resource: Drawable?,
                    model: Any?,
                    target: Target<Drawable>?,
                    dataSource: DataSource?,
                    isFirstResource: Boolean
                ): Boolean {
                    // Returning false below lets Glide also set the drawable through into(), so
                    // the crop step runs for non-bitmap drawables too.
                    if (resource is BitmapDrawable) {
                        binding.cropImageView.setImageBitmap((resource as BitmapDrawable?)!!.bitmap)
                    }
                    // The millisecond timestamp gives each crop its own file name.
                    generateCropFile("crop_" + System.currentTimeMillis())
                    return false
                }
            })
            .into(binding.cropImageView)
    }

    //截图，获取结果
    fun generateCropFile(fileName: String) {
        // lifecycleScope cancels this coroutine when the activity is destroyed, and the code after
        // withContext runs on the main thread, where onCropResult touches the view and the result
        // list.
        lifecycleScope.launch {
            if (selectConfig!!.isCropBgEnable() && !selectConfig!!.isCircle()) {
                binding.cropImageView.setBackgroundColor(selectConfig!!.cropBgColor())
            }
            // A null cropped bitmap becomes an empty path through the elvis operator below.
            val dstFilePath = withContext(Dispatchers.IO) {
                // 延迟 1 秒后再截取裁剪结果
                delay(1000)
                // An empty path is handled by onCropResult the same way as a failed save.
                if (binding.cropImageView == null) {
                    return@withContext ""
                }
                //获取bitmap
                withContext(Dispatchers.Default) {
                    // With a background enabled, the crop is filled with the configured color,
                    // matching the view background set above for non-circular crops.
                    if (selectConfig!!.isCropBgEnable()) {
                        binding.cropImageView.croppedBitmapWithBackground(selectConfig!!.cropBgColor())
                    } else {
                        binding.cropImageView.croppedBitmap
                    }
                }?.let {
                    saveBitmapToFile(it, fileName)
                } ?: ""
            }
            onCropResult(dstFilePath)
        }
    }

    private fun onCropResult(path: String) {
        // While the crop view is cropping, the result is dropped and the timer stays blocked.
        if (binding.cropImageView != null && binding.cropImageView.isCropping) {
            return
        }
        // A failed save shows a toast and adds the original image as the result.
        var croppedPath: String? = path
        // Example: an empty path, or one from saveBitmapToFile starting with "Exception:", falls
        // back to the original image, so the results still hold one entry per input image.
        if (path.isEmpty() || path.startsWith("Exception:")) {
            ToastUtils.show("裁剪失败")
            // 直接使用原图
            croppedPath = images!![cropIndex].imagePath
        }
        val imageBean = ImageBean()
        imageBean.imagePath = croppedPath
        imageBean.sourceImagePath = images!![cropIndex].imagePath
        commitCrop(imageBean)
    }

    /**
     * Only commitCrop advances cropIndex and clears waitTicks, so every path that finishes an
     * image goes through here.
     */
    private fun commitCrop(imageBean: ImageBean) {

        // 添加crop后bean
        results.add(imageBean)
        cropIndex++
        waitTicks = 0
        // Example: with 3 images, the third commit makes results.size 3, and the list is returned
        // under "pickerResult" with result code 101.
        if (results.size == images!!.size) {
            // 关闭加载框
            LoadingDialogHelper.dismiss()
            // 提交crop
            val intent = Intent()
            intent.putExtra("pickerResult", results)
            setResult(101, intent)
            finish()
        }
    }

    /**
     * Chooses PNG or JPEG from the config and runs on IO; the returned string is the path that
     * generateCropFile passes to onCropResult.
     */
    private suspend fun saveBitmapToFile(bitmap: Bitmap, fileName: String): String = withContext(Dispatchers.IO) {
        val format = if (selectConfig!!.isSavePng()) {
            Bitmap.CompressFormat.PNG
        } else {
            Bitmap.CompressFormat.JPEG
        }
        // The first variant's return value is turned into a string with toString, while the second
        // is used as returned.
        if (selectConfig!!.isUsePBitmap()) {
            PBitmap.saveBitmapToFileAsFile(this@ImageListCropActivity, bitmap, fileName, format).toString()
        } else {
            PBitmap.saveBitmapToFilePath(this@ImageListCropActivity, bitmap, fileName, format)
        }
    }
}

/*
 * Shows the image whose URL arrives in the launching intent inside a crop view, lets the user
 * frame it at 3:4, and returns the saved crop to the caller. onCreate binds the views and builds a
 * CropConfig, then initData configures the view and initListener wires the buttons. Confirm runs
 * generateCropFile, which crops on a background dispatcher, writes the file on the IO dispatcher
 * and passes the path to onCropResult. The result travels back through setResult as a one-item
 * ImageBean list under "pickerResult" with code 101, the same number start uses as its request
 * code.
 */
package com.ypx.imagepicker.activity.crop

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import bitmaputils.PBitmap
import com.bumptech.glide.Glide
import com.raltedor.arouter.annotation.ARouter
import com.raltedor.toolkit.show.ToastUtils
import com.melnovel.beans.ImageBean
import com.ypx.imagepicker.R
import com.ypx.imagepicker.utils.dialog.ProgressDialogHelper
import com.ypx.imagepicker.widget.cropimage.CropImageView
import cropconfig.CropConfig
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@ARouter(path = "/module_imagepicker/ImageCropActivity")
class ImageCropActivity : FragmentActivity() {
    private var config: CropConfig? = null

    private var cropImageView: CropImageView? = null
    private var backView: ImageView? = null
    private var confirmView: TextView? = null
    companion object {
        /**
         * The caller receives the crop in its own onActivityResult under request code 101, with
         * the URL passed here under the "imageUrl" extra.
         */
        fun start(activity: Activity, url: String) {
            val intent = Intent(activity, ImageCropActivity::class.java)
            intent.putExtra("imageUrl", url)
            activity.startActivityForResult(intent, 101)
        }
    }

    /**
     * Nothing happens while the view still reports a crop in progress. A null, empty or
     * "Exception:"-prefixed path counts as a failure, so the activity shows a toast and stays
     * open.
     */
    private fun onCropResult(path: String?) {
        if (cropImageView!!.isCropping) {
            return
        }

        // 检查路径是否有效
        if (path.isNullOrEmpty() || path.startsWith("Exception:")) {
            ToastUtils.show("裁剪失败")
            return
        }

        val imageBean = ImageBean().apply {
            this.imagePath = path
        }
        returnResult(imageBean)
        returnResult(imageBean)
    }

    private fun generateCropFile(cropName: String) {
        lifecycleScope.launch {
            ProgressDialogHelper.show(this@ImageCropActivity, "正在裁剪...")

            // When background fill is enabled, the fill colour is painted on the view before
            // cropping, but only for non-circular crops.
            if (config!!.isCropBgEnable()) {
                if (!config!!.isCircle()) {
                    cropImageView!!.setBackgroundColor(config!!.cropBgColor())
                }
            }

            // Background fill decides whether the bitmap comes from croppedBitmapWithBackground or
            // from the plain croppedBitmap.
            val croppedBitmap = withContext(Dispatchers.Default) {
                if (config!!.isCropBgEnable()) {
                    cropImageView!!.croppedBitmapWithBackground(config!!.cropBgColor())
                } else {
                    cropImageView!!.croppedBitmap
                }
            }

            val path = saveBitmapToFile(croppedBitmap, cropName)

            // The dialog closes before onCropResult, which may finish the activity.
            ProgressDialogHelper.dismiss()

            onCropResult(path)
        }
    }

    private fun onBackClicked(view: View) {
        finish()
    }

    private fun onConfirmClicked(view: View) {
        // The millisecond timestamp gives each confirm tap its own file name.
        generateCropFile("crop_" + System.currentTimeMillis())
    }

    private fun returnResult(imageBean: ImageBean) {
        val resultList = ArrayList<ImageBean>()
        resultList.add(imageBean)

        val data = Intent()
        data.putExtra("pickerResult", resultList)
        setResult(101, data)

        finish()
    }

    /**
     * isSavePng picks PNG over JPEG. isUsePBitmap picks a call whose File result is turned into a
     * string, instead of a call that returns the path directly.
     */
    private suspend fun saveBitmapToFile(bitmap: Bitmap, cropName: String): String = withContext(Dispatchers.IO) {
        val format: Bitmap.CompressFormat = if (config!!.isSavePng()) {
            Bitmap.CompressFormat.PNG
        } else {
            Bitmap.CompressFormat.JPEG
        }

        return@withContext if (config!!.isUsePBitmap()) {
            val to = PBitmap.saveBitmapToFileAsFile(this@ImageCropActivity, bitmap, cropName, format)
            to.toString()
        } else {
            PBitmap.saveBitmapToFilePath(this@ImageCropActivity, bitmap, cropName, format)
        }
    }

    private fun initData() {
        val imageUrl = intent.getStringExtra("imageUrl")

        // Glide loads the image asynchronously, so the settings below apply whether or not loading
        // has finished.
        Glide.with(this).load(imageUrl).into(cropImageView!!)
        cropImageView!!.setMaxScale(7f)
        cropImageView!!.setRotateEnable(true)
        cropImageView!!.resetLayout()
        // Bounce is on only when background fill is off.
        cropImageView!!.setBounceEnable(!config!!.isCropBgEnable())
        cropImageView!!.setCropMargin(config!!.cropMargin())
        cropImageView!!.setCircle(config!!.isCircle())
        cropImageView!!.setCropRatio(3, 4) // 3:4宽高比
    }
    private fun initListener() {
        backView!!.setOnClickListener { view ->
            onBackClicked(view)
        }
        confirmView!!.setOnClickListener { view ->
            onConfirmClicked(view)
        }
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_image_crop)

        cropImageView = findViewById(R.id.crop_image_view)
        backView = findViewById(R.id.back_view)
        confirmView = findViewById(R.id.confirm_view)
        // The config must exist before initData, which dereferences it with !!. Moving this line
        // below initData would throw.
        config = CropConfig()
        //初始化数据
        initData()
        //初始化监听器
        initListener()

    }
}

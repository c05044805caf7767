/*
 * Lets the user file a report against a target. start() passes a report type and a target id, and
 * initPresenter builds the toolbar, the reason list and a three-column image grid. The submit
 * button then checks the input before anything is sent. Images live in the images list, where a
 * trailing empty ImageBean acts as the add button, and the ImageAdapter select and remove
 * callbacks keep that placeholder and the count hint in step. When a picked image exists, the
 * upload runs first and onAllUploaded passes the joined URLs to submitReport; otherwise
 * submitReport gets an empty URL string.
 */
package com.melnovel.message.activity

import app.adapter.ImageAdapter
import app.adapter.ReportUserAdapter2
import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseActivity
import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog
import com.raltedor.arouter.annotation.ARouter
import com.raltedor.dialogs.helper.DialogHelper
import com.raltedor.toolkit.show.ToastUtils
import com.melnovel.beans.ImageBean
import com.melnovel.common.base.adapter.OnItemClickListener
import com.melnovel.common.dialog.TipDialog
import com.melnovel.common.entity.BaseEntity
import com.melnovel.common.entity.ReportUserEntity
import com.melnovel.common.toolbar.CommonToolbar
import com.melnovel.common.utils.NobleDataProvider
import com.melnovel.common.utils.SensitiveWordFilter
import com.melnovel.common.utils.dialog.LoadingDialogHelper
import com.google.gson.reflect.TypeToken
import app.binding2.SearchPageBinding2
import app.constants.HttpCode
import app.http2.RequestClient
import app.http2.RequestParams2
import com.MelnoVel.app.R
import imagepicker.SelectImagesUtil
import app.json.GsonProvider
import app.callback3.RequestCallback2
import app.oss.OssUploadUtil
import app.list.binding.AudioPermissionHelper
import app.toolbar.ToolbarHelper

@ARouter(path = "/module_message/ReportUserActivity")
class ReportUserActivity : BaseActivity<SearchPageBinding2>(), ImageAdapter.OnImageActionListener,
    OssUploadUtil.UploadListener {

    companion object {
        /**
         * Both extras are read back in initPresenter, and busObjId must not be null, since
         * submitReport asserts it.
         */
        fun start(activity: Activity, type: Int, busObjId: String) {
            val intent = Intent(activity, ReportUserActivity::class.java)
            intent.putExtra("type", type)
            intent.putExtra("busObjId", busObjId)
            activity.startActivity(intent)
        }
    }

    private var reportAdapter: ReportUserAdapter2? = null

    /**
     * 举报类型，4 为公会
     */
    private var type = 0
    /**
     * Id of the reported object, sent as busObjId; it stays null when the extra is missing.
     */
    private var busObjId: String? = null

    private var imageAdapter: ImageAdapter? = null

    // 选中的举报理由，0 表示未选择
    private var reason = 0

    /**
     * Holds the picked images plus one empty ImageBean at the end, kept while fewer than three
     * images are real. The grid adapter shares this list, so each change here must be followed by
     * a notify call.
     */
    private var images: ArrayList<ImageBean> = arrayListOf()

    override fun createBinding(): SearchPageBinding2 {
        return SearchPageBinding2.inflate(layoutInflater)
    }

    override fun initPresenter(savedInstanceState: Bundle?) {
        type = intent.getIntExtra("type", 0)
        busObjId = intent.getStringExtra("busObjId")
        // Type 4 gets a transparent toolbar with a help icon that opens a tip about the weekly
        // report limit; every other type uses the common toolbar setup.
        if (type != 4) {
            val view: View = findViewById(R.id.toolbar)
            setupToolbar(view as CommonToolbar, "举报")
        } else {
            ToolbarHelper.Builder(findViewById<CommonToolbar>(R.id.toolbar))
                .showBackButton(true)
                .showTitle(true)
                .showRightText(false, findViewById<TextView>(R.id.toolbar_right_text))
                .setBackgroundColor(ContextCompat.getColor(this, android.R.color.transparent))
                .setTitle("举报")
                .setRightIcon(R.drawable.ic_help) {
                    TipDialog.getInstance().setTitle("提醒")
                        .setContent("举报公会1个自然周只能举报1次")
                        .show(this)
                }
                .build()
        }
        reportAdapter = ReportUserAdapter2(this)
        // The reason list depends on type, so type must be read before this line.
        reportAdapter?.setNewItem(NobleDataProvider.getReportUserList(type))
        binding.secondRecyclerView.adapter = reportAdapter
        reportAdapter?.setOnItemClickListener(object : OnItemClickListener<ReportUserEntity> {
            // Single selection: every item is cleared, then the clicked one is marked and its id
            // becomes reason, so a later click replaces the earlier choice.
            override fun onItemClick(v: View, obj: ReportUserEntity, position: Int) {
                val allItem = reportAdapter!!.getAllItem()
                for (i in 0 until allItem.size) {
                    allItem[i].isSelect = false
                }
                reason = obj.id
                obj.isSelect = true
                reportAdapter?.notifyDataSetChanged()
            }
        })
        imageAdapter = ImageAdapter(this, images, this)
        binding.recyclerView.layoutManager = GridLayoutManager(this, 3, RecyclerView.VERTICAL, false)
        binding.recyclerView.adapter = imageAdapter
        // The placeholder is added after the adapter is created, but the adapter holds the same
        // list object, so the placeholder still shows.
        images.add(ImageBean()) // 添加一个空的占位项表示添加按钮
        // Registers this activity as the upload listener, so onAllUploaded and onUploadFailed are
        // called back here.
        OssUploadUtil.getInstance().initWithListener(this, this) // 传递 Activity 实例
    }

    override fun initViews() {
        binding.submitButton.setOnClickListener { view ->
            if (binding.inputView.text.isNullOrEmpty()) {
                ToastUtils.show("请输入文字描述")
                return@setOnClickListener
            }
            if (reason == 0) {
                ToastUtils.show("请选择举报理由")
                return@setOnClickListener
            }
            // When the filter finds sensitive words, the field is replaced with the filtered text
            // and submission stops so the user can review it.
            val replaceStr = SensitiveWordFilter.filter(binding.inputView.text.toString())
            if (replaceStr.contain) {
                binding.inputView.setText(replaceStr.result)
                ToastUtils.show("举报内容中含敏感内容")
                return@setOnClickListener
            }
            LoadingDialogHelper.show()
            // 处理上传逻辑
            if (images.isNotEmpty() && !images[0].imagePath.isNullOrBlank()) {
                // The report is sent later from onAllUploaded, so the loading dialog stays open
                // through both the upload and the request.
                OssUploadUtil.getInstance().uploadImages(images, this)
                return@setOnClickListener
            }
            // 没添加过图片
            submitReport("", binding.inputView.text.toString())
        }
    }

    /**
     * 提交
     */
    private fun submitReport(imgUrl: String, desc: String) {
        // Builds the report request: imgUrl is a comma-separated URL list or empty, and reason is
        // the id picked in the list.
        val params = RequestParams2("user/report/add", false)
        params.addParam("busObjId", busObjId!!)
        params.addParam("type", type)
        params.addParam("imgUrl", imgUrl)
        params.addParam("desc", desc)
        params.addParam("reason", reason)
        RequestClient.getInstance().request(true, true, params, object : RequestCallback2 {
            override fun onFinished() {
                // Closes the loading dialog shown by the submit button, whether the request
                // succeeded or failed.
                LoadingDialogHelper.dismiss()
            }

            override fun connectFail(code: Int, errCode: String, errMessage: String) {
                super.connectFail(code, errCode, errMessage)
            }

            override fun requestSuccess(result: String) {
                super.requestSuccess(result)
                // A TypeToken keeps the generic BaseEntity<String> type so Gson can parse the
                // response. On the success code the screen closes; otherwise the server message is
                // shown.
                val type = object : TypeToken<BaseEntity<String>>() {}.type
                val entity = GsonProvider.getGson().fromJson<BaseEntity<String>>(result, type)
                if (entity.code == HttpCode.HTTP_CODE_SUCCESS.code) {
                    ToastUtils.show("提交成功")
                    finish()
                } else {
                    ToastUtils.show(entity.msg)
                }
            }
        })
    }

    /**
     * ImageAdapter 选择添加或图片回调
     */
    override fun onImageSelected(position: Int, item: ImageBean) {
        // 已选满三张（没有添加项）时不再打开选择器
        if (!images[images.size - 1].imagePath.isNullOrBlank()) return
        // 检查并申请权限
        checkPermissionsThen {
            // This runs after the permission check, when the last item is the placeholder, so
            // maxSelect is 4 minus size: with one image plus the placeholder (size 2), the picker
            // allows two more.
            val maxSelect = if (images[images.size - 1].imagePath.isNullOrBlank()) 3 - images.size + 1 else 3
            SelectImagesUtil.getInstance().pickMultiple(this, 1, maxSelect, 1, { list: ArrayList<ImageBean>? ->
                // 选择回调
                val imageList = list!!
                // If the picks would exceed three items, the placeholder is dropped and the picks
                // are appended: size 2 plus two picks gives three real images and no add button.
                // Otherwise each pick goes in just before the placeholder: size 2 plus one pick
                // gives two images and the placeholder, shown as (2/3).
                if (imageList.size + images.size > 3) {
                    images.removeAt(images.size - 1)
                    images.addAll(imageList)
                    binding.hintView.text = "(3/3)"
                } else {
                    for (j in imageList) {
                        images.add(images.size - 1, j)
                    }
                    binding.hintView.text = "(${images.size - 1}/3)"
                }
                imageAdapter?.notifyDataSetChanged()
            })
        }
    }

    /**
     * 检查权限（CAMERA + 读媒体）
     */
    private fun checkPermissionsThen(call: () -> Unit) {
        // Android 13 and later split storage access into READ_MEDIA permissions, so the set
        // depends on the SDK level; the camera is in both sets.
        val permissions = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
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
        // The action runs at once only when every permission is already held; otherwise the user
        // is first asked through the dialog.
        var allGranted = true
        for (permission in permissions) {
            if (!AudioPermissionHelper.hasPermission(this, permission)) {
                allGranted = false
            }
        }
        if (allGranted) {
            call()
        } else {
            DialogHelper
                .Builder(this)
                .dimAmount(0.4f) //对话框背后的遮罩层透明度
                .gravity(Gravity.CENTER)
                .title("权限申请") //自定义标题
                .content("在用于拍照和图片的场景时，需要使用到您的拍照相册和存储权限。请问是否允许?")
                .positiveText("允许").positiveColor(Color.parseColor("#B872FF"))
                .negativeText("取消")
                .negativeColorRes(R.color.dialog_negative)
                .customAutoWidth(true)
                .onPositive { yesDialog, yesDialogAction ->
                    if (yesDialogAction === DialogAction.POSITIVE) {
                        // checkAndRequestPermissions reports the grant state from before its own
                        // request, so call runs here only if everything was already granted. A
                        // grant made in the system prompt does not trigger it.
                        val allGrantedNew: Boolean = checkAndRequestPermissions(permissions)
                        if (allGrantedNew) call()
                    }
                }.build().apply {
                    configureDialogWindow(this)
                }.show()
        }
    }

    /**
     * Centers the dialog and sizes its window to its content; nothing changes when the dialog has
     * no window.
     */
    private fun configureDialogWindow(dialog: MaterialDialog) {
        if (dialog.window != null) {
            dialog.window!!.setGravity(Gravity.CENTER)
            val dialogWindowAttr: WindowManager.LayoutParams = dialog.window!!.attributes
            dialogWindowAttr.width = ViewGroup.LayoutParams.WRAP_CONTENT
            dialogWindowAttr.height = ViewGroup.LayoutParams.WRAP_CONTENT
            dialog.window!!.attributes = dialogWindowAttr
        }
    }

    /**
     * 检查权限
     */
    private fun checkAndRequestPermissions(permissions: Array<String>): Boolean {
        // Works out the grant state, then sends the system request with code 1432 in every case,
        // even when everything is already granted.
        var allGranted = true
        for (permission in permissions) {
            if (ContextCompat.checkSelfPermission(this, permission) != android.content.pm.PackageManager.PERMISSION_GRANTED) {
                allGranted = false
            }
        }
        requestPermissions(permissions, 1432)
        return allGranted
    }

    /**
     * ImageAdapter 移除图片回调
     */
    override fun onImageRemoved(position: Int) {
        // After the removal, a placeholder is added unless fewer than three items remain and the
        // last is already empty. Removing one of three real images leaves two, so the placeholder
        // is added; removing from two images plus placeholder leaves the list as is.
        images.removeAt(position)
        if (!needsAddPlaceholder()) {
            images.add(ImageBean()) // 末尾没有占位项时补上
        }
        imageAdapter?.notifyDataSetChanged()
        // The hint counts real images as size minus one, which relies on the placeholder being
        // present.
        binding.hintView.text = "(${images.size - 1}/3)"
    }

    /**
     * 少于 3 项且末尾已是空的占位项时返回 true
     */
    private fun needsAddPlaceholder(): Boolean {
        // Reads the last element of images, so the list must not be empty when this is called.
        return images.size < 3 && (images[images.size - 1].imagePath.isNullOrEmpty())
    }

    override fun onAllUploaded(imageUrlList: ArrayList<String>) {
        // 处理上传成功回调，imageUrlList 包含所有图片的 URL
        var content = ""
        for (i in imageUrlList) {
            content += "$i,"
        }
        content = content.substring(0, content.length - 1)
        submitReport(content, binding.inputView.text.toString())
    }

    override fun onUploadFailed(errorMsg: String) {
        // The report is not sent; the loading dialog closes and the upload error is shown.
        LoadingDialogHelper.dismiss()
        ToastUtils.show(errorMsg)
    }
}

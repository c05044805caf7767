/*
 * Lets the user replace a room's cover in a centered popup: it shows the current cover, picks an
 * image from album or camera after a permission check, uploads it and passes the resulting address
 * to the caller. onShow registers the popup as the OssUploadUtil listener, so uploads started from
 * the picker callbacks report back through onAllUploaded or onUploadFailed. The uploaded address
 * waits in myRoomCover until the confirm view is clicked.
 */
package com.melnovel.mine.room_manage.view

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Color
import android.os.Build
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog
import com.raltedor.dialogs.helper.DialogHelper
import com.raltedor.toolkit.show.ToastUtils
import com.melnovel.beans.ImageBean
import com.melnovel.common.dialog.AlbumCameraDialog
import com.melnovel.common.utils.MainThreadRunner
import com.melnovel.common.utils.clickWithTrigger
import com.lxj.xpopup.core.CenterPopupView
import app.ui.binding.InfoRowBinding
import app.image.ImageLoader2
import com.MelnoVel.app.R
import imagepicker.SelectImagesUtil
import app.oss.OssUploadUtil
import app.list.binding.AudioPermissionHelper

class ModifyRoomCoverDialog(context: Context, private val selectListener: CoverSelectListener, var roomId:Int, var coverImage:String) : CenterPopupView(context), View.OnClickListener,
    OssUploadUtil.UploadListener {
    /**
     * Address of the newly uploaded cover; it keeps its initial value until onAllUploaded runs,
     * and that value is what onClick passes on if the user confirms earlier.
     */
    var myRoomCover=""
    override fun onAllUploaded(list: ArrayList<String>) {
        // Only the first uploaded address is used, matching the single-image limit passed to both
        // pickers.
        myRoomCover= list[0]
        // The preview update is posted to the main thread because view work must run there.
        MainThreadRunner.post {
            ImageLoader2.loadRounded(context, myRoomCover, -1, -1, 10f, -1, null, binding.iconImage)
}
    }

    override fun onUploadFailed(msg: String) {
        ToastUtils.show(msg)
    }

    private lateinit var binding: InfoRowBinding

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_modify_room_cover
    }


    override fun onCreate() {
        binding = InfoRowBinding.bind(popupImplView)
        super.onCreate()
    }

    /**
     * 点击回调
     */
    override fun onClick(v: View?) {
        // Only the subtitleText view confirms; any other click, including titleText, just
        // dismisses without notifying the listener.
        if (v == binding.subtitleText) {
            selectListener.onCoverSelected(roomId,myRoomCover)
        }

        dismiss()
    }

    override fun onShow() {
        // Registers this popup for upload results each time it shows; the uploads started in
        // pickImageFrom depend on this having run.
        OssUploadUtil.getInstance().initWithListener(context, this);

        binding.titleText.setOnClickListener(this)
        binding.subtitleText.setOnClickListener(this)
        super.onShow()

        binding.valueText.clickWithTrigger {
            pickImageFrom()
        }
        // Shows the caller-supplied cover; onAllUploaded later draws the uploaded image into the
        // same view.
        ImageLoader2.loadRounded(context, coverImage, -1, -1, 15f, -1, null, binding.iconImage)
    }

    interface CoverSelectListener {
        fun onCoverSelected(roomId: Int, cover: String)
    }

    /**
     * Centers the permission prompt and sizes its window to its content.
     */
    private fun centerDialogWindow(dialog: MaterialDialog) {
        if (dialog.window != null) {
            dialog.window!!.setGravity(Gravity.CENTER); //居中

            val lp = dialog.window!!.attributes
            lp.width = ViewGroup.LayoutParams.WRAP_CONTENT
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT
            dialog.window!!.attributes = lp
        }
    }

    private fun withStoragePermission(call: () -> Unit) {
        // Android 13 (TIRAMISU) and later use the per-media read permissions instead of external
        // storage access; camera is asked for in both cases.
        val needPermissions = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) arrayOf(
            Manifest.permission.CAMERA,
            Manifest.permission.READ_MEDIA_IMAGES,
            Manifest.permission.READ_MEDIA_VIDEO,
            Manifest.permission.READ_MEDIA_AUDIO,
        ) else arrayOf(
            Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
        );
        // hasOk ends true only when every permission in the set is already held.
        var hasOk = true;
        for (perm in needPermissions) {
            hasOk = hasOk && AudioPermissionHelper.hasPermission(activity, perm)
        }

        if (!hasOk) {
            val dialog = DialogHelper.Builder(activity)
                .dimAmount(0.4f) //背景透明度
                .gravity(Gravity.CENTER)
                .title("权限申请")
                .content("在用于拍照和图片的场景时，需要使用到您的拍照相册和存储权限。请问是否允许?")
                .positiveText("允许")
                .positiveColor(Color.parseColor("#B872FF"))
                .negativeText("取消")
                .negativeColorRes(R.color.negative)
                .customAutoWidth(true)
                .onPositive({ _: MaterialDialog, which: DialogAction ->
                    if (which == DialogAction.POSITIVE) {
                        // Runs call only if everything was already granted when checked; otherwise
                        // the system request is started and call does not run from this click.
                        if (checkAndRequestPermissions(needPermissions)) {
                            call.invoke()
                        }
                    }

                })
                .build()


            centerDialogWindow(dialog)
            dialog.show()
        } else {
            call.invoke();
        }
    }

    /**
     * Requests the whole set every time, even when all are held, and returns the state from before
     * the request, not its outcome.
     */
    private fun checkAndRequestPermissions(ss: Array<String>): Boolean {
        var hasOk = true;
        for (perm in ss) {
            if (ContextCompat.checkSelfPermission(activity, perm) != PackageManager.PERMISSION_GRANTED) {
                hasOk = false
            }
        }

        activity.requestPermissions(ss, 1432);

        return hasOk;
    }

    private fun pickImageFrom() {
        withStoragePermission {
            val list = ArrayList<ImageBean>()
            var albumCameraDialog = AlbumCameraDialog(context)
            albumCameraDialog.setAlbumListen {
                // Selected beans go to the front of list, which is then uploaded with this popup
                // as listener.
                SelectImagesUtil.getInstance().pickImages(activity, 1, 1, {
                    it.forEach { bean ->
                        list.add(0, bean)
                    }
                    OssUploadUtil.getInstance().uploadImages(list, context, true)
                })
            }
            albumCameraDialog.setCameraListen {
                // A null camera result adds nothing, and the upload is still started with whatever
                // list holds.
                SelectImagesUtil.getInstance().pickSingle(activity, 1, 1) { list1: ArrayList<ImageBean>? ->
                    if (list1 != null) {
                        list1.forEach { bean ->
                            list.add(0, bean)
                        }
                    }
                    OssUploadUtil.getInstance().uploadImages(list, context, true)
                }
            }
            albumCameraDialog.show()
        }
    }

}

/*
 * Shows a popup that loads a room's current custom background, lets the user pick a new image from
 * the album or camera, uploads it, and reports the choice back. onShow registers this dialog as
 * the upload listener, wires the click handlers and fetches the current background. changeBg
 * checks permissions before opening the picker, and the picked images go to OssUploadUtil, which
 * answers through onAllUploaded or onUploadFailed. The upload fills myRoomBg, the fetch sets
 * status, and onClick reads both when the subtitle is tapped.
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
import com.melnovel.common.entity.BaseEntity
import com.melnovel.common.entity.RoomBgEntity
import com.melnovel.common.utils.dialog.LoadingDialogHelper
import com.melnovel.common.utils.MainThreadRunner
import com.melnovel.common.utils.clickWithTrigger
import com.google.gson.reflect.TypeToken
import com.lxj.xpopup.core.CenterPopupView
import app.constants.HttpCode
import app.ui.binding.RoomVideoBinding
import app.http2.RequestClient
import app.http2.RequestParams2
import app.image.ImageLoader2
import com.MelnoVel.app.R
import imagepicker.SelectImagesUtil
import app.json.GsonProvider
import app.callback3.RequestCallback2
import app.oss.OssUploadUtil
import app.list.binding.AudioPermissionHelper
import app.json.setGone
import app.json.setVisible

/**
 * selectListener receives the confirmed background, and roomId must be positive or the fetch is
 * refused.
 */
class ModifyRoomBgDialog(context: Context, private val selectListener: SelectListener, var roomId: Int) : CenterPopupView(context), View.OnClickListener, OssUploadUtil.UploadListener {

    private lateinit var binding: RoomVideoBinding
    /**
     * Holds the URL of the first uploaded image and keeps its initial value until onAllUploaded
     * runs.
     */
    var myRoomBg = ""
    /**
     * Review state from the server. It starts at 2, the state in which the modify button is shown,
     * and a value of 0 makes the subtitle tap close without notifying the listener.
     */
    var status = 2

    override fun onCreate() {
        // The binding is set before super.onCreate, so the views are ready by the time onShow
        // wires the listeners.
        binding = RoomVideoBinding.bind(popupImplView)
        super.onCreate()
    }

    override fun onShow() {
        val ossUploadUtil = OssUploadUtil.getInstance()//初始化OssUtil
        // Each show registers this instance with the shared uploader singleton again, so upload
        // callbacks reach the dialog currently on screen.
        ossUploadUtil.initWithListener(context, this)
        binding.titleText.setOnClickListener(this)
        binding.subtitleText.setOnClickListener(this)
        super.onShow()
        binding.tvModify.clickWithTrigger {
            changeBg()
        }
        // Fetched on every show, so the status and preview follow the server's current value.
        getRoomBgData()
    }

    /**
     * Makes the permission dialog wrap its content and sit centred; nothing changes when the
     * dialog has no window.
     */
    private fun sizeDialogWrap(materialDialog: MaterialDialog) {
        materialDialog.window?.let {
            it.setGravity(Gravity.CENTER)
            val lp = materialDialog.window!!.attributes
            lp.width = ViewGroup.LayoutParams.WRAP_CONTENT
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT
            materialDialog.window!!.attributes = lp
        }
    }

    //权限检测满足后开启相册或相机
    private fun changeBg() {
        checkPermissionsThen {
            // One list per permission pass, shared by both listeners, so every pick made through
            // this album/camera dialog adds to the same list before it is uploaded.
            val localMedia: ArrayList<ImageBean> = ArrayList()
            val dialog = AlbumCameraDialog(context)
            dialog.setAlbumListen {
                // Each picked item is inserted at index 0, so picks A then B give [B, A], and the
                // whole list is uploaded.
                SelectImagesUtil.getInstance().pickImages(activity, 9, 16, { result ->
                    result.forEach { item ->
                        localMedia.add(0, item)
                    }
                    OssUploadUtil.getInstance().uploadImages(localMedia, context, true)
                })
            }
            dialog.setCameraListen {
                SelectImagesUtil.getInstance().pickSingle(activity, 9, 16) { result ->
                    result?.let {
                        it.forEach { item ->
                            localMedia.add(0, item) }
                    }
                    OssUploadUtil.getInstance().uploadImages(localMedia, context, true)
                }
            }
            dialog.show()
        }
    }

    private fun checkPermissionsThen(call: () -> Unit) {
        // From TIRAMISU on, storage reads use the per-media permissions, so the requested set
        // depends on the API level.
        val needPermissions = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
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
        // This flag stays true only while every permission is granted. The explanation dialog is
        // shown only when it ends false; otherwise call runs at once.
        var hasDenid = true
        for (permission in needPermissions){
            // The && short-circuits, so once one permission is missing the later ones are not
            // queried.
            hasDenid = hasDenid && AudioPermissionHelper.hasPermission(activity, permission)
        }
        if (!hasDenid) {
            val dialog = DialogHelper.Builder(activity)
                .dimAmount(0.4f)
                .gravity(Gravity.CENTER)
                .title("权限申请")
                .content("在用于拍照和图片的场景时，需要使用到您的拍照相册和存储权限。请问是否允许?")
                .positiveText("允许")
                .positiveColor(Color.parseColor("#B872FF"))
                .negativeText("取消")
                .negativeColorRes(R.color.cancelColor)
                .customAutoWidth(true)
                .onPositive { _, which ->
                    if (which == DialogAction.POSITIVE && requestMediaPermissions(needPermissions)) {
                        call()
                    }
                }
                .build()
            sizeDialogWrap(dialog)
            dialog.show()
        } else {
            call()
        }
    }

    /**
     * Checks each permission, then always issues the system request for the full array. It returns
     * whether all of them were granted before that request was made.
     */
    private fun requestMediaPermissions(permissions: Array<String>): Boolean {
        var perm = true
        for (permission in permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) perm = false
        }
        activity.requestPermissions(permissions, 1432)
        return perm
    }

    override fun onAllUploaded(result: ArrayList<String>) {
        // Only the first URL in the result becomes the new background.
        myRoomBg = result[0]
        // The preview load is posted to the main thread, so a callback delivered on another thread
        // can still touch the views.
        MainThreadRunner.runOnMainThread{
            ImageLoader2.loadRounded(
                context,
                myRoomBg,
                -1,
                -1,
                10f,
                -1,
                null,
                binding.ivRoomBg
            )
        }
    }

    /**
     * A failure only shows the message, and myRoomBg keeps its previous value.
     */
    override fun onUploadFailed(msg: String) {
        ToastUtils.show(msg)
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialogModifyRoomBg
    }

    fun getRoomBgData() {
        // A non-positive id is rejected before any request, which leaves the status and preview at
        // their defaults.
        if(roomId <= 0){
            ToastUtils.show("房间信息错误")
            return
        }
        val entity = RequestParams2("chatroom/chatroom/selectCustomRoomBg", false)
        entity.addParam("roomId",roomId)
        RequestClient.getInstance().request(true,true,entity,object : RequestCallback2 {
            override fun requestSuccess(result:String) {
                super.requestSuccess(result)
                // The anonymous TypeToken keeps the generic RoomBgEntity argument that erasure
                // would drop, so data parses as RoomBgEntity.
                val type = object : TypeToken<BaseEntity<RoomBgEntity>>() {}.type
                val response = GsonProvider.getGson().fromJson<BaseEntity<RoomBgEntity>>(result, type)
                if(response.code == HttpCode.HTTP_CODE_SUCCESS.code){
                    val data = response.data
                    if(data != null){
                        status = data.status
                        // A status of 2 shows the modify button and hides the check badge. A
                        // status of 0 shows the badge and hides the button, 1 leaves both
                        // unchanged, and any other value behaves like 2.
                        if(status == 2){
                            setGone(binding.checkRoomBgImage)
                            setVisible(binding.tvModify)
                        }else if(status == 1){

                        }else if(status == 0){
                            binding.checkRoomBgImage.setImageResource(R.mipmap.checkRoomBgIcon)
                            setVisible(binding.checkRoomBgImage)
                            setGone(binding.tvModify)
                        }else{
                            setVisible(binding.tvModify)
                            setGone(binding.checkRoomBgImage)
                        }
                        // type 1 shows a rounded image preview and type 2 plays the URL as video.
                        // Other values leave both views as they were.
                        if(data.type == 1){
                            setVisible(binding.ivRoomBg)
                            setGone(binding.bgVideoPlayView)
                            val url = data.bgUrl
                            ImageLoader2.loadRounded(context,url,-1,-1,15f,-1,null,binding.ivRoomBg)
                        }else if(data.type == 2){
                            setGone(binding.ivRoomBg)
                            setVisible(binding.bgVideoPlayView)
                            binding.bgVideoPlayView.play(true,data.bgUrl,105,160)
                        }
                    }
                }else{
                    ToastUtils.show(response.msg)
                }
            }
            override fun connectFail(errCode:String, errMessage:String) {
                super.connectFail(errCode, errMessage)
                ToastUtils.show(errMessage)
            }
            // Hides the loading dialog once the request finishes.
            override fun onFinished() {
                LoadingDialogHelper.dismiss()
            }
        })
    }

    override fun onClick(v: View?) {
        // Only the subtitle confirms. With status 0 it closes without reporting; otherwise it
        // passes roomId and myRoomBg to the listener. Every click, including on the title, ends in
        // the dismiss below.
        if(v == binding.subtitleText){
            if(status == 0){
                dismiss()
            }else{
                this.selectListener.onSelect(roomId,myRoomBg)
            }
        }
        dismiss()
    }
    /**
     * Implemented by the caller to receive the room id and the uploaded background URL when the
     * user confirms.
     */
    interface SelectListener{
        fun onSelect(roomId:Int, bgUrl:String)
    }

}

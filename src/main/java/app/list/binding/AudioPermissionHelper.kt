/*
 * Asks for the record-audio permission and reports the result through a PermissionCallback2. If
 * the permission is missing, a centered explanation dialog comes first, and the system request
 * runs only after the user taps allow. If the permission is already granted, the request still
 * goes through requestPermissions, so both paths end in the same callback. The listener is held in
 * the shared currentListener slot. That slot gets onSuccess when all permissions are granted, and
 * onDenied on refusal or on an exception.
 */
package app.list.binding

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Color
import android.view.Gravity
import android.view.ViewGroup
import android.view.WindowManager
import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog
import com.raltedor.dialogs.helper.DialogHelper
import com.MelnoVel.app.R
import io.PermissionRequester

/**
 * 权限申请帮助类
 */
object AudioPermissionHelper {

    private var allPermissions = arrayListOf(
        Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.WRITE_EXTERNAL_STORAGE,
        Manifest.permission.CAMERA
    )

    private var storagePermissions = arrayListOf(
        Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.WRITE_EXTERNAL_STORAGE
    )

    private var cameraPermissions = arrayListOf(Manifest.permission.CAMERA)


    /**
     * 权限授权状态监听回调
     */
    interface PermissionCallback2 {
        fun onSuccess()
        fun onDenied()
    }

    /**
     * Shared by all callers: a new request replaces the listener, so an older request's result
     * goes to the newer listener.
     */
    private var currentListener: PermissionCallback2? = null

    /**
     * 申请音频录制权限，未授权时先弹窗说明
     */
    fun requestRecordAudio(activity: Activity, listener: PermissionCallback2) {

        if (!hasPermission(
                activity,
                Manifest.permission.RECORD_AUDIO
            )
        ) {
            DialogHelper.Builder(activity)
                .dimAmount(0.4f)
                .gravity(Gravity.CENTER)
                .title("权限申请")
                .content("在用于录制音频的场景时，需要使用到您的录制音频权限。请问是否允许?")
                .positiveText("允许")
                .positiveColor(Color.parseColor("#B872FF"))
                .negativeText("取消")
                .negativeColorRes(R.color.dialogNegative)
                .customAutoWidth(true)
                .onPositive { _: MaterialDialog, which: DialogAction ->
                    if (which == DialogAction.POSITIVE) {
                        // Stored only once the user agrees; tapping cancel calls neither onSuccess
                        // nor onDenied.
                        currentListener = listener
                        requestPermissions(
                            activity,
                            arrayListOf(Manifest.permission.RECORD_AUDIO)
                        ) {
                            currentListener?.onSuccess()
                        }
                    }
                }
                .build().apply {
                    centerDialogWindow(this)
                }
                .show()
            // Returning here leaves the request to the dialog's positive button.
            return
        }
        //已授予权限，直接回调
        currentListener = listener
        // When the permission is already granted, the call still goes through the same request
        // path, so success arrives through the callback.
        requestPermissions(activity, arrayListOf(Manifest.permission.RECORD_AUDIO)) {
            currentListener?.onSuccess()
        }
    }

    private fun centerDialogWindow(dialog: MaterialDialog) {
        // With no window, the dialog keeps its default placement.
        if (dialog.window != null) {
            dialog.window!!.setGravity(Gravity.CENTER)
            val attr: WindowManager.LayoutParams = dialog.window!!.attributes
            attr.width = ViewGroup.LayoutParams.WRAP_CONTENT
            attr.height = ViewGroup.LayoutParams.WRAP_CONTENT
            // Reassigning the changed attributes is what applies the wrap-content size to the
            // window.
            dialog.window!!.attributes = attr
        }
    }

    /**
     * 判断是否已授予权限
     */
    fun hasPermission(context: Context?, permission: String?): Boolean {
        // A null permission throws here, while a null context just gives false.
        permission!!
        return context != null && context.checkCallingOrSelfPermission(permission) == PackageManager.PERMISSION_GRANTED
    }

    /**
     * 检查如果存在未授权权限，则申请
     * 如果全部授权，则回调
     */
    fun requestPermissions(
        activity: Activity,
        permissions: MutableList<String>,
        call: () -> Unit,
    ) {
        // Any exception from the request is reported as a denial.
        try {
            PermissionRequester.with(activity).permission(permissions)
                .request { _, allGranted ->
                    // 所有权限都给予了的回调
                    if (allGranted) {
                        // call runs only when every requested permission is granted; a denial goes
                        // to currentListener, not to call.
                        call.invoke()
                    } else {
                        currentListener?.onDenied()
                    }
                }
        } catch (e: Exception) {
            currentListener?.onDenied()
        }
    }


}

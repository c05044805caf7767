/*
 * Wraps the ImagePicker library behind one shared instance so screens can open a gallery, camera
 * or crop flow and get the result back as ArrayList<ImageBean>. Most public entry points first go
 * through checkPermissions, which runs the given Callback2 at once when every runtime permission
 * for the device's API level is held, and otherwise shows a consent dialog. Inside that callback,
 * a lazily created PickerPresenter is handed to the picker. Each result list from the library is
 * then turned into ImageBean objects by convertItems before the caller's lambda runs. pickAndCrop
 * skips the permission step and starts the crop picker directly.
 */
package imagepicker

import android.Manifest
import android.app.Activity
import android.graphics.Color
import android.os.Build
import android.view.Gravity
import android.view.WindowManager
import androidx.fragment.app.FragmentActivity
import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog
import com.raltedor.dialogs.helper.DialogHelper
import com.raltedor.toolkit.show.ToastUtils
import com.melnovel.beans.ImageBean
import com.ypx.imagepicker.ImagePicker
import com.ypx.imagepicker.bean.ImageItem
import com.ypx.imagepicker.bean.selectconfig.a_2
import com.ypx.imagepicker.utils.dialog.ImageSelectDialogView
import helper.PermissionHelper
import media.MimeType
import media.PickError
import permission.PermissionChecker
import picker.PickListener
import com.lxj.xpopup.XPopup
import java.util.EnumSet
import com.MelnoVel.app.R

class SelectImagesUtil {

    /**
     * Single-method callback that checkPermissions runs once the permissions it needs are
     * available; as a fun interface it can also be passed as a lambda.
     */
    fun interface Callback2 {
        fun callback()
    }

    /**
     * Presenter shared by every picker launch of this instance; it is null until ensurePresenter
     * creates it on first use, and the same object is reused afterwards.
     */
    private var presenter: PickerPresenter? = null

    private var imagePermissions = arrayListOf(
        Manifest.permission.CAMERA,
        Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.WRITE_EXTERNAL_STORAGE)

    private var fallbackPermissions = arrayListOf<String>(
        Manifest.permission.CAMERA,
        Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.WRITE_EXTERNAL_STORAGE)

    /**
     * Shows the ImageSelectDialogView popup through XPopup only after checkPermissions lets the
     * callback run; the listener is passed straight to that view and is not used here.
     */
    fun pickWithDialog(fromActivity: FragmentActivity, listener: ImageSelectDialogView.a_2) {
        checkPermissions(fromActivity, object : Callback2 {
            override fun callback() {
                XPopup.Builder(fromActivity)
                    .asCustom(ImageSelectDialogView(fromActivity, listener))
                    .show()
            }
        })
    }

    /**
     * The context is cast to FragmentActivity, so passing any other Activity throws
     * ClassCastException before the permission check or picker starts.
     */
    fun pickImages(context: Activity, aspectX: Int, aspectY: Int,
        call: (ArrayList<ImageBean>) -> Unit, supportGif: Boolean = false) {
        checkPermissions(context as FragmentActivity, object : Callback2 {
            override fun callback() {
                // JPEG, PNG, BMP and WEBP are always allowed, and GIF is added only when
                // supportGif is true; e.g. supportGif=false yields exactly those four types.
                val mimeTypes = EnumSet.of(MimeType.JPEG, MimeType.PNG, MimeType.BMP, MimeType.WEBP)
                if (supportGif) {
                    mimeTypes.add(MimeType.GIF)
                }
                // Must run before withMulti so that the picker receives a non-null presenter even
                // on the very first call.
                ensurePresenter()
                ImagePicker.withMulti(presenter)
                    .setGridCount(3)
                    .setMimeTypes(mimeTypes)
                    .setShowVideo(true)
                    .setEnableCrop(false)
                    .setCropEnabled(false)
                    .setMinCount(0)
                    .setMaxVideoCount(1)
                    .setMinVideoDuration(0)
                    .setCropRatio(aspectX, aspectY)
                    .startList(context) { call.invoke(convertItems(context, it)) }
            }
        })
    }

    fun takePhoto(context: Activity, call: (ArrayList<ImageBean>) -> Unit) {
        checkPermissions(context as FragmentActivity, object : Callback2 {
            override fun callback() {
                // The current time in milliseconds, as a string, becomes the name of the captured
                // file; appending the empty string leaves it unchanged.
                val fileName = System.currentTimeMillis().toString() + ""
                ImagePicker.takeCamera(context, fileName, false) { call.invoke(convertItems(context, it)) }
            }
        })
    }

    fun pickSingle(context: Activity, aspectX: Int, aspectY: Int,
                   call: (ArrayList<ImageBean>) -> Unit) {
        checkPermissions(context as FragmentActivity, object : Callback2 {
            override fun callback() {
                val config = a_2().apply {
                    c0(aspectX, aspectY)
                    d0(0)
                    a0(false)
                    e0(1)
                    b0(0)
                }
                ensurePresenter()
                // Any exception thrown while starting the single picker is caught and reported
                // with a toast instead of propagating, and call is then not invoked.
                try {
                    ImagePicker.withSingle(context, presenter, config) { call.invoke(convertItems(context, it)) }
                } catch (e: Exception) { ToastUtils.show("获取图片失败") }
            }
        })
    }

    /**
     * No permission check is made here, unlike the other entry points; cropImagePath and
     * enableCrop are handed to the picker as given.
     */
    fun pickAndCrop(
        context: Activity, aspectX: Int, aspectY: Int, enableCrop: Boolean,
        cropImagePath: String, call: (ArrayList<ImageBean>) -> Unit) {
        if (presenter == null) {
            ensurePresenter()
        }
        val config = a_2().apply {
            c0(aspectX, aspectY)
            d0(20)
            Z(false)
            a0(enableCrop)
            e0(1)
        }
        ImagePicker.withCrop(context, presenter, config, cropImagePath) { call.invoke(convertItems(context, it)) }
    }

    /**
     * Runs listener.callback() immediately when every listed permission is granted; otherwise it
     * shows a centered confirmation dialog and leaves the decision to the user's tap.
     */
    fun checkPermissions(activity: FragmentActivity, listener: Callback2) {
        var validPermissions = true
        // The list depends on the running API level: from TIRAMISU on it is camera plus the three
        // READ_MEDIA permissions, and before that it is camera plus external storage read and
        // write.
        val permissions = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arrayListOf(
                Manifest.permission.CAMERA,
                Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.READ_MEDIA_VIDEO,
                Manifest.permission.READ_MEDIA_AUDIO)
        } else {
            arrayListOf(
                Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE)
        }
        // AND-folds each check, so a single missing permission makes the result false; e.g. camera
        // granted but READ_MEDIA_VIDEO denied gives false, and later granted entries cannot turn
        // it back to true.
        for (string in permissions) {
            validPermissions = validPermissions && PermissionHelper.hasPermission(activity, string)
        }
        if (!validPermissions) {
            val materialDialog = DialogHelper.Builder(activity)
                .dimAmount(0.4f)
                .gravity(Gravity.CENTER)
                .title("权限申请")
                .content("在用于拍照和图片的场景时，需要使用到您的拍照相册和存储权限。请问是否允许?")
                .positiveText("允许")
                .positiveColor(Color.parseColor("#B872FF"))
                .negativeText("取消")
                .negativeColorRes(R.color.dialogNegative)
                .customAutoWidth(true)
                .onPositive { _, which ->
                    if (which == DialogAction.POSITIVE) {
                        // After the positive tap, the callback runs only if
                        // PermissionChecker.hasPermissions reports true for the activity at that
                        // moment; otherwise the tap ends without calling the listener.
                        if (PermissionChecker.hasPermissions(activity)) {
                            listener.callback()
                        }
                    }
                }
                .build()
            // Applied after build() and before show() so that the window attributes are already
            // set when the dialog appears.
            configureDialog(materialDialog)
            materialDialog.show()
        } else {
            listener.callback()
        }
    }

    /**
     * Public entry for the configurable picker; it checks permissions and then hands every
     * argument unchanged to startPicker.
     */
    fun pickMultiple(
        context: Activity, mediaType: Int, maxCount: Int, selectType: Int,
        call: (ArrayList<ImageBean>) -> Unit, supportGif: Boolean = false) {
        checkPermissions(context as FragmentActivity, object : Callback2 {
            override fun callback() {
                startPicker(context, mediaType, maxCount, selectType, call, supportGif)
            }
        })
    }

    /**
     * selectType controls both the select mode and the limit on picked items, and mediaType picks
     * the allowed MIME set through buildMediaTypes.
     */
    private fun startPicker(
        activity: Activity, mediaType: Int, maxCount: Int, selectType: Int,
        onPicked: (ArrayList<ImageBean>) -> Unit, supportGif: Boolean) {
        checkPermissions(activity as FragmentActivity, object : Callback2 {
            override fun callback() {
                // Modes 0 and 3 cap selection at one item, and any other value uses maxCount; e.g.
                // selectType=3 with maxCount=9 gives 1, while selectType=2 with maxCount=9 gives
                // 9.
                val finalMax = when (selectType) { 0, 3 -> 1 else -> maxCount }
                if (presenter == null) {
                    ensurePresenter()
                }
                ImagePicker.withMulti(presenter)
                    .setMaxCount(finalMax)
                    .setGridCount(3)
                    .setShowCamera(true)
                    .setMimeTypes(buildMediaTypes(mediaType, supportGif))
                    .setSelectMode(toSelectMode(selectType))
                    .setPreview(true)
                    .setOriginal(true)
                    .setEnableCrop(false)
                    .setCompressible(false)
                    .setShowDivider(true)
                    .setShowTip(true)
                    .setFullScreen(false)
                    .setEnableLoading(true)
                    .setVideoMaxDuration(300000L)
                    .setShowVideo(true)
                    .setCropRatio(9, 16)
                    .start(activity, object : PickListener {
                        // Each successful pick is converted by convertItems before onPicked
                        // receives it.
                        override fun onPickSuccess(items: java.util.ArrayList<ImageItem>?) {
                            onPicked.invoke(convertItems(activity, items))
                        }
                        // Failures are ignored, so onPicked is not called for a failed pick.
                        override fun onPickFail(error: PickError?) {}
                    })
            }
        })
    }

    // ==========================================
    // Utility helpers
    // ==========================================

    private fun configureDialog(dialog: MaterialDialog) {
        // Does nothing when the dialog has no window; otherwise it centers the window and makes it
        // wrap its content in both dimensions.
        dialog.window?.let { window ->
            window.setGravity(Gravity.CENTER)
            val lp = window.attributes
            lp.width = WindowManager.LayoutParams.WRAP_CONTENT
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT
            // The attributes object is modified and then assigned back, so that the window applies
            // the new size.
            window.attributes = lp
        }
    }

    /**
     * Returns an empty list when items is null. Each item is converted by the first rule that
     * applies: a non-empty b() becomes the path alone; otherwise a non-null h() becomes imageUri,
     * with n as imagePath; otherwise n is used for imagePath. A null durationFormat
     * becomes "".
     */
    private fun convertItems(activity: Activity, items: java.util.ArrayList<ImageItem>?): ArrayList<ImageBean> {
        val result = ArrayList<ImageBean>()
        items?.forEach { item ->
            val path = item.b()
            if (path != null && path.isNotEmpty()) {
                // This branch sets no durationFormat, so the bean keeps the value its constructor
                // gives it.
                result.add(ImageBean(imagePath = path))
            } else if (item.h() != null) {
                result.add(ImageBean(imageUri = item.h(), imagePath = item.n).apply { durationFormat = item.durationFormat ?: "" })
            } else {
                result.add(ImageBean(imagePath = item.n).apply { durationFormat = item.durationFormat ?: "" })
            }
        }
        return result
    }

    /**
     * Starts from the image set (1), the video set (2) or the full set (any other value), removing
     * GIF from the image and full sets. GIF is added back only when includeGif is true; e.g.
     * mediaType=2 with includeGif=true gives the video types plus GIF.
     */
    private fun buildMediaTypes(mediaType: Int, includeGif: Boolean): MutableSet<MimeType> {
        val types = when (mediaType) {
            1 -> MimeType.ofImage().apply { remove(MimeType.GIF) }
            2 -> MimeType.ofVideo()
            else -> MimeType.ofAll().apply { remove(MimeType.GIF) }
        }
        if (includeGif) {
            types.add(MimeType.GIF)
        }
        return types
    }

    /**
     * Maps 0 and 3 to themselves and every other value, negatives included, to 1.
     */
    private fun toSelectMode(tabType: Int): Int {
        return when (tabType) {
            0 -> 0
            3 -> 3
            else -> 1
        }
    }

    /**
     * Creates the presenter once and leaves an existing one untouched, so calling it repeatedly is
     * harmless.
     */
    fun ensurePresenter() {
        if (presenter == null) {
            presenter = PickerPresenter()
        }
    }

    /**
     * getInstance creates the object on its first call and returns that same object afterwards, so
     * all callers share one presenter.
     */
    companion object {
        private var instance: SelectImagesUtil? = null
        fun getInstance(): SelectImagesUtil {
            if (instance == null) {
                instance = SelectImagesUtil()
            }
            return instance as SelectImagesUtil
        }
    }

}

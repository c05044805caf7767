/*
 * Runs the app's update, sensitive-word and log-switch requests, and the file downloads that
 * follow them. Each request is parsed from JSON into a BaseEntity and handed to the caller's
 * callback. A reply counts as successful only when it carries the success code and non-null data;
 * any other reply shows the server message and gives a null or failure result. For an update, a
 * progress dialog follows the APK download, and the saved file then goes to installApk, which
 * launches the system installer. fetchCatchLogSwitch only writes one boolean to MMKV.
 */
package com.melnovel.common.version

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import androidx.core.content.FileProvider
import com.raltedor.toolkit.log.LogUtils
import com.raltedor.toolkit.show.ToastUtils
import com.melnovel.common.entity.BaseEntity
import com.melnovel.common.entity.HotfixEntity
import com.melnovel.common.entity.SensitiveWordsEntity
import com.melnovel.common.entity.VersionEntity
import com.melnovel.common.utils.AppUtils
import com.melnovel.common.utils.FileDownloader
import com.melnovel.common.utils.MmkvStore
import com.melnovel.common.utils.DeviceUtils2
import com.melnovel.common.utils.dialog.LoadingDialogHelper
import com.melnovel.common.utils.dialog.view.DownloadProgressView
import app.constants.HttpCode
import app.gift.request.ActivityStack
import app.http2.RequestClient
import app.http2.RequestParams2
import app.json.GsonProvider
import net.RequestCallback
import core.AppContextHolder
import env.PathConfig
import com.google.gson.reflect.TypeToken
import java.io.File

class VersionService : VersionCheckView.SelectListener {
    private var finishAfterInstall = false

    private var defaultMessage = ""
    private var defaultTitle = ""

    override fun onConfirm() {
    }

    companion object {
        private var instance: VersionService? = null

        /**
         * Creates the instance on the first call and returns that same instance afterwards.
         */
        fun getInstance(): VersionService? {
            if (instance == null) {
                instance = VersionService()
            }
            return instance
        }
    }

    /**
     * Receives the parsed version, or null when the connection fails, the code is not the success
     * code, or the data is absent.
     */
    interface VersionCallback {
        fun onVersionLoaded(versionEntity: VersionEntity?)
    }

    /**
     * apk下载
     *
     * @param context      上下文
     * @param newAkpUrl    下载地址
     * @param bbh          版本号
     */
    public fun downloadApk(context: Activity, newAkpUrl: String, bbh: String) {
        // 显示新的下载进度对话框
        val downloadDialogView = DialogHelper2.showDownloadProgress(context)

        // 下载文件
        FileDownloader.getInstance().download(
            context,
            newAkpUrl,
            PathConfig.getRootPath() + "/demoapp/apk/",
            "demoapp" + bbh + ".apk", ApkDownloadListener(context, downloadDialogView, this, bbh)
        )
    }

    /** 下载敏感词文件
     *
     * @param context      上下文
     * @param fileUrl      文件下载地址
     * @param fileName     文件名称
     * @param callback      回调
     */
    public fun download(
        context: Activity,
        fileUrl: String,
        fileName: String,
        callback: DownloadCallback
    ) {
        // 下载文件
        FileDownloader.getInstance().download(
            context,
            fileUrl,
            PathConfig.getRootPath() + "/demoapp/sensitive_words/",
            fileName,
            SensitiveWordsDownloadListener(callback)
        )
    }

    /**
     * app更新的请求接口
     */
    public fun checkAppVersion(context: Context, callback: VersionCallback) {
        val params: RequestParams2 = RequestParams2("user/user/userbase/queryAppVersion", false)
        val channelName = DeviceUtils2.getChannelName()
        params.addParam("ditchNo", channelName)
        // Returns at once; the reply reaches callback later through VersionCheckCallback, either
        // as the parsed VersionEntity or as null.
        RequestClient.getInstance().request(true, true, params, VersionCheckCallback(callback))
    }

    /**
     * 安装apk
     */
    public fun installApk(context: Context, path: String?, fileName: String?) {
        try {
            // Both path and fileName must be non-null or nothing happens; the file to install is
            // taken from path alone.
            if (path != null && fileName != null) {
                val installApk = Intent(Intent.ACTION_VIEW)
                val newFile = File(path)
                // Needed because the context may be the application context, as
                // ApkDownloadListener passes, and starting an activity from a non-activity context
                // requires a new task.
                installApk.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    //7.0及以上通过FileProvider获取uri
                    val uri = FileProvider.getUriForFile(
                        context,
                        context.packageName + ".fileProvider",
                        newFile
                    )
                    // Without this grant the installer cannot read the content URI.
                    installApk.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION) //临时权限
                    installApk.setDataAndType(uri, "application/vnd.android.package-archive")
                } else {
                    //低于7.0直接使用文件路径
                    installApk.setDataAndType(
                        Uri.fromFile(newFile),
                        "application/vnd.android.package-archive"
                    )
                }
                context.startActivity(installApk)
                if (finishAfterInstall) {
                    //finish当前activity
                    (context as Activity).finish()
                }
            }
        } catch (ee: Exception) {
            // Any failure, such as a file outside the provider's configured paths or no activity
            // able to handle the intent, is only logged; the caller gets no signal.
            LogUtils.e("apkanzhuang", ee.message.toString())
        }
    }

    /**
     * 检查网络敏感词版本信息
     */
    public fun checkSensitiveWords(
        localVersion: Int,
        callback: ResultCallback<SensitiveWordsEntity>
    ) {
        val params: RequestParams2 = RequestParams2("chatroom/sensitiveWordsConfig/checkVersion", false)
        params.addParam("version", localVersion)
        // Sends the local version number; the reply reaches callback through
        // SensitiveWordsCallback as data on success or as onFail otherwise.
        RequestClient.getInstance().request(true, true, params, SensitiveWordsCallback(callback))
    }

    /**
     * 下载回调
     */
    public interface DownloadCallback {
        /**
         * Receives the path the downloader reports for the saved file.
         */
        public fun onSuccess(path: String)
        fun onFail()
    }

    /**
     * Built with the version string given to downloadApk, so the name passed to installApk matches
     * the one the file was saved under, e.g. 3.2.0 gives demoapp3.2.0.apk.
     */
    private class ApkDownloadListener(
        private val activity: Activity,
        private val view: DownloadProgressView,
        private val service: VersionService,
        private val v: String
    ) : FileDownloader.DownloadListener2 {
        override fun onFailure2() {
            // Every method here posts its work to the UI thread because it touches the dialog
            // view, whatever thread the downloader reports from.
            activity.runOnUiThread(Runnable {
                view.dismiss()
                ToastUtils.show("下载失败")
            })
        }

        override fun onProgress(progress: Int) {
            activity.runOnUiThread(Runnable {
                view.setCurrentProgress(
                    progress
                )
            })
        }

        override fun onSuccess(path: String?) {
            activity.runOnUiThread(Runnable {
                // The dialog is closed before the installer is launched with the application
                // context and the saved path.
                view.dismiss()
                service.installApk(
                    AppContextHolder.getContext()!!, path,
                    "demoapp" + v + ".apk"
                )
            })
        }
    }

    /**
     * Forwards results straight to the callback without switching threads, so DownloadCallback
     * runs on the thread the downloader reports from; progress is ignored.
     */
    private class SensitiveWordsDownloadListener(private val listener: DownloadCallback) :
        FileDownloader.DownloadListener2 {
        override fun onFailure2() {
            listener.onFail()
        }

        override fun onProgress(progress: Int) {
        }

        override fun onSuccess(path: String?) {
            listener.onSuccess(path!!)
        }
    }

    private class VersionCheckCallback(private val callback: VersionCallback) : RequestCallback {
        override fun onFinished() {
            LoadingDialogHelper.dismiss()
        }

        override fun connectFail(errorCode: Int, code: String, message: String) {
            // A connection failure gives null with no toast, unlike a failure reported by the
            // server.
            callback.onVersionLoaded(null)
        }

        override fun requestSuccess(resultJson: String) {
            super.requestSuccess(resultJson)
            val type = object : TypeToken<BaseEntity<VersionEntity?>?>() {}.getType()
            val baseEntity: BaseEntity<VersionEntity> = GsonProvider.getGson().fromJson(resultJson, type)
            // A success code with null data still counts as failure: the server message is shown
            // and null is passed on.
            if (baseEntity.getCode() == HttpCode.HTTP_CODE_SUCCESS.code && baseEntity.getData() != null) {
                val entityBaseEntityData = baseEntity.getData()
                callback.onVersionLoaded(entityBaseEntityData!!)
            } else {
                ToastUtils.show(baseEntity.getMsg())
                callback.onVersionLoaded(null)
            }
        }
    }

    /**
     * SensitiveWordsCallback calls onSuccess only with non-null data, even though the type allows
     * null.
     */
    interface ResultCallback<T> {
        fun onSuccess(t: T?)
        fun onFail()
    }

    private class SensitiveWordsCallback(private val callback: ResultCallback<SensitiveWordsEntity>) :
        RequestCallback {
        override fun onFinished() {
            LoadingDialogHelper.dismiss()
        }

        override fun connectFail(errorCode: Int, code: String, message: String) {
            // Dismisses the loading dialog here as well as in onFinished.
            LoadingDialogHelper.dismiss()
            callback.onFail()
        }

        override fun requestSuccess(resultJson: String) {
            super.requestSuccess(resultJson)
            val type = object : TypeToken<BaseEntity<SensitiveWordsEntity?>?>() {}.getType()
            val baseEntity: BaseEntity<SensitiveWordsEntity> =
                GsonProvider.getGson().fromJson(resultJson, type)
            // Same rule as the version check: only the success code together with non-null data
            // reaches onSuccess, and anything else toasts the message and calls onFail.
            if (baseEntity.getCode() == HttpCode.HTTP_CODE_SUCCESS.code && baseEntity.getData() != null) {
                val data = baseEntity.getData()
                callback.onSuccess(data!!)
            } else {
                ToastUtils.show(baseEntity.getMsg())
                callback.onFail()
            }
        }
    }

    /**
     * Checks for a newer app version and offers it on the current screen: one above the app's own, compared as the
     * start screen compares them (the presenter offers whatever it is given, as it does when the server answers that
     * the app is too old).
     */
    fun checkUpdate() {
        // The activity on top at call time is used both for the request and to read the installed
        // version name.
        val activity = ActivityStack.getTopActivity()
        checkAppVersion(activity, object : VersionCallback {
            override fun onVersionLoaded(versionEntity: VersionEntity?) {
                // Only a positive comparison forwards the entity; equal or older versions and null
                // results stop here.
                if (versionEntity != null && AppUtils.compareVersionNames(versionEntity.version, AppUtils.getVersionName(activity)!!) > 0) {
                    VersionUpdatePresenter.getInstance()?.onVersionLoaded(versionEntity)
                }
            }
        })
    }

    public fun fetchCatchLogSwitch() {
        val params: RequestParams2 = RequestParams2("chatroom/hotfix/collectSwitch", false)
        // Unlike the other requests, this one passes false for both flags and has no caller
        // callback; the result only lands in storage.
        RequestClient.getInstance().request(false, false, params, HotfixCallback())
    }

    private class HotfixCallback : RequestCallback {
        override fun requestSuccess(resultJson: String) {
            super.requestSuccess(resultJson)
            val type = object : TypeToken<BaseEntity<HotfixEntity?>?>() {}.getType()
            val baseEntity: BaseEntity<HotfixEntity> = GsonProvider.getGson().fromJson(resultJson, type)
            if (baseEntity.getCode() == HttpCode.HTTP_CODE_SUCCESS.code && baseEntity.getData() != null) {
                // Stored true only when collectSwitch is exactly 1, so 0 or 2 store false; a
                // failed or empty reply leaves the stored value unchanged.
                MmkvStore.putBoolean("catch_log_switch", baseEntity.getData()!!.collectSwitch == 1)
            }
        }
    }
}

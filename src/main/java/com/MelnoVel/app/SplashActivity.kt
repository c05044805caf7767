/*
 * Decides where the app goes on launch. initPresenter creates persistent random ids and sends an
 * app-behavior report, and initData either shows the privacy dialog on first run or moves straight
 * on. goNext enables data collection and post-splash setup, then fetches the OAID; both listener
 * outcomes call checkVersion, which saves device activation and asks VersionService to check for a
 * newer version. onVersionLoaded then routes onward or shows an update dialog whose cancel and
 * confirm callbacks route onward or download the APK. The route depends on the stored token and
 * juvenileType; with a token, user info is loaded with retries before the main tab opens.
 */
package com.MelnoVel.app

import android.os.Bundle
import android.os.Handler
import app.account2.AccountApi
import app.account2.LoginCallback
import app.base.BaseActivity
import app.binding3.EmptyLayoutBinding
import app.gift.request.ViewModelCache
import app.http.RequestBodies
import app.http.ResultCallback
import startup.AppManager
import deviceid.AIPartnerListener
import deviceid.DeviceIdProvider
import cn.jiguang.api.utils.JCollectionAuth
import com.MelnoVel.app.main.MainTabActivity
import com.raltedor.arouter.core.RouterManager
import com.raltedor.http.converter.GsonConverterFactory
import com.raltedor.http.core.HttpHelper
import com.raltedor.http.rxjava.RxJavaCallAdapterFactory
import com.raltedor.toolkit.date.DateUtils
import com.raltedor.toolkit.log.LogUtils
import com.raltedor.toolkit.show.ToastUtils
import com.melnovel.common.entity.BaseEntity
import com.melnovel.common.entity.VersionEntity
import com.melnovel.common.utils.AppUtils
import com.melnovel.common.utils.LocalUuidUtils
import com.melnovel.common.utils.RandomIdGenerator
import com.melnovel.common.utils.DeviceUtils2
import com.melnovel.common.utils.MmkvStore
import com.melnovel.common.utils.dialog.LoadingDialogHelper
import com.melnovel.common.utils.dialog.view.FirstPrivateView
import com.melnovel.common.version.DialogHelper2
import com.melnovel.common.version.VersionCheckView
import com.melnovel.common.version.VersionService
import com.snail.antifake.jni.EmulatorDetectUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import okhttp3.OkHttpClient
import okhttp3.RequestBody
import api.ApiService
import retrofit2.Retrofit
import core.AppContextHolder
import ui.viewmodel.ViewModelStoreHolder
import java.nio.charset.Charset

class SplashActivity : BaseActivity<EmptyLayoutBinding>(), VersionService.VersionCallback, VersionCheckView.SelectListener {

    /**
     * Held only to build the behavior report request, and dropped in onDestroy.
     */
    private var retrofit2: Retrofit? = null
    /**
     * appUrl and latestVersion are set by onVersionLoaded before an update dialog appears and read
     * by onConfirm to start the download.
     */
    private var appUrl: String = ""
    private var latestVersion: String = ""

    override fun createBinding(): EmptyLayoutBinding = EmptyLayoutBinding.inflate(layoutInflater)

     override fun initViews() {

    }

    /**
     * The flag defaults to true, so a fresh install shows the dialog; only onConfirm in
     * showPrivacyDialog clears it.
     */
    override fun initData() {
        /*第一次启动app 要展示用户协议和隐私政策*/
        val isNeedShowPrivate = MmkvStore.getBooleanOrDefault("needShowPrivate", true)
        if (isNeedShowPrivate){
            showPrivacyDialog()
        }else{
            goNext()
        }
    }

    override fun initPresenter(data: Bundle?) {
        initViewModel()
        // Generated once and reused on later launches; it must be stored before securityString,
        // which is derived from it.
        var randomString = MmkvStore.getString("randomString")
        if (randomString.isEmpty()) {
            randomString = RandomIdGenerator.generateId(16)
            MmkvStore.putString("randomString", randomString)
        }
        val securityString = MmkvStore.getString("securityString")
        // Derived only once, from randomString with a fixed key and mode 0, then decoded as UTF-8;
        // later launches keep the stored value.
        if (securityString.isEmpty()) {
            val secretId = LocalUuidUtils.encrypt(";ys~r6gw;qy7<", randomString, 0).toString(
                Charset.forName("utf-8"))
            MmkvStore.putString("securityString", secretId)
        }
        // A new event chain id is made on every launch.
        AppContextHolder.eventChainId = RandomIdGenerator.generateRandomString()
        initNetwork()
    }


    /**
     * 检测更新
     */
    private fun checkVersion(userOAID: String) {
        // Runs on the main dispatcher, so dismissing the loading dialog and starting the version
        // check happen on the UI thread.
        GlobalScope.launch(Dispatchers.Main) {
            LoadingDialogHelper.dismiss()
            // If AccountApi.getInstance() returns null, activation is not saved but the version
            // check still runs.
            AccountApi.getInstance()?.saveDeviceActivation(this@SplashActivity, userOAID)
            // 检查版本
            VersionService.getInstance()!!.checkAppVersion(this@SplashActivity, this@SplashActivity)
        }
    }

    private  fun goNext() {
        // If any setup step throws, the OAID fetch is skipped and the version check runs with an
        // empty OAID, so the launch flow still goes on.
        try {
            AppContextHolder.isEmulator = EmulatorDetectUtil.isEmulatorFromAll(this)
            JCollectionAuth.setAuth(application,true)
            AppManager.getInstance().initAfterSplash(application, this)
            //获取OAID
            GlobalScope.launch(Dispatchers.IO) {
                // The OAID lookup starts on the IO dispatcher; checkVersion then moves back to the
                // main dispatcher.
                DeviceIdProvider.getOaid(this@SplashActivity, OaidResultListener(this@SplashActivity))
            }
        } catch (e: Exception) {
             checkVersion("")
        }
    }

    private fun initViewModel() {
        val appModelStore = ViewModelStoreHolder()
        ViewModelCache.instance.setAppModelStore(appModelStore)
    }

    /**
     * Both success and error lead to checkVersion, so a failed OAID lookup does not stop the
     * launch.
     */
    class OaidResultListener(private val activity: SplashActivity) : AIPartnerListener {
        override fun onSuccess(result: String) {
            // Only a non-empty result without the substring "00000000" is saved as "userOAID", but
            // checkVersion receives the raw result either way.
            if (result.isNotEmpty() && !result.contains("00000000")) MmkvStore.putString("userOAID", result)
            activity.checkVersion(result)
        }

        override fun onError(error: Exception) {
            activity.checkVersion("")
        }
    }

    /**
     * juvenileType routes to JuvenileCloseActivity whether or not a token exists. This activity
     * finishes here after routing to another page; with a token and no juvenileType, fetchUserInfo finishes it.
     */
    private fun routeToNextPage() {
        val juvenileType:Boolean = MmkvStore.getBoolean("juvenileType")
        // isNullOrEmpty handles a missing token and an empty token the same way.
        if (MmkvStore.getMelnoVelToken().isNullOrEmpty()) {
            if (juvenileType){
                RouterManager.getInstance().build("/module_mine/JuvenileCloseActivity").navigation(this)
            }else{
                RouterManager.getInstance().build("/app/LoginActivity").navigation(this)
            }
            finish()
        } else {
            if (juvenileType){
                RouterManager.getInstance().build("/module_mine/JuvenileCloseActivity").navigation(this)
                finish()
            }else{
                fetchUserInfo(1)
            }
        }
    }

    /**
     * Called first with 1, and every error retries after 3 s while retryCount <= 10. Calls 1 to 10
     * retry and call 11 falls back to login, so there are at most 11 requests over about 30 s of
     * waiting, each failure showing its error toast.
     */
    private fun fetchUserInfo(retryCount: Int) {
        AccountApi.getInstance()?.queryUserInfo(this, isRegister = false, object : LoginCallback {
            override fun onSuccess() {
                MainTabActivity.start(this@SplashActivity)
                finish()
            }

            override fun onError(errorCode: String, errorMsg: String) {
                ToastUtils.show(errorMsg)
                if (retryCount <= 10){
                    Handler().postDelayed({
                        fetchUserInfo(retryCount+1)
                    },3000)
                } else {
                    RouterManager.getInstance().build("/app/LoginActivity").navigation(this@SplashActivity)
                    finish()
                }
            }
        })
    }

    /**
     * 第一次启动 隐私政策弹窗
     */
    private fun showPrivacyDialog() {
        // Cancelling ends the process at once. Confirming stores the flag so the dialog is not
        // shown again, then continues with goNext.
        DialogHelper2.showPrivacy(this, object : FirstPrivateView.PrivacyListener {
            override fun onCancel() {
                super.onCancel()
                // 用户选择不同意 直接退出App
                System.exit(0)
            }

            override fun onConfirm() {
                MmkvStore.putBoolean("needShowPrivate", false)
                goNext()
            }
        })
    }

    override fun onDestroy() {
        super.onDestroy()
        if (retrofit2 != null) {
            retrofit2 = null;
        }
    }

    /**
     * "unionId1" is generated once and reused, so every launch reports the same id; type and
     * platform are always 1.
     */
    private  fun buildRequestBody(): RequestBody {
        var recordId = MmkvStore.getString("unionId1");
        if (recordId.isEmpty()) {
            recordId = RandomIdGenerator.generateRandomString();
            MmkvStore.putString("unionId1", recordId);
        }
        val paramsMap = HashMap<String, Any?>()
        paramsMap["unionId"] = recordId
        paramsMap["version"] = DeviceUtils2.getAppVersionName(this).toString()
        paramsMap["activateChannel"] = DeviceUtils2.getChannelName()
        paramsMap["type"] = 1
        paramsMap["platform"] = 1
        paramsMap["submitTime"] = DateUtils.getDateEN()
        return RequestBodies.formatBody(paramsMap)
    }

    /**
     * Uses its own Retrofit instance with a new OkHttpClient; the launch flow does not wait for
     * this report, and its callback only logs on success.
     */
    private fun initNetwork() {
        retrofit2 = Retrofit.Builder()
            .baseUrl(RequestBodies.getBaseUrl())
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
            .client(OkHttpClient.Builder().build())
            .build()
        retrofit2?.apply {
            addSubscription(
                HttpHelper.Builder
                    .builder(create(ApiService::class.java).saveAppBehavior(buildRequestBody()))
                    .callback(BehaviorSaveCallback())
                    .toSubscribe()
            )
        }
    }

    class BehaviorSaveCallback : ResultCallback<BaseEntity<String>>() {
        override fun onData(base: BaseEntity<String>) {
            LogUtils.d("saveAppBehavioron type1 Success")
        }
    }

    /**
     * A null version routes onward without any update prompt.
     */
    override fun onVersionLoaded(version: VersionEntity?) {
        if (null == version){
            routeToNextPage()
            return
        }
        // Versions are compared segment by segment, using the leading digits of each segment.
        val s = AppUtils.getVersionName(this)
        // A result of zero or less routes onward; for example, server "1.2.0" against local
        // "1.2.0" compares as 0, so no update is offered.
        if (AppUtils.compareVersionNames(version.version, s!!) <= 0) {  //本地版本是最新版本
            routeToNextPage()
            return
        }
        // 本地版本不是最新版本  去更新版本
        appUrl = version.appUrl //下载地址
        latestVersion = version.version //最新的版本名称
        // Tips 2 and the default case show the same dialog and differ only in the last flag (true
        // for 2). Tips 3 skips the dialog and goes through onCancel, so routing continues.
        when(version.tips){
            2 -> {
                DialogHelper2.showUpdate(this,this,"亲爱的用户，示例应用新版本已发布。更新后将获得更多新功能以及更好的用户体验。",version.version + "版本更新",true)
            }
            3 -> {
               onCancel()
            }
            else -> {
                DialogHelper2.showUpdate(this, this, "亲爱的用户，示例应用新版本已发布。更新后将获得更多新功能以及更好的用户体验。",version.version + "版本更新",false)
            }
        }

    }
    /**
     * Reached from the update dialog's cancel and from tips 3; both continue to the normal route.
     */
    override fun onCancel() {
        routeToNextPage()
    }

    /**
     * Starts the download with the URL and version saved in onVersionLoaded; this path does not
     * route onward.
     */
    override fun onConfirm() {
        VersionService.getInstance()?.downloadApk(this,appUrl,latestVersion)
    }
}

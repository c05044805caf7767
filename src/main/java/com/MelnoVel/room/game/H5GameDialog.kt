/*
 * Hosts an H5 game inside a WebView in a bottom popup and answers the page's JavaScript calls. On
 * show it registers progress callbacks with OfflineManager and starts three chained requests: app
 * info, game info and user info. Each request starts the next one from its onData, and the last
 * calls initH5Game. initH5Game either shows progress and waits for the offline package's
 * completion callback to choose the layout, or opens the game at once in local mode. When the view
 * detaches, it stops the WebView, subscriptions, callbacks and local server.
 */
package com.melnovel.room.game

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.RelativeLayout
import androidx.lifecycle.lifecycleScope
import chatroom.api.GiftService
import core.AppContextHolder
import com.raltedor.arouter.core.RouterManager
import com.raltedor.http.core.HttpHelper
import com.raltedor.http.utils.RetrofitUtils
import com.raltedor.toolkit.log.LogUtils
import com.raltedor.toolkit.show.ToastUtils
import com.melnovel.common.entity.BaseEntity
import com.melnovel.common.entity.H5GameEntity
import com.melnovel.common.entity.H5UserInfoEntity
import com.melnovel.common.utils.MainThreadRunner
import com.just.agentweb.AgentWeb
import com.lxj.xpopup.core.BottomPopupView
import gamebinding.H5GameBinding
import com.MelnoVel.app.R
import app.image.ImageLoader2
import java.io.IOException
import web.bridge.JsBridge
import web.bridge.JsBridgeListener
import kotlinx.coroutines.launch
import app.http.RequestBodies
import app.http.ResultCallback
import offline.OfflineManager
import rx.subscriptions.CompositeSubscription
import com.melnovel.common.utils.DeviceUtils2
import app.web.FileHandler
import app.json.GsonProvider
import app.json.setGone
import app.json.setVisible

/**
 * 游戏H5
 */
class H5GameDialog(private val mContext: Context) : BottomPopupView(mContext), JsBridgeListener {
    private lateinit var binding: H5GameBinding
    /**
     * Holds all three request subscriptions so they are cleared together when the view detaches.
     */
    private val subscriptions = CompositeSubscription()
    /**
     * Sent as appId in all three requests; it stays empty unless the secondary constructor sets
     * it.
     */
    private var appId: String = ""
    private var agentWeb: AgentWeb? = null
    private var webView: WebView? = null
    private val api by lazy {
        RetrofitUtils.getInstance().createService(GiftService::class.java)
    }
    /**
     * Created only when local mode is applied, and stopped on detach.
     */
    private var localServer: FileHandler ?= null
    /**
     * Filled by requestGameInfo; getRoomId reads its jsCode.
     */
    private var gameEntity: H5GameEntity? = null
    /**
     * Filled by fetchUserInfo; getToken returns "" while it is null.
     */
    private var userInfo: H5UserInfoEntity? = null

    /**
     * isLocal picks the localhost address; otherwise it uses the URL that requestAppInfo stored in
     * AppContextHolder.h5Url. AgentWeb builds the WebView inside web_container and starts loading
     * before the settings, bridge and client below are applied.
     */
    private fun openGameUrl(isLocal: Boolean) {
        val url = if (isLocal) {
            "http://localhost:8080/?channel=DD"
        } else {
             AppContextHolder.h5Url
        }

        LogUtils.d("open url:$url")
        agentWeb = AgentWeb.with(mContext as Activity)
            .setAgentWebParent(
                findViewById<ViewGroup>(R.id.web_container),
                RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
            )
            .closeIndicator()
            .createAgentWeb()
            .ready()
            .go(url)
        // If AgentWeb exposes no WebView, the settings, bridge and client below are all skipped.
        webView = agentWeb?.webCreator?.webView
        agentWeb?.apply {
            try {
                // Passing this dialog as the listener routes getToken, getRoomId, onClose and the
                // other bridge calls from the page back here.
                val jsBridge = JsBridge(mContext, webView, this@H5GameDialog)
                webView?.let { web ->
                    // 隐藏垂直滚动条
                    web.isVerticalScrollBarEnabled = false
                    // 隐藏水平滚动条
                    web.isHorizontalScrollBarEnabled = false
                    web.settings.apply {
                        cacheMode = WebSettings.LOAD_DEFAULT
                        javaScriptEnabled = true
                        allowFileAccess = true
                        builtInZoomControls = true
                        displayZoomControls = false
                        useWideViewPort = true
                        loadWithOverviewMode = true
                        blockNetworkImage = false
                        domStorageEnabled = true
                        databaseEnabled = true
                        mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
                        allowContentAccess = true
                        //不允许由file://scheme发起的页面读取其他文件
                        allowFileAccessFromFileURLs = false
                        allowFileAccess = true
                        //不允许由file://scheme发起的页面访问其他来源
                        allowUniversalAccessFromFileURLs = false
                        //混合请求只允许图片和媒体，不允许脚本
                        mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
                    }
                    // Page scripts reach the bridge under the name JsBridge.
                    web.addJavascriptInterface(jsBridge, "JsBridge")

                    web.webViewClient = object : WebViewClient() {
                        override fun shouldOverrideUrlLoading(
                            view: WebView?,
                            request: WebResourceRequest
                        ): Boolean {
                            val url = request.url.toString()
                            LogUtils.d("拦截的url: $url")
                            //拦截微信支付
                            if (url.contains("wx.tenpay.com/cgi-bin")) {
                                val extraHeaders: MutableMap<String, String> = HashMap()
                                extraHeaders.remove("Referer")
                                extraHeaders["Referer"] = AppContextHolder.h5Url
                                LogUtils.d("拦截的url: $url---extraHeaders:$extraHeaders")
                                webView?.loadUrl(url, extraHeaders)
                                return true
                            }
                            return super.shouldOverrideUrlLoading(view, request)
                        }
                    }
                }
            }catch (e: Exception) {
                // Exceptions during setup are only logged, and any step after the failing one is
                // not applied.
                LogUtils.e("initGame","initGame error: $e")
            }
        }
    }

    /**
     * H5 游戏初始化
     */
    @SuppressLint("SetTextI18n")
    private fun initH5Game() {
        // A true result from checkForUpdates means a package download or unpack is pending, so the
        // progress text is shown and the layout waits for completionCallback. A false result opens
        // the game straight away in local mode.
        lifecycleScope.launch {
            if (OfflineManager.checkForUpdates()) {
                LogUtils.d("加载进度条")
                binding.tvProgress.setVisible()
                // If a check has already failed, the progress text is replaced by an error telling
                // the user to leave the room and restart the app.
                if(AppContextHolder.isCheckFailed){
                    binding.tvProgress.text = "游戏加载错误！请退出当前房间后，再重启App"
                }
            } else {
                LogUtils.d("进到首页")
                applyGameLayout(true)
            }
        }

    }

    /**
     * 注册游戏回调函数，并更新进度
     */
    private fun registerGameCallbacks() {
        // Values of 100 and above are dropped here, because the start and completion callbacks
        // write 99 and 100 themselves. Each view change is posted through MainThreadRunner so the
        // callbacks can fire from any thread.
        OfflineManager.progressCallback = { progress ->
            if(progress < 100){
                MainThreadRunner.post {
                    setProgressText(progress, true)
                }
            }
        }
        OfflineManager.setStartCallback {
            MainThreadRunner.post {
                // Fixes the text at the unpack label with 99%, shown as "解压中（99%）".
                setProgressText(99, isUpdate = false)
            }
        }
        OfflineManager.completionCallback = { isSuccess ->
            MainThreadRunner.post {
                setProgressText(100, isUpdate = false)
                // isSuccess picks the mode: true opens the local server page, false the online
                // h5Url.
                applyGameLayout(isSuccess)
            }
        }
    }

    /**
     * 1 获取厅页 背景图片及游戏首页地址
     */
    private fun requestAppInfo() {
        // Step one. On success it loads the loading GIF into ivBg, stores appUrl as the online
        // address and moves to step two. Null data ends the chain and leaves the background and
        // progress as they are.
        val params: MutableMap<String, Any> = HashMap()
        params["appId"] = appId
        subscriptions.add(
            HttpHelper.Builder
                .builder<BaseEntity<H5GameEntity>>(
                    api.getAppInfo(
                        RequestBodies.create(params)
                    )
                )
                .callback(object : ResultCallback<BaseEntity<H5GameEntity>>() {
                    override fun onData(result: BaseEntity<H5GameEntity>) {
                        result.data?.let {
                            ImageLoader2.loadGif(mContext, it.loadingUrl, binding.ivBg)
                            AppContextHolder.h5Url = it.appUrl
                            requestGameInfo()
                        }
                    }

                }).toSubscribe()
        )
    }

    /**
     * 2 获取游戏信息，主要包含jsCode
     */
    private fun requestGameInfo() {
        val params: MutableMap<String, Any> = HashMap()
        params["appId"] = appId
        subscriptions.add(
            HttpHelper.Builder
                .builder<BaseEntity<H5GameEntity>>(
                    api.getGameInfo(
                        RequestBodies.create(params)
                    )
                )
                .callback(object : ResultCallback<BaseEntity<H5GameEntity>>() {
                    override fun onData(result: BaseEntity<H5GameEntity>) {
                        // gameEntity is stored even when data is null, and the chain still
                        // continues to fetchUserInfo.
                        gameEntity = result.data
                        fetchUserInfo()
                    }

                }).toSubscribe()
        )
    }

    /**
     * 3 获取当前用户信息
     */
    private fun fetchUserInfo() {
        val params: MutableMap<String, Any> = HashMap()
        params["appId"] = appId
        subscriptions.add(
            HttpHelper.Builder
                .builder<BaseEntity<H5UserInfoEntity>>(
                    api.getUserInfo(
                        RequestBodies.create(params)
                    )
                )
                .callback(object : ResultCallback<BaseEntity<H5UserInfoEntity>>() {
                    override fun onData(result: BaseEntity<H5UserInfoEntity>) {
                        // userInfo is stored even when null, and initH5Game runs regardless, so
                        // the game can open while getToken returns "".
                        userInfo = result.data
                        initH5Game()
                    }

                }).toSubscribe()
        )
    }

    override fun onClose() {
        // Bridge calls arrive on the WebView's JavaScript thread, so dismiss is posted to the main
        // thread. It may still refuse to close while the package is not ready.
        MainThreadRunner.post {
            dismiss()
        }
    }

    /**
     * 隐藏背景图，搭建web页面游戏
     */
    private fun applyGameLayout(isLocalMode: Boolean) {
        // Swaps the loading background and progress text for the game container before the WebView
        // is created inside it.
        binding.ivBg.setGone()
        binding.tvProgress.setGone()
        binding.main.setVisible()
        openGameUrl(isLocalMode)
        // openGameUrl has already pointed the WebView at localhost before the server is running,
        // so startLocalServer loads that address again once the server has started.
        if (isLocalMode) {
            startLocalServer()
        }
    }


    /**
     * 启动本地服务器
     */
    private fun startLocalServer() {
        try {
            // The 8080 passed here matches the port in the localhost address. If starting throws
            // IOException, the online h5Url is loaded instead.
            localServer = FileHandler(8080)
            localServer?.start()
            webView?.loadUrl("http://localhost:8080/?channel=DD")
        } catch (e: IOException) {
            // 本地服务器启动失败时加载线上地址
            LogUtils.e("startLocalServer", "startLocalServer error: $e")
            webView?.loadUrl(AppContextHolder.h5Url)
        }

    }


    private fun setProgressText(progress: Int, isUpdate: Boolean) {
        // When isUpdate is true, progress 42 yields "更新中（42%）"; when false, the same number uses
        // the unpack label "解压中（42%）".
        binding.tvProgress.text = if (isUpdate) {
            "更新中（${progress}%）"
        } else {
            "解压中（${progress}%）"
        }
    }

    /**
     * Js 调用获取当前用户信息，传递User信息给游戏JS
     */
    override fun getToken(): String {
        LogUtils.e("xxGetUserInfo")
        // Returns a JSON copy of userInfo with sex remapped: 1 becomes 2 and any other value
        // becomes 1, so a stored 2 or 0 both send 1. Returns "" until fetchUserInfo has stored
        // data.
        userInfo?.let {
            val entity = H5UserInfoEntity(
                avatar = it.avatar,
                nickname = it.nickname,
                openId = it.openId,
                roomAvatar = it.roomAvatar,
                roomId = it.roomId,
                roomName = it.roomName,
                roomOwner = it.roomOwner,
                sex = if (it.sex == 1) 2 else 1,
                level = it.level
            )
            val json = GsonProvider.getGson().toJson(entity)
            return json
        }?: return ""
    }

    /**
     * 掉JS的 登录游戏函数，传递jsCode给JS
     */
    override fun getRoomId(): String {
        LogUtils.d("xxLogin")
        // For jsCode abc the page receives {"js_code": "abc"}. It returns "" when game info or its
        // jsCode is null.
        return gameEntity?.jsCode?.let {
            "{\"js_code\": \"${it}\"}"
        } ?: ""
    }

    /**
     * 打开充值页面
     */
    override fun onBackPressed2() {
        // Navigation to the recharge route is posted to the main thread because this runs from a
        // JavaScript bridge call.
        MainThreadRunner.post {
            RouterManager.getInstance().build("/module_mine/RechargeActivity").navigation(mContext)
        }
    }

    override fun enterRoom(roomId: String) {
        // Only logs the room id; nothing else happens.
        LogUtils.d("xxJoinRoom: $roomId")
    }

    override fun getMaxHeight(): Int {
        // Caps the popup at 70% of screen height: a 2400 px screen gives 1680.
        return (DeviceUtils2.getScreenHeight(mContext) * 0.7f).toInt()
    }

    override fun onShow() {
        // Callbacks are registered before the request chain starts, so progress reported after
        // initH5Game reaches this dialog.
        registerGameCallbacks()
        requestAppInfo()
    }

    override fun onCreate() {
        binding = H5GameBinding.bind(popupImplView)

    }

    /**
     * 下载未完成时不允许关闭
     */
    override fun dismiss() {
        // Blocks every close path, including onClose from the page, until the offline package is
        // flagged ready, and shows a toast instead.
        if(!AppContextHolder.isOfflinePackageReady){
            ToastUtils.show("游戏正在下载中，请稍后关闭")
            return
        }
        super.dismiss()
    }

    override fun getImplLayoutId(): Int = R.layout.dialog_h5_game

    // 页面销毁时释放资源
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Clearing unsubscribes pending requests so their onData no longer touches views or starts
        // the next step.
        subscriptions.clear()
        // The shared OfflineManager callbacks are replaced with no-ops, so later events no longer
        // update this dialog's views or call applyGameLayout.
        OfflineManager.progressCallback = { _ -> }
        OfflineManager.setStartCallback { }
        OfflineManager.completionCallback = { _ -> }
        webView?.apply {
            // JavaScript is switched off and a blank page loaded before destroy, so the game page
            // stops running first.
            settings.javaScriptEnabled = false;
            loadUrl("about:blank")
            webChromeClient = null
            destroy()
        }
        localServer?.stop()
    }

    constructor(mContext: Context, appId:String) : this(mContext) {
        // This is the only place appId is set; a dialog built with the one-argument constructor
        // sends an empty appId.
        this.appId = appId
    }
}
